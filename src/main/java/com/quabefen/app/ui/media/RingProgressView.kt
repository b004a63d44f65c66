/*
 * Draws a full track circle and, over it, an arc whose sweep is 3.6 degrees per progress point.
 * Each setter invalidates, so the next onDraw uses the new width, colour or value.
 */
package com.quabefen.app.ui.media

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * Ring that fills clockwise from the top with the recording progress (0..100) over a faint
 * full ring.
 */
class RingProgressView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = 0x4DFFFFFF
    }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        color = Color.WHITE
    }
    private val oval = RectF()
    private var progress = 0

    init {
        // Default stroke of 4 dp for both paints.
        setItemsLineWidth(4 * resources.displayMetrics.density)
    }

    fun setItemsLineWidth(width: Float) {
        trackPaint.strokeWidth = width
        progressPaint.strokeWidth = width
        invalidate()
    }

    fun setFirstIndicatorColor(@ColorRes colorRes: Int) {
        progressPaint.color = ContextCompat.getColor(context, colorRes)
        invalidate()
    }

    fun setProgeress(value: Int) {
        progress = value.coerceIn(0, 100)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val half = progressPaint.strokeWidth / 2
        // Insets the oval by half the stroke so the line is not clipped at the view's edges.
        oval.set(half, half, width - half, height - half)
        canvas.drawArc(oval, 0f, 360f, false, trackPaint)
        // -90 degrees is the top, so progress 25 sweeps 90 degrees to the right; at zero no arc is
        // drawn, so the round cap leaves no dot.
        if (progress > 0) canvas.drawArc(oval, -90f, 360f * progress / 100, false, progressPaint)
    }
}
