/*
 * Config answer wrapping the list of banners; null when none arrive.
 */
package com.quabefen.app.data

data class ConfigsBannerResp(
    var bannerList: List<BannerDetailData>? = null
)
