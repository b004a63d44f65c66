package app.view

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.google.android.exoplayer2.ui.PlayerControlView
import app.thread.ThreadUtils
import android.widget.TextView
import io.reactivex.disposables.Disposable
import java.util.Locale

/**
 * View sizing, text and countdown helpers shared by the views and dialogs.
 */
object DrawableUtils {

    /** Disposes d unless it is null or already disposed. */
    @JvmStatic
    fun dispose(d: Disposable?) {
        if (d != null && !d.isDisposed) d.dispose()
    }

    /** Disposes d when the activity context belongs to is destroyed. */
    @JvmStatic
    fun addDisposable(context: Context?, d: Disposable?) = ThreadUtils.addDisposable(context, d)

    @JvmStatic
    fun bindLifecycle(context: Context?, d: Disposable?) = ThreadUtils.addDisposable(context, d)

    @JvmStatic
    fun bindToLifecycle(context: Context?, d: Disposable?) = ThreadUtils.addDisposable(context, d)

    /** Sets margin on every side of the player's control view, so its controls keep off the edges. */
    @JvmStatic
    fun setControllerMargin(playerView: ViewGroup, margin: Int) {
        for (i in 0 until playerView.childCount) {
            val child = playerView.getChildAt(i)
            if (child is PlayerControlView) {
                (child.layoutParams as? ViewGroup.MarginLayoutParams)?.setMargins(margin, margin, margin, margin)
                child.requestLayout()
            }
        }
    }

    /** Sets text, or clears the view for null. */
    @JvmStatic
    fun setText(view: TextView, text: CharSequence?) {
        view.text = text ?: ""
    }

    @JvmStatic
    fun setViewWidth(view: View, width: Int) {
        val lp = view.layoutParams
        if (lp == null) {
            view.minimumWidth = width
            return
        }
        lp.width = width
        view.layoutParams = lp
    }

    @JvmStatic
    fun setHeight(view: View, height: Int) {
        val lp = view.layoutParams ?: return
        lp.height = height
        view.layoutParams = lp
    }

    @JvmStatic
    fun setSize(view: View, width: Int, height: Int) {
        val lp = view.layoutParams ?: return
        lp.width = width
        lp.height = height
        view.layoutParams = lp
    }

    /** Seconds as mm:ss, or h:mm:ss from an hour on. */
    @JvmStatic
    fun formatDuration(seconds: Long): String {
        val s = if (seconds < 0) 0 else seconds
        val h = s / 3600
        val m = s % 3600 / 60
        val sec = s % 60
        return if (h > 0) String.format(Locale.US, "%d:%02d:%02d", h, m, sec)
        else String.format(Locale.US, "%02d:%02d", m, sec)
    }

    @JvmStatic
    fun formatDuration(seconds: Int): String = formatDuration(seconds.toLong())

    @JvmStatic
    fun formatSeconds(seconds: Long): String = formatDuration(seconds)

    /** The order id a purchase carries as its account id; 0 when it holds none. */
    @JvmStatic
    fun toRequestParam(accountId: String?): Long = accountId?.trim()?.toLongOrNull() ?: 0L

    /** The purchase's receipt JSON as the receipt_info field; empty when there is none. */
    @JvmStatic
    fun toReceiptParam(receiptInfo: String?): String = receiptInfo ?: ""
}
