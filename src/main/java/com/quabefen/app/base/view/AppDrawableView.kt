/*
 * A FrameLayout that builds its own GradientDrawable background from XML attributes in its
 * constructor. The shape attribute picks one of three branches. Oval gives a plain filled oval.
 * Gradient gives a two-colour gradient in one of eight orientations. Any other value gives a solid
 * fill. Stroke and corner radii are applied only in the gradient and solid branches, and a corner
 * radius set for one corner overrides the shared radius. The typed array is read once and recycled
 * after the background is set.
 */
package com.quabefen.app.base.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.FrameLayout
import com.quabefen.base.R

class AppDrawableView :
    FrameLayout {
    private fun applyDrawable(mContext: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        // This is a var because the gradient branch replaces it with a new instance built from the
        // orientation and the two colours.
        var drawable: GradientDrawable = GradientDrawable()
        val array = mContext.obtainStyledAttributes(
            attrs, R.styleable.AppDrawableView,
            defStyleAttr, 0
        )

        val shape : Int = array.getInt(R.styleable.AppDrawableView_shape, SHAPE_DEFAULT)
        // The colour defaults of 0x00000000 are fully transparent, so an omitted colour draws
        // nothing.
        val backgroundColor =  array.getColor(R.styleable.AppDrawableView_backgroundColor, 0x00000000)
        val radius : Int = array.getDimensionPixelSize(R.styleable.AppDrawableView_radius, 0)
        val radiusLB: Int = array.getDimensionPixelSize(R.styleable.AppDrawableView_radiusLB, 0)
        val radiusLT: Int = array.getDimensionPixelSize(R.styleable.AppDrawableView_radiusLT, 0)
        val radiusRT: Int = array.getDimensionPixelSize(R.styleable.AppDrawableView_radiusRT, 0)
        val radiusRB: Int = array.getDimensionPixelSize(R.styleable.AppDrawableView_radiusRB, 0)
        val strokeColor : Int =  array.getColor(R.styleable.AppDrawableView_strokeColor, 0x00000000)
        val strokeWidth: Int = array.getDimensionPixelSize(R.styleable.AppDrawableView_strokeWidth, 0)

        // Shape values other than SHAPE_OVAL and SHAPE_GRADIENT, including the default of 1, fall
        // to the solid branch. The oval branch ignores stroke and radius attributes.
        if (shape == SHAPE_OVAL) {
            drawable.shape = GradientDrawable.OVAL
            drawable.setColor(backgroundColor)
        } else if (shape == SHAPE_GRADIENT) {
            // An unknown orientation value falls back to TOP_BOTTOM, the same as the attribute
            // default.
            val orientation = when (array.getInt(R.styleable.AppDrawableView_gradientOrientation, ORIENTATION_TOP_BOTTOM)) {
                ORIENTATION_TOP_BOTTOM -> GradientDrawable.Orientation.TOP_BOTTOM
                ORIENTATION_TR_BL -> GradientDrawable.Orientation.TR_BL
                ORIENTATION_RIGHT_LEFT -> GradientDrawable.Orientation.RIGHT_LEFT
                ORIENTATION_BR_TL -> GradientDrawable.Orientation.BR_TL
                ORIENTATION_BOTTOM_TOP -> GradientDrawable.Orientation.BOTTOM_TOP
                ORIENTATION_BL_TR -> GradientDrawable.Orientation.BL_TR
                ORIENTATION_LEFT_RIGHT -> GradientDrawable.Orientation.LEFT_RIGHT
                ORIENTATION_TL_BR -> GradientDrawable.Orientation.TL_BR
                else -> GradientDrawable.Orientation.TOP_BOTTOM
            }
            val gradientStartColor =  array.getColor(R.styleable.AppDrawableView_gradientStartColor, 0x00000000)
            val gradientEndColor =  array.getColor(R.styleable.AppDrawableView_gradientEndColor, 0x00000000)
            // The drawable created at the top is discarded here; the gradient runs from the start
            // colour to the end colour.
            drawable = GradientDrawable(orientation, intArrayOf(gradientStartColor, gradientEndColor))

            if (strokeWidth > 0) {
                drawable.setStroke(strokeWidth, strokeColor)
            }
            // The sum test skips cornerRadii when no radius attribute is given, which leaves
            // square corners.
            if ((radius + radiusLB + radiusLT + radiusRB + radiusRT) > 0) {
                // A corner radius of 0 means unset and takes the shared radius. With radius 8 and
                // radiusLT 16, the top-left corner is 16 and the other three are 8.
                val radiusLTRu = if (radiusLT > 0) radiusLT.toFloat() else radius.toFloat()
                val radiusRTRu = if (radiusRT > 0) radiusRT.toFloat() else radius.toFloat()
                val radiusRBRu = if (radiusRB > 0) radiusRB.toFloat() else radius.toFloat()
                val radiusLBRu = if (radiusLB > 0) radiusLB.toFloat() else radius.toFloat()
                // cornerRadii takes four x,y pairs in the order top-left, top-right, bottom-right,
                // bottom-left. Each value appears twice so every corner is circular.
                drawable.cornerRadii = floatArrayOf(
                    radiusLTRu,
                    radiusLTRu,
                    radiusRTRu,
                    radiusRTRu,
                    radiusRBRu,
                    radiusRBRu,
                    radiusLBRu,
                    radiusLBRu
                )
            }
        } else {
            // The solid branch repeats the gradient branch's stroke and radius rules on the
            // original drawable.
            drawable.setColor(backgroundColor)

            if (strokeWidth > 0) {
                drawable.setStroke(strokeWidth, strokeColor)
            }
            if ((radius + radiusLB + radiusLT + radiusRB + radiusRT) > 0) {
                val radiusLTRu = if (radiusLT > 0) radiusLT.toFloat() else radius.toFloat()
                val radiusRTRu = if (radiusRT > 0) radiusRT.toFloat() else radius.toFloat()
                val radiusRBRu = if (radiusRB > 0) radiusRB.toFloat() else radius.toFloat()
                val radiusLBRu = if (radiusLB > 0) radiusLB.toFloat() else radius.toFloat()
                drawable.cornerRadii = floatArrayOf(
                    radiusLTRu,
                    radiusLTRu,
                    radiusRTRu,
                    radiusRTRu,
                    radiusRBRu,
                    radiusRBRu,
                    radiusLBRu,
                    radiusLBRu
                )
            }
        }

        background = drawable
        // Recycling returns the typed array to the system, so no attribute may be read from it
        // after this point.
        array.recycle()
    }

    /**
     * Inflation from XML uses this constructor, which forwards with a defStyleAttr of 0.
     */
    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs,
        defStyleAttr
    ) {
        applyDrawable(context, attrs, defStyleAttr)
    }

    companion object {
        /**
         * These are the integers the shape and orientation attribute values are compared against
         * in applyDrawable.
         */
        private var SHAPE_DEFAULT = 1
        private var SHAPE_OVAL = 2
        private var SHAPE_GRADIENT = 3

        private var ORIENTATION_TOP_BOTTOM = 1
        private var ORIENTATION_TR_BL = 2
        private var ORIENTATION_RIGHT_LEFT = 3
        private var ORIENTATION_BR_TL = 4
        private var ORIENTATION_BOTTOM_TOP = 5
        private var ORIENTATION_BL_TR = 6
        private var ORIENTATION_LEFT_RIGHT = 7
        private var ORIENTATION_TL_BR = 8
    }
}
