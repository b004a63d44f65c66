package com.quabefen.pictureservice.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view that pictures are loaded into (see image.ImageLoader). It centre-crops what it is
 * given, as the layouts that hold it expect a filled box.
 */
public class FCImageView extends AppCompatImageView {

    public FCImageView(Context context) {
        this(context, null);
    }

    public FCImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FCImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs == null || attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "scaleType") == null) {
            setScaleType(ScaleType.CENTER_CROP);
        }
    }
}
