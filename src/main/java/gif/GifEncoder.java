package gif;

import android.graphics.Bitmap;

import com.squareup.gifencoder.ImageOptions;

import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

/**
 * Writes frames as an animated GIF, handing on to Square's GIF encoder: start(out), the repeat
 * count and delay, addFrame() per frame (all of the first frame's size), then finish().
 */
public class GifEncoder {
    private OutputStream out;
    private com.squareup.gifencoder.GifEncoder encoder;
    private int repeat;
    private int delay;

    public void start(OutputStream out) {
        this.out = out;
    }

    /** How often the animation repeats; 0 (the default) repeats for ever. */
    public void setRepeat(int repeat) {
        this.repeat = repeat;
    }

    /** Delay of the frames added from now on, in milliseconds. */
    public void setDelay(int delay) {
        this.delay = delay;
    }

    public void addFrame(Bitmap frame) throws IOException {
        if (encoder == null) {
            encoder = new com.squareup.gifencoder.GifEncoder(out, frame.getWidth(), frame.getHeight(), repeat);
        }
        int[] pixels = new int[frame.getWidth() * frame.getHeight()];
        frame.getPixels(pixels, 0, frame.getWidth(), 0, 0, frame.getWidth(), frame.getHeight());
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] &= 0xFFFFFF;
        }
        encoder.addImage(pixels, frame.getWidth(), new ImageOptions().setDelay(delay, TimeUnit.MILLISECONDS));
    }

    public void finish() throws IOException {
        if (encoder != null) {
            encoder.finishEncoding();
        }
    }
}
