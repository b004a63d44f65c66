package com.quabefen.app.data

import com.quabefen.http.model.SocketUrl

/**
 * The app's settings from the config call, with the IM socket servers in socket_urls.
 */
data class ConfigRsp(
    var app_audit: Int = 0,
    var show_chat_price: Int = 0,
    var extensions: ConfigExtensions? = null,
    var socket_urls: List<SocketUrl>? = null,
    var track_types: List<Int>? = null
) {
    fun isAppAudit(): Boolean = app_audit == 1

    /**
     * Prices are shown when the server allows it and the user has one.
     */
    fun showUserChatPrice(price: Int): Boolean = show_chat_price == 1 && price > 0
}

/**
 * ngc lists the country codes where the Google Play channel is left out.
 */
data class ConfigExtensions(
    var contact_number: String? = null,
    var faq: String? = null,
    var ngc: List<String>? = null
) {
    fun hasNgc(iso: String?): Boolean = iso != null && ngc?.any { it.equals(iso, ignoreCase = true) } == true
}
