// Stand-in for the remote logging SDK's entry point (not available from a registry). Nothing is
// sent anywhere, so the configuration the app passes is not kept.
package logging;

public final class LogConfigurator {
    private LogConfigurator() {
    }

    public static void configure(boolean enabled, String apiKey, String apiSecret) {
    }
}
