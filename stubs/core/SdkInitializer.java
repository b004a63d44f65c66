// Stand-in for the start-up call of an SDK the app initialises with the others (not available
// from a registry). It only records that it ran.
package core;

public final class SdkInitializer {
    private static boolean initialized;

    private SdkInitializer() {
    }

    public static void init() {
        initialized = true;
    }
}
