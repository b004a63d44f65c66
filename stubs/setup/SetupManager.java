// Stand-in for the statistics SDK's installer (not available from a registry). It records the
// options it was installed with; nothing is collected or sent.
package setup;

import options.SetupOptions;

public final class SetupManager {
    private static SetupOptions options;

    private SetupManager() {
    }

    public static void install(SetupOptions setupOptions) {
        options = setupOptions;
    }
}
