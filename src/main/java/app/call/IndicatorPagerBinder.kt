/*
 * Forwards the page selection, scroll and scroll-state callbacks of a ViewPager2 to a
 * MagicIndicator, so the indicator follows the pager's position and swipe offset.
 */
package app.call

import androidx.viewpager2.widget.ViewPager2
import net.lucode.hackware.magicindicator.MagicIndicator

abstract class IndicatorPagerBinder {

    companion object IndicatorBinderAccess {
        fun bindIndicator(magicIndicator: MagicIndicator, viewPager: ViewPager2) {
            // Each call adds one more callback; binding the same pair twice forwards every event
            // twice.
            viewPager.registerOnPageChangeCallback(object :
                    ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    magicIndicator.onPageSelected(position)
                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPx: Int) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPx)
                    magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPx)
                }

                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                    magicIndicator.onPageScrollStateChanged(state)
                }
            })
        }

    }
}
