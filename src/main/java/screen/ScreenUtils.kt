package screen

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager

/**
 * Screen size and density, read from the application context once init has run (the system
 * resources before that).
 */
object ScreenUtils {
    private var appContext: Context? = null

    /** Tallest content height seen so far (the splash screen records it). */
    private var maxHeight = 0

    @JvmStatic
    fun init(context: Context) {
        appContext = context.applicationContext
    }

    private fun metrics(): DisplayMetrics =
        (appContext?.resources ?: Resources.getSystem()).displayMetrics

    @JvmStatic
    fun getScreenWidth(): Int = metrics().widthPixels

    @JvmStatic
    fun getScreenHeight(): Int = metrics().heightPixels

    @JvmStatic
    fun dp(dp: Float): Int = (dp * metrics().density + 0.5f).toInt()

    @JvmStatic
    fun dpToPx(dp: Int): Int = dp(dp.toFloat())

    @JvmStatic
    fun getMaxHeight(): Int = maxHeight

    @JvmStatic
    fun setMaxHeight(height: Int) {
        maxHeight = height
    }

    /** Lets the activity draw behind a transparent status bar. */
    @JvmStatic
    fun setTransparentStatusBar(activity: Activity) {
        val window = activity.window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = Color.TRANSPARENT
    }
}
