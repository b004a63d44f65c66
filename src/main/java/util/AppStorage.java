package util;

import android.content.Context;
import android.os.Environment;

import java.io.Closeable;
import java.io.File;

/**
 * Where the app keeps its files, and quiet closing of streams.
 */
public final class AppStorage {

    private AppStorage() {}

    /** App-private folder for recordings and captures: external files dir, else internal. */
    public static File getStorageDir(Context context) {
        File dir = context.getExternalFilesDir(null);
        if (dir == null) dir = context.getFilesDir();
        if (!dir.exists()) dir.mkdirs();
        return dir;
    }

    /** Folder that saved pictures go to: the app's pictures dir, else the storage dir. */
    public static File getSaveDirectory(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) return getStorageDir(context);
        if (!dir.exists()) dir.mkdirs();
        return dir;
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (Exception ignored) {
        }
    }
}
