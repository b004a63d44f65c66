/*
 * Pager-indicator tab title that adds scaling to the parent's colour transition. As a swipe
 * progresses, the entering title grows from minScale to full size and takes a larger bold style.
 * The leaving title shrinks back to minScale with a smaller normal style.
 */
package com.quabefen.app.base.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public final class ScaleTransitionPagerTitleView extends ColorTransitionPagerTitleView {
    private float minScale = 0.85f;

    public final float getMinScale() {
        return this.minScale;
    }

    public final void setMinScale(float minScale) {
        this.minScale = minScale;
    }

    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        super.onEnter(index, totalCount, enterPercent, leftToRight);
        // Linear from minScale to 1. With minScale 0.85 and enterPercent 0.5, the scale is 0.85 +
        // 0.15 × 0.5 = 0.925.
        setScaleX(this.minScale + (1.0f - this.minScale) * enterPercent);
        setScaleY(this.minScale + (1.0f - this.minScale) * enterPercent);
        setTextSize(20);
        setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        setGravity(Gravity.CENTER);
        // Set after super.onEnter, so this fixed colour overrides whatever colour the parent just
        // applied.
        setTextColor(Color.parseColor("#4FF096"));
    }

    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        super.onLeave(index, totalCount, leavePercent, leftToRight);
        // Linear from 1 down to minScale; leavePercent 1 gives exactly minScale, and 0 leaves full
        // size.
        setScaleX(1.0f + (this.minScale - 1.0f) * leavePercent);
        setScaleY(1.0f + (this.minScale - 1.0f) * leavePercent);
        setTextSize(16);
        setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        setGravity(Gravity.CENTER);
        setTextColor(Color.parseColor("#66FFFFFF"));
    }

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
    }
}
