/*
 * Runs a two-tab host screen (Discover and Likes) and a region picker that applies only to the
 * first tab. initViews builds the tabs, then requests the region list on an IO thread and handles
 * the reply on the main thread. A reply with code 0 refills the shared regions list, builds the
 * picker list and selects the first entry. Each selection updates the title, highlights the row,
 * posts a UivaEventRegionChanged and passes the row position to UivaMainActivity. When the request
 * ends with no regions, the picker hides and a null region is posted instead.
 */
package app.coupon

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.quabefen.app.R
import com.quabefen.app.UivaApplication
import com.quabefen.app.UivaMainActivity
import com.quabefen.app.base.view.ScaleTransitionPagerTitleView
import com.quabefen.app.data.RegionVO
import com.quabefen.app.data.event.UivaEventRegionChanged
import com.quabefen.app.data.event.UivaEventVIPSuccess
import com.quabefen.app.ui.home.HostDiscoverRegionAdapter
import statusbar.StatusBarHelper
import com.quabefen.http.rsp.CommonRsp
import app.call.BindingFragment
import app.call.IndicatorPagerBinder
import app.call.StartupHelper
import app.databinding.FragmentHostBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import network.BaseObserver
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HostDiscoverFragment : BindingFragment<FragmentHostBinding>() {
    /**
     * Null until a region reply is handled; after that, it is the region shown in regionTitle and
     * highlighted in the picker list.
     */
    private var selectedRegion: RegionVO? = null
    lateinit var titlePagers: ArrayList<String>
    /**
     * Raw entries from the latest reply with code 0. Its size decides whether the panel may open
     * (more than one entry) and whether the picker shows again on tab 0.
     */
    val regions: ArrayList<Any?> = ArrayList()

    private lateinit var hostFragmentAdapter: HostFragmentAdapter
    /**
     * Assigned only in setRegionData, so selectRegion must not run before a non-empty region list
     * arrives.
     */
    private lateinit var mRegionAdapter: HostDiscoverRegionAdapter

    override fun initViews() {
        // Tapping the open panel's backdrop closes it.
        binding.regionGroup.setOnClickListener { v: View? -> hideRegionPanel(v!!) }
        binding.regionLayout.setOnClickListener { v: View? -> toggleRegionPanel(v!!) }

        initTabs()
        loadRegions()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        StatusBarHelper.applyStatusBarPadding(context, binding.root)
    }

    override fun onResume() {
        super.onResume()
        // Set to true here and false in onPause, so the flag is on only while this fragment is
        // resumed.
        StartupHelper.setSecureFlag(requireActivity(), true)
    }

    override fun onPause() {
        super.onPause()
        StartupHelper.setSecureFlag(requireActivity(), false)
    }

    private fun initTabs() {
        // Swiping is off, so pages change only through the title click listeners below.
        binding.viewPager.isUserInputEnabled = false
        hostFragmentAdapter = HostFragmentAdapter(this)
        binding.viewPager.adapter = hostFragmentAdapter
        titlePagers = ArrayList<String>()
        // The order must match HostFragmentAdapter: index 0 creates DiscoverFragment and index 1
        // creates LikesFragment.
        titlePagers.add(getString(R.string.uiva_string_discover))
        titlePagers.add(getString(R.string.uiva_string_following))
        val commonNavigator = CommonNavigator(context)
        commonNavigator.isAdjustMode = false

        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return titlePagers.size
            }

            override fun getIndicator(context: Context?): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.roundRadius = dpToPx(3f).toFloat()
                indicator.lineWidth = dpToPx(20f).toFloat()
                indicator.lineHeight = dpToPx(5f).toFloat()
                indicator.setColors(Color.parseColor("#4FF096"))
                indicator.yOffset = dpToPx(3f).toFloat()

                return indicator
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val titleView = ScaleTransitionPagerTitleView(context)
                titleView.text = titlePagers[index] as CharSequence?
                if (index == 0) {
                    titleView.textSize = 20f
                    titleView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    titleView.gravity = Gravity.CENTER
                } else {
                    titleView.textSize = 16f
                    titleView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                    titleView.gravity = Gravity.CENTER
                }
                titleView.normalColor = Color.parseColor("#CCFFFFFF")
                titleView.selectedColor = Color.parseColor("#4FF096")
                titleView.setOnClickListener {
                    // The picker's visibility is adjusted before the page switch, so the picker is
                    // already gone when the Likes page shows.
                    updateRegionVisibility(index)
                    binding.viewPager.currentItem = index
                }
                return titleView
            }
        }
        binding.indicator.navigator = commonNavigator
        IndicatorPagerBinder.bindIndicator(binding.indicator, binding.viewPager)
    }

    private fun setRegionData(regions: ArrayList<*>) {
        binding.regionLayout.visibility = View.VISIBLE
        // The first entry becomes the default. The casts here and below expect every element to be
        // a RegionVO and will throw otherwise.
        selectedRegion = regions[0] as RegionVO?
        binding.regionTitle.text = selectedRegion?.name
        binding.regionContent.layoutManager = LinearLayoutManager(context)
        // A new adapter is built on every load, so a reload drops the old highlight and resets the
        // choice to the first region.
        mRegionAdapter = HostDiscoverRegionAdapter(requireContext())
        mRegionAdapter.setOnItemClickListener { position, data -> onRegionSelected(position, data) }
        binding.regionContent.adapter = mRegionAdapter
        mRegionAdapter.setRegions(regions as List<RegionVO>)
        // Position 0 also makes UivaMainActivity receive depth 0 and posts the change event for
        // the default region.
        selectRegion(selectedRegion, 0)
    }

    private fun onRegionSelected(position: Int, data: Any?) {
        if (data is RegionVO) {
            selectRegion(data, position)
        }
    }

    private fun selectRegion(region: RegionVO?, position: Int) {
        if (region != null) {
            // Every pick closes the panel before the UI is updated.
            showRegionPanel(false)
            selectedRegion = region
            binding.regionTitle.text = region.name
            mRegionAdapter.setSelectedRegion(region)
            UivaApplication.getEventBus().post(UivaEventRegionChanged(selectedRegion))
        }
        // The activity update runs even when the region is null, as long as the position is not
        // negative.
        if (position >= 0) {
            val activity = requireActivity()
            if (activity is UivaMainActivity) {
                activity.updateHiddenDepth(position)
            }
        }
    }

    private fun hideRegionPanel(v: View) {
        showRegionPanel(false)
    }

    /**
     * The main screen's floating entries hide while the panel is open, so they cover none of its rows.
     */
    private fun showRegionPanel(shown: Boolean) {
        binding.regionGroup.visibility = if (shown) View.VISIBLE else View.GONE
        (activity as? UivaMainActivity)?.updateRegionPanel(shown)
    }

    private fun toggleRegionPanel(v: View) {
        // The panel opens only from the closed state and only with a real choice. With one region,
        // a tap just keeps it closed.
        if (binding.regionGroup.visibility == View.GONE && regions.size > 1) {
            showRegionPanel(true)
        } else {
            showRegionPanel(false)
        }
    }

    private fun updateRegionVisibility(index: Int) {
        // Index 1 is the Likes tab, where the picker does not apply, so both the picker and its
        // panel are hidden.
        if (index == 1) {
            binding.regionLayout.visibility = View.GONE
            showRegionPanel(false)
        } else if (regions.isNotEmpty()) {
            binding.regionLayout.visibility = View.VISIBLE
        }
    }

    private fun loadRegions() {
        addDisposable(
            UivaApplication.getInstance().uivaApi.regionList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(object : BaseObserver<Any>() {
                    override fun onData(data: Any?) {
                        handleRegions(data as CommonRsp<*>)
                    }

                    override fun onEnd() {
                        super.onEnd()
                        // A reply that leaves the list empty (code 0 without entries, or no reply
                        // handled on a first load) hides the picker and broadcasts a null region.
                        if (regions.isEmpty()) {
                            binding.regionLayout.visibility = View.GONE
                            UivaApplication.getEventBus().post(UivaEventRegionChanged(null))
                        }
                    }
                })
        )
    }

    private fun handleRegions(rsp: CommonRsp<*>) {
        // A non-zero code leaves the previous regions and picker unchanged.
        if (rsp.code == 0) {
            regions.clear()
            // Expects the data to be a map holding a "regions" list. The casts throw if the reply
            // has another shape.
            val p = rsp.data as MutableMap<String?, Any?>
            val levels = p["regions"] as List<*>?
            if (levels != null && !levels.isEmpty()) {
                regions.addAll(levels)
                if (!regions.isEmpty()) {
                    setRegionData(regions)
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: UivaEventVIPSuccess?) {
        // Re-fetches the region list after a VIP success, which rebuilds the picker and reselects
        // the first entry.
        loadRegions()
    }

    inner class HostFragmentAdapter(fragment: Fragment) :
        FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int {
            // Fixed at two pages to match the two titles.
            return 2
        }

        override fun createFragment(position: Int): Fragment {
            if (position == 1) {
                return LikesFragment()
            }
            return DiscoverFragment()
        }
    }
}
