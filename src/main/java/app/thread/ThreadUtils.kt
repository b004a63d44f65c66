package app.thread

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.ContextWrapper
import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.quabefen.base.BaseApplication
import io.reactivex.disposables.Disposable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object ThreadUtils {
    /**
     * 方法注释 [自定义kt启动线程]
     *
     * isStartNow: 是否立即开启线程
     * isDaemon: 是否是守护线程
     * classLoader: ClassLoader
     * name: 设定线程名称
     * priority: 设定线程优先级
     * block: 回调
     *
     */
    @JvmStatic
    fun startThread(
        isStartNow: Boolean = true,
        isDaemon: Boolean = false,
        classLoader: ClassLoader? = null,
        name: String? = null,
        priority: Int = -1,
        block: () -> Unit
    ): Thread {
        val thread = object : Thread() {
            override fun run() {
                block.invoke()
            }
        }
        // Daemon status must be set before start(), because Thread throws
        // IllegalThreadStateException once the thread is alive. That is why start() comes last.
        if (isDaemon) thread.isDaemon = true
        // With a value of zero or below, the thread keeps its default priority. Values above
        // Thread.MAX_PRIORITY throw.
        if (priority > 0) thread.priority = priority
        if (name != null) thread.name = name
        classLoader?.let { thread.contextClassLoader = it }
        if (isStartNow) thread.start()
        return thread
    }

    private val mainHandler = Handler(Looper.getMainLooper())
    private val worker: ExecutorService = Executors.newCachedThreadPool()

    /** Runs r now when on the main thread, else posts it there. */
    @JvmStatic
    fun runOnUiThread(r: Runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) r.run() else mainHandler.post(r)
    }

    @JvmStatic
    fun runOnMain(r: Runnable) = runOnUiThread(r)

    @JvmStatic
    fun runOnMainThread(r: Runnable) = runOnUiThread(r)

    /** Runs r on a worker thread. */
    @JvmStatic
    fun runInBackground(r: Runnable) {
        worker.execute(r)
    }

    @JvmStatic
    fun runOnWorker(r: Runnable) = runInBackground(r)

    /** Disposes d unless it is null or already disposed. */
    @JvmStatic
    fun dispose(d: Disposable?) {
        if (d != null && !d.isDisposed) d.dispose()
    }

    /**
     * Ties d to the screen that context belongs to: it is disposed when that activity (any
     * LifecycleOwner found through context's wrappers) is destroyed, at once if it already is.
     */
    @JvmStatic
    fun addDisposable(context: Context?, d: Disposable?) {
        if (d == null) return
        var c = context
        while (c != null && c !is LifecycleOwner && c is ContextWrapper) c = c.baseContext
        val owner = c as? LifecycleOwner ?: return
        runOnUiThread(Runnable {
            if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED) {
                d.dispose()
            } else {
                owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                    override fun onDestroy(owner: LifecycleOwner) {
                        d.dispose()
                    }
                })
            }
        })
    }

    @JvmStatic
    fun isNotEmpty(c: Collection<*>?): Boolean = c != null && c.isNotEmpty()

    /** A time in milliseconds as yyyy-MM-dd. */
    @JvmStatic
    fun formatDate(timeMillis: Long): String =
        SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date(timeMillis))

    /** Milliseconds as mm:ss, or h:mm:ss from an hour on. */
    @JvmStatic
    fun formatDuration(millis: Long): String {
        val s = if (millis < 0) 0 else millis / 1000
        val h = s / 3600
        return if (h > 0) String.format(Locale.US, "%d:%02d:%02d", h, s % 3600 / 60, s % 60)
        else String.format(Locale.US, "%02d:%02d", s / 60, s % 60)
    }

    /** Puts text on the clipboard. */
    @JvmStatic
    fun copyText(context: Context, text: String?) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text ?: ""))
    }

    private val audioManager: AudioManager?
        get() = BaseApplication.getInstance()?.getSystemService(Context.AUDIO_SERVICE) as AudioManager?

    private val focusListener = AudioManager.OnAudioFocusChangeListener { }

    /** Before the app plays or records: takes the audio focus, so other players pause. */
    @JvmStatic
    fun beforeMediaStart() {
        audioManager?.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
    }

    /** After the app's playback or recording stops: gives the audio focus back. */
    @JvmStatic
    fun beforeMediaStop() {
        audioManager?.abandonAudioFocus(focusListener)
    }

    /** When a video player closes: gives the audio focus back. */
    @JvmStatic
    fun onVideoExit() = beforeMediaStop()
}
