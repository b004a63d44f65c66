/*
 * Clips the loaded picture to an oval that fills the view. The outline provider reads the view's
 * current width and height each time an outline is requested, and setClipToOutline keeps drawing
 * inside it, so a square view gives a circle and a non-square one an ellipse.
 */
package com.quabefen.pictureservice.view;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * Avatar view: an FCImageView whose picture is clipped to a circle.
 */
public class FCHeadImageView extends FCImageView {

    public FCHeadImageView(Context context) {
        this(context, null);
    }

    public FCHeadImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FCHeadImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setOval(0, 0, view.getWidth(), view.getHeight());
            }
        });
        setClipToOutline(true);
    }
}
