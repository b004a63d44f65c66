/*
 * PayMode holds one purchase option and derives its display text from it. The header text comes
 * from name_amount, the unit from name_title, and both fall back to splitting name on spaces. The
 * price text joins currency and price, and getPurchaseTrackDesc builds a JSON-shaped tracking
 * string. writeToParcel and createFromParcel must use the same field order, and each nullable
 * float and the price list are preceded by a 0/1 presence int.
 */
package com.quabefen.app.data

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.quabefen.app.R
import com.quabefen.app.UivaApplication
import com.quabefen.base.BaseApplication

@SuppressLint("ParcelCreator")
data class PayMode(
    var id: Int = 0,
    var pay_mode: Int = 0,
    var value: Float,
    var price: Float?,
    var discount_rate: Float?,
    var original_price: Float?,
    var extra_value: Float?,
    var tip: String?,
    var account_type: Int = 0,
    var currency: String?,
    var give_vip: String? = null,
    var name: String = "",
    var orderId: String = "",
    var name_title: String = "",
    var name_amount: String = "",
    var google_prod_id: String = "",
    var pay_mode_prices: List<PayModePrice>?
) : Parcelable {

    /**
     * Exact float equality against the 999999f sentinel, so only that value counts as lifetime.
     */
    val isLifeTimeVip get() = value == LIFETIME_VIP_TYPE

    val isVip get() = account_type == 9


    val convertHead: String
        get() {

            //如果有独立的name_amount字段，用它，否则从name字段截取空格前的第一段
            if (!TextUtils.isEmpty(name_amount)) {
                // With an empty name_amount, a name of "3 Months" splits into ["3", "Months"] and
                // gives "3". A name without a space gives "", and a leading space as in " 3" gives
                // the empty first token.
                return name_amount
            }
            if (TextUtils.isEmpty(name)) {
                return ""
            }
            val head: String
            if (name.contains(" ")) {
                val split = " ".toRegex()
                val arr = split.split(name, 0)
                if (arr.isNotEmpty()) {
                    head = arr[0]
                } else {
                    return ""
                }
            } else {
                return ""
            }

            return head
        }
    val convertUnit: String
        get() {
            if (!TextUtils.isEmpty(name_title)) {
                // Matching is case-insensitive, so "MONTHS" maps to the localized
                // uiva_string_months; an unrecognized name_title is returned exactly as stored.
                return when {
                    (name_title.lowercase() == "month") -> UivaApplication.getApplicationInstance()
                        .getString(R.string.uiva_string_month)
                    (name_title.lowercase() == "months") -> UivaApplication.getApplicationInstance()
                        .getString(R.string.uiva_string_months)
                    (name_title.lowercase() == "week") -> UivaApplication.getApplicationInstance()
                        .getString(R.string.uiva_string_week)
                    (name_title.lowercase() == "weeks") -> UivaApplication.getApplicationInstance()
                        .getString(R.string.uiva_string_weeks)
                    (name_title.lowercase() == "days") -> UivaApplication.getApplicationInstance()
                        .getString(R.string.uiva_string_days)
                    (name_title.lowercase() == "day") -> UivaApplication.getApplicationInstance()
                        .getString(R.string.uiva_string_day)
                    (name_title.lowercase() == "year") -> UivaApplication.getApplicationInstance()
                        .getString(R.string.uiva_string_year)
                    (name_title.lowercase() == "years") -> UivaApplication.getApplicationInstance()
                        .getString(R.string.uiva_string_years)

                    else -> name_title
                }
            }


            // This fallback runs only when name_title is empty and takes the second
            // space-separated token, so "3 Months" gives "Months". A double space as in "3
            // Months" yields an empty second token and so "".
            if (TextUtils.isEmpty(name)) {
                return ""
            }
            val convertUnit: String
            val head: String
            if (name.contains(" ")) {
                val split = " ".toRegex()
                val arr = split.split(name, 0)
                if (arr.isNotEmpty() && arr.size > 1) {
                    head = arr[1]
                } else {
                    return ""
                }
            } else {
                return ""
            }
            convertUnit = head
            return convertUnit
        }

    val convertPrice: String
        get() {
            // With currency "USD" and price 9.99f this gives "USD 9.99", using Float's own string
            // form. If either value is null the result is "".
            val convertPrice = if (currency != null && price != null) {
                "$currency $price"
            } else {
                ""
            }
            return convertPrice
        }

    /**
     * convert head and unit
     */
    val payName: String
        get() {
            // The lifetime sentinel overrides every name field. Otherwise head and unit are joined
            // by one space, so two empty parts give " ".
            if (isLifeTimeVip) {
                return BaseApplication.getInstance().getString(R.string.uiva_string_lifetime)
            }
            return "$convertHead $convertUnit"
        }

    fun getPurchaseTrackDesc(mode: PayModePrice): String {
        // Every value, numbers included, is written inside quotes; a null currency or price
        // appears as "null". The platform entry joins the given PayModePrice's name and pay_mode
        // with a hyphen, for example "name-3".
        return "{\"name\": \"" + name + "\"," +
                "\"currency\": \"" + currency + "\"," +
                "\"price\": \"" + price + "\"," +
                "\"value\": \"" + value + "\"," +
                "\"type\": \"" + account_type + "\"," +
                "\"orderId\": \"" + orderId + "\"," +
                "\"platform\": \"" + mode.name + "-" + mode.pay_mode + "\"" +
                "}"
    }

    override fun describeContents() = 0
    /**
     * The write order here is the exact read order in createFromParcel; reordering or inserting a
     * field on one side only shifts every later read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeInt(pay_mode)
        dest.writeFloat(value)
        val price = this.price
        // This is the presence-flag pattern repeated for each nullable float: 0 alone for null, or
        // 1 followed by the value.
        if (price == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(price)
        }
        val discountRate = this.discount_rate
        if (discountRate == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(discountRate)
        }
        val originalPrice = this.original_price
        if (originalPrice == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(originalPrice)
        }
        val extraValue = this.extra_value
        if (extraValue == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(extraValue)
        }
        // tip, currency and give_vip may be null, and readString restores them as null.
        dest.writeString(tip)
        dest.writeInt(account_type)
        dest.writeString(currency)
        dest.writeString(give_vip)
        // These five strings are non-nullable properties, which is what the !! reads in
        // createFromParcel depend on.
        dest.writeString(name)
        dest.writeString(orderId)
        dest.writeString(name_title)
        dest.writeString(name_amount)
        dest.writeString(google_prod_id)
        val payModePrices = this.pay_mode_prices
        // The list is written as a flag, then its size, then each item in order. An empty list
        // writes 1 and 0, so it stays distinct from null.
        if (payModePrices == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(payModePrices.size)
            for (item in payModePrices) {
                item.writeToParcel(dest, flags)
            }
        }
    }

    /**
     * The companion serves as the Parcelable creator and also holds LIFETIME_VIP_TYPE.
     */
    companion object CREATOR : Parcelable.Creator<PayMode> {

        /**
         * value marking a lifetime vip option
         */
        const val LIFETIME_VIP_TYPE: Float = 999999f

        override fun createFromParcel(parcel: Parcel): PayMode {
            val id = parcel.readInt()
            val payMode = parcel.readInt()
            val value = parcel.readFloat()
            val price: Float? = if (parcel.readInt() == 0) null else parcel.readFloat()
            val discountRate = if (parcel.readInt() == 0) null else parcel.readFloat()
            val originalPrice: Float? = if (parcel.readInt() == 0) null else parcel.readFloat()
            val extraValue: Float? = if (parcel.readInt() == 0) null else parcel.readFloat()
            val tip = parcel.readString()
            val accountType = parcel.readInt()
            val currency = parcel.readString()
            val give_vip = parcel.readString()
            // These reads throw if a null string arrives, which can only happen when the writer's
            // field order does not match this one.
            val name = parcel.readString()!!
            val orderId = parcel.readString()!!
            val nameTitle = parcel.readString()!!
            val nameAmount = parcel.readString()!!
            val googleProdId = parcel.readString()!!
            // The list is pre-sized to the read count, and the items are read one after another,
            // each consuming exactly what PayModePrice wrote.
            val payModePrices = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                ArrayList<PayModePrice>(size).apply {
                    for (i in 0 until size) {
                        add(PayModePrice.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            return PayMode(
                id,
                payMode,
                value,
                price,
                discountRate,
                originalPrice,
                extraValue,
                tip,
                accountType,
                currency,
                give_vip,
                name,
                orderId,
                nameTitle,
                nameAmount,
                googleProdId,
                payModePrices
            )
        }
        override fun newArray(size: Int) = arrayOfNulls<PayMode>(size)
    }
}
