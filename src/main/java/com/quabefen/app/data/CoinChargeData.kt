/*
 * CoinChargeData models a purchasable coin or VIP package, turning its raw price, discount, name
 * and duration fields into display strings, and passes itself between Android components as a
 * Parcelable. Google Play prices are requested through GooglePayManager.queryGoogleProduct, and
 * the locally stored currency and price are used when that query yields null. Parceling is written
 * by hand, so writeToParcel and Creator.createFromParcel must handle the same fields in the same
 * order. Most display helpers read localized strings from the application instance, so they need
 * it to exist.
 */
package com.quabefen.app.data

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.quabefen.app.R
import com.quabefen.app.UivaApplication
import com.quabefen.app.ui.pay.GooglePayManager
import com.quabefen.base.BaseApplication
import java.util.Locale
import util.AppUtils
import util.GsonUtils
import app.view.ViewUtils

/**
 * The lint check for a missing CREATOR is suppressed because CREATOR is declared by hand in the
 * companion object.
 */
@SuppressLint("ParcelCreator")
data class CoinChargeData(
    var id: Long = 0,
    val name: String? = null,
    var value: Float = 0f,
    var price: Float = 0f,
    var discount_rate: Float = 0f,
    var original_price: Float = 0f,
    var extra_value: Float = 0f,
    var tip: String? = null,
    var account_type: Int = 0,
    var currency: String? = null,
    var give_vip: String? = null,
    var group_id: String? = null,
    var google_prod_id: String = "",
    var orderId: String? = null,
    var name_title: String? = null,
    var info: String? = null,
    var pay_mode: Int = 0,
    var name_amount: String? = null,//适应于够币折扣 例如300coins【0.99】,则返回300
    var pay_mode_prices: List<PayModePrice>?,
) : Parcelable {
    /**
     * Passes the Play Store formatted price to onResult when the product is found; otherwise it
     * passes convertPrice, which is empty if currency is empty or price is zero.
     */
    fun getGoogleProduct(onResult: (String) -> Unit) {
        GooglePayManager.queryGoogleProduct(google_prod_id) {
            if (it == null) {
                onResult.invoke(convertPrice)
            } else {
                onResult.invoke(it.formattedPrice)
            }
        }

    }

    /**
     * Delivers the pair (original price, current price); when the product lookup returns null,
     * both come from local fields.
     */
    fun getGoogleProduct2(onResult: (String, String) -> Unit) {
        GooglePayManager.queryGoogleProduct(google_prod_id) {
            if (it == null) {
                onResult.invoke(convertOriginalPrice, convertPrice)
            } else {
                // priceAmountMicros counts millionths of the currency unit, so 990000 becomes
                // 0.99.
                val price = it.priceAmountMicros / 1000000f
                if (price > 0) {
                    //先格式化价格，如果当前的格式字符串 可以从amount格式化的货币价格 中减掉，就能得到偏移值
                    var conver = it.formattedPrice
                        .replace(",", "")
                        .replace(" ", "")
                    // Example: Play gives "US$ 0.99", stripped to "US$0.99"; if formatFloat(0.99)
                    // yields "0.99", position is 3 and the leftover currency text is "US$".
                    val formattedPrice = ViewUtils.formatFloat(price)
                    val position = conver.indexOf(formattedPrice)
                    // If the formatted number is not found inside the Play string, or price is not
                    // positive, onResult is not invoked at all.
                    if (position >= 0) {
                        val new = conver.replace(formattedPrice, "")
                        // Undoes the discount to get the pre-discount amount; a zero rate is
                        // treated as no discount.
                        val original = ViewUtils.formatFloat(if (discount_rate == 0f) price else price / discount_rate)
                        // The last two characters are dropped and replaced with "99": with
                        // discount_rate 0.5 and original "1.98", replace is "1." and the result
                        // becomes "US$1.99".
                        val replace = original.substring(0, original.length - 2)
                        // A positive position means the currency text came before the number, so
                        // it is put back in front; otherwise it is appended after.
                        val cut = if (position > 0) new + replace + "99" else replace + "99" + new
                        onResult.invoke(cut, it.formattedPrice)
                    }
                }
            }
        }
    }

    /**
     * TextUtils.equals accepts null, so a missing group_id gives false instead of throwing.
     */
    fun isCheckInType(): Boolean {
        return TextUtils.equals(group_id, "4")
    }

    /**
     * For account_type 9, the same test isVip uses, the unit comes from convertUnit, such as a
     * localized "months"; other packages show the localized coins label.
     */
    fun getConvertUnitString(): String {
        return if (account_type == 9) {
            convertUnit
        } else {
            UivaApplication.getApplicationInstance().getString(R.string.uiva_string_coins)
        }
    }

    fun getPriceString(): String {
        return "$currency ${ViewUtils.formatNumber(price)}"
    }

    val chargeValue: String
        get() = ViewUtils.formatNumber(value)

    /**
     * With price 0.99 and discount_rate 0.5 this gives formatNumber(1.98); a zero rate returns
     * price.toString() without formatNumber.
     */
    fun getOriginalPrice(): String {
        return if (discount_rate == 0f) {
            price.toString()
        } else {
            ViewUtils.formatNumber(price / discount_rate)
        }
    }


    /**
     * Empty when currency is missing; otherwise the currency is prefixed to the pre-discount
     * price.
     */
    val convertOriginalPrice: String
        get() = if (TextUtils.isEmpty(currency) || TextUtils.isEmpty(getOriginalPrice())) {
            ""
        } else "$currency ${getOriginalPrice()}"

    /**
     * A zero price or missing currency yields an empty string, which is also the fallback value in
     * getGoogleProduct.
     */
    val convertPrice: String
        get() = if (TextUtils.isEmpty(currency) || price == 0f) {
            ""
        } else "$currency ${AppUtils.formatNumber(price)}"

    /**
     * Only rates strictly between 0 and 1 count as a discount; 0 or anything at or above 1 hides
     * it.
     */
    fun showDiscount(): Boolean {
        return discount_rate != 0f && discount_rate < 1f
    }

    /**
     * Shows the amount taken off, truncated by toInt: a rate of 0.75 gives (1 - 0.75) * 100 = 25,
     * so "25%".
     */
    val discountStr: String
        get() = if (showDiscount()) {
            "${((1 - discount_rate) * 100).toInt()}%"
        } else ""
    /**
     * Uses the rate itself rather than its complement, split over two lines: 0.75 gives
     * "75%\nOFF".
     */
    val discountRateFormat: String
        get() = (discount_rate * 100).toInt().toString() + "%\nOFF"
    /**
     * give_vip is divided by 24, so "48" gives "2"; a non-numeric string makes toInt throw
     * NumberFormatException.
     */
    val vipDays: String
        get() = if (TextUtils.isEmpty(give_vip)) "" else "${give_vip!!.toInt() / 24}"

    /**
     * Empty unless extra_value is positive; otherwise the formatted bonus is inserted into the
     * plus-count string resource.
     */
    val tips: String
        get() = if (extra_value <= 0) {
            ""
        } else {
            UivaApplication.getApplicationInstance().getString(
                R.string.uiva_string_plus_count2,
                ViewUtils.formatNumber(extra_value)
            )
        }

    /**
     * Prefers name_amount; otherwise it takes the first space-separated token of name, so "300
     * Coins" gives "300". A name without a space gives "". The inner returns leave the getter
     * directly.
     */
    val convertHead: String
        get() {
            return if (TextUtils.isEmpty(name_amount)) {
                if (TextUtils.isEmpty(name)) {
                    return ""
                } else {
                    if (name!!.contains(" ")) {
                        val split = name!!.split(" ".toRegex())
                        if (split.isNotEmpty()) {
                            return split[0]
                        }
                        return ""
                    }
                    return ""
                }
            } else {
                name_amount ?: ""
            }
        }

    /**
     * Without name_title it takes the second token of name, so "3 Months" gives "Months"; a
     * one-word name gives "". With name_title, known English units map to localized strings.
     */
    val convertUnit: String
        get() {
            return if (TextUtils.isEmpty(name_title)) {
                if (TextUtils.isEmpty(name)) {
                    return ""
                } else {
                    var units = name!!
                    if (units.contains(" ")) {
                        val split = units.split(" ".toRegex())
                        if (split.isNotEmpty() && split.size > 1) {
                            return split[1]
                        } else {
                            return ""
                        }
                    } else {
                        return ""
                    }

                }
            } else {
                // Locale.ROOT keeps the lowercase step independent of the device locale, so
                // "Month" matches "month"; unknown titles are returned unchanged.
                when (name_title!!.lowercase(Locale.ROOT)) {
                    "month" -> UivaApplication.getApplicationInstance()
                        .getString(R.string.uiva_string_month)
                    "months" -> UivaApplication.getApplicationInstance()
                        .getString(R.string.uiva_string_months)
                    "week" -> UivaApplication.getApplicationInstance()
                        .getString(R.string.uiva_string_week)
                    "weeks" -> UivaApplication.getApplicationInstance()
                        .getString(R.string.uiva_string_weeks)
                    "days" -> UivaApplication.getApplicationInstance()
                        .getString(R.string.uiva_string_days)
                    "day" -> UivaApplication.getApplicationInstance()
                        .getString(R.string.uiva_string_day)
                    "year" -> UivaApplication.getApplicationInstance()
                        .getString(R.string.uiva_string_year)
                    "years" -> UivaApplication.getApplicationInstance()
                        .getString(R.string.uiva_string_years)
                    else -> name_title ?: ""
                }

            }
        }

    /**
     * Lifetime packages show the localized lifetime label; others join head and unit, such as "3
     * Months", which becomes a single space when both are empty.
     */
    fun getPayName(): String {
        return if (isLifeTimeVip) BaseApplication.getInstance()
            .getString(R.string.uiva_string_lifetime) else "$convertHead $convertUnit"
    }

    fun isVip(): Boolean {
        return account_type == 9
    }

    /**
     * A package is lifetime only when value equals LIFETIME_VIP_TYPE exactly, compared as a float.
     */
    val isLifeTimeVip: Boolean
        get() = value == LIFETIME_VIP_TYPE

    /**
     * info holds JSON that is parsed into ChargeInfo on every call; null or empty info returns
     * false without parsing.
     */
    fun isBestOffer(): Boolean {
        if (TextUtils.isEmpty(info)) {
            return false
        }
        val parseString = GsonUtils.parseString(info!!, ChargeInfo::class.java) as ChargeInfo
        return parseString.best_discount
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here must match the read order in Creator.createFromParcel field for field,
     * or every later field is read with the wrong type.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(this.id)
        dest.writeString(this.name)
        dest.writeFloat(this.value)
        dest.writeFloat(this.price)
        dest.writeFloat(this.discount_rate)
        dest.writeFloat(this.original_price)
        dest.writeFloat(this.extra_value)
        dest.writeString(this.tip)
        dest.writeInt(this.account_type)
        dest.writeString(this.currency)
        dest.writeString(this.give_vip)
        dest.writeString(this.group_id)
        dest.writeString(this.google_prod_id)
        dest.writeString(this.orderId)
        dest.writeString(this.name_title)
        dest.writeString(this.info)
        dest.writeInt(this.pay_mode)
        dest.writeString(this.name_amount)
        // A 0 or 1 flag marks null versus present; when present, the size follows and then each
        // element is written with PayModePrice's own writeToParcel.
        if (this.pay_mode_prices == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.pay_mode_prices!!.size)
            for (element in pay_mode_prices!!) {
                element.writeToParcel(dest, flags)
            }
        }
    }

    companion object {
        const val GROUP_FIRST = "1"
        const val LIFETIME_VIP_TYPE = 999999f
        // 下面对应的Parcelable构造函数、writeToParcel方法都需要根据字段的增减进行修改！！！
        @JvmField
        val CREATOR: Parcelable.Creator<CoinChargeData> = Creator()
    }

    /**
     * Rebuilds the object by reading fields in the order writeToParcel wrote them.
     */
    class Creator : Parcelable.Creator<CoinChargeData> {
        override fun createFromParcel(parcel: Parcel): CoinChargeData {
            val id = parcel.readLong()
            val name = parcel.readString()
            val value = parcel.readFloat()
            val price = parcel.readFloat()
            val discount_rate = parcel.readFloat()
            val original_price = parcel.readFloat()
            val extra_value = parcel.readFloat()
            val tip = parcel.readString()
            val account_type = parcel.readInt()
            val currency = parcel.readString()
            val give_vip = parcel.readString()
            val group_id = parcel.readString()
            // google_prod_id cannot be null when written, so the !! below holds for parcels
            // produced by writeToParcel.
            val google_prod_id = parcel.readString()
            val orderId = parcel.readString()
            val name_title = parcel.readString()
            val info = parcel.readString()
            val pay_mode = parcel.readInt()
            val name_amount = parcel.readString()
            // Mirrors the null flag and count written for pay_mode_prices, reading each element
            // through PayModePrice.CREATOR.
            val pay_mode_prices = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val parArr = ArrayList<PayModePrice>(size)
                for (i in 0 until size) {
                    val inner = PayModePrice.CREATOR.createFromParcel(parcel)
                    parArr.add(inner)
                }
                parArr
            }
            return CoinChargeData(
                id,
                name,
                value,
                price,
                discount_rate,
                original_price,
                extra_value,
                tip,
                account_type,
                currency,
                give_vip,
                group_id,
                google_prod_id!!,
                orderId,
                name_title,
                info,
                pay_mode,
                name_amount,
                pay_mode_prices
            )
        }

        /**
         * Returns a null-filled array of the requested size.
         */
        override fun newArray(size: Int): Array<CoinChargeData?> {
            return arrayOfNulls(size)
        }

    }
}
