package app.call;

/**
 * Where the app's backend is. The base URL is a setting, the system property uiva.base_url (for
 * example http://127.0.0.1:8080/); the start command and the tests set it. The web pages the app
 * opens are built on the same domain.
 */
public final class AppConfigManager {
    public static final String BASE_URL_PROPERTY = "uiva.base_url";
    public static final String API_KEY_PROPERTY = "uiva.api_key";
    public static final String API_SECRET_PROPERTY = "uiva.api_secret";
    public static final String DEFAULT_SECRET_PROPERTY = "uiva.default_secret";
    public static final String ADJUST_DISABLED_PROPERTY = "uiva.adjust_disabled";

    public final BuildURLs buildURLs = new BuildURLs();

    private AppConfigManager() {
    }

    /**
     * A view of the current setting: each call reads it afresh.
     */
    public static AppConfigManager getInstance() {
        return new AppConfigManager();
    }

    public static AppConfigManager getConfig() {
        return getInstance();
    }

    /**
     * The backend's base URL, ending in "/". Fails when the setting is missing.
     */
    public static String getBaseUrl() {
        String url = System.getProperty(BASE_URL_PROPERTY);
        if (url == null || url.isEmpty()) {
            throw new IllegalStateException("system property " + BASE_URL_PROPERTY + " is not set");
        }
        return url.endsWith("/") ? url : url + "/";
    }

    /**
     * Scheme, host and port of the base URL, without a trailing slash.
     */
    public static String getApiDomain() {
        String url = getBaseUrl();
        int start = url.indexOf("://");
        int end = url.indexOf('/', start < 0 ? 0 : start + 3);
        return end < 0 ? url : url.substring(0, end);
    }

    public static String getApiKey() {
        return System.getProperty(API_KEY_PROPERTY, "");
    }

    public static String getApiSecret() {
        return System.getProperty(API_SECRET_PROPERTY, "");
    }

    public static String getDefaultSecretKey() {
        return System.getProperty(DEFAULT_SECRET_PROPERTY, "");
    }

    public static boolean isAdjustDisabled() {
        return Boolean.parseBoolean(System.getProperty(ADJUST_DISABLED_PROPERTY, "true"));
    }

    public static String getShareUrl() {
        return getApiDomain() + "/h5/share";
    }

    public static String getAboutUrl() {
        return getApiDomain() + "/h5/about";
    }

    public static String privacyPolicyUrl() {
        return getInstance().buildURLs.privacyURL;
    }

    public static String userAgreementUrl() {
        return getInstance().buildURLs.eulaURL;
    }

    /**
     * The web addresses on the backend's domain.
     */
    public static final class BuildURLs {
        public final String apiDomain = getApiDomain();
        public final String privacyURL = apiDomain + "/h5/privacy";
        public final String eulaURL = apiDomain + "/h5/eula";

        private BuildURLs() {
        }
    }
}
