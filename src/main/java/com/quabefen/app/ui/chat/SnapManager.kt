/*
 * Creates chat snaps, stores them, uploads any local media and sends them over the socket,
 * reporting progress through callback fields that screens can replace. A send usually goes like
 * this: a companion factory builds the Snap with a time-based id, the snap is saved and handed to
 * createLocalSnap, and SnapUploadObserver or VideoUploadObserver fills in the server file ids and
 * calls sendSnap. sendSnap then saves the final status and fires createSnapFinished or
 * createSnapFail. loadSnapList, loadDraftSnap and unreadCountObservable read from the chat box
 * store. Every Rx subscription goes into one CompositeDisposable held in the companion, so all
 * instances share it.
 */
package com.quabefen.app.ui.chat

import android.graphics.BitmapFactory
import android.text.TextUtils

import com.auvchat.proto.im.AuvSnap
import com.quabefen.app.R
import com.quabefen.app.UivaApplication
import com.quabefen.app.data.ChatImageMessage
import com.quabefen.app.data.ChatVideoMessage
import com.quabefen.app.data.ChatVoiceMessage
import com.quabefen.app.data.ImageInfo
import com.quabefen.app.data.Location
import com.quabefen.app.data.Snap
import com.quabefen.app.data.event.UivaEventIMFreeUpdate
import com.quabefen.app.data.event.UivaEventNeedVip
import com.quabefen.app.greendao.ChatBoxDao
import com.quabefen.app.greendao.SnapDao
import com.quabefen.app.socket.rsp.SocketCommonObserver
import com.quabefen.app.socket.rsp.SocketRsp

import app.message.ImRequests
import app.message.ChatSync

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import util.AppUtils

import upload.UploadObserver
import upload.UploadResult

import app.call.AppPreferences
import app.thread.ThreadUtils
import app.call.UploadApi

import chatbox.store.ChatBoxManager

import java.util.ArrayList

class SnapManager {
    /**
     * Each callback starts as a no-op lambda, so call sites invoke it unconditionally whether or
     * not a screen has registered one.
     */
    private var onSnapsLoaded: (List<Snap>, Long) -> Unit = { _, _ -> }
    private var onReset: () -> Unit = {}
    private var createLocalSnap: (Snap) -> Unit = { }
    /**
     * Arguments are the server code, the snap's local_id from before the response, and the server
     * snap id.
     */
    private var createSnapFinished: (Int, Long, Long) -> Unit = { _, _, _ -> }
    /**
     * Arguments are the code (-1 or the server's code) and the snap's local_id.
     */
    private var createSnapFail: (Int, Long) -> Unit = { _, _ -> }
    private var deleteLocalSnap: (Snap) -> Unit = { }
    private var onSnapDataUpdate: (Snap) -> Unit = { }
    private var onSnapListUpdate: (Int, List<Snap>) -> Unit = { _, _ -> }

    // createSnapFail is deliberately left as it is
    private fun clearCallbacks() {
        // Fresh no-ops drop the references to the screen's lambdas, so later network results reach
        // none of these.
        onSnapsLoaded = { _, _ -> }
        onReset = {}
        createLocalSnap = { }
        createSnapFinished = { _, _, _ -> }
        deleteLocalSnap = { }
        onSnapDataUpdate = { }
        onSnapListUpdate = { _, _ -> }
    }

    /**
     * Lets VideoUploadObserver announce a snap that it saved itself.
     */
    fun getCreateLocalSnap(): (Snap) -> Unit {
        return createLocalSnap
    }

    /**
     * Emits the chat box's draft snap if queryDraftSnap finds one, otherwise completes with no
     * item. No scheduler is applied, so the query runs on whichever thread subscribes.
     */
    fun loadDraftSnap(chatboxId: Long): Observable<Snap> {
        val observable = Observable.create<Snap> {
            val snap = queryDraftSnap(chatboxId)
            if (snap != null) {
                it.onNext(snap)
            }
            it.onComplete()
        }
        return observable
    }

