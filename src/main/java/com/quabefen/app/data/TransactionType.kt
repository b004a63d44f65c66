/*
 * Maps numeric transaction codes to string resources, so a record's code can be shown as a
 * localized label.
 */
package com.quabefen.app.data

import android.content.Context
import com.quabefen.app.R

/**
 * transKey is the numeric code looked up by getValueByKey. transValue is a string resource id that
 * is resolved against a Context.
 */
enum class TransactionType (val transKey:Int,val transValue:Int) {

    TOP_UP(1, R.string.uiva_string_trans_top_up),
    VIDEO_GIFT(21, R.string.uiva_string_video_gift),
    /**
     * Codes 38 and 21 share one label, so both display the same text.
     */
    AIV_VIDEO_GIFT(38, R.string.uiva_string_video_gift),
    CHAT_GIFT(23, R.string.uiva_string_chat_gift),
    VIDEO_COST(25, R.string.uiva_string_video_cost),
    FIRST_RECORE(27,R.string.uiva_string_first_rewards),
    CMS_RECORE(31,R.string.uiva_string_cms_record),
    CMS_VIP_RECORE(33,R.string.uiva_string_cms_vip_record),
    LOTTERY_RECORE(28,R.string.uiva_string_lottery_record),
    FEED_UNLOCK_RECORE(40,R.string.uiva_string_feed_unlock_record),
    PROFILE_RECORE(36,R.string.uiva_string_profile_record),
    FEED_RECORE(34,R.string.uiva_string_feed_record),
    LOGIN_RECORE(42,R.string.uiva_string_login_record),
    ADS_RECORE(43,R.string.uiva_string_ads_record),
    OFFICIAL_RECORE(44,R.string.uiva_string_official_record),
    SIGN_RECORE(45,R.string.uiva_string_sign_record);
    companion object {

        /**
         * Scans the values in declaration order and returns the first whose transKey matches. For
         * example, key 38 gives the video-gift label, and key 2 matches nothing and returns null.
         */
        fun getValueByKey(context: Context, key:Int):String?{

            TransactionType.values().forEach {

                if(it.transKey == key){
                    return context.getString(it.transValue)
                }

            }
            return null
        }

    }

}
