package com.quabefen.app.data

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.text.DecimalFormat

/**
 * A wallet account of the user uid; type 1 coins.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class UserAccount(
    var uid: Long = 0L,
    var type: Int = 0,
    var amount: Float = 0f
) : Parcelable {
    /**
     * The amount without trailing zeros: 12.0 gives "12", 12.5 gives "12.5".
     */
    val formatAmount: String get() = DecimalFormat("0.##").format(amount)
}
