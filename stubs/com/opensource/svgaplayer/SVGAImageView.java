// Stand-in for SVGAPlayer-Android (not served by the registry), a renderer of SVGA animations.
// The view draws nothing of the animation: it plays it for its length (frames / fps, times loops;
// loops 0 plays on until detached) and then reports onFinished, clearing itself if asked to.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Runnable finish = this::finishAnimation;
    private SVGAVideoEntity videoItem;
    private SVGACallback callback;
    private boolean clearsAfterStop = true;
    private int loops;
    private boolean animating;

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean getClearsAfterStop() {
        return clearsAfterStop;
    }

    public void setClearsAfterStop(boolean clearsAfterStop) {
        this.clearsAfterStop = clearsAfterStop;
    }

    public SVGACallback getCallback() {
        return callback;
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    public int getLoops() {
        return loops;
    }

    public void setLoops(int loops) {
        this.loops = loops;
    }

    public void setVideoItem(SVGAVideoEntity videoItem) {
        this.videoItem = videoItem;
    }

    public boolean isAnimating() {
        return animating;
    }

    /**
     * Nothing is drawn and onStep is never called here, while SVGAPlayer's view renders each frame
     * and reports onStep as it plays.
     */
    public void startAnimation() {
        if (videoItem == null) {
            return;
        }
        main.removeCallbacks(finish);
        animating = true;
        if (loops > 0) {
            main.postDelayed(finish, videoItem.durationMillis() * loops);
        }
    }

    private void finishAnimation() {
        animating = false;
        if (clearsAfterStop) {
            videoItem = null;
        }
        if (callback != null) {
            callback.onFinished();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animating) {
            main.removeCallbacks(finish);
            animating = false;
            if (callback != null) {
                callback.onPause();
            }
        }
    }
}
