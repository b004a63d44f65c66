// Stand-in for the statistics SDK's HTTP settings (not available from a registry). Schemes set
// before apply() become the active ones; no request is made.
package config;

public final class HttpConfig {
    private static String pendingApiScheme = "https";
    private static String pendingResourceScheme = "https";
    private static String apiScheme = pendingApiScheme;
    private static String resourceScheme = pendingResourceScheme;

    private HttpConfig() {
    }

    public static void setApiScheme(String scheme) {
        pendingApiScheme = scheme;
    }

    public static void setResourceScheme(String scheme) {
        pendingResourceScheme = scheme;
    }

    public static void apply() {
        apiScheme = pendingApiScheme;
        resourceScheme = pendingResourceScheme;
    }
}
