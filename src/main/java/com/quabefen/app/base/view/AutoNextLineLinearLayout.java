/*
 * Lays children out left to right and starts a new row when the running row width reaches the
 * available width. onMeasure measures each child without constraints, computes its rectangle and
 * stores it in the childBounds table keyed by the child view. onLayout only places each child at
 * its stored rectangle, so it depends on a prior measure pass. The fields currentLeft,
 * currentRight, rowTop and contentHeight are scratch state, reset at the start of every measure.
 */
package com.quabefen.app.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.Hashtable;

import screen.ScreenUtils;

public class AutoNextLineLinearLayout extends LinearLayout {
    private final int horizontalSpacing = ScreenUtils.dpToPx(8);
    private final int verticalSpacing = ScreenUtils.dpToPx(8);
    int contentHeight;
    int currentLeft;
    int currentRight;
    int rowTop;

    /**
     * Raw Hashtable from each child view to the ChildBounds computed in the last measure pass.
     */
    Hashtable childBounds;

    public AutoNextLineLinearLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        childBounds = new Hashtable();
    }

    /**
     * Recursively adds up the widths of the earlier children in the current row. leftChildIndex is
     * the position within the row and count is the absolute index; each step adds the width of
     * child count-1 plus horizontalSpacing. For a row starting at child 3, computeChildLeft(2, 5)
     * gives paddingLeft + w3 + spacing + w4 + spacing.
     */
    public int computeChildLeft(int leftChildIndex, int count) {
        if (leftChildIndex <= 0) {
            return getPaddingLeft();
        }
        return computeChildLeft(leftChildIndex - 1, count - 1)
                + getChildAt(count - 1).getMeasuredWidth() +
                horizontalSpacing;
    }

    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = getChildAt(i);
            ChildBounds childstr = (ChildBounds) childBounds.get(childAt);
            // Children with no stored rectangle are not positioned.
            if (childstr != null) {
                childAt.layout(childstr.left, childstr.top, childstr.right, childstr.bottom);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int childCount = getChildCount();
        int prvViewLayRight = 0;
        this.currentRight = 0;
        this.currentLeft = 0;
        this.contentHeight = 0;
        this.rowTop = 5;
        int rowLefChild = 0;
        int sumPreW = 0;
        int prvRowTop = 0;
        int rowMaxHeight = 0;
        int measuredHeight = 0;
        for (int i = 0; i < childCount; i++) {
            int spaceEachSide = 3;
            View childAt = getChildAt(i);
            // measure(0, 0) passes UNSPECIFIED specs, so each child reports its natural size
            // whatever this layout's width is.
            childAt.measure(0, 0);
            prvViewLayRight = childAt.getMeasuredWidth();
            int prvViewLay = childAt.getMeasuredHeight();
            // The running row width includes spacing between items but no padding. With width 300
            // px, 8 px spacing and three 100 px children, the sum goes 100, 208, 316, and the
            // third child wraps.
            sumPreW += prvViewLayRight + ((i - rowLefChild) > 0 ? this.horizontalSpacing : 0);
            ChildBounds childBounds = new ChildBounds();
            this.currentLeft = computeChildLeft(i - rowLefChild, i);
            this.currentRight = this.currentLeft + childAt.getMeasuredWidth();
            // A wrapped child starts at the left padding. The next row's top uses the previous
            // row's tallest child height plus verticalSpacing.
            if (sumPreW >= width) { //到下一行开始处理
                rowLefChild = i;
                // prvRowTop still holds the row top of the previous child, which is the row being
                // closed.
                this.rowTop = prvRowTop + rowMaxHeight + this.verticalSpacing;
                this.currentRight = getPaddingLeft() + childAt.getMeasuredWidth();
                this.currentLeft = getPaddingLeft();
                // The new row's running width restarts from this child alone, with no spacing.
                sumPreW = prvViewLayRight;
                rowMaxHeight = 0;
            }
            // Taken after any reset, so it holds the tallest child of the row this child ends up
            // in.
            rowMaxHeight = Math.max(rowMaxHeight, prvViewLay);
            // contentHeight is this child's own bottom, not the row's tallest; taller earlier
            // children are covered by the running maximum in measuredHeight.
            this.contentHeight = this.rowTop + childAt.getMeasuredHeight();
            prvRowTop = this.rowTop;

            int i3 = this.currentLeft;
            childBounds.left = i3;
            // Top and bottom are both shifted down by 3 px, which keeps the child's height. Since
            // rowTop starts at 5, the first row's top is 8 px.
            int i4 = prvRowTop + spaceEachSide;
            childBounds.top = i4;
            int i5 = this.currentRight;
            childBounds.right = i5;
            int i6 = this.contentHeight + spaceEachSide;
            childBounds.bottom = i6;
            measuredHeight = Math.max(measuredHeight, i6);
            this.childBounds.put(childAt, childBounds);
        }
        // Height follows the lowest child bottom; heightMeasureSpec is ignored.
        setMeasuredDimension(width, measuredHeight);
    }

    @Override
    protected LinearLayout.LayoutParams generateDefaultLayoutParams() {
        // Default params are zero by zero; the sizes used come from measure(0, 0) in onMeasure.
        return new LinearLayout.LayoutParams(0, 0);
    }

    private static class ChildBounds {
        int bottom;
        int left;

        int right;

        int top;

        private ChildBounds() {
        }
    }
}
