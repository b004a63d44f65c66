/*
 * Wrapper for one wallet account; getFormatAmount shows "0" when the account is missing.
 */
package com.quabefen.app.data

data class UserAccountResp(
    var account: UserAccount? = null
) {
    fun getFormatAmount(): String = account?.formatAmount ?: "0"
}
