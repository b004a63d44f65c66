/*
 * Describes one purchasable coin package and flattens it into an Android Parcel so it can pass
 * between components. The secondary constructor reads the fields in exactly the order
 * writeToParcel writes them, so adding or reordering a field means changing both together,
 * including the nested PayModePrice entries. getGoogleProduct asks GooglePayManager for the store
 * listing and falls back to convertPrice, which builds a label from the regional currency and
 * price.
 */
package com.quabefen.app.data

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.quabefen.app.ui.pay.GooglePayManager
import util.AppUtils

@SuppressLint("ParcelCreator")
data class NewChargeData(
    var id: Long = 0,
    val coins: Int = 0,
    val coins_free: Int = 0,
    var tip: Int = 0,
    var base_currency_price: Float = 0f,
    var price: Float = 0f, // 当前地区币种的货币金额
    var google_prod_id: String = "", // google 支付id
    var currency: String? = null, // 当前地区货币
    var base_currency: String? = null,
    var pay_mode_prices: List<PayModePrice>?
) : Parcelable {

    /**
     * The three string reads must match the three writeString calls in order; the product id is
     * asserted non-null because it is written from a non-null field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        // a leading 0 marks a null list, otherwise the size follows
        parcel.readInt().takeIf { it != 0 }?.let {
            // Read only after a nonzero flag, so it is the count that writeToParcel put after the
            // 1.
            val size = parcel.readInt()
            MutableList(size) {
                // Each entry is read through PayModePrice's creator, one after another, so each
                // must consume exactly the bytes its own writeToParcel wrote.
                PayModePrice.CREATOR.createFromParcel(parcel)
            }
        }
    )

    /**
     * Delivers the label through the callback instead of returning it; when the lookup gives no
     * details, convertPrice is sent, which can be an empty string.
     */
    fun getGoogleProduct(onResult: (String) -> Unit) {
        GooglePayManager.queryGoogleProduct(google_prod_id) { details ->
            if (details != null) {
                onResult.invoke(details.formattedPrice)
            } else {
                onResult.invoke(convertPrice)
            }
        }
    }


    /**
     * Joins the currency and AppUtils' formatting of price with one space, for example currency
     * "USD" with price 4.99 gives "USD " plus the formatted 4.99; it is empty when currency is
     * null or empty or price is exactly 0.
     */
    val convertPrice: String
        get() = if (!currency.isNullOrEmpty() && price != 0f) {
            "$currency ${AppUtils.formatNumber(price)}"
        } else {
            ""
        }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeInt(coins)
        parcel.writeInt(coins_free)
        parcel.writeInt(tip)
        parcel.writeFloat(base_currency_price)
        parcel.writeFloat(price)
        parcel.writeString(google_prod_id)
        parcel.writeString(currency)
        parcel.writeString(base_currency)
        // A null list writes only 0; otherwise 1, the size and each entry in list order, which is
        // the layout the constructor expects.
        pay_mode_prices?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { price ->
                price.writeToParcel(parcel, flags)
            }
        } ?: run {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NewChargeData> {
        override fun createFromParcel(parcel: Parcel): NewChargeData {
            return NewChargeData(parcel)
        }

        override fun newArray(size: Int): Array<NewChargeData?> {
            return arrayOfNulls(size)
        }
    }
}