    fun loadSnapList(chatBoxId: Long, sinceTime: Long, limit: Int, callback: (List<Snap>) -> Unit) {
        val disposable = Observable.create<List<Snap>> {
            val queryBuilder = ChatBoxManager.getInstance().daoSession.snapDao.queryBuilder()
            val isDraft = SnapDao.Properties.Is_draft
            // Treats both a null and a 0 is_draft as a sent snap; rows with any other value, such
            // as the 1 written by createSendingSnap, are excluded.
            val notDraft = queryBuilder.or(isDraft.isNull, isDraft.eq(0))
            // Sorting descending before the limit keeps the newest rows at or before sinceTime;
            // e.g. limit 20 over 50 matching rows keeps the latest 20, which the stable resort
            // then turns oldest first, leaving equal create times in descending id order.
            val createTime = SnapDao.Properties.Create_time
            // sinceTime's own millisecond is included: a page may end inside it (the chat drops the repeats)
            val result = queryBuilder.where(SnapDao.Properties.Chatbox_id.eq(chatBoxId), createTime.le(sinceTime), notDraft)
                .limit(limit).orderDesc(createTime).orderDesc(SnapDao.Properties.Id).build().list()
            // handed out sorted by create time, oldest first
            it.onNext(result!!.sortedWith(CreateTimeComparator()))
            it.onComplete()
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { snaps ->
                callback(snaps)
            }
        // The callback runs on the main thread because of observeOn.
        addDisposable(disposable)
    }

    /**
     * Public entry to clearCallbacks; a createSnapFail registered earlier still receives later
     * failures.
     */
    fun resetCallbacks() {
        clearCallbacks()
    }

    /**
     * Sends an already built snap and records the outcome on it: server code 0 gives status 0 and
     * the server ids, anything else gives status 2. Both outcomes are saved through ChatSync, and
     * the callbacks run on the main thread.
     */
    fun sendSnap(snap: Snap) {
        val disposable = ImRequests.createSnap(snap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : SocketCommonObserver() {
                override fun onFailure(msg: String) {
                    super.onFailure(msg)
                    snap.snap_send_status = 2
                    ChatSync.saveSnap(snap)
                    // -1 marks a transport failure, as opposed to a server code.
                    createSnapFail(-1, snap.local_id)
                    AppUtils.showResToast(R.string.uiva_string_network_error)
                }

                override fun onSuccess(resp: SocketRsp) {
                    // A response that cannot be read as CreateSnapRsp yields null and takes the
                    // failure branch, reported as code -1.
                    val snapRsp = resp.getRsp(AuvSnap.CreateSnapRsp::class.java)
                    if (snapRsp != null && snapRsp.code == 0) {
                        // Called before the ids are overwritten, so the second argument is the
                        // client-generated local_id the screen already holds, and the third is the
                        // server id.
                        createSnapFinished(snapRsp.code, snap.local_id, snapRsp.snapId)
                        snap.id = snapRsp.snapId
                        // From here on, the stored local_id is whatever the server returned.
                        snap.local_id = snapRsp.localId
                        snap.snap_send_status = 0
                        // The free-send counter grows only while it is at most 5: at 5 it becomes
                        // 6, and later successful sends no longer add to it.
                        if (AppPreferences.getImFreeSendCount() <= 5) {
                            if (snap.type == 2 || snap.type == 0 || snap.type == 1) {
                                AppPreferences.incrementImFreeSendCount(1)
                                UivaApplication.getEventBus().post(UivaEventIMFreeUpdate())
                            }
                        }
                    } else {
                        snap.snap_send_status = 2
                        createSnapFail(snapRsp?.code ?: -1, snap.local_id)
                        // Code 150003 raises the counter by 10 in one step (e.g. from 2 to 12,
                        // above the limit of 5 checked on success) and posts both the counter
                        // update and UivaEventNeedVip.
                        if (snapRsp?.code == 150003) {
                            AppPreferences.incrementImFreeSendCount(10)
                            UivaApplication.getEventBus().post(UivaEventIMFreeUpdate())
                            UivaApplication.getEventBus().post(UivaEventNeedVip())
                        }
                    }
                    // Saved once for both outcomes, after the ids and status are final, so the
                    // stored row matches what the callbacks reported.
                    ChatSync.saveSnap(snap)
                }
            })
        addDisposable(disposable)
    }

    // uploads whatever media is still local, then sends the snap
    fun resendSnap(snap: Snap) {
        when (snap.type) {
            0 -> {
                // A positive video_id means the upload already succeeded, so only the socket send
                // is repeated; otherwise play_url, which buildSnap fills with the local video
                // path, is uploaded first.
                if (snap.video_id > 0L) {
                    sendSnap(snap)
                } else {
                    val disposable = UploadApi.uploadVideo(snap.play_url)
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .subscribeWith(SnapUploadObserver(snap))
                    addDisposable(disposable)
                }
            }
            2 -> {
                if (snap.img_id > 0L) {
                    sendSnap(snap)
                } else {
                    val disposable = UploadApi.uploadImage(snap.img_original_url)
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .subscribeWith(SnapUploadObserver(snap))
                    addDisposable(disposable)
                }
            }
            8 -> {
                // An image counts as uploaded only with a positive id and a url starting with
                // "http"; failing either test sends the snap back to upload.
                val notUploaded = snap.multi_images.firstOrNull { it.id <= 0L || !it.img_url.startsWith("http") }
                if (notUploaded == null) {
                    sendSnap(snap)
                    return
                }
                // Only pending images are uploaded; e.g. of three images, where one has id 7 and
                // an https url, just the other two paths are uploaded.
                val pendingPaths = snap.multi_images
                    .filter { !(it.id > 0L && it.img_url.startsWith("http")) }
                    .map { it.img_url }
                val disposable = UploadApi.uploadImages(pendingPaths)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribeWith(SnapUploadObserver(snap))
                addDisposable(disposable)
            }
            // Type 9 snaps are neither uploaded nor sent here.
            9 -> {}
            else -> sendSnap(snap)
        }
    }

    /**
     * An empty path list returns without creating anything. One path gives a type 2 snap with
     * img_id 0 and that path; several give a type 8 snap whose multi_images hold every path.
     */
    fun sendImageMessage(imageMessage: ChatImageMessage) {
        if (imageMessage.imgPaths.size == 0) {
            return
        }
        val images = imageMessage.imgPaths.toTypedArray()
        val snapPend = if (imageMessage.imgPaths.size == 1) {
            createPendingSnap(imageMessage.chatboxId, 2, 0L, imageMessage.imgPaths[0])
        } else {
            createPendingSnap(imageMessage.chatboxId, 8, *images)
        }
        // Saving and starting the upload run on a worker thread, while createLocalSnap is posted
        // to the main thread, so the snap is stored before any upload result can arrive.
        ThreadUtils.runOnWorker {
            ChatSync.saveSnap(snapPend)
            ThreadUtils.runOnMain {
                createLocalSnap(snapPend)
            }
            val disposable = UploadApi.uploadImages(imageMessage.imgPaths)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribeWith(SnapUploadObserver(snapPend))
            addDisposable(disposable)
        }
    }

    /**
     * A replySnap of any other type, including null, builds a snap with no reply link. The snap
     * has status 1 and is saved, shown on the main thread and sent with no upload step, so images
     * must already hold what buildSnap reads for snapType.
     */
    fun sendSnapWithParams(chatBoxId: Long, snapType: Int, replySnap: Any?, vararg images: Any) {
        val snap = if (replySnap is Snap) {
            createReplySnap(chatBoxId, replySnap, snapType, *images)
        } else {
            createReplySnap(chatBoxId, null, snapType, *images)
        }
        ChatSync.saveSnap(snap)
        ThreadUtils.runOnMain {
            createLocalSnap(snap)
        }
        sendSnap(snap)
    }

    /**
     * Unlike the image path, the pending snap is saved and shown in VideoUploadObserver.onStart,
     * and upload results arrive on the main thread.
     */
    fun sendVideoMessage(videoMessage: ChatVideoMessage) {
        val pendingSnap = createPendingSnap(videoMessage.chatboxId, 0, videoMessage)
        val disposable = UploadApi.uploadVideo(videoMessage.videoPath)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(VideoUploadObserver(pendingSnap, this))
        addDisposable(disposable)
    }

    /**
     * Stores a snap with status 0 and is_draft 1 without sending it; that flag is what
     * queryDraftSnap matches and loadSnapList excludes.
     */
    fun saveNewSnap(chatBoxId: Long, snapType: Int, vararg images: Any) {
        val sendingSnap = createSendingSnap(chatBoxId, snapType, *images)
        ChatSync.saveSnap(sendingSnap)
    }

    /**
     * Asks the server to delete by the snap's id. With no observeOn, SnapDeleteObserver runs on
     * the io scheduler, and the local row is not changed here.
     */
    fun deleteSnap(snap: Snap) {
        val observable = ImRequests.deleteSnap(snap.id)
            .subscribeOn(Schedulers.io())
            .subscribeWith(SnapDeleteObserver())
        addDisposable(observable)
    }

    fun setCreateLocalSnap(createLocalSnap: (Snap) -> Unit) {
        this.createLocalSnap = createLocalSnap
    }

    /**
     * Unlike the other callbacks, this one is kept by resetCallbacks.
     */
    fun setOnSnapCreateFail(createSnapFail: (Int, Long) -> Unit) {
        this.createSnapFail = createSnapFail
    }

    fun setCreateSnapFinished(createSnapFinished: (Int, Long, Long) -> Unit) {
        this.createSnapFinished = createSnapFinished
    }

    fun setDeleteLocalSnap(deleteLocalSnap: (Snap) -> Unit) {
        this.deleteLocalSnap = deleteLocalSnap
    }

    fun setOnSnapDataUpdate(onSnapDataUpdate: (Snap) -> Unit) {
        this.onSnapDataUpdate = onSnapDataUpdate
    }

    /**
     * Completes a snap after a media upload: it copies the returned file id into the field for
     * snap.type, saves, and then calls sendSnap. A missing fileInfo goes to onFailure, and types
     * other than 0, 2 and 8 are ignored on success.
     */
    inner class SnapUploadObserver(private val snap: Snap) : UploadObserver() {

        override fun onUploadSuccess(event: UploadResult?) {
            if (snap.type == 2) {
                val fileInfo = event?.fileInfo
                if (fileInfo != null) {
                    snap.img_id = fileInfo.id
                    // img_original_url switches from the local path to the uploaded url, and the
                    // positive img_id makes a later resendSnap skip the upload.
                    snap.img_original_url = fileInfo.url
                    ChatSync.saveSnap(snap)
                    sendSnap(snap)
                } else {
                    onFailure("no img info")
                }
            } else if (snap.type == 0) {
                val fileInfo = event?.fileInfo
                if (fileInfo != null) {
                    // Only video_id changes; play_url keeps the local path, and resendSnap checks
                    // video_id alone.
                    snap.video_id = fileInfo.id
                    ChatSync.saveSnap(snap)
                    sendSnap(snap)
                } else {
                    onFailure("no img info")
                }
            } else if (snap.type == 8) {
                val snapPhotoInfo = event?.fileInfo
                if (snapPhotoInfo != null) {
                    var imageInfo: ImageInfo? = null
                    for (info in snap.multi_images) {
                        // The result is matched to an image by comparing its local path with
                        // event.filePath; a result that matches none still saves the snap
                        // unchanged.
                        if (TextUtils.equals(info.img_url, event.filePath)) {
                            imageInfo = info
                            break
                        }
                    }
                    if (imageInfo != null) {
                        imageInfo.id = snapPhotoInfo.id
                        imageInfo.img_url = snapPhotoInfo.url
                    }
                    ChatSync.saveSnap(snap)
                    // Only the id is checked here, while resendSnap also checks the url. While any
                    // image has id <= 0 the screen is only refreshed; e.g. after 2 of 3 results it
                    // gets onSnapDataUpdate, and after the third the snap is sent.
                    val foundNotUpload = snap.multi_images.firstOrNull { it.id <= 0 }
                    if (foundNotUpload != null) {
                        ThreadUtils.runOnMain { this@SnapManager.onSnapDataUpdate(this.snap) }
                    } else {
                        sendSnap(snap)
                    }
                } else {
                    onFailure("no img info")
                }
            }
        }

        /**
         * Marks status 2 and stores the snap through the companion saveSnap rather than ChatSync,
         * then shows the message and refreshes the snap on the main thread.
         */
        override fun onFailure(errorMessage: String?) {
            super.onFailure(errorMessage)
            snap.snap_send_status = 2
            saveSnap(snap)

            ThreadUtils.runOnMain {
                AppUtils.showToast(errorMessage)
                this@SnapManager.onSnapDataUpdate(this.snap)
            }
        }
    }

    companion object {
        /**
         * Lives in the companion, so it is shared by all SnapManager instances; every subscription
         * this class starts is added here.
         */
        private val disposables = CompositeDisposable()

        private fun addDisposable(disposable: Disposable) {
            disposables.add(disposable)
        }

        /**
         * Sums unread_count over chat boxes whose weight is not -1 and whose type is 0, then adds
         * the system notification count; e.g. boxes with 3 and 4 unread plus 2 notifications emit
         * 9. The query runs on the subscribing thread, and the sort order does not affect the sum.
         */
        fun unreadCountObservable(): Observable<Int> {
            return Observable.create {
                val queryBuilder = ChatBoxManager.getInstance().daoSession.chatBoxDao.queryBuilder()
                val weight = ChatBoxDao.Properties.Weight
                queryBuilder.where(weight.notEq(-1), ChatBoxDao.Properties.Type.eq(0))
                    .orderDesc(weight)
                    .orderDesc(ChatBoxDao.Properties.Update_time)
                    .build()
                val chatBoxList = queryBuilder.list()
                var unreadCount = 0
                if (chatBoxList != null) {
                    for (chatBox in chatBoxList) {
                        unreadCount += chatBox.unread_count
                    }
                }
                unreadCount = unreadCount + AppPreferences.getSysNotifyUnreadCount()
                it.onNext(unreadCount)
                it.onComplete()
            }
        }

        /**
         * inJustDecodeBounds reads only the file header, so no pixels are allocated. It returns
         * [width, height], which BitmapFactory sets to -1 when the file cannot be decoded.
         */
        private fun getImageSize(fileName: String): IntArray {
            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = true
            BitmapFactory.decodeFile(fileName, options)
            val size = IntArray(2)
            size[0] = options.outWidth
            size[1] = options.outHeight
            return size
        }

        /**
         * Fills a zero id from local_id so insertOrReplace has a key; an existing row with that id
         * is overwritten.
         */
        private fun saveSnap(snap: Snap) {
            val snapDao = ChatBoxManager.getInstance().daoSession.snapDao
            if (snap.id == 0L) {
                snap.id = snap.local_id
            }
            snapDao.insertOrReplace(snap)
        }

        /**
         * Reads at most one draft per chat box; unique() gives null when there is none.
         */
        private fun queryDraftSnap(chatBoxId: Long): Snap? {
            val queryBuilder = ChatBoxManager.getInstance().daoSession.snapDao.queryBuilder()
            queryBuilder.where(
                SnapDao.Properties.Chatbox_id.eq(chatBoxId),
                SnapDao.Properties.Is_draft.eq(1))
                .limit(1)
                .build()
            return queryBuilder.unique()
        }

        /**
         * The three factories differ only in status and draft flag: this one gives status 0 and
         * is_draft 1, while reply and pending give status 1 and is_draft 0.
         */
        fun createSendingSnap(boxId: Long, snapType: Int, vararg params: Any?): Snap {
            return buildSnap(boxId, snapType, 0, 1L, *params)
        }

        /**
         * The link uses the replied snap's current id, which for a snap the server has not
         * confirmed is still the time id from buildSnap.
         */
        fun createReplySnap(boxId: Long, replySnap: Snap?, snapType: Int, vararg params: Any?): Snap {
            val snap = buildSnap(boxId, snapType, 1, 0L, *params)
            if (replySnap != null) {
                snap.replied_snap_id = replySnap.id
                snap.replied_snap = replySnap
            }
            return snap
        }

        fun createPendingSnap(boxId: Long, snapType: Int, vararg params: Any?): Snap {
            return buildSnap(boxId, snapType, 1, 0L, *params)
        }

        /**
         * id and local_id start as the same generated time id, and sendSnap later replaces both
         * from the server response. params are read by position for each snapType and cast
         * unchecked, so a wrong type throws ClassCastException and too few throw
         * ArrayIndexOutOfBoundsException.
         */
        private fun buildSnap(boxId: Long, snapType: Int, snapStatus: Int, isDraft: Long, vararg params: Any?): Snap {
            val userState = UivaApplication.getInstance().getCurrentUser()
            val snap = Snap()
            snap.snap_send_status = snapStatus
            val timeId = AppUtils.generateTimeId()
            snap.id = timeId
            snap.local_id = timeId
            var ownerHead = userState.avatar_url
            var ownerName = userState.displayNameOrNickName
            snap.chatbox_id = boxId
            snap.ownerId = userState.uid
            snap.owner_name = userState.displayNameOrNickName
            snap.is_draft = isDraft
            // An unlisted snapType sets no type or content fields, only the owner, ids, status,
            // draft flag and create_time.
            when (snapType) {
                1 -> {
                    snap.type = 1
                    snap.text_content = params[0].toString()
                }
                2 -> {
                    snap.type = 2
                    // Type 2 expects (Long id, String path); e.g. createPendingSnap(box, 2, 0L,
                    // path) from sendImageMessage gives img_id 0, which resendSnap treats as not
                    // uploaded.
                    snap.img_id = params[0] as Long
                    snap.img_original_url = params[1] as String
                    snap.text_content = params[1] as String
                    val size = getImageSize(snap.img_original_url!!)
                    snap.img_width = size[0]
                    snap.img_height = size[1]
                }
                9 -> {
                    snap.type = 9
                    snap.img_id = params[0] as Long
                    snap.img_original_url = params[1] as String
                    snap.img_width = params[2] as Int
                    snap.img_height = params[3] as Int
                }
                5 -> {
                    snap.type = 5
                    val voiceMessage = params[0] as ChatVoiceMessage
                    snap.voice_id = voiceMessage.voiceId
                    snap.voice_url = voiceMessage.voicePath
                    snap.voice_duration = voiceMessage.duration
                }
                10 -> {
                    snap.type = 10
                    snap.location = params[0] as Location
                }
                8 -> {
                    snap.type = 8
                    val imageInfoList = ArrayList<ImageInfo>(params.size)
                    // Each param becomes one ImageInfo built from its string form, sized from the
                    // local file.
                    for (obj in params) {
                        val imageInfo = ImageInfo(img_url = obj.toString())
                        val size = getImageSize(imageInfo.img_url)
                        imageInfo.width = size[0]
                        imageInfo.height = size[1]
                        imageInfoList.add(imageInfo)
                    }
                    snap.multi_images = imageInfoList
                }
                0 -> {
                    snap.type = 0
                    val videoMessage = params[0] as ChatVideoMessage
                    // Both urls hold the local video path; the upload observers set only video_id.
                    snap.cover_url = videoMessage.videoPath
                    snap.play_url = videoMessage.videoPath
                }
                6 -> {
                    snap.type = 6
                    snap.json_content = params[0] as String
                }
            }
            snap.owner_head = ownerHead
            snap.owner_name = ownerName
            // create_time is the build time, and loadSnapList pages and sorts by it.
            snap.create_time = System.currentTimeMillis()
            return snap
        }
    }
}
