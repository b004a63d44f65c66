package util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies pictures and videos into the device's shared gallery (Pictures / Movies), where other
 * apps see them. Each method returns whether the copy succeeded.
 */
public final class GalleryHelper {

    private GalleryHelper() {}

    /**
     * Copies the picture at srcPath into Pictures/album as fileName; deleteSource removes the
     * source file afterwards (for temporary files made only to be saved).
     */
    public static boolean saveToGallery(Context context, String srcPath, String fileName,
                                        boolean deleteSource, String album) {
        File src = new File(srcPath);
        boolean ok;
        try (InputStream in = new FileInputStream(src)) {
            ok = insert(context, in, fileName, mimeOf(fileName, "image/jpeg"),
                    Environment.DIRECTORY_PICTURES, album, false);
        } catch (Exception e) {
            ok = false;
        }
        if (deleteSource) src.delete();
        return ok;
    }

    /** Saves bitmap as a JPEG into Pictures. */
    public static boolean saveImage(Context context, Bitmap bitmap) {
        if (bitmap == null) return false;
        String name = "img_" + System.currentTimeMillis() + ".jpg";
        try {
            File tmp = File.createTempFile("save_", ".jpg", context.getCacheDir());
            boolean written;
            try (OutputStream out = new FileOutputStream(tmp)) {
                written = bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
            }
            if (!written) {
                tmp.delete();
                return false;
            }
            return saveToGallery(context, tmp.getAbsolutePath(), name, true, null);
        } catch (Exception e) {
            return false;
        }
    }

    /** Copies the video at srcPath into Movies as fileName. */
    public static boolean saveVideo(Context context, String srcPath, String fileName) {
        try (InputStream in = new FileInputStream(srcPath)) {
            return insert(context, in, fileName, mimeOf(fileName, "video/mp4"),
                    Environment.DIRECTORY_MOVIES, null, true);
        } catch (Exception e) {
            return false;
        }
    }

    private static String mimeOf(String fileName, String fallback) {
        int dot = fileName.lastIndexOf('.');
        String type = dot < 0 ? null
                : MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileName.substring(dot + 1).toLowerCase());
        return type != null ? type : fallback;
    }

    private static boolean insert(Context context, InputStream in, String fileName, String mime,
                                  String directory, String album, boolean video) throws Exception {
        String relative = album == null || album.isEmpty() ? directory : directory + File.separator + album;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver resolver = context.getContentResolver();
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
            values.put(MediaStore.MediaColumns.MIME_TYPE, mime);
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, relative);
            values.put(MediaStore.MediaColumns.IS_PENDING, 1);
            Uri collection = video ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            Uri uri = resolver.insert(collection, values);
            if (uri == null) return false;
            try (OutputStream out = resolver.openOutputStream(uri)) {
                if (out == null) return false;
                copy(in, out);
            }
            values.clear();
            values.put(MediaStore.MediaColumns.IS_PENDING, 0);
            resolver.update(uri, values, null, null);
            return true;
        }
        File dir = new File(Environment.getExternalStorageDirectory(), relative);
        if (!dir.exists() && !dir.mkdirs()) return false;
        File dest = new File(dir, fileName);
        try (OutputStream out = new FileOutputStream(dest)) {
            copy(in, out);
        }
        MediaScannerConnection.scanFile(context, new String[]{dest.getAbsolutePath()}, new String[]{mime}, null);
        return true;
    }

    private static void copy(InputStream in, OutputStream out) throws Exception {
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
    }
}
