/*
 * Draws outlined text by keeping a second, hidden TextView that paints the same text in stroke
 * style underneath this view's own fill text. Measure, layout and layout params are mirrored onto
 * that copy so the two texts line up, and its text is synced during measuring.
 */
package com.quabefen.app.ui.home.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.quabefen.app.R

class DailyRewardTitle(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    private val strokeText: TextView
    private var strokeColor: Int = Color.parseColor("#E53EC8")
    private var strokeWidth: Int = 12

    init {
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.DailyRewardTitle)
            strokeColor = typedArray.getColor(R.styleable.DailyRewardTitle_strokeColor, strokeColor)
            strokeWidth = typedArray.getDimensionPixelSize(R.styleable.DailyRewardTitle_strokeWidth, strokeWidth)
            typedArray.recycle()
        }
        // The copy is built from the same attribute set, so its text size, font and padding match
        // this view's.
        strokeText = TextView(context, attrs)
        updateStroke()
    }

    fun updateStroke() {
        val paint = strokeText.paint
        paint.strokeWidth = strokeWidth.toFloat()
        paint.style = Paint.Style.STROKE
        strokeText.setTextColor(strokeColor)
        strokeText.gravity = gravity
    }

    override fun onDraw(canvas: Canvas) {
        // The outline is drawn first and the fill on top, so the fill covers the inner half of the
        // stroke.
        strokeText.draw(canvas)
        super.onDraw(canvas)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        strokeText.layout(left, top, right, bottom)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val text = strokeText.text
        // Text set after construction reaches the copy only here, so a change appears at the next
        // measure pass.
        if (text == null || text != this.text) {
            strokeText.text = this.text
            postInvalidate()
        }
        strokeText.measure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun setLayoutParams(params: ViewGroup.LayoutParams) {
        super.setLayoutParams(params)
        strokeText.layoutParams = params
    }
}
