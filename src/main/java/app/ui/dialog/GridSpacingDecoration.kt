package app.ui.dialog

import android.content.Context
import android.graphics.Rect
import android.util.TypedValue
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class GridSpacingDecoration(
    private var context: Context?,
    private var spacing: Float,
    private var spanCount: Int
) : RecyclerView.ItemDecoration() {

    /**
     * Requires grid or staggered-grid params and a non-null context; otherwise the cast or the
     * !! throws.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        var postiion = (view.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.spanIndex
            ?: (view.layoutParams as GridLayoutManager.LayoutParams).spanIndex
        val margin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, spacing, context!!.resources.displayMetrics).toInt()
        // Values divisible by spanCount get the half gap on the right; all others get it on the
        // left. For example, 8dp at density 2 gives 16px, so neighbours sit 8+8px apart with 16px
        // below each.
        if (postiion % spanCount == 0) {
            outRect.right = margin / 2  // Right side offset for the first column
            outRect.left = 0
        } else {
            outRect.left = margin / 2  // Left side offset for the second column
            outRect.right = 0
        }
        outRect.bottom = margin
    }
}
