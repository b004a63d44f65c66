// Stand-in for the start-up call of an SDK the app initialises with the others (not available
// from a registry). It does nothing.
package core;

public final class SdkInitializer {
    private SdkInitializer() {
    }

    public static void init() {
    }
}
