/*
 * Sends chat snaps to the server, first uploading any image, video or multi-image files that still
 * lack server ids and then posting the message for the snap's type. uploadMedia either sends at
 * once or subscribes a SnapUploadObserver. That observer writes the returned ids and urls into the
 * snap and calls sendMessage once nothing is left to upload. Results reach the caller through the
 * lambdas installed by the setters: createSnapFinished or createSnapFail after a send, and
 * sendFailedCallback after a failure. Every subscription goes into one CompositeDisposable in the
 * companion object, which all SnapSender instances share.
 */
package app.chat

import android.text.TextUtils
import com.quabefen.app.UivaApplication
import com.quabefen.app.data.ImageInfo
import com.quabefen.app.data.Snap
import com.quabefen.app.data.UserSysnotify
import com.quabefen.http.rsp.CommonRsp
import app.thread.ThreadUtils
import app.call.UploadApi
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import network.BaseObserver
import chatbox.store.ChatBoxManager
import upload.UploadObserver
import upload.UploadResult
import util.AppUtils

// 处理发送snap逻辑
class SnapSender {
    /**
     * Handles the server's reply to deleteSnap: each payload is cast to CommonRsp and checked with
     * hasError, returning early on an error.
     */
    private class SnapDeleteObserver : BaseObserver<Any>() {
        override fun onData(t: Any) {
            val rsp = t as CommonRsp<*>
            onDeleteResponse(rsp)
        }

        fun onDeleteResponse(userCommonRsp: CommonRsp<*>) {
            if (hasError(userCommonRsp)) {
                return
            }
        }
    }

    /**
     * It is an inner class so it can reach the outer sendMessage and callbacks. Each instance is
     * bound to one snap, and its results arrive on an io thread because uploadMedia observes on
     * Schedulers.io().
     */
    inner class SnapUploadObserver(private val snap: Snap) : UploadObserver() {
        override fun onUploadSuccess(result: UploadResult?) {
            // These type codes match uploadMedia: 2 is a single image, 0 is a video and 8 is a
            // multi-image snap. Any other type is ignored here.
            when (snap.type) {
                // 图片
                2 -> {
                    if (result == null || result.fileInfo == null) {
                        onFailure("no img info")
                        return
                    }
                    // The positive img_id makes a later uploadMedia call skip the upload and send
                    // directly.
                    snap.img_id = result.fileInfo.id
                    snap.img_original_url = result.fileInfo.url
                    sendMessage(snap)
                }
                // 视频
                0 -> {
                    if (result == null || result.fileInfo == null) {
                        onFailure("no img info")
                        return
                    }
                    snap.video_id = result.fileInfo.id
                    sendMessage(snap)
                }
                // 多图
                8 -> {
                    if (result == null || result.fileInfo == null) {
                        onFailure("no img info")
                        return
                    }
                    // The uploaded entry is found by comparing its local path with
                    // result.filePath. Its url is then replaced by the server url, so a later
                    // result cannot match it again.
                    val firstUpload = snap.multi_images.firstOrNull {
                        TextUtils.equals(it.img_url, result.filePath)
                    }
                    firstUpload?.apply {
                        firstUpload.id = result.fileInfo.id
                        firstUpload.img_url = result.fileInfo.url
                    }
                    // 还有未上传完的图片
                    val allUpload = snap.multi_images.firstOrNull {
                        it.id <= 0
                    }
                    if (allUpload != null) {
                        // Wait for the remaining uploads to report their results.
                        return
                    }
                    sendMessage(snap)
                }
            }
        }

        /**
         * This runs on the upload thread, so the callback is posted to the UI thread while the
         * save happens here.
         */
        override fun onFailure(msg: String) {
            super.onFailure(msg)
            AppUtils.showToast(msg)
            // 发送失败
            snap.snap_send_status = 2
            // The snap is persisted with its failed status so it can be shown again later.
            saveSnap(snap)
            ThreadUtils.runOnUiThread { sendFailedCallback(snap) }
        }
    }

    /**
     * Each setter replaces the current lambda; only the last one set is called.
     */
    fun setCreateLocalSnap(createLocalSnap: (Snap) -> Unit) {
        this.createLocalSnap = createLocalSnap
    }

    fun setCreateSnapFinished(createSnapFinished: (Int, Long, Long) -> Unit) {
        this.createSnapFinished = createSnapFinished
    }

    fun setCreateSnapFail(createSnapFail: (Int, Long) -> Unit) {
        this.createSnapFail = createSnapFail
    }

    fun setDeleteLocalSnap(deleteLocalSnap: (Snap) -> Unit) {
        this.deleteLocalSnap = deleteLocalSnap
    }

    fun setSendFailedCallback(sendFailedCallback: (Snap) -> Unit) {
        this.sendFailedCallback = sendFailedCallback
    }

    /**
     * These default to empty lambdas, so calls made before the setters run do nothing.
     */
    private var multiImageFilter: (MutableList<ImageInfo>, Long) -> Unit = { _, _ ->
    }
    private var clearLocalSnaps: () -> Unit = {}
    private var createLocalSnap: (Snap) -> Unit = {}
    private var createSnapFinished: (Int, Long, Long) -> Unit = { _, _, _ -> }
    private var createSnapFail: (Int, Long) -> Unit = { _, _ -> }
    private var deleteLocalSnap: (Snap) -> Unit = {}
    private var sendFailedCallback: (Snap) -> Unit = {}

