/*
 * Holds shared static video presets for the RTC engine (encoder sizes, canvas mirror modes and
 * beauty settings) plus a small mutable record of one video setup's frame rate, size and enabled
 * flag.
 */
package rtc;

import io.agora.rtc.video.BeautyOptions;
import io.agora.rtc.video.VideoEncoderConfiguration.VideoDimensions;

public class VideoConfig {
    /**
     * Encoder sizes, picked by EngineConfig.dimensionIndex().
     */
    public static final VideoDimensions[] DIMENSIONS = {
            new VideoDimensions(320, 240),
            new VideoDimensions(480, 360),
            new VideoDimensions(640, 480),
            new VideoDimensions(960, 720),
            new VideoDimensions(1280, 720)
    };
    /**
     * VideoCanvas mirror modes: auto (front camera mirrored), enabled, disabled.
     */
    public static final int[] MIRROR_MODES = {0, 1, 2};
    /**
     * Contrast level 1 (normal), lightening 0.7, smoothness 0.5, redness 0.1.
     */
    public static final BeautyOptions BEAUTY_OPTIONS = new BeautyOptions(1, 0.7f, 0.5f, 0.1f);

    private boolean enabled;
    /**
     * Starts at 5 frames per second.
     */
    private int frameRate = 5;
    private int height;
    private int width;

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getFrameRate() {
        return frameRate;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Stores any int, with no range check.
     */
    public void setFrameRate(int frameRate) {
        this.frameRate = frameRate;
    }
}
