/*
 * Provides one shared manager that routes video URLs through a local caching proxy, so ExoPlayer
 * playback is saved to disk while it streams. init builds the proxy server and must run before
 * getProxyUrl or createMediaSource, because proxyServer stays null until then. The cache lives in
 * a "Video" subfolder chosen by getCacheFolder, which prefers app-specific external storage and
 * falls back to internal cache. getInstance returns the object held in the companion.
 */
package com.quabefen.app.ui.media.video

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.os.Environment
import com.danikula.videocache.HttpProxyCacheServer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.util.Util
import java.io.File

class VideoCacheManager {
    @Volatile
    private var proxyServer: HttpProxyCacheServer? = null
    private var userAgent = VideoCacheManager::class.java.simpleName

    private fun createProxyServer(context: Context): HttpProxyCacheServer {
        return HttpProxyCacheServer.Builder(context)
            .cacheDirectory(getCacheFolder(context)) //缓存路径
            .maxCacheSize(1024L * 1024 * 1024) //缓存大小  1G
            .build()
    }

    @SuppressLint("SdCardPath")
    fun getCacheFolder(context: Context): File {
        // External storage is used only when the state is exactly "mounted"; any other state,
        // including the empty string from storageState, goes to the internal cache dir.
        var cacheDir = if ("mounted" == storageState) getExternalCacheDir(context) else null
        if (cacheDir == null) {
            cacheDir = context.cacheDir;
        }
        if (cacheDir == null) {
            // 如果获取到的路径是未挂载在的
            cacheDir = File("/data/data/" + context.packageName + "/cache/");
        }
        return File(cacheDir, "Video")
    }

    private fun getExternalCacheDir(context: Context): File? {
        // 获取到 Android/data/%PackageName%/files/Cache 的目录
        val dataDir = context.getExternalFilesDir("Cache")!!
        if (!dataDir.exists()) {
            //创建对应的目录
            if (!dataDir.mkdirs()) {
                // A null result here makes getCacheFolder fall back to context.cacheDir.
                return null
            }
        }
        return dataDir
    }

    private val storageState: String
        private get() = try {
            // A NullPointerException yields an empty string, which never equals "mounted".
            Environment.getExternalStorageState()
        } catch (e: NullPointerException) {
            ""
        }

    fun createMediaSource(context: Context, uri: String): MediaSource {
        val defHttpDataSourceFactory = DefaultHttpDataSource.Factory()
        val dataSourceFactory = DefaultDataSource.Factory(context, defHttpDataSourceFactory)
        // The item is built from the proxy URL rather than the given one, so reads pass through
        // the caching proxy.
        return ProgressiveMediaSource.Factory(dataSourceFactory)
            .createMediaSource(MediaItem.fromUri(Uri.parse(getProxyUrl(uri))))
    }


    fun getProxyUrl(url: String): String? {
        return proxyServer?.getProxyUrl(url)
    }

    fun init(context: Context, userAgent: String) {
        proxyServer = createProxyServer(context)
        this.userAgent = Util.getUserAgent(context, userAgent)
    }

    companion object {
        @Volatile
        private var INSTANCE: VideoCacheManager? = null

        private fun setInstance(videoCacheManager: VideoCacheManager) {
            INSTANCE = videoCacheManager
        }

        fun getInstance() = INSTANCE ?: synchronized(this) {
            VideoCacheManager().also {
                setInstance(it)
            }
        }
    }
}
