/*
 * Loads a PAG composition from the app's assets, named by the assetsPagName layout attribute, and
 * starts playing it once the view is attached to a window.
 */
package com.quabefen.app.ui.home.view

import android.content.Context
import android.util.AttributeSet
import com.quabefen.app.R
import org.libpag.PAGFile
import org.libpag.PAGImageView

class AutoPlayPAG : PAGImageView {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        loadAttributes(context, attrs)
    }

    private fun loadAttributes(context: Context, attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.AutoPlayPAG)
        val pagInput = typedArray.getString(R.styleable.AutoPlayPAG_assetsPagName)
        pagInput?.let {
            // The name gains a .pag suffix only when it lacks one, so "intro" and "intro.pag" both
            // load intro.pag.
            val file = PAGFile.Load(
                context.assets,
                pagInput.let { path ->
                    if (path.endsWith(".pag")) path else "$path.pag"
                }
            )
            composition = file
        }
        typedArray.recycle()

        setRepeatCount(-1)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        post { this.play() }
    }
}
