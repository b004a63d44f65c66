/*
 * Holds one chat message in a single flat parcelable class, with all its text, image, video,
 * voice, location and reply fields and the database session it was loaded through. As a plain
 * class rather than a data class, two snaps compare equal only when they are the same object. A
 * replied message nests as another Snap and is parcelled along with it.
 */
package com.quabefen.app.data

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

import dao.DaoSession

/**
 * One chat message. Stored by greenDAO, so every property is a var with a default. type: 0
 * video, 2 image, 8 several images (see the senders). is_draft 1 marks the chat's unsent draft.
 */
@SuppressLint("ParcelCreator")
@Parcelize
class Snap(
    var id: Long = 0,
    var local_id: Long = 0,
    var type: Int = 0,
    var chatbox_id: Long = 0,
    var space_id: Long = 0,
    var channel_id: Long = 0,
    var ownerId: Long = 0,
    var owner_name: String? = null,
    var owner_head: String? = null,
    var highest_role_type: Int = 0,
    var text_content: String? = null,
    var json_content: String? = null,
    var img_id: Long = 0,
    var img_original_url: String? = null,
    var img_width: Int = 0,
    var img_height: Int = 0,
    var multi_images: MutableList<ImageInfo> = ArrayList(),
    var video_id: Long = 0,
    var play_url: String? = null,
    var cover_url: String? = null,
    var voice_id: Long = 0,
    var voice_url: String? = null,
    var voice_duration: Int = 0,
    var location: Location? = null,
    var replied_snap_id: Long = 0,
    var replied_snap: Snap? = null,
    var is_draft: Long = 0,
    var snap_send_status: Int = 0,
    var unread: Int = 0,
    var create_time: Long = 0,
    var oppizeUser: User? = null
) : Parcelable {
    /**
     * Kept out of the parcel and out of Java serialization, so an unparcelled snap has no session
     * until __setDaoSession sets one.
     */
    @IgnoredOnParcel
    @Transient
    private var daoSession: DaoSession? = null

    /**
     * The same hook that ChatBoxDao.attachEntity calls on a ChatBox.
     */
    fun __setDaoSession(daoSession: DaoSession?) {
        this.daoSession = daoSession
    }
}
