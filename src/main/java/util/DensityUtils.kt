package util

import android.content.Context

/**
 * dp to pixel conversion with the display density of the given context.
 */
object DensityUtils {

    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Int {
        return (dp * context.resources.displayMetrics.density + 0.5f).toInt()
    }

    @JvmStatic
    fun dp(context: Context, dp: Float): Int = dpToPx(context, dp)

    @JvmStatic
    fun dp2px(context: Context, dp: Float): Int = dpToPx(context, dp)
}
