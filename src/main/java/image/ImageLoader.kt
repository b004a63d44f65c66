package image

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.LruCache
import android.widget.ImageView
import bitmap.ByteArrayDecoder
import bitmap.FileDecoder
import com.facebook.drawee.controller.ControllerListener
import java.io.ByteArrayOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.ExecutorService
import java.util.WeakHashMap
import java.util.concurrent.Executors

/**
 * Loads pictures into image views: local paths and file:// URIs are decoded from disk, http(s)
 * URLs are fetched, both on a worker thread and down-sampled to the size asked for. The view is
 * empty until the picture arrives; a view rebound to another URL meanwhile keeps the newer one.
 */
object ImageLoader {
    private val mainHandler = Handler(Looper.getMainLooper())
    /** The request each view shows last; touched on the main thread only. */
    private val requests = WeakHashMap<ImageView, String>()
    private val workers: ExecutorService = Executors.newFixedThreadPool(3)
    private val cache = object : LruCache<String, Bitmap>(
        (Runtime.getRuntime().maxMemory() / 8 / 1024).toInt()
    ) {
        override fun sizeOf(key: String, value: Bitmap): Int = value.byteCount / 1024
    }

    @JvmStatic
    fun load(url: String?, view: ImageView, width: Int, height: Int) {
        start(url, view, width, height, false)
    }

    /**
     * As load, and tells listener how it went: onFinalImageSet once the picture shows (no image
     * info, no animation), onFailure when it can't be had.
     */
    @JvmStatic
    fun load(url: String?, width: Int, height: Int, view: ImageView, listener: ControllerListener<Any?>?) {
        start(url, view, width, height, false, listener)
    }

    @JvmStatic
    fun loadImage(url: String?, view: ImageView, width: Int, height: Int) = load(url, view, width, height)

    @JvmStatic
    fun display(url: String?, view: ImageView, width: Int, height: Int) = load(url, view, width, height)

    /** Shows the first frame of the video at url. */
    @JvmStatic
    fun loadVideoCover(url: String?, view: ImageView, width: Int, height: Int) {
        start(url, view, width, height, true)
    }

    /**
     * The URL of the picture scaled on the image server to fit width x height, blurred when
     * blurRadius is above zero. Anything but an http(s) URL without a query comes back as it is.
     */
    @JvmStatic
    @JvmOverloads
    fun resizeUrl(url: String?, width: Int, height: Int, blurRadius: Int = 0, blurSigma: Int = 0): String? {
        if (url == null || !isRemote(url) || url.contains("?")) return url
        val sb = StringBuilder(url).append("?imageMogr2/thumbnail/").append(width).append('x').append(height)
        if (blurRadius > 0) sb.append("/blur/").append(blurRadius).append('x').append(blurSigma)
        return sb.toString()
    }

    @JvmStatic
    fun blurUrl(url: String?, width: Int, height: Int, blurRadius: Int, blurSigma: Int): String? =
        resizeUrl(url, width, height, blurRadius, blurSigma)

    @JvmStatic
    fun buildAvatarUrl(url: String?, width: Int, height: Int): String? = resizeUrl(url, width, height)

    private fun isRemote(url: String) = url.startsWith("http://") || url.startsWith("https://")

    private fun start(url: String?, view: ImageView, width: Int, height: Int, videoFrame: Boolean,
                      listener: ControllerListener<Any?>? = null) {
        val key = "$url#$width#$height#$videoFrame"
        requests[view] = key
        listener?.onSubmit(key, null)
        if (url.isNullOrEmpty()) {
            view.setImageDrawable(null)
            listener?.onFailure(key, IllegalArgumentException("no url"))
            return
        }
        val cached = cache.get(key)
        if (cached != null) {
            view.setImageBitmap(cached)
            listener?.onFinalImageSet(key, null, null)
            return
        }
        view.setImageDrawable(null)
        workers.execute {
            val bitmap = try {
                if (videoFrame) videoFrame(url, width, height) else decode(url, width, height)
            } catch (e: Exception) {
                null
            }
            if (bitmap != null) cache.put(key, bitmap)
            mainHandler.post {
                if (bitmap != null && key == requests[view]) {
                    view.setImageBitmap(bitmap)
                    listener?.onFinalImageSet(key, null, null)
                } else if (bitmap == null) {
                    listener?.onFailure(key, IllegalStateException("cannot load $url"))
                }
            }
        }
    }

    private fun decode(url: String, width: Int, height: Int): Bitmap? {
        if (!isRemote(url)) {
            val path = if (url.startsWith("file:")) Uri.parse(url).path ?: return null else url
            return FileDecoder.decodeSampled(path, width, height)
        }
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.connectTimeout = 15000
        connection.readTimeout = 15000
        try {
            if (connection.responseCode != HttpURLConnection.HTTP_OK) return null
            val bytes = ByteArrayOutputStream()
            connection.inputStream.use { it.copyTo(bytes) }
            return ByteArrayDecoder.decodeSampled(bytes.toByteArray(), width, height)
        } finally {
            connection.disconnect()
        }
    }

    private fun videoFrame(url: String, width: Int, height: Int): Bitmap? {
        val retriever = MediaMetadataRetriever()
        try {
            if (isRemote(url)) retriever.setDataSource(url, HashMap()) else retriever.setDataSource(url)
            val frame = retriever.frameAtTime ?: return null
            if (width <= 0 || height <= 0 || (frame.width <= width && frame.height <= height)) return frame
            val scale = maxOf(width.toFloat() / frame.width, height.toFloat() / frame.height)
            return Bitmap.createScaledBitmap(frame, (frame.width * scale).toInt().coerceAtLeast(1),
                (frame.height * scale).toInt().coerceAtLeast(1), true)
        } finally {
            retriever.release()
        }
    }
}
