/*
 * Summary of the latest system notice: its titles, update time and unread count.
 */
package com.quabefen.app.data

data class SysNotifyLatestInfo(
    var title: String? = null,
    var showTitle: String? = null,
    var update_time: Long = 0,
    var unread_count: Int = 0
)
