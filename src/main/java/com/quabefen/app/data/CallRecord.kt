package com.quabefen.app.data

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * One call of the user; direction 1 is a call the user made. create_time is in milliseconds.
 */
data class CallRecord(
    var id: Long = 0,
    var user: User? = null,
    var direction: Int = 0,
    var duration: Int = 0,
    var create_time: Long = 0
) {
    val getChatTimeShow: String
        get() = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(Date(create_time))
}
