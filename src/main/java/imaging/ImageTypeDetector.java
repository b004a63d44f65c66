package imaging;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Tells an image file's format from its first bytes.
 */
public final class ImageTypeDetector {
    public static final int TYPE_OTHER = 0;
    public static final int TYPE_GIF = 1;
    /** WebP with lossy (VP8) data. */
    public static final int TYPE_WEBP_LOSSY = 2;
    /** WebP lossless (VP8L) or extended (VP8X, e.g. animated or with alpha). */
    public static final int TYPE_WEBP_OTHER = 3;

    private ImageTypeDetector() {}

    public static int detectType(File file) {
        byte[] head = new byte[16];
        int n;
        try (InputStream in = new FileInputStream(file)) {
            n = in.read(head);
        } catch (IOException e) {
            return TYPE_OTHER;
        }
        if (n >= 6 && head[0] == 'G' && head[1] == 'I' && head[2] == 'F' && head[3] == '8') {
            return TYPE_GIF;
        }
        if (n >= 16 && head[0] == 'R' && head[1] == 'I' && head[2] == 'F' && head[3] == 'F'
                && head[8] == 'W' && head[9] == 'E' && head[10] == 'B' && head[11] == 'P'
                && head[12] == 'V' && head[13] == 'P' && head[14] == '8') {
            return head[15] == ' ' ? TYPE_WEBP_LOSSY : TYPE_WEBP_OTHER;
        }
        return TYPE_OTHER;
    }
}
