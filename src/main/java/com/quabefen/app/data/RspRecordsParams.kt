package com.quabefen.app.data

/**
 * One page of a list.
 */
data class RspRecordsParams<T>(
    var records: List<T>? = null,
    var page: Int = 0,
    var total: Int = 0,
    var has_more: Boolean = false
)
