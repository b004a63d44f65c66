/*
 * Draws a two-state switch itself: onDraw paints a pill-shaped track in one of two colours and a
 * white circle at the left or right end, chosen by opened. A click calls toggle, which flips the
 * state, redraws and calls the listener's on or off method, while setOpened only stores and
 * redraws.
 */
package com.quabefen.base.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * On/off switch drawn as a rounded track with a round thumb. A tap flips it and tells the
 * listener; setOpened changes it without telling.
 */
public class IosSwitchView extends View {

    public interface IosSwitchListener {
        void onSwitchOn(IosSwitchView switchView);

        void onSwitchOff(IosSwitchView switchView);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private boolean opened;
    private IosSwitchListener listener;

    public IosSwitchView(Context context) {
        this(context, null);
    }

    public IosSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setOnClickListener(v -> toggle());
    }

    private void toggle() {
        // The state flips before the listener is called, so isOpened() inside onSwitchOn or
        // onSwitchOff already returns the new value.
        opened = !opened;
        invalidate();
        if (listener != null) {
            if (opened) listener.onSwitchOn(this);
            else listener.onSwitchOff(this);
        }
    }

    public void setOnStateChangedListener(IosSwitchListener listener) {
        this.listener = listener;
    }

    public void setOpened(boolean opened) {
        this.opened = opened;
        invalidate();
    }

    public boolean isOpened() {
        return opened;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // The default size is 51 by 31 dp; resolveSize keeps an exact size from the parent and
        // caps the default to an at-most limit.
        setMeasuredDimension(resolveSize((int) (51 * density), widthMeasureSpec),
                resolveSize((int) (31 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight();
        float radius = h / 2f;
        rect.set(0, 0, w, h);
        paint.setColor(opened ? Color.rgb(0x4C, 0xD9, 0x64) : Color.rgb(0xE5, 0xE5, 0xEA));
        canvas.drawRoundRect(rect, radius, radius, paint);
        // At 62 px high the radius is 31 and the inset 3.72, so the thumb radius is 27.28 and its
        // centre sits 31 px from the left end when off or from the right end when on.
        float inset = h * 0.06f;
        float cx = opened ? w - radius : radius;
        paint.setColor(Color.WHITE);
        canvas.drawCircle(cx, radius, radius - inset, paint);
    }
}
