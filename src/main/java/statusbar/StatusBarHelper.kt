/*
 * Makes the window's status bar transparent with the content drawn under it, switches its icons
 * between light and dark, and pads a view by the bar's height so it sits below the bar. The height
 * comes from the framework's status_bar_height dimen. applyStyle and applyTheme make the bar
 * transparent before setting the icon mode. The other one-line functions forward to setTransparent
 * or applyStatusBarPadding.
 */
package statusbar

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.WindowManager

/**
 * Transparent status bar over the content, light or dark icons, and padding that keeps a
 * toolbar or title bar below the status bar.
 */
object StatusBarHelper {

    @SuppressLint("DiscouragedApi", "InternalInsetResource")
    @JvmStatic
    fun getStatusBarHeight(context: Context): Int {
        val res = context.resources
        // getIdentifier returns 0 when the dimen is absent. The height then falls back to 0, and
        // the padding functions add nothing.
        val id = res.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) res.getDimensionPixelSize(id) else 0
    }

    /** Lets the content draw under a transparent status bar. */
    @JvmStatic
    fun setTransparent(activity: Activity) {
        val window = activity.window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        val decor = window.decorView
        // ORs into the existing flags so other system UI flags stay set. LAYOUT_FULLSCREEN lets
        // the content start at the top of the screen, under the bar.
        decor.systemUiVisibility = decor.systemUiVisibility or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = Color.TRANSPARENT
    }

    /** light = dark icons for a light background. */
    @JvmStatic
    fun setLightMode(activity: Activity, light: Boolean) {
        val decor = activity.window.decorView
        decor.systemUiVisibility = if (light) {
            decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            // Clears only the light-status-bar bit and keeps every other flag.
            decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }

    @JvmStatic
    fun applyStyle(activity: Activity, light: Boolean) {
        setTransparent(activity)
        setLightMode(activity, light)
    }

    @JvmStatic
    fun applyTheme(activity: Activity, light: Boolean) = applyStyle(activity, light)

    @JvmStatic
    fun applyDefault(activity: Activity) = setTransparent(activity)

    @JvmStatic
    fun applyStatusBar(activity: Activity) = setTransparent(activity)

    @JvmStatic
    fun initStatusBar(activity: Activity) = setTransparent(activity)

    @JvmStatic
    fun transparentStatusBar(activity: Activity) = setTransparent(activity)

    /**
     * Moves view's content below the status bar: its top padding grows by the bar's height, and so
     * does a fixed height.
     */
    @JvmStatic
    fun applyStatusBarPadding(context: Context?, view: View) {
        val height = getStatusBarHeight(context ?: view.context)
        val lp = view.layoutParams
        // Only a fixed positive height grows. MATCH_PARENT and WRAP_CONTENT are negative and stay
        // as they are. For example, a 56px toolbar under a 24px bar becomes 80px tall with 24px
        // more top padding.
        if (lp != null && lp.height > 0) {
            lp.height += height
            // Reassigning layoutParams makes the view lay out again with the larger height.
            view.layoutParams = lp
        }
        // Adds to the current top padding, so each call on the same view pads it again.
        view.setPadding(view.paddingLeft, view.paddingTop + height, view.paddingRight, view.paddingBottom)
    }

    @JvmStatic
    fun applyToolbarPadding(activity: Activity, toolbar: View) = applyStatusBarPadding(activity, toolbar)

    @JvmStatic
    fun fitStatusBar(activity: Activity, toolbar: View) = applyStatusBarPadding(activity, toolbar)

    @JvmStatic
    fun padStatusBar(activity: Activity, toolbar: View) = applyStatusBarPadding(activity, toolbar)

    @JvmStatic
    fun fitToolbar(activity: Activity, toolbar: View) = applyStatusBarPadding(activity, toolbar)

    @JvmStatic
    fun setupToolbar(activity: Activity, toolbar: View) = applyStatusBarPadding(activity, toolbar)

    @JvmStatic
    fun attachToolbar(activity: Activity, toolbar: View) = applyStatusBarPadding(activity, toolbar)
}
