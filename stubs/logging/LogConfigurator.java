// Stand-in for the remote logging SDK's entry point (not available from a registry). It keeps the
// configuration the app passes; nothing is sent anywhere.
package logging;

public final class LogConfigurator {
    private static boolean enabled;
    private static String apiKey;
    private static String apiSecret;

    private LogConfigurator() {
    }

    public static void configure(boolean enabled, String apiKey, String apiSecret) {
        LogConfigurator.enabled = enabled;
        LogConfigurator.apiKey = apiKey;
        LogConfigurator.apiSecret = apiSecret;
    }
}
