/*
 * Gift catalogue answer: the gift types and a flat list of gifts.
 */
package com.quabefen.app.data

data class GiftsResp(
    var types: List<GiftType>? = null,
    var gifts: List<Gift>? = null
)
