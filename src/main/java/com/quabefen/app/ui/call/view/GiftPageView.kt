/*
 * Lays out up to eight GiftItemViews as a grid of four columns by placing each one with start and
 * top margins inside a FrameLayout. init shrinks the cell width so four cells fit the screen width
 * minus 24dp of side padding, and spreads the leftover width over the three gaps. bindGifts
 * rebuilds every child from scratch and forwards each cell's click to this view's
 * onClickItemLayout.
 */
package com.quabefen.app.ui.call.view

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.quabefen.app.data.Gift
import com.quabefen.base.BaseApplication
import util.DensityUtils

class GiftPageView(context: Context) : FrameLayout(context) {

    private var itemWidth = DensityUtils.dp2px(BaseApplication.getAppContext(),84f)
    private var itemHeight = DensityUtils.dp2px(BaseApplication.getAppContext(),111f)
    private var horizontalSpacing = 0
    private var verticalSpacing = DensityUtils.dp2px(BaseApplication.getAppContext(),6f)

    var onClickItemLayout: (Gift) -> Unit = { }

    init {
        val perfectWidth = (context.resources.displayMetrics.widthPixels - DensityUtils.dp2px(
            context,
            24f
        )) / 4f
        // Example: a 1080px screen at density 3 gives (1080 - 72) / 4 = 252px, the same as 84dp.
        // The width stays 252 and horizontalSpacing works out to 0.
        if (itemWidth > perfectWidth) {
            itemWidth = perfectWidth.toInt()
        }
        horizontalSpacing =
            ((context.resources.displayMetrics.widthPixels - DensityUtils.dp2px(context, 24f)
                    - itemWidth * 4).toFloat() / 3f).toInt()
        setPadding(DensityUtils.dp2px(context, 12f), 0, DensityUtils.dp2px(context, 12f), 0)
    }

    fun bindGifts(data: List<Gift>) {
        removeAllViews()
        // A 1px-high blank child as wide as the padded content area, added first so the frame
        // spans the full row.
        addView(
            View(context), resources.displayMetrics.widthPixels - DensityUtils.dp2px(
                context, 24f
            ), 1
        )
        data.forEachIndexed { index, gift ->
            if(index>=8){
                return@forEachIndexed
            }
            val view = GiftItemView(context).apply {
                this.onClickItemLayout = { selectGift -> this@GiftPageView.onClickItemLayout(selectGift) }
            }

            view.bind(gift)
            val layoutParams =
                LayoutParams(
                    itemWidth,
                    itemHeight
                )
            // Example: index 5 is column 1, row 1, so start = itemWidth + horizontalSpacing and
            // top = itemHeight + verticalSpacing.
            layoutParams.marginStart = itemWidth * (index % 4) + horizontalSpacing * (index % 4)
            layoutParams.topMargin = index / 4 * itemHeight + verticalSpacing * (index / 4)
            addView(view, layoutParams)
        }
    }

}
