/*
 * Plays drawable resource ids one after another by reposting a single Runnable with postDelayed,
 * so each frame is set on the view's thread frameDuration milliseconds after the one before.
 * setFrames fills the list and the delay, startFrames resets the position and shows the first
 * frame at once, and stopFrames and detaching end the chain by clearing running and removing the
 * pending post.
 */
package com.quabefen.base.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Image view that plays a list of drawable resources as a frame animation, once or in a loop.
 */
public class FrameAnimationDrawableImageView extends AppCompatImageView {
    private final List<Integer> frames = new ArrayList<>();
    private int frameDuration;
    private int index;
    private boolean loop;
    private boolean running;

    private final Runnable nextFrame = new Runnable() {
        @Override
        public void run() {
            // The running check lets a post that is already queued end the chain without drawing;
            // an empty list shows nothing.
            if (!running || frames.isEmpty()) return;
            setImageResource(frames.get(index));
            index++;
            // With frames a, b, c and no loop, the calls show a, b, c and stop right after c is
            // set, with no wait after it, so c stays on screen; with loop, index wraps to 0 and a
            // follows c.
            if (index >= frames.size()) {
                if (!loop) {
                    running = false;
                    return;
                }
                index = 0;
            }
            postDelayed(this, frameDuration);
        }
    };

    public FrameAnimationDrawableImageView(Context context) {
        super(context);
    }

    public FrameAnimationDrawableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Frames are drawable resource ids, each shown for durationMs. */
    public void setFrames(List<Integer> frameRes, int durationMs) {
        frames.clear();
        if (frameRes != null) frames.addAll(frameRes);
        frameDuration = durationMs;
    }

    public void startFrames(boolean loop) {
        // Clearing any pending post first keeps two chains from running at once.
        stopFrames();
        this.loop = loop;
        index = 0;
        running = true;
        nextFrame.run();
    }

    public void stopFrames() {
        running = false;
        removeCallbacks(nextFrame);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopFrames();
        super.onDetachedFromWindow();
    }
}
