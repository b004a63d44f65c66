/*
 * Shows a single-tab message screen whose only page is a DialogueFragment, under a one-title
 * indicator. A membership button is visible only while the current user is not VIP. The button's
 * visibility is checked once in initViews and again whenever a UivaEventVIPSuccess is delivered,
 * so it disappears after a purchase without rebuilding the view.
 */
package app.coupon

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.quabefen.app.R
import com.quabefen.app.UivaApplication
import com.quabefen.app.data.event.UivaEventVIPSuccess
import com.quabefen.app.ui.profile.GetMemberShipDialogActivity
import statusbar.StatusBarHelper
import app.call.BindingFragment
import app.call.IndicatorPagerBinder
import app.chat.DialogueFragment
import app.databinding.ImFragmentBinding
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MessageFragment : BindingFragment<ImFragmentBinding>() {
    lateinit var titlePagers: ArrayList<String>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        StatusBarHelper.applyStatusBarPadding(context, binding.root)
    }

    override fun initViews() {
        // The pager is set up first, then the button's visibility is set from the current user.
        initViewPager()
        updateVipVisibility()
        // The click opens the membership dialog activity with fixed arguments 11 and 3.
        binding.dialogueVip.setOnClickListener { v: View? ->
            GetMemberShipDialogActivity.start(
                requireActivity(),
                11,
                3
            )
        }
    }

    private fun updateVipVisibility() {
        // Reads the VIP state at call time. Nothing updates it in between except the event handler
        // below.
        if (UivaApplication.getApplicationInstance().getCurrentUser().isVip) {
            binding.dialogueVip.visibility = View.GONE
        } else {
            binding.dialogueVip.visibility = View.VISIBLE
        }
    }

    private fun initViewPager() {
        // Swiping is off. With one page, the pager only ever shows DialogueFragment.
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.adapter = MessageFragmentAdapter(requireActivity())
        titlePagers = ArrayList<String>()
        titlePagers.add(getString(R.string.uiva_string_message))
        val commonNavigator = CommonNavigator(context)
        // With adjust mode off, the single title keeps its own width rather than stretching across
        // the indicator.
        commonNavigator.isAdjustMode = false

        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return titlePagers.size
            }

            override fun getIndicator(context: Context?): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // The line is transparent, so no underline appears beneath the only title.
                indicator.setColors(Color.TRANSPARENT)
                return indicator
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = SimplePagerTitleView(context)
                simplePagerTitleView.text = titlePagers[index] as CharSequence?
                simplePagerTitleView.textSize = 24f
                simplePagerTitleView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                simplePagerTitleView.gravity = Gravity.CENTER
                simplePagerTitleView.normalColor = Color.parseColor("#66FFFFFF") // 半透明白色
                simplePagerTitleView.selectedColor = Color.parseColor("#4FF096") // 绿色
                // Clicking the title selects its page, which with a single page is always index 0.
                simplePagerTitleView.setOnClickListener { binding.viewPager.currentItem = index }
                return simplePagerTitleView
            }
        }
        binding.indicator.navigator = commonNavigator
        IndicatorPagerBinder.bindIndicator(binding.indicator, binding.viewPager)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: UivaEventVIPSuccess?) {
        // Hides the button once the user becomes VIP.
        updateVipVisibility()
    }

    /**
     * Uses the child fragment manager and the view lifecycle, so it may only be constructed while
     * the fragment's view exists, as it is in initViews.
     */
    inner class MessageFragmentAdapter(activity: FragmentActivity) :
        FragmentStateAdapter(childFragmentManager, viewLifecycleOwner.lifecycle) {
        override fun getItemCount(): Int {
            // One page, matching the single entry in titlePagers.
            return 1
        }

        override fun createFragment(position: Int): Fragment {
            return DialogueFragment()
        }
    }
}
