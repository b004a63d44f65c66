package com.quabefen.app.data

/**
 * A system notice or the user's reply to the notices. The save-reply answer wraps the stored
 * reply in sys_notify.
 */
data class UserSysnotify(
    var notify_id: Long = 0,
    var local_id: Long = 0,
    var uid: Long = 0,
    var snap_type: Int = 0,
    var content: String? = null,
    var img_url: String? = null,
    var publish_time: Long = 0,
    var sys_notify: UserSysnotify? = null
) {
    fun toSnap(): Snap = Snap(
        id = notify_id,
        local_id = local_id,
        type = snap_type,
        ownerId = uid,
        text_content = content,
        img_original_url = img_url,
        create_time = publish_time
    )
}
