package com.quabefen.app.data

/**
 * A shared place, sent in a location snap.
 */
data class Location(
    var name: String = "",
    var address: String = "",
    var latitude: Double = 0.0,
    var longitude: Double = 0.0
)
