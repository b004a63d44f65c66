/*
 * Coin award answer: the number of coins given and a status code.
 */
package com.quabefen.app.data

data class GoldAwardResp(
    var coin: Int = 0,
    var status: Int = 0
)
