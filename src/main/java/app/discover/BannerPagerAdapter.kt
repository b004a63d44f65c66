/*
 * Serves banner pages to a ViewPager, mapping every pager position back into the banner list with
 * a modulo so that two or more banners can loop. Each page is a freshly inflated layout whose
 * image is sized to the screen width less 16dp by 130dp. A tap reports a click event and then
 * routes on the banner type. Type 0 opens scheme_url as a web page, type 1 launches a screen by
 * name, and any other type does nothing beyond the report. The page root view itself serves as the
 * page key.
 */
package app.discover

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

import com.quabefen.app.UivaApplication
import com.quabefen.app.UivaPageRouter
import com.quabefen.app.data.BannerDetailData
import com.quabefen.app.ui.promotion.UivaPromptRechargeActivity

import app.databinding.ViewBannerLayoutBinding
import image.ImageLoader
import util.DensityUtils
import screen.ScreenUtils

class BannerPagerAdapter(
    private val activity: Activity,
    private var banners: List<BannerDetailData>
) : PagerAdapter() {

    private fun dpToPx(dp: Float): Int {
        return DensityUtils.dpToPx(activity, dp)
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    // No banner or a single banner does not loop; otherwise the count is effectively endless for looping
    override fun getCount(): Int {
        return if (banners.size <= 1) banners.size else Int.MAX_VALUE
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The pager may pass any position up to Int.MAX_VALUE, and the modulo folds it into the
        // list: with 3 banners, position 7 shows banner 1. The pager only calls this while
        // getCount is above zero, so the list is never empty here.
        val realPosition = position % banners.size

        val banner = banners[realPosition]

        val binding = ViewBannerLayoutBinding.inflate(LayoutInflater.from(activity))

        ImageLoader.load(
            banner.image_url,
            binding.imageView,
            ScreenUtils.getScreenWidth() - dpToPx(16F),
            dpToPx(130F))

        container.addView(binding.root)
        binding.root.setOnClickListener { view ->
            openBanner(banner)
        }
        // The root view is returned as the page key, which is why isViewFromObject compares by
        // identity and destroyItem casts the key back to a View.
        return binding.root
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    private fun openBanner(banner: BannerDetailData) {
        // The click is reported before routing, for every banner type, including types that open
        // nothing.
        UivaApplication.getInstance()
            .reportEvent("click_on_banner", 1)
        when (banner.type) {
            0 -> {
                UivaPageRouter.openH5Page(
                    activity,
                    banner.scheme_url
                )
            }

            1 -> {
                // This one fixed class name is started directly with fixed arguments, and any
                // other scheme_url goes through the generic launch by name.
                if (TextUtils.equals(
                        banner.scheme_url,
                        "com.quabefen.app.ui.promotion.UivaPromptRechargeActivity"
                    )
                ) {
                    UivaPromptRechargeActivity.start(
                        activity,
                        0L,
                        16
                    )
                } else {
                    UivaPageRouter.startActivityByName(
                        activity,
                        banner.scheme_url
                    )
                }
            }

            else -> {}
        }
    }
}
