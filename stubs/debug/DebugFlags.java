// Stand-in for the debug switch of an SDK the app configures at start (not available from a
// registry).
package debug;

public final class DebugFlags {
    public static boolean enabled = true;

    private DebugFlags() {
    }
}