    // 发送snap
    private fun sendMessage(snap: Snap) {
        // The request is chosen by snap.type. A type with no branch leaves this null, and the
        // method returns without sending anything.
        var rspObserver: Observable<CommonRsp<UserSysnotify>>? = null
        if (snap.type == 1) {
            rspObserver = UivaApplication.getApplicationInstance().serviceApi
                .sendTextMessage(snap.type, snap.text_content, snap.local_id)
        } else if (snap.type == 2) {
            rspObserver = UivaApplication.getApplicationInstance().serviceApi
                .sendImageMessage(snap.type, snap.img_id, snap.local_id)
        } else if (snap.type == 0) {
            rspObserver = UivaApplication.getApplicationInstance().serviceApi
                .sendVideoMessage(snap.type, snap.video_id, snap.local_id)
        } else if (snap.type == 5) {
            rspObserver = UivaApplication.getApplicationInstance().serviceApi
                .sendVoiceMessage(snap.type, snap.voice_id, snap.local_id)
        } else if (snap.type == 10) {
            // The location!! accesses throw if a type 10 snap has no location.
            rspObserver = UivaApplication.getApplicationInstance().serviceApi
                .sendLocationMessage(
                    snap.type,
                    snap.location!!.name,
                    snap.location!!.address,
                    snap.location!!.latitude,
                    snap.location!!.longitude,
                    snap.local_id
                )
        } else if (snap.type == 9) {
            rspObserver = UivaApplication.getApplicationInstance().serviceApi
                .sendGifMessage(snap.type, snap.img_id, snap.local_id)
        }

        if (rspObserver == null) return

        // The request runs on io, and the callbacks run on the main thread, so they can touch
        // views directly.
        addDisposable(
            rspObserver
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : BaseObserver<Any>() {

                    override fun onFailure(msg: String) {
                        super.onFailure(msg)
                        // The row is redrawn failed, as after a failed upload (a refused one is
                        // then removed through createSnapFail).
                        snap.snap_send_status = 2
                        sendFailedCallback(snap)
                    }

                    override fun onData(t: Any) {
                        // This is an unchecked cast of the payload to the type the request
                        // declares.
                        val rsp = t as CommonRsp<UserSysnotify>
                        handleResponse(rsp)
                    }

                    fun handleResponse(rsp: CommonRsp<UserSysnotify>) {
                        // A rejected send is reported with the server code and the local_id, so
                        // the caller can find the local row.
                        if (hasError(rsp)) {
                            createSnapFail(rsp.code, snap.local_id)
                            return
                        }
                        val userSysnotify = rsp.data
                        // The server's copy carries both local_id and notify_id, so the caller can
                        // link the local row to its server id. The !! accesses throw if data or
                        // sys_notify is null.
                        val newSnap = userSysnotify!!.sys_notify!!
                        createSnapFinished(rsp.code, newSnap.local_id, newSnap.notify_id)
                        val logstr = ">>>>>>>>>>>>>>>> ${rsp.code} -- ${newSnap.notify_id}--${newSnap.local_id}---${newSnap.publish_time} "
                    }
                })
        )
    }

    /**
     * This is the entry point for sending. Media that already has a positive server id is sent
     * without uploading again.
     */
    fun uploadMedia(snap: Snap) {
        when (snap.type) {
            // 图片
            2 -> {
                if (snap.img_id > 0) {
                    sendMessage(snap)
                } else {
                    addDisposable(
                        UploadApi.uploadImage(snap.img_original_url)
                            .subscribeOn(Schedulers.io())
                            .observeOn(Schedulers.io())
                            .subscribeWith(SnapUploadObserver(snap))
                    )
                }
            }
            // 视频
            0 -> {
                if (snap.video_id > 0) {
                    sendMessage(snap)
                } else {
                    addDisposable(
                        UploadApi.uploadVideo(snap.play_url)
                            .subscribeOn(Schedulers.io())
                            .observeOn(Schedulers.io())
                            .subscribeWith(SnapUploadObserver(snap))
                    )
                }
            }
            // 多图
            8 -> {
                // 未上传的图片：没有id或不是网络地址
                val needToUpload = snap.multi_images.filter {
                    // Example: [{id 5, http url}, {id 0, local path}] yields only the local path.
                    // An entry with a positive id but a non-http url is uploaded again.
                    it.id <= 0 || !it.img_url.startsWith("http")
                }.map {
                    it.img_url
                }
                // When every image already has a server id and url, the snap is sent at once.
                if (needToUpload.isEmpty()) {
                    sendMessage(snap)
                    return
                }
                // One SnapUploadObserver serves the whole batch. It sends only once its check
                // finds no image with id <= 0.
                addDisposable(
                    UploadApi.uploadImages(needToUpload)
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .subscribeWith(SnapUploadObserver(snap))
                )
            }
            // gif
            9 -> sendMessage(snap)
            else -> sendMessage(snap)
        }
    }

    /**
     * The delete request uses the snap's id, not its local_id.
     */
    fun deleteSnap(snap: Snap) {
        addDisposable(
            UivaApplication.getInstance().serviceApi
                .sendDeleteMessage(snap.id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(SnapDeleteObserver())
        )
    }

    companion object {
        /**
         * This is held at companion level, so one set gathers the disposables of every SnapSender
         * instance.
         */
        private var disposables = CompositeDisposable()

        private fun addDisposable(disposable: Disposable) {
            disposables.add(disposable)
        }

        /**
         * Writes the snap through the DAO. An id of 0 takes local_id as its key, so repeated
         * failures replace the same row instead of adding rows.
         */
        private fun saveSnap(snap: Snap) {
            val factory = ChatBoxManager.getInstance().daoSession
            val dao = factory.snapDao
            if (snap.id == 0L) {
                snap.id = snap.local_id
            }
            dao.insertOrReplace(snap)
        }
    }
}
