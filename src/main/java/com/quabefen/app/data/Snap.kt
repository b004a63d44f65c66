package com.quabefen.app.data

import dao.DaoSession

/**
 * A chat message, stored by SnapDao under id (a server id, or local_id until the server assigns
 * one). A snap with is_draft 1 is the chat's unsent draft.
 */
data class Snap(
    var id: Long = 0,
    var local_id: Long = 0,
    var chatbox_id: Long = 0,
    var ownerId: Long = 0,
    var owner_name: String = "",
    var owner_head: String = "",
    var highest_role_type: Int = 0,
    var type: Int = 0,
    var text_content: String = "",
    var json_content: String = "",
    var img_id: Long = 0,
    var img_original_url: String = "",
    var img_width: Int = 0,
    var img_height: Int = 0,
    var voice_id: Long = 0,
    var voice_url: String = "",
    var voice_duration: Int = 0,
    var video_id: Long = 0,
    var cover_url: String = "",
    var play_url: String = "",
    var location: Location = Location(),
    var multi_images: List<ImageInfo> = ArrayList(),
    var space_id: Long = 0,
    var channel_id: Long = 0,
    var replied_snap_id: Long = 0,
    var replied_snap: Snap? = null,
    var snap_send_status: Int = 0,
    var unread: Int = 0,
    var is_draft: Long = 0,
    var create_time: Long = 0
) {
    /** The chat's other member, set by the chat screen for display. */
    @Transient
    var oppizeUser: User? = null

    @Transient
    private var daoSession: DaoSession? = null

    fun __setDaoSession(daoSession: DaoSession?) {
        this.daoSession = daoSession
    }
}
