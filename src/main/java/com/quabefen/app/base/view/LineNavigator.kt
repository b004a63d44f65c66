/*
 * Draws a horizontal row of page bars for a MagicIndicator and sizes itself to fit them plus
 * padding. Setters that change the row's size call requestLayout; setters that change only colours
 * or the current page call invalidate. Of the pager callbacks, only onPageSelected moves the
 * highlight, so it jumps between bars rather than sliding during a scroll.
 */
package com.quabefen.app.base.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import net.lucode.hackware.magicindicator.abs.IPagerNavigator

/**
 * Page indicator drawn as a row of short bars, one per page: each bar is strokeWidth long, bars are
 * circleSpacing apart, the current page's bar in circleColor and the others in indicatorColor.
 */
class LineNavigator(context: Context) : View(context), IPagerNavigator {
    private var circleCount = 0
    private var circleColor = 0
    private var indicatorColor = 0
    private var circleSpacing = 0
    private var strokeWidth = 0
    private var currentIndex = 0
    /**
     * The bar height is 2dp converted to pixels.
     */
    private val lineHeight = 2 * context.resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun setCircleCount(count: Int) {
        circleCount = count
        requestLayout()
    }

    fun setCircleColor(color: Int) {
        circleColor = color
        invalidate()
    }

    fun setIndicatorColor(color: Int) {
        indicatorColor = color
        invalidate()
    }

    fun setCircleSpacing(spacing: Int) {
        circleSpacing = spacing
        requestLayout()
    }

    fun setStrokeWidth(width: Int) {
        strokeWidth = width
        requestLayout()
    }

    fun setCurrentIndex(index: Int) {
        currentIndex = index
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Bars plus the gaps between them. For 3 pages, strokeWidth 20 and spacing 10: 3*20 + 2*10
        // = 80, then padding. maxOf keeps zero pages at 0 rather than -spacing.
        val width = circleCount * strokeWidth + maxOf(0, circleCount - 1) * circleSpacing + paddingLeft + paddingRight
        // The height is truncated to whole pixels, so at density 2.625 the bar's 5.25px gives a
        // measured height of 5.
        val height = lineHeight.toInt() + paddingTop + paddingBottom
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val total = circleCount * strokeWidth + maxOf(0, circleCount - 1) * circleSpacing
        // Centres the row. In a view narrower than the row, x starts negative and the bars are
        // clipped at both ends.
        var x = (width - total) / 2f
        val top = (height - lineHeight) / 2f
        for (i in 0 until circleCount) {
            // A currentIndex outside 0 until circleCount highlights no bar.
            paint.color = if (i == currentIndex) circleColor else indicatorColor
            canvas.drawRect(x, top, x + strokeWidth, top + lineHeight, paint)
            x += strokeWidth + circleSpacing
        }
    }

    override fun onAttachToMagicIndicator() {
        requestLayout()
    }

    override fun onDetachFromMagicIndicator() {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        currentIndex = position
        invalidate()
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun notifyDataSetChanged() {
        requestLayout()
    }
}
