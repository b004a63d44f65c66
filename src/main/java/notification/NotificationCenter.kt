package notification

import androidx.core.app.NotificationManagerCompat
import com.quabefen.base.BaseApplication

/**
 * The app's status-bar notifications, by id.
 */
object NotificationCenter {

    @JvmStatic
    fun clear(id: Int) {
        NotificationManagerCompat.from(BaseApplication.getAppContext()).cancel(id)
    }
}
