// Stand-in for ViewAnimator (not served by the registry), a fluent builder over Android property animators.
// One step of a sequence: its builders play together; thenAnimate starts a next step once this one
// ends. start() plays the sequence from its first step, and each step's onStop runs as it ends.
package com.github.florent37.viewanimator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * One step of a chain: start() follows prev links back to the first step and plays it, with every
 * builder's animators played together, 3000 ms unless set; when a step ends, its stop listener
 * runs and then the next step plays.
 */
public class ViewAnimator {
    private static final long DEFAULT_DURATION = 3000;

    private final List<AnimationBuilder> builders = new ArrayList<>();
    private ViewAnimator prev;
    private ViewAnimator next;
    private AnimationListener.Start startListener;
    private AnimationListener.Stop stopListener;

    public static AnimationBuilder animate(View... views) {
        return new ViewAnimator().addAnimationBuilder(views);
    }

    AnimationBuilder addAnimationBuilder(View... views) {
        AnimationBuilder builder = new AnimationBuilder(this, views);
        builders.add(builder);
        return builder;
    }

    AnimationBuilder thenAnimate(View... views) {
        ViewAnimator nextAnimator = new ViewAnimator();
        nextAnimator.prev = this;
        this.next = nextAnimator;
        return nextAnimator.addAnimationBuilder(views);
    }

    void onStart(AnimationListener.Start startListener) {
        this.startListener = startListener;
    }

    void onStop(AnimationListener.Stop stopListener) {
        this.stopListener = stopListener;
    }

    public void start() {
        ViewAnimator first = this;
        while (first.prev != null) {
            first = first.prev;
        }
        first.play();
    }

    private void play() {
        List<Animator> all = new ArrayList<>();
        for (AnimationBuilder builder : builders) {
            for (Animator animator : builder.animators) {
                animator.setDuration(builder.duration >= 0 ? builder.duration : DEFAULT_DURATION);
                all.add(animator);
            }
        }
        AnimatorSet set = new AnimatorSet();
        set.playTogether(all);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (startListener != null) {
                    startListener.onStart();
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (stopListener != null) {
                    stopListener.onStop();
                }
                if (next != null) {
                    next.play();
                }
            }
        });
        set.start();
    }
}
