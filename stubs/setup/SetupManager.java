// Stand-in for the statistics SDK's installer (not available from a registry). Nothing is
// collected or sent.
package setup;

import options.SetupOptions;

public final class SetupManager {
    private SetupManager() {
    }

    public static void install(SetupOptions setupOptions) {
    }
}
