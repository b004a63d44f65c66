// Stand-in for KsgLikeView (not served by the registry): floating hearts. Each addHeart adds one of
// the given heart drawables at the bottom centre, floats it up while it fades out, then removes it.
package com.kaisengao.likeview.like;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.Random;

/**
 * Does nothing until drawables are set; each heart then rises the view's height over 2000 ms,
 * drifting sideways up to a quarter of the width either way while fading out, and is removed at
 * the end.
 */
public class KsgLikeView extends FrameLayout {
    private static final long FLOAT_DURATION = 2000;

    private final Random random = new Random();
    private int[] heartDrawables = new int[0];

    public KsgLikeView(Context context) {
        super(context);
    }

    public KsgLikeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeartDrawables(int... resIds) {
        heartDrawables = resIds.clone();
    }

    public void addHeart() {
        if (heartDrawables.length == 0) {
            return;
        }
        ImageView heart = new ImageView(getContext());
        heart.setImageResource(heartDrawables[random.nextInt(heartDrawables.length)]);
        addView(heart, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        float drift = (random.nextFloat() - 0.5f) * getWidth() / 2;
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(heart, "translationY", 0f, -getHeight()),
                ObjectAnimator.ofFloat(heart, "translationX", 0f, drift),
                ObjectAnimator.ofFloat(heart, "alpha", 1f, 0f));
        set.setDuration(FLOAT_DURATION);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                removeView(heart);
            }
        });
        set.start();
    }
}
