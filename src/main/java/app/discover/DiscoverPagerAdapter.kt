/*
 * Supplies four fixed pages to a ViewPager2: host discovery, experience cards, messages and
 * profile at positions 0 to 3.
 */
package app.discover

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import app.coupon.ExperienceCardFragment
import app.coupon.HostDiscoverFragment
import app.coupon.MessageFragment
import app.coupon.ProfileFragment

class DiscoverPagerAdapter(activity: FragmentActivity) :
    FragmentStateAdapter(activity) {
    override fun createFragment(position: Int): Fragment {
        when (position) {
            0 -> return HostDiscoverFragment()
            1 -> return ExperienceCardFragment()
            2 -> return MessageFragment()
            3 -> return ProfileFragment()
        }
        // Any position outside 0 to 3 falls back to the experience card page.
        return ExperienceCardFragment()
    }

    override fun getItemCount(): Int {
        return 4
    }
}
