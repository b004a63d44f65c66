/*
 * Tells whether the device shows an on-screen navigation bar and how tall it is, using framework
 * resources looked up by name. The height lookup asks the presence check first, so a device judged
 * to have no bar reports 0 even when the framework defines a height; the other functions only
 * forward to these two.
 */
package navbar

import android.annotation.SuppressLint
import android.content.Context
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.view.ViewConfiguration

/**
 * Whether the device shows an on-screen navigation bar, and its height.
 */
object NavBarHelper {

    @SuppressLint("DiscouragedApi", "InternalInsetResource")
    @JvmStatic
    fun hasNavigationBar(context: Context): Boolean {
        val res = context.resources
        val id = res.getIdentifier("config_showNavigationBar", "bool", "android")
        // getIdentifier returns 0 when the framework lacks the resource. Only then is a bar
        // inferred, and only from the device having neither a hardware menu key nor a back key.
        if (id > 0) return res.getBoolean(id)
        return !ViewConfiguration.get(context).hasPermanentMenuKey() &&
            !KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK)
    }

    @JvmStatic
    fun hasNavBar(context: Context): Boolean = hasNavigationBar(context)

    /** Height of the navigation bar in pixels, 0 when the device has none. */
    @SuppressLint("DiscouragedApi", "InternalInsetResource")
    @JvmStatic
    fun getNavigationBarHeight(context: Context): Int {
        // A 0 here also covers devices whose framework has no navigation_bar_height dimen.
        if (!hasNavigationBar(context)) return 0
        val res = context.resources
        val id = res.getIdentifier("navigation_bar_height", "dimen", "android")
        return if (id > 0) res.getDimensionPixelSize(id) else 0
    }

    @JvmStatic
    fun getNavBarHeight(context: Context): Int = getNavigationBarHeight(context)

    @JvmStatic
    fun navBarHeight(context: Context): Int = getNavigationBarHeight(context)
}
