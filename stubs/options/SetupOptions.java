// Stand-in for the statistics SDK's start-up options (not available from a registry).
package options;

import android.content.Context;

public final class SetupOptions {
    final Context context;

    private SetupOptions(Context context) {
        this.context = context.getApplicationContext();
    }

    public static SetupOptions fromContext(Context context) {
        return new SetupOptions(context);
    }
}
