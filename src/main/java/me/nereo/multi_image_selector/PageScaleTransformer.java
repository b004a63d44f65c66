package me.nereo.multi_image_selector;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Shrinks the browser's pages as they slide away: the page in the middle is at full size, one a
 * whole page off is at 85%.
 */
public class PageScaleTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.85f;

    @Override
    public void transformPage(View page, float position) {
        float offset = Math.min(1f, Math.abs(position));
        float scale = 1f - (1f - MIN_SCALE) * offset;
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
