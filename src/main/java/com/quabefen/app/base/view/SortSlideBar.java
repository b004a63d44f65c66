/*
 * A vertical index bar of 27 labels, A to Z then #. It measures 16dp per label and 20dp across,
 * and draws each label in an equal slice of its actual height. A touch's y position is mapped to a
 * slice. The listener fires only when the touched slice changes, and lifting or cancelling clears
 * the highlight.
 */
package com.quabefen.app.base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Vertical A-Z index bar beside a sorted list: touching or sliding over a letter reports it, once
 * per letter change.
 */
public class SortSlideBar extends View {

    public interface OnTouchLetterChangeListener {
        void onTouchLetterChange(String letter);
    }

    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTouchLetterChangeListener listener;
    /**
     * -1 means no label is touched or highlighted.
     */
    private int touched = -1;

    public SortSlideBar(Context context) {
        this(context, null);
    }

    public SortSlideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // An 11sp text size.
        paint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnTouchLetterChangeListener(OnTouchLetterChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int height = (int) (LETTERS.length * 16 * density);
        setMeasuredDimension(resolveSize((int) (20 * density), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Slices come from the laid-out height, so a bar given more than its measured height
        // spreads the labels out.
        float cell = getHeight() / (float) LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == touched ? Color.rgb(0xFF, 0x4D, 0x8D) : Color.GRAY);
            // Each baseline sits three quarters of the way down its slice.
            canvas.drawText(LETTERS[i], getWidth() / 2f, cell * i + cell * 0.75f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Height 540, y 100: 100/540*27 = 5.0, so index 5, which is F. The cast truncates toward
        // zero, so y just above the top gives 0. Y at or past the bottom gives 27 or more, which
        // is ignored.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Moving within the same letter does not repeat the callback.
                if (index >= 0 && index < LETTERS.length && index != touched) {
                    touched = index;
                    invalidate();
                    if (listener != null) listener.onTouchLetterChange(LETTERS[index]);
                }
                // Returning true on DOWN is what keeps MOVE and UP events coming to this view.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // With the highlight cleared, touching the same letter again reports it once more.
                touched = -1;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
