// Stand-in for MagicIndicator (not served by the registry), a ViewPager tab indicator library.
// A row of circle outlines, one per page, with the current page's circle filled.
package net.lucode.hackware.magicindicator.buildins.circlenavigator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;

public class CircleNavigator extends View implements IPagerNavigator {
    private int circleCount;
    private int radius;
    private int circleColor;
    private int current;
    private final float strokeWidth;
    private final float spacing;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircleNavigator(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        radius = (int) (3 * density);
        strokeWidth = density;
        spacing = 8 * density;
    }

    public void setCircleCount(int circleCount) {
        this.circleCount = circleCount;
        requestLayout();
    }

    public void setRadius(int radius) {
        this.radius = radius;
        requestLayout();
    }

    public void setCircleColor(int circleColor) {
        this.circleColor = circleColor;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (circleCount * (2 * radius + strokeWidth) + Math.max(0, circleCount - 1) * spacing)
                + getPaddingLeft() + getPaddingRight();
        int height = (int) (2 * radius + strokeWidth) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(circleColor);
        paint.setStrokeWidth(strokeWidth);
        float total = circleCount * (2 * radius + strokeWidth) + Math.max(0, circleCount - 1) * spacing;
        float x = (getWidth() - total) / 2 + radius + strokeWidth / 2;
        float y = getHeight() / 2f;
        for (int i = 0; i < circleCount; i++) {
            paint.setStyle(i == current ? Paint.Style.FILL_AND_STROKE : Paint.Style.STROKE);
            canvas.drawCircle(x, y, radius, paint);
            x += 2 * radius + strokeWidth + spacing;
        }
    }

    @Override
    public void onAttachToMagicIndicator() {
        requestLayout();
    }

    @Override
    public void onDetachFromMagicIndicator() {
    }

    /**
     * Scroll offsets are ignored here, so the filled circle moves only on onPageSelected. The
     * library's CircleNavigator slides it along while the page is being dragged.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        current = position;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void notifyDataSetChanged() {
        requestLayout();
    }
}
