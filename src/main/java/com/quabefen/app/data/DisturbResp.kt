/*
 * Do-not-disturb answer; User likewise reads no_disturb 1 as on.
 */
package com.quabefen.app.data

data class DisturbResp(
    var no_disturb: Int = 0
)
