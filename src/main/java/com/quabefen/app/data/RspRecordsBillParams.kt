package com.quabefen.app.data

/**
 * One page of bills with the kinds of transaction they can hold.
 */
data class RspRecordsBillParams<T, K>(
    var records: List<T>? = null,
    var trans_types: List<K>? = null,
    var page: Int = 0,
    var has_more: Boolean = false
)
