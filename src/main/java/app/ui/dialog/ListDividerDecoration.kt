/*
 * Draws list separators in two steps. getItemOffsets leaves height pixels free under every row,
 * and onDraw paints a rectangle into that gap for each attached row.
 */
package app.ui.dialog

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import screen.ScreenUtils

/**
 * A thin line under each row of a vertical list, starting leftMargin pixels from the left (past
 * the row's avatar).
 */
class ListDividerDecoration(
    context: Context,
    private val leftMargin: Int = 0
) : RecyclerView.ItemDecoration() {

    /**
     * If 0.5 dp comes out as 0 pixels, the max keeps the line one pixel tall.
     */
    private val height = Math.max(1, ScreenUtils.dp(0.5f))
    /**
     * An ARGB colour: black with alpha 0x14 out of 0xFF.
     */
    private val paint = Paint().apply { color = 0x14000000 }

    override fun getItemOffsets(outRect: android.graphics.Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Rows are pushed apart, including after the last row, so the line never overlaps content.
        outRect.set(0, 0, 0, height)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val top = child.bottom.toFloat()
            // Example: paddingLeft 0 and leftMargin 72 make the line run from x = 72 to the right
            // padding.
            c.drawRect((parent.paddingLeft + leftMargin).toFloat(), top,
                (parent.width - parent.paddingRight).toFloat(), top + height, paint)
        }
    }
}
