/*
 * List of the user's wallet accounts.
 */
package com.quabefen.app.data

data class UserAccountList(
    var accounts: List<UserAccount>? = null
)
