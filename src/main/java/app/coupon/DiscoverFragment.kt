/*
 * Shows a two-column grid of users for one region, fetched twenty at a time from the API with
 * pull-to-refresh and load-more, above a banner carousel that advances itself. The region arrives
 * only through a region-changed event, and until then the user list is never fetched.
 * canViewRegion decides whether profiles open, whether the VIP button shows and which mode the
 * adapter is in. When scrolling stops, the page resumes or a load finishes, the ids of the
 * on-screen users go to OnlineStatusManager, and online-status sync events redraw the visible
 * rows. Other bus events reload from page one or rebind the list.
 */
package app.coupon

import android.os.Build
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.call.BindingFragment
import app.coin.GuidePageListener
import app.databinding.FragmentDiscoverBinding
import app.discover.BannerPagerAdapter
import app.discover.DiscoverAdapter
import app.ui.dialog.GridSpacingDecoration
import app.message.OnlineStatusManager
import network.BaseObserver
import com.quabefen.app.R
import com.quabefen.app.UivaApplication
import com.quabefen.app.UivaPageRouter
import com.quabefen.app.data.BannerDetailData
import com.quabefen.app.data.ConfigsBannerResp
import com.quabefen.app.data.DiscoverData
import com.quabefen.app.data.RegionVO
import com.quabefen.app.data.RspRecordsParams
import com.quabefen.app.data.User
import com.quabefen.app.data.event.UivaEventBlockSync
import com.quabefen.app.data.event.UivaEventDiscoverAutoRefresh
import com.quabefen.app.data.event.UivaEventExperienceCard
import com.quabefen.app.data.event.UivaEventOnlineStatusSync
import com.quabefen.app.data.event.UivaEventRegionChanged
import com.quabefen.app.data.event.UivaEventVIPSuccess
import com.quabefen.app.ui.profile.GetMemberShipDialogActivity
import com.quabefen.base.BaseApplication
import com.quabefen.http.rsp.CommonRsp
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subscribers.DisposableSubscriber
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DiscoverFragment : BindingFragment<FragmentDiscoverBinding>() {

    companion object {

    }

    lateinit var mLayoutManager: GridLayoutManager
    lateinit var mAdapter: DiscoverAdapter

    /**
     * Together with requestId, this lets a page-1 request supersede one in flight: only the latest
     * request may clear this flag or touch the list.
     */
    private var loading: Boolean = false
    private var requestId: Int = 0
    /**
     * Null until refreshRegion runs. While null, canViewRegion is false for a non-VIP user whose
     * own region code is set.
     */
    private var region: RegionVO? = null

    // Next page to request; -1 once the server reports no more pages
    var page: Int = 1
    /**
     * True while the list is moving, so online-status sync events skip redrawing it.
     */
    var scrolling = false
    /**
     * Set only by onResume and onPause. It gates online reporting after a load and the redraws on
     * sync events.
     */
    var resumed = false
        private set
    lateinit var mBannerAdapter: BannerPagerAdapter
    /**
     * Kept apart from addDisposable so the timer can be replaced when banners are shown again and
     * stopped in onDestroyView.
     */
    private var bannerDisposable: DisposableSubscriber<Long>? = null

    override fun initViews() {
        mLayoutManager = GridLayoutManager(context, 2)
        // canViewRegion is computed here before any region is set. Later changes reach the adapter
        // through updateVipState.
        mAdapter = DiscoverAdapter(requireActivity(), canViewRegion())
        binding.recyclerView.layoutManager = mLayoutManager
        binding.recyclerView.setItemViewCacheSize(20)
        binding.recyclerView.adapter = mAdapter
        binding.recyclerView.addItemDecoration(GridSpacingDecoration(requireContext(), 12f, 2))
        binding.vipButton.setOnClickListener { openMembership(it) }
        // Only User items lead anywhere, because openProfile ignores every other type.
        mAdapter.setItemClickListener { position, item -> openProfile(item) }

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                "DialogueFragment refreshOnlineStatus onScrollStateChanged -- ${Thread.currentThread().name}"
                // Reporting once scrolling goes idle means only the rows that end up on screen are
                // sent.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    scrolling = false
                    reportOnlineUsers()
                } else {
                    scrolling = true
                }
            }
        })
        binding.refreshLayout.setEnableRefresh(true)
        binding.refreshLayout.setOnRefreshListener { onRefresh() }
        binding.refreshLayout.setOnLoadMoreListener { onLoadMore() }
        // The two-argument fromHtml needs API 24; older devices use the deprecated single-argument
        // form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.vipTipsText.text = Html.fromHtml(getString(R.string.uiva_string_vip_anchor_tips), Html.FROM_HTML_MODE_LEGACY)
        } else {
            @Suppress("DEPRECATION")
            binding.vipTipsText.text = Html.fromHtml(getString(R.string.uiva_string_vip_anchor_tips))
        }
        page = 1
        // Returns at once on first creation because no region is known yet.
        loadDiscoverUsers()
        loadBanners()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the carousel timer so its ticks no longer write to the pager after the view is
        // gone.
        bannerDisposable?.let {
            it.dispose()
            bannerDisposable = null
        }
    }

    private fun onRefresh() {
        // Load-more is re-enabled because onEnd turns it off after the last page or an empty
        // result.
        binding.refreshLayout.setEnableRefresh(true)
        binding.refreshLayout.setEnableLoadMore(true)
        page = 1
        loadDiscoverUsers()
    }

    private fun onLoadMore() {
        // If a later page is already loading, this call is dropped and that request's onEnd
        // finishes the spinner.
        loadDiscoverUsers()
    }

    private fun openMembership(view: View) {
        GetMemberShipDialogActivity.start(requireActivity(), 11, 3)
    }

    private fun openProfile(view: Any?) {
        when (view) {
            is User -> {
                // Users who fail canViewRegion get the membership screen instead of the profile.
                if (canViewRegion()) {
                    UivaPageRouter.openProfileDetail(context, view.uid)
                } else {
                    GetMemberShipDialogActivity.start(requireActivity())
                }
            }
        }
    }

    /**
     * Uses the layout manager's visible range and clamps the end to the last adapter index.
     * Example: with 10 items and positions 2 to 5 visible, it returns four items. Before layout
     * the positions are -1, so it falls back to the first six items, or fewer if the list is
     * shorter. It returns null for an empty list.
     */
    private fun getVisibleItems(): List<DiscoverData>? {
        val manager = mLayoutManager
        val start = manager.findFirstVisibleItemPosition()
        var end = manager.findLastVisibleItemPosition()
        if (end >= mAdapter.itemCount) {
            end = mAdapter.itemCount - 1
        }
        "${DiscoverFragment::class.java.name} ----  startIndex:$start - endIndex:$end"
        val list = mAdapter.getItems()
        if (list.isEmpty()) {
            return null
        }
        return if (start >= 0 && end >= 0) {
            list.slice(start..end)
        } else {
            list.take(if (list.size > 6) 6 else list.size)
        }
    }

    private fun reportOnlineUsers() {
        if (mAdapter.isEmpty()) {
            return
        }
        // Nothing is reported while the app is in the background.
        if (!BaseApplication.isForeground()) {
            return
        }
        val items = getVisibleItems()
        val uids: MutableList<Long> = mutableListOf()
        items?.forEach {
            // Only items of type 1 that carry a user add an id.
            if (it.type == 1) {
                val user = it.user
                if (user != null) {
                    uids.add(user.uid)
                }
            }
        }
        // With no ids, setUsers is not called and the manager keeps its earlier list.
        if (uids.isEmpty()) {
            return
        }
        OnlineStatusManager.getInstance().setUsers(uids)
    }

    /**
     * True in three cases. First, the region matches the user's own code, compared
     * case-sensitively. Second, the user is VIP. Third, the region is explicitly not VIP-only.
     * Example: a non-VIP user viewing a foreign region with isVipOnly true gets false.
     */
    private fun canViewRegion(): Boolean {
        if (this.region?.region_code.equals(UivaApplication.getApplicationInstance().currentUser.regionCode, ignoreCase = false)) {
            return true
        }
        return if (UivaApplication.getApplicationInstance().currentUser.isVip) {
            true
        } else this.region?.isVipOnly == false
    }

    private fun refreshRegion(region: RegionVO?) {
        // A null region falls back to the user's own region code, so canViewRegion then passes on
        // its first check.
        val target = region ?: RegionVO(UivaApplication.getApplicationInstance().currentUser.regionCode, "", "", "", 0)
        this.region = target
        updateVipState()
        binding.refreshLayout.setEnableLoadMore(true)
        page = 1
        // This page-1 request replaces any request still in flight.
        loadDiscoverUsers()
        "DiscoverFragment refreshRegion ${canViewRegion()}"
    }

    /**
     * The button and the adapter flag always change together, so the two stay in step.
     */
    private fun updateVipState() {
        if (canViewRegion()) {
            binding.vipButton.visibility = View.GONE
            this.mAdapter.isVipMode = true
        } else {
            binding.vipButton.visibility = View.VISIBLE
            this.mAdapter.isVipMode = false
        }
    }

    /**
     * Runs once from initViews. The request is on the IO scheduler and the result arrives on the
     * main thread.
     */
    private fun loadBanners() {
        val api = UivaApplication.getInstance().getUivaApi()
        addDisposable(
            api.bannerList("BANNER_LIST")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(object : BaseObserver<Any>() {
                    override fun onData(o: Any?) {
                        handleBanners(o as CommonRsp<*>)
                    }

                    private fun handleBanners(rsp: CommonRsp<*>) {
                        if (hasError(rsp)) return
                        val data = rsp.data as ConfigsBannerResp?
                        val list = data?.bannerList ?: return
                        // With a missing or empty list, showBanners is never called and the banner
                        // container is never made visible.
                        if (list.isEmpty()) return
                        showBanners(list)
                    }

                    override fun onEnd() {
                        super.onEnd()
                    }
                })
        )
    }

    private fun showBanners(list: List<BannerDetailData>) {
        // A detached fragment has no activity, so the banners are skipped.
        val context = this.activity ?: return
        mBannerAdapter = BannerPagerAdapter(context, list)
        binding.bannerContainer.visibility = View.VISIBLE
        binding.bannerPager.adapter = mBannerAdapter
        // A single banner gets no dots and no auto-scroll.
        if (list.size > 1) {
            binding.dotsLayout.visibility = View.VISIBLE
            setupDots(binding.dotsLayout, binding.bannerPager, list.size)
            startBannerAutoScroll()
        } else {
            binding.dotsLayout.visibility = View.GONE
        }
    }

    // Advances the banner pager every five seconds
    private fun startBannerAutoScroll() {
        // Disposing the old timer first keeps two timers from advancing the pager together.
        bannerDisposable?.let { it.dispose(); bannerDisposable = null }
        // The first tick comes after five seconds. Interval ticks are emitted off the main thread
        // and moved onto it before touching the pager.
        bannerDisposable = Flowable.interval(5000L, 5000L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSubscriber<Long>() {
                override fun onNext(t: Long) {
                    // Example: on item 2 a tick selects item 3.
                    val next = binding.bannerPager.currentItem + 1
                    binding.bannerPager.currentItem = next
                }

                // An error ends the timer silently.
                override fun onError(t: Throwable) { }
                override fun onComplete() { }
            })
    }

    /**
     * Adds one 8dp dot per page with an 8dp right margin, and only the first dot uses the selected
     * drawable. It returns null when the container or pager is missing or the count is below 1.
     */
    private fun setupDots(container: LinearLayout?, pager: ViewPager?, count: Int): GuidePageListener? {
        if (container == null || pager == null || count < 1) {
            return null
        }
        val size = dpToPx(8f)
        val margin = dpToPx(8f)
        // This single params object is shared by every dot.
        val params = LinearLayout.LayoutParams(size, size)
        params.rightMargin = margin
        for (index in 0 until count) {
            val dot = ImageView(container.context)
            dot.layoutParams = params
            dot.setBackgroundResource(if (index == 0) R.drawable.uiva_drawable_vip_dot_white_seleted else R.drawable.uiva_drawable_vip_dot_normal)
            container.addView(dot)
        }
        return GuidePageListener(container).also { pager.addOnPageChangeListener(it) }
    }

    // Nothing is requested until a region is known
    private fun loadDiscoverUsers() {
        val locale = this.region ?: return
        val regionCode = locale.region_code
        val api = UivaApplication.getInstance().getUivaApi()
        // Asks for 20 users per page. The request is only subscribed when the checks below pass.
        val observable = api.discoverUsersByRegion(this.page, 20, regionCode)
        // A page of -1 means the server reported no more pages, so nothing is sent.
        if (this.page != -1) {
            // Only one page request runs at a time; calls made while one is in flight are dropped,
            // not queued, unless the page was reset to 1, which supersedes the earlier request.
            if (!loading || this.page == 1) {
                loading = true
                // The id is captured so that handlers of a superseded request can see they are
                // stale.
                val id = ++requestId
                addDisposable(
                    observable.observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribeWith(object : BaseObserver<Any>() {
                            override fun onData(o: Any?) {
                                val rsp = o as CommonRsp<*>?
                                handleDiscoverUsers(rsp)
                            }

                            private fun handleDiscoverUsers(rsp: CommonRsp<*>?) {
                                // A response from a superseded request is dropped.
                                if (id != requestId) return
                                // Only code 0 changes the list or the page. Any other response
                                // leaves both as they were.
                                if (rsp != null && rsp.code == 0) {
                                    val data: MutableList<DiscoverData> = ArrayList()
                                    val records: List<User?>? = (rsp.data as RspRecordsParams<User?>).records
                                    if (records != null) {
                                        for (u in records) {
                                            data.add(DiscoverData(DiscoverData.TYPE_USER, u!!))
                                        }
                                    }
                                    // Page 1 replaces the list and any later page appends to it.
                                    if (page == 1) {
                                        mAdapter.setItems(data)
                                    } else {
                                        mAdapter.addItems(data)
                                    }
                                    // The next page comes from the server's own page number.
                                    // Example: page 3 with has_more gives 4, and without has_more
                                    // gives -1.
                                    page = if ((rsp.data as RspRecordsParams<User?>).has_more) {
                                        (rsp.data as RspRecordsParams<User?>).page + 1
                                    } else -1
                                }
                            }

                            override fun onEnd() {
                                super.onEnd()
                                // Stale requests leave loading and the spinners alone, so only the
                                // latest request ends them.
                                if (id != requestId) return
                                loading = false
                                binding.refreshLayout.finishRefresh()
                                binding.refreshLayout.finishLoadMore()
                                // With an empty list, load-more is turned off and the empty view
                                // is shown.
                                if (mAdapter.isEmpty()) {
                                    binding.refreshLayout.setEnableLoadMore(false)
                                    showCommonEmptyView(binding.emptyContainer, R.drawable.uiva_drawable_ic_empty_common, getString(R.string.uiva_string_no_data))
                                } else {
                                    removeEmptyView()
                                    // Reporting is skipped while paused, and onResume reports
                                    // instead.
                                    if (resumed) {
                                        reportOnlineUsers()
                                    }
                                    if (page == -1) {
                                        binding.refreshLayout.setEnableLoadMore(false)
                                    }
                                }
                            }
                        })
                )
            }
        }
    }

    override fun onPause() {
        super.onPause()
        resumed = false
    }

    override fun onResume() {
        super.onResume()
        resumed = true
        // Reports at once so statuses follow the rows already on screen.
        reportOnlineUsers()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: UivaEventDiscoverAutoRefresh) {
        // Reloads from the first page, superseding any load in flight.
        page = 1
        loadDiscoverUsers()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: UivaEventOnlineStatusSync) {
        val act = this.activity
        // Redraws are skipped while the list scrolls, the page is paused or the activity is gone.
        if (act == null || act.isFinishing || scrolling || !resumed) {
            return
        }
        val manager = mLayoutManager
        val start = manager.findFirstVisibleItemPosition()
        val end = manager.findLastVisibleItemPosition()
        // Example: with rows 4 to 9 visible, six rows are rebound with the payload false.
        this.mAdapter.notifyItemRangeChanged(start, end - start + 1, false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: UivaEventVIPSuccess) {
        // Re-checks canViewRegion after a purchase, which can hide the VIP button.
        updateVipState()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: UivaEventRegionChanged?) {
        // A null event is ignored. A null region inside the event still reaches refreshRegion,
        // which maps it to the user's own region.
        if (event != null) {
            refreshRegion(event.region)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: UivaEventExperienceCard) {
        // Rebinds every row, not just the visible ones.
        this.mAdapter.notifyDataSetChanged()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: UivaEventBlockSync) {
        // Reloads from the first page after a block change.
        page = 1
        loadDiscoverUsers()
    }
}
