/*
 * Holds one anti-aliased paint that setColor, setAlpha and setColorFilter change, each then asking
 * for a redraw; subclasses supply draw() using that paint.
 */
package drawable;

import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * Drawable that draws with one anti-aliased fill paint; subclasses draw their shape with paint.
 */
public abstract class PaintedDrawable extends Drawable {
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public void setColor(int color) {
        paint.setColor(color);
        // invalidateSelf redraws through the drawable's callback, so the host view need not
        // invalidate itself.
        invalidateSelf();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Reports translucent whatever the colour, since alpha and anti-aliased edges may leave
        // pixels partly see-through.
        return PixelFormat.TRANSLUCENT;
    }
}
