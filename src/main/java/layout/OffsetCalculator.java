/*
 * Computes pixel offsets for a row or column of page indicator items, and maps a scroll position
 * to a page index and a fraction. getOffset chooses the main-axis method by orientation. Along the
 * main axis the offset is padding plus an item's position from getItemOffset. Across it, the
 * offset is padding plus the item size from getItemSize. resolvePage reads and updates the snapped
 * index stored in PagerConfig, so its result depends on earlier calls.
 */
package layout;

import android.util.Pair;

import indicator.IndicatorStyle;
import pager.Orientation;
import pager.PagerConfig;

public abstract class OffsetCalculator {
    public static int getOffset(PagerConfig config, int pageIndex) {
        if (config == null) {
            return 0;
        }
        return (config.getOrientation() == Orientation.HORIZONTAL) ? getHorizontalOffset(config, pageIndex) : getVerticalOffset(config, pageIndex);
    }

    /**
     * The step per item is 2*itemSize + itemGap + 2*(strokeWidth/2), and item k sits at k*step +
     * strokeWidth/2 + itemSize. Example: itemSize 10, stroke 4, gap 6 and page 1 pass through 12,
     * then 30, then return 42. A pageIndex outside 0..pageCount-1 returns the full run length,
     * plus 2*itemSize in DROP style.
     */
    private static int getItemOffset(PagerConfig config, int pageIndex) {
        int pageCount = config.getPageCount();
        int itemSize = config.getItemSize();
        int width = config.getStrokeWidth() / 2;
        int itemGap = config.getItemGap();
        int offset = 0;
        for (int index = 0; index < pageCount; index++) {
            offset += width + itemSize;
            if (pageIndex == index) {
                return offset;
            }
            offset += itemSize + itemGap + width;
        }
        return config.getIndicatorStyle() == IndicatorStyle.DROP ? offset + itemSize * 2 : offset;
    }

    /**
     * Clamps the index to 0..count-1, mirrored when reversed, and returns the page plus a fraction
     * clamped to 0..1. It stores the index as the snapped index when the index leaves both the
     * snapped page and the page just below it. Example, not reversed, with count 5, snapped 2 and
     * renderOffset 0.3: offsetX 2 gives (3, 0.3), and offsetX 1 gives (1, 0.7).
     */
    public static Pair resolvePage(PagerConfig config, int offsetX, float renderOffset, boolean reversed) {
        float resolvedOffset;
        float f = renderOffset;
        int count = config.getPageCount();
        int snappedIndex = config.getSnappedIndex();
        int index = reversed ? (count - 1) - offsetX : offsetX;
        if (index < 0) {
            index = 0;
        } else if (index > count - 1) {
            index = count - 1;
        }
        // In reversed mode the second test holds whenever the first fails, so the snapped index is
        // always set to index.
        if (index > snappedIndex || (reversed ? (index - 1) < snappedIndex : (index + 1) < snappedIndex)) {
            config.setSnappedIndex(index);
            snappedIndex = index;
        }
        // On the snapped page with nonzero progress, the result names the next page in the scroll
        // direction and keeps the raw fraction; otherwise the fraction is inverted.
        if (snappedIndex == index && f != 0.0f) {
            if (reversed) {
                index--;
            } else {
                index++;
            }
            resolvedOffset = f;
        } else {
            resolvedOffset = 1.0f - f;
        }
        if (resolvedOffset > 1.0f) {
            resolvedOffset = 1.0f;
        } else if (resolvedOffset < 0.0f) {
            resolvedOffset = 0.0f;
        }
        return new Pair(Integer.valueOf(index), Float.valueOf(resolvedOffset));
    }

    /**
     * Used for the cross-axis extent; DROP style reserves three item sizes there.
     */
    private static int getItemSize(PagerConfig config) {
        int itemSize = config.getItemSize();
        return config.getIndicatorStyle() == IndicatorStyle.DROP ? itemSize * 3 : itemSize;
    }

    public static int getHorizontalOffset(PagerConfig config, int pageIndex) {
        if (config == null) {
            return 0;
        }
        return (config.getHorizontalPadding() + ((config.getOrientation() == Orientation.HORIZONTAL) ? getItemOffset(config, pageIndex) : getItemSize(config))) + 0;
    }

    public static int getVerticalOffset(PagerConfig config, int pageIndex) {
        int offset = 0;
        if (config == null) {
            return 0;
        }
        if (config.getOrientation() == Orientation.HORIZONTAL) {
            offset = 0 + getItemSize(config);
        } else {
            offset = 0 + getItemOffset(config, pageIndex);
        }
        return offset + config.getVerticalPadding();
    }
}
