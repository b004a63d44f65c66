package gif;

import android.graphics.Bitmap;

import com.bumptech.glide.gifdecoder.StandardGifDecoder;

import java.io.InputStream;

/**
 * Reads a GIF's frames one after another, handing on to Glide's GIF decoder: read the file, then
 * advance() before each getFrame().
 */
public class GifDecoder {
    private final StandardGifDecoder decoder = new StandardGifDecoder(new com.bumptech.glide.gifdecoder.GifDecoder.BitmapProvider() {
        @Override
        public Bitmap obtain(int width, int height, Bitmap.Config config) {
            return Bitmap.createBitmap(width, height, config);
        }

        @Override
        public void release(Bitmap bitmap) {
        }

        @Override
        public byte[] obtainByteArray(int size) {
            return new byte[size];
        }

        @Override
        public void release(byte[] bytes) {
        }

        @Override
        public int[] obtainIntArray(int size) {
            return new int[size];
        }

        @Override
        public void release(int[] array) {
        }
    });

    /** Returns the decoder's status, 0 when the GIF was read. */
    public int read(InputStream in, int contentLength) {
        return decoder.read(in, contentLength);
    }

    /** The first frame's delay in milliseconds. */
    public int getDelay() {
        return decoder.getFrameCount() > 0 ? decoder.getDelay(0) : 0;
    }

    public int getFrameCount() {
        return decoder.getFrameCount();
    }

    public void advance() {
        decoder.advance();
    }

    /** The current frame, or null when it can't be decoded. */
    public Bitmap getFrame() {
        return decoder.getNextFrame();
    }
}
