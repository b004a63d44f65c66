/*
 * Copies files and saves bitmaps as PNG on one background thread, reporting each outcome through a
 * FileCallback on the main thread. Both tasks create missing parent folders and delete an existing
 * target before writing. getRtcLogPath only builds and returns a path under the app storage
 * folder.
 */
package util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class FileUtils {
    /**
     * One worker thread, so copies and saves run one at a time in submission order and never on
     * the caller's thread.
     */
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Posts every callback to the main thread.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Exactly one of path and error is non-null: path is the absolute output path on success, and
     * error is a message on failure.
     */
    public interface FileCallback {
        void onResult(String path, String error);
    }

    /**
     * Does nothing for a null callback. Exceptions the callback throws are swallowed so they never
     * reach the main looper.
     */
    private static void notifyCallback(final FileCallback callback, final String path, final String error) {
        if (callback != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        callback.onResult(path, error);
                    } catch (Throwable unused) {
                    }
                }
            });
        }
    }

    /**
     * Deletes any existing file at toPath before copying, so a failed copy leaves none of the old
     * content; data moves in 4 KB chunks.
     */
    public static void copyFile(final String fromPath, final String toPath, final FileCallback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(fromPath) || TextUtils.isEmpty(toPath)) {
                    FileUtils.notifyCallback(callback, null, "path is null");
                    return;
                }
                File outfile = new File(toPath);
                File toFile = outfile.getParentFile();
                if (!toFile.exists()) {
                    toFile.mkdirs();
                }
                if (outfile.exists()) {
                    outfile.delete();
                }
                FileOutputStream out = null;
                FileInputStream in = null;
                try {
                    try {
                        out = new FileOutputStream(outfile);
                        in = new FileInputStream(fromPath);
                        byte[] bytecache = new byte[4096];
                        int count;
                        while ((count = in.read(bytecache)) > 0) {
                            out.write(bytecache, 0, count);
                        }
                        out.flush();
                    } catch (Exception e) {
                        FileUtils.notifyCallback(callback, null, "Exception: " + e.getMessage());
                        AppStorage.closeQuietly(out);
                        AppStorage.closeQuietly(in);
                        return;
                    }
                } catch (Throwable th) {
                    AppStorage.closeQuietly(out);
                    AppStorage.closeQuietly(in);
                    throw th;
                }
                AppStorage.closeQuietly(out);
                AppStorage.closeQuietly(in);
                FileUtils.notifyCallback(callback, outfile.getAbsolutePath(), null);
            }
        });
    }

    /**
     * PNG is lossless, so the quality value 100 does not change the output.
     */
    public static void saveBitmap(final Bitmap bitmap, final String path, final FileCallback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (bitmap == null) {
                    FileUtils.notifyCallback(callback, null, "bitmap is null");
                    return;
                }
                File file = new File(path);
                File dir = file.getParentFile();
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                if (file.exists()) {
                    file.delete();
                }
                FileOutputStream outputStream = null;
                try {
                    try {
                        outputStream = new FileOutputStream(file);
                        boolean compressed = bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                        // Because the stream is closed before compressed is checked, it is closed
                        // on both outcomes, and a close failure is reported even when compression
                        // succeeded.
                        try {
                            outputStream.close();
                        } catch (IOException e) {
                            FileUtils.notifyCallback(callback, null, "IOException: " + e.getMessage());
                            return;
                        }
                        if (!compressed) {
                            FileUtils.notifyCallback(callback, null, "bitmap compress failed");
                            return;
                        }
                    } catch (FileNotFoundException e2) {
                        FileUtils.notifyCallback(callback, null, "FileNotFoundException: " + e2.getMessage());
                        if (outputStream != null) {
                            try {
                                outputStream.close();
                            } catch (IOException e3) {
                                FileUtils.notifyCallback(callback, null, "IOException: " + e3.getMessage());
                                return;
                            }
                        }
                        return;
                    }
                    FileUtils.notifyCallback(callback, file.getAbsolutePath(), null);
                } catch (Throwable th) {
                    if (outputStream != null) {
                        try {
                            outputStream.close();
                        } catch (IOException e4) {
                            FileUtils.notifyCallback(callback, null, "IOException: " + e4.getMessage());
                            return;
                        }
                    }
                    throw th;
                }
            }
        });
    }

    /** File the RTC engine writes its log to, under the app's storage folder. */
    public static String getRtcLogPath(Context context) {
        File dir = new File(AppStorage.getStorageDir(context), "log");
        // mkdirs also creates the storage folder itself if it is absent; the log file is not
        // created, only its path is returned.
        if (!dir.exists()) dir.mkdirs();
        return new File(dir, "rtc.log").getAbsolutePath();
    }
}
