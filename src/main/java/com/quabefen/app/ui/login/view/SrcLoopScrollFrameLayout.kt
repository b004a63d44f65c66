/*
 * Draws one bitmap repeated along a single axis behind the layout's children and shifts it a
 * little on each tick, so it appears to scroll without end. The tile is built from the src_image
 * drawable in onSizeChanged, or later through setSource, and is scaled to fill the view across the
 * scroll axis. scrollRunnable moves scrollOffset and invalidates. onDraw paints the first tile at
 * that offset, adds repeatCount copies after it, and posts the runnable again while scrolling is
 * true. The draw pass and the runnable therefore keep each other going until stopScroll clears the
 * flag.
 */
package com.quabefen.app.ui.login.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.quabefen.app.R

class SrcLoopScrollFrameLayout : FrameLayout {
    companion object

    /**
     * Holds the image from the src_image attribute; only a BitmapDrawable is used, and it is kept
     * so setScrollOrientation can rescale from the unscaled image.
     */
    private var srcDrawable: Drawable? = null
    /**
     * The tile that is actually drawn; it stays null until onSizeChanged or setSource builds it.
     */
    private var srcBitmap: Bitmap? = null
    private lateinit var mPaint: Paint
    private lateinit var mMatrix: Matrix

    // 0: vertical, 1: vertical reverse, 2: horizontal, 3: horizontal reverse
    private var mScrollOrientation = 0
    /**
     * Number of copies drawn after the first tile: the view length divided by the tile length,
     * plus one, which is enough to cover the view.
     */
    private var repeatCount = 0
    /**
     * Pixels moved per tick; the speed attribute multiplies this base, so its default of 3 gives
     * 1.5.
     */
    private var speed = 0.5f
    private var scrolling = false
    /**
     * Zero or negative shift of the first tile along the scroll axis, growing more negative on
     * each tick.
     */
    private var scrollOffset = 0f
    /**
     * Zero means no mask is drawn.
     */
    private var maskColor = 0

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initAttributes(context, attrs, 0)
    }

    private fun initAttributes(context: Context, attrs: AttributeSet?, defStyle: Int) {
        val array = context.theme.obtainStyledAttributes(
            attrs, R.styleable.SrcLoopScrollFrameLayout, defStyle, 0
        )
        val sc = array.getInteger(R.styleable.SrcLoopScrollFrameLayout_speed, 3)
        mScrollOrientation = array.getInteger(R.styleable.SrcLoopScrollFrameLayout_scrollOrientation, 0)
        speed *= sc.toFloat()
        srcDrawable = array.getDrawable(R.styleable.SrcLoopScrollFrameLayout_src_image)
        scrolling = array.getBoolean(R.styleable.SrcLoopScrollFrameLayout_isScroll, true)
        maskColor = array.getColor(R.styleable.SrcLoopScrollFrameLayout_maskLayerColor, 0)
        array.recycle()
        // FrameLayout skips onDraw by default, and the bitmap would never appear without this
        // call.
        setWillNotDraw(false)
        mPaint = Paint()
        mMatrix = Matrix()
    }

    /**
     * One scroll tick. Once a whole tile has moved out (base + offset <= 0), the offset restarts
     * at 0, and the jump cannot be seen because the tiles are identical. With base 2160 and speed
     * 1.5, the offset reaches -2160 after 1440 ticks and restarts on the next tick.
     */
    private val scrollRunnable = Runnable {
        val base =
            (if (isVertical()) (srcBitmap!!.height) else (srcBitmap!!.width))
        if (base + scrollOffset <= 0) {
            scrollOffset = 0f
        }
        scrollOffset -= speed
        invalidate()
    }

    /**
     * Fits the measured width (vertical) or height (horizontal) and keeps the aspect ratio using
     * integer math, so it needs a measured view. For example, a 500x1000 image in a vertical view
     * 1080 wide becomes 1080x2160.
     */
    private fun scaleBitmap(bitmap: Bitmap): Bitmap {
        val srcW = bitmap.width
        val srcH = bitmap.height
        return if (isVertical()) {
            val destW = (measuredWidth)
            Bitmap.createScaledBitmap(bitmap, destW, (srcH * destW / srcW), true)
        } else {
            val destH = (measuredHeight)
            Bitmap.createScaledBitmap(bitmap, (srcW * destH / srcH), destH, true)
        }
    }

    private fun isVertical(): Boolean {
        return (mScrollOrientation == 0 || mScrollOrientation == 1)
    }

    /**
     * Replaces the image at runtime and pauses the scroll while the tile and repeatCount are
     * rebuilt. needScale only controls the RGB_565 copy; the bitmap is scaled in both cases.
     */
    fun setSource(srcBitmap: Bitmap, needScale: Boolean = true) {
        val oldScrolling: Boolean = scrolling
        if (oldScrolling) {
            stopScroll()
        }
        val source = if (needScale) {
            if (srcBitmap.config != Bitmap.Config.RGB_565) {
                srcBitmap.copy(Bitmap.Config.RGB_565, true)
            } else {
                srcBitmap
            }
        } else {
            srcBitmap
        }
        this.srcBitmap = scaleBitmap(source)
        if (isVertical()) {
            // Example: a height of 2340 and a tile of 2160 give 2340 / 2160 + 1 = 2.
            repeatCount = ((measuredHeight) / (this.srcBitmap?.height ?: 0)) + 1
        } else {
            repeatCount = ((measuredWidth) / (this.srcBitmap?.width ?: 0)) + 1
        }

        // Only the state is read here; the bitmaps themselves are not recycled.
        if (!srcBitmap.isRecycled) {
            srcBitmap.isRecycled
            System.gc()
        }
        if (!source.isRecycled) {
            source.isRecycled
            System.gc()
        }
        if (oldScrolling) {
            startScroll()
        }
    }

    fun startScroll() {
        // Returns early when the view is already running with a bitmap. Without a bitmap the flag
        // is still set, and onDraw posts the first tick once a bitmap exists.
        if ((srcBitmap != null) && scrolling) {
            return
        }
        scrolling = true
        if (srcBitmap != null) handler.postDelayed(scrollRunnable, 5L)
    }

    fun stopScroll() {
        if (!scrolling) {
            return
        }
        // Removing the pending tick ends the loop, because onDraw posts again only while scrolling
        // is true.
        scrolling = false
        handler.removeCallbacks(scrollRunnable)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (srcBitmap == null) {
            return
        }

        val base =
            (if (isVertical()) (srcBitmap?.height ?: 0) else (srcBitmap?.width ?: 0))
        // Skipped only when the first tile lies exactly at the edge, fully scrolled out.
        if (((base) + scrollOffset) != 0f) {
            mMatrix.reset()
            when (mScrollOrientation) {
                0 -> {
                    mMatrix.postTranslate(0f, scrollOffset)
                }

                1 -> {
                    // The reverse modes anchor the tile to the bottom or right edge and move it
                    // the other way. With height 2340, base 2160 and offset -100, the tile's top
                    // is at 280.
                    mMatrix.postTranslate(0f, (measuredHeight) - base - scrollOffset)
                }

                2 -> {
                    mMatrix.postTranslate((scrollOffset), 0f)
                }

                3 -> {
                    mMatrix.postTranslate((measuredWidth) - base - scrollOffset, 0f)
                }
            }
            canvas.drawBitmap(srcBitmap!!, mMatrix, mPaint)
        }

        // Copies are needed only when the first tile ends inside the view.
        if ((base) + scrollOffset <
            if (isVertical()) (measuredHeight) else (measuredWidth)
        ) {
            for (i in 0..<repeatCount) {
                mMatrix.reset()
                when (mScrollOrientation) {
                    0 -> {
                        // Each copy starts where the previous one ends. With base 2160 and offset
                        // -500, the copies start at 1660 and 3820.
                        mMatrix.postTranslate(0f, (i + 1) * base + scrollOffset)
                    }

                    1 -> {
                        mMatrix.postTranslate(0f, (measuredHeight) - (i + 2) * base - scrollOffset)
                    }

                    2 -> {
                        mMatrix.postTranslate((i + 1) * base + scrollOffset, 0f)
                    }

                    3 -> {
                        mMatrix.postTranslate((measuredWidth) - (i + 2) * base - scrollOffset, 0f)
                    }
                }
                canvas.drawBitmap(srcBitmap!!, mMatrix, mPaint)
            }
        }

        // onDraw runs before the children are drawn, so the mask tints only the image, not the
        // child views.
        if (maskColor != 0) {
            canvas.drawColor(maskColor)
        }
        if (scrolling) {
            handler.postDelayed(scrollRunnable, 5L)
        }
    }


    /**
     * Builds the tile once, from a BitmapDrawable, at the first usable size. A GONE view or a zero
     * size waits for a later call, and later size changes keep the existing tile.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val drawable = srcDrawable
        if ((drawable != null) && (drawable is BitmapDrawable)) {
            if (this.visibility == View.GONE) {
                return
            }
            if ((0 == w) || (0 == h)) {
                return
            }
            if (srcBitmap == null) {
                val bitmap = drawable.bitmap.copy(Bitmap.Config.RGB_565, true)
                srcBitmap = scaleBitmap(bitmap)
                if ((mScrollOrientation == 0) || (mScrollOrientation == 1)) {
                    repeatCount = ((measuredHeight) / (srcBitmap?.height ?: 0)) + 1
                } else if ((mScrollOrientation == 2) || (mScrollOrientation == 3)) {
                    repeatCount = ((measuredWidth) / (srcBitmap?.width ?: 0)) + 1
                }
                if (!bitmap.isRecycled) {
                    bitmap.isRecycled
                    System.gc()
                }
            }
        }
    }

    fun setScrollOrientation(orientation: Int) {
        // An offset measured along the old axis has no meaning on the new one.
        scrollOffset = 0f
        this.mScrollOrientation = orientation
        // Rebuilds only when a tile already exists; otherwise onSizeChanged builds it with the new
        // orientation. It prefers the unscaled drawable, because the current tile was fitted to
        // the other axis.
        srcBitmap?.let {
            val drawable = srcDrawable
            if (drawable != null && drawable is BitmapDrawable) {
                val bitmap = drawable.bitmap
                if (!bitmap.isRecycled) {
                    setSource(bitmap)
                } else {
                    setSource(it)
                }
            } else {
                setSource(it)
            }
        }
    }
}
