// Stand-in for the statistics SDK's HTTP settings (not available from a registry). Nothing reads
// the schemes here, so they are not kept; no request is made.
package config;

public final class HttpConfig {
    private HttpConfig() {
    }

    public static void setApiScheme(String scheme) {
    }

    public static void setResourceScheme(String scheme) {
    }

    public static void apply() {
    }
}
