/*
 * Fills a downward arrow that spans the drawable's bounds, using the inherited paint. The outline
 * path is rebuilt only when the bounds size differs from the previous draw; otherwise the cached
 * path is redrawn.
 */
package pointer;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;

import drawable.PaintedDrawable;

/**
 * An arrow pointing down.
 */

public class PointerDrawable extends PaintedDrawable {
    private int lastWidth = 0;
    private int lastHeight = 0;
    private Path path = new Path();

    @Override
    public void draw(Canvas canvas) {
        final Rect bounds = getBounds();
        int desiredWidth = bounds.width();
        int desiredHeight = bounds.height();
        // 画一个箭头，尺寸变化时才重建路径
        if (lastWidth != desiredWidth || lastHeight != desiredHeight) {
            // Shaft width is 30/225 of the width, using integer division: width 225 gives 30,
            // width 100 gives 13.
            int arrowSize = desiredWidth * 30 / 225;
            path.reset();
            // 0.7071 is the cosine of 45 degrees, so halfHypotenuse is the 45-degree leg of
            // arrowSize and hypotenuse is arrowSize times the square root of two.
            float halfHypotenuse = arrowSize * .707106781f;
            float hypotenuse = arrowSize / .707106781f;
            // 箭头尖
            path.moveTo(desiredWidth / 2f, desiredHeight);
            path.lineTo(0, desiredHeight / 2f);
            path.lineTo(halfHypotenuse, desiredHeight / 2f - halfHypotenuse);
            path.lineTo(desiredWidth / 2f - arrowSize / 2f,
                    desiredHeight - hypotenuse - arrowSize / 2f);
            path.lineTo(desiredWidth / 2f - arrowSize / 2f, 0);
            path.lineTo(desiredWidth / 2f + arrowSize / 2f, 0);
            path.lineTo(desiredWidth / 2f + arrowSize / 2f,
                    desiredHeight - hypotenuse - arrowSize / 2f);
            path.lineTo(desiredWidth - halfHypotenuse, desiredHeight / 2f - halfHypotenuse);
            path.lineTo(desiredWidth, desiredHeight / 2f);
            path.close();
            lastWidth = desiredWidth;
            lastHeight = desiredHeight;
        }
        canvas.drawPath(path, paint);
    }
}
