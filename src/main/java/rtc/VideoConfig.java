package rtc;

public class VideoConfig {
    private boolean enabled;
    /**
     * Defaults to 5 until setFrameRate; width and height start at 0.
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

    public void setFrameRate(int frameRate) {
        this.frameRate = frameRate;
    }
}
