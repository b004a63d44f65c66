package image

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageDecoder
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.LruCache
import android.widget.ImageView
import bitmap.ByteArrayDecoder
import bitmap.FileDecoder
import bitmap.SampleSizeCalculator
import com.facebook.drawee.controller.ControllerListener
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.nio.ByteBuffer
import java.util.concurrent.ExecutorService
import java.util.WeakHashMap
import java.util.concurrent.Executors

/**
 * Loads pictures into image views: local paths and file:// URIs are decoded from disk, http(s)
 * URLs are fetched, both on a worker thread and down-sampled to the size asked for; a GIF plays
 * (from Android 9, a still before). The view is empty until the picture arrives; a view rebound to
 * another URL meanwhile keeps the newer one.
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
     * info; a playing GIF's Animatable), onFailure when it can't be had.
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
            val picture = try {
                if (videoFrame) videoFrame(url, width, height) else decode(url, width, height)
            } catch (e: Exception) {
                null
            }
            if (picture is Bitmap) cache.put(key, picture)
            mainHandler.post {
                if (picture is Drawable && key == requests[view]) {
                    view.setImageDrawable(picture)
                    (picture as? Animatable)?.start()
                    listener?.onFinalImageSet(key, null, picture as? Animatable)
                } else if (picture is Bitmap && key == requests[view]) {
                    view.setImageBitmap(picture)
                    listener?.onFinalImageSet(key, null, null)
                } else if (picture == null) {
                    listener?.onFailure(key, IllegalStateException("cannot load $url"))
                }
            }
        }
    }

    /** A still Bitmap, or a GIF's Drawable. */
    private fun decode(url: String, width: Int, height: Int): Any? {
        if (!isRemote(url)) {
            val path = if (url.startsWith("file:")) Uri.parse(url).path ?: return null else url
            val head = ByteArray(4)
            File(path).inputStream().use { it.read(head) }
            if (canAnimate(head)) return gif(ImageDecoder.createSource(File(path)), width, height)
            return FileDecoder.decodeSampled(path, width, height)
        }
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.connectTimeout = 15000
        connection.readTimeout = 15000
        try {
            if (connection.responseCode != HttpURLConnection.HTTP_OK) return null
            val bytes = ByteArrayOutputStream()
            connection.inputStream.use { it.copyTo(bytes) }
            val data = bytes.toByteArray()
            if (canAnimate(data)) return gif(ImageDecoder.createSource(ByteBuffer.wrap(data)), width, height)
            return ByteArrayDecoder.decodeSampled(data, width, height)
        } finally {
            connection.disconnect()
        }
    }

    /** A GIF, where ImageDecoder (Android 9 and up) can animate it; before that a GIF is decoded as a still. */
    private fun canAnimate(head: ByteArray) =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && head.size >= 4 && String(head, 0, 4, Charsets.US_ASCII) == "GIF8"

    /** The GIF's animation (an AnimatedImageDrawable; one of a single frame is still), down-sampled as the stills are. */
    private fun gif(source: ImageDecoder.Source, width: Int, height: Int): Drawable =
        ImageDecoder.decodeDrawable(source) { decoder, info, _ ->
            val bounds = BitmapFactory.Options().apply { outWidth = info.size.width; outHeight = info.size.height }
            decoder.setTargetSampleSize(SampleSizeCalculator.calculateInSampleSize(bounds, width, height))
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
