package com.quabefen.app.data

/**
 * The install attribution reported to the backend.
 */
data class AdjustUploadData(
    var tracker_token: String? = null,
    var tracker_name: String? = null,
    var network: String? = null,
    var campaign: String? = null,
    var adgroup: String? = null,
    var creative: String? = null,
    var click_label: String? = null,
    var adid: String? = null,
    var cost_type: String? = null,
    var cost_amount: String? = null,
    var cost_currency: String? = null
)
