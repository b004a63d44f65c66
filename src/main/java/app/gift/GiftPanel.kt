/*
 * Shows a sliding gift panel: a horizontal, page-snapping list of gifts grouped by type, a tab bar
 * of type names, a page dot indicator and a coin balance. Gift types are fetched once into a
 * companion-level cache that every panel shares. initPanel either uses that cache or loads it,
 * then fills the adapter, the tabs and the dots. Scrolling and tab taps keep the list, dots and
 * selected tab in step through SnapScrollListener and GiftTabAdapter. fetchWalletBalance loads the
 * account on its own path and writes the formatted amount into the balance text.
 */
package app.gift

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import app.call.SlidePanel
import app.databinding.GiftPanelBinding
import app.view.ViewUtils
import com.quabefen.app.R
import com.quabefen.app.UivaApplication
import com.quabefen.app.data.Gift
import com.quabefen.app.data.GiftType
import com.quabefen.app.data.GiftsResp
import com.quabefen.app.data.UserAccount
import com.quabefen.app.data.UserAccountResp
import com.quabefen.app.ui.call.adapter.GiftAdapter
import com.quabefen.http.rsp.CommonRsp
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import network.BaseObserver
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView
import util.DensityUtils
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class GiftPanel(val activity: Activity) : SlidePanel(activity) {
    val binding: GiftPanelBinding = GiftPanelBinding.inflate(activity.layoutInflater);
    /**
     * Receives the panel when the charge icon is tapped; it defaults to ignorePanel, which does
     * nothing, so a caller must assign it to react to the tap.
     */
    var panelClickListener: (SlidePanel) -> Unit = this::ignorePanel;

    init {
        // Hands the inflated layout to SlidePanel together with initPanel as its setup callback.
        withCustomView(binding.root, this::initPanel);
    }

    private fun initPanel(view: View, panel: SlidePanel) {
        val layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false);
        binding.giftList.layoutManager = layoutManager;
        val adapter = GiftAdapter(activity)
        val snapHelper = PagerSnapHelper()
        // The snap helper makes each fling settle on a single item, which SnapScrollListener then
        // reads to update the dots and tabs.
        snapHelper.attachToRecyclerView(binding.giftList)
        binding.giftList.addOnScrollListener(SnapScrollListener(snapHelper, layoutManager, this))
        binding.giftList.adapter = adapter;
        // Set before any gift types are added, so the count is whatever the new adapter reports;
        // loadGifts sets it again once types are in.
        binding.pageIndicatorView.count = adapter.itemCount;
        binding.pageIndicatorView.setSelected(0);
        binding.iconCharge.setOnClickListener {
            notifyPanelClick(panel)
        }
        loadGifts(panel, adapter);
    }

    private fun notifyPanelClick(panel: SlidePanel) {
        panelClickListener.invoke(panel)
    }

    private fun loadGifts(panel: SlidePanel, adapter: GiftAdapter) {
        val types = cachedGiftTypes
        // An empty cache means no earlier load succeeded, so the fetch result goes through
        // refreshGifts; a filled cache is applied at once without a network call.
        if (types.isEmpty()) {
            loadGiftTypes(activity, { success -> refreshGifts(panel, adapter, success) });
        } else {
            setupNavigator(adapter, types)
            adapter.setGiftTypes(types)
            binding.pageIndicatorView.count = adapter.itemCount;
            binding.pageIndicatorView.setSelected(0);
        }
    }

    private fun refreshGifts(panel: SlidePanel, adapter: GiftAdapter, success: Boolean) {
        // The response arrives later on the main thread, and the panel may already be hidden; then
        // nothing is bound, though the cache stays filled for the next panel.
        if (success && panel.isShowing()) {
            val types = cachedGiftTypes
            setupNavigator(adapter, types)
            adapter.setGiftTypes(types)
            binding.pageIndicatorView.count = adapter.itemCount;
            binding.pageIndicatorView.setSelected(0);
        }
    }

    private fun ignorePanel(panel: SlidePanel) {}

    private fun setupNavigator(adapter: GiftAdapter, giftTypes: ArrayList<GiftType>) {
        val commonNavigator = CommonNavigator(activity);
        commonNavigator.setScrollPivotX(0.25f);
        commonNavigator.setAdjustMode(false);
        // A new navigator is built on every call, and its tab adapter keeps the same GiftAdapter
        // so that a tab tap can look up where that type's page starts.
        commonNavigator.adapter = GiftTabAdapter(giftTypes, this, adapter);
        binding.giftIndicator.navigator = commonNavigator;
    }

    class SnapScrollListener(private val snapHelper: PagerSnapHelper, private val layoutManager: LinearLayoutManager, private val panel: GiftPanel) : RecyclerView.OnScrollListener() {

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                val view = snapHelper.findSnapView(layoutManager);
                if (view != null) {
                    val index = layoutManager.getPosition(view)
                    // When scrolling stops, the indicator follows the adapter position of the
                    // snapped item, and the tab bar the gift type of that page.
                    panel.binding.pageIndicatorView.selection = index;
                    val adapter = recyclerView.adapter as GiftAdapter
                    // The tab is the last type index whose page start is at or before the snapped
                    // position. With starts 0, 3 and 5 and position 4, types 0 and 1 qualify, so
                    // tab 1 is selected. This needs at least one matching type in the cache,
                    // because last throws when nothing matches.
                    panel.binding.giftIndicator.onPageSelected(cachedGiftTypes.indices.last { adapter.getPageStartIndex(it) <= index })
                }
            }
        }
    }

    class GiftTabAdapter(private val list: ArrayList<GiftType>, private val panel: GiftPanel, private val adapter: GiftAdapter) : CommonNavigatorAdapter() {
        override fun getCount(): Int {
            return list.size;
        }

        override fun getIndicator(context: Context): IPagerIndicator {
            val indicator = LinePagerIndicator(context);
            indicator.mode = 2
            // The line is 2 dp tall and 30 dp wide, converted to pixels with the activity's
            // density.
            indicator.lineHeight = DensityUtils.dpToPx(panel.activity, 2f).toFloat()
            indicator.lineWidth = DensityUtils.dpToPx(panel.activity, 30f).toFloat()
            indicator.setColors(ViewUtils.getColorCompat(R.color.white));
            return indicator;
        }

        override fun getTitleView(context: Context, i: Int): IPagerTitleView {
            val view = SimplePagerTitleView(context)
            view.text = list[i].name;
            view.normalColor = ViewUtils.getColorCompat(R.color.white_60p)
            view.selectedColor = ViewUtils.getColorCompat(R.color.white)
            view.textSize = 16f;
            // The tab index i is captured so that the tap scrolls to that type's page.
            view.setOnClickListener { scrollToGiftType(panel, adapter, i, it) };
            return view;
        }

        private fun scrollToGiftType(panel: GiftPanel, adapter: GiftAdapter, i: Int, view: View) {
            // A tab tap selects the tab and scrolls to the first position of that gift type's page.
            panel.binding.giftIndicator.onPageSelected(i)
            val pos = adapter.getPageStartIndex(i)
            // Once the smooth scroll ends, SnapScrollListener recomputes the tab from the snapped
            // position, so the selection settles on the type actually shown.
            panel.binding.giftList.smoothScrollToPosition(pos)
        }
    }

    fun fetchWalletBalance(onResp: (UserAccount) -> Unit) {
        val observable = UivaApplication.getInstance().uivaApi.walletAccount(1);
        // The request runs on the io scheduler and its callback on the main thread, so the handler
        // can touch views directly.
        observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .let {
                    val callback = object : BaseObserver<Any>() {
                        override fun onData(o: Any?) {
                            handleWalletResponse(o as CommonRsp<*>?);
                        }

                        private fun handleWalletResponse(rsp: CommonRsp<*>?) {
                            // Skips the update if the panel was hidden before the reply came back.
                            if (!isShowing()) return;
                            if (rsp != null && rsp.code == 0 && rsp.data != null) {
                                // A null account ends handling without any update; otherwise the
                                // caller gets the account before the balance text is refreshed.
                                val account = (rsp.data as UserAccountResp).account ?: return;
                                onResp.invoke(account);
                                showRemainingCoins(account.formatAmount);
                            }
                        }
                    }
                    it.subscribeWith(callback);
                    SlidePanel.addDisposable(activity, callback);
                }

    }

    fun showRemainingCoins(remain: String) {
        // The formatted amount is substituted into the coin string resource.
        binding.iconRemain.text = activity.getString(R.string.uiva_string_x_shan_coin, remain);
    }

    override fun show(): GiftPanel {
        // Narrows the return type so that calls can chain on GiftPanel members.
        return super.show() as GiftPanel;
    }

    companion object {
        /**
         * Shared by all panels and filled only by loadGiftTypes; whether it is empty decides if a
         * panel fetches or reuses types.
         */
        val cachedGiftTypes: ArrayList<GiftType> = ArrayList<GiftType>();

        fun loadGiftTypes(activity: Activity, onResult: (Boolean) -> Unit) {
            // Returns without calling onResult when types are already cached or no user is logged
            // in.
            if (cachedGiftTypes.isNotEmpty()) return;
            if (!UivaApplication.getInstance().isLoggedIn) return;
            val observable = UivaApplication.getInstance().uivaApi.gifts();
            observable.observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .let {
                        val callback = object : BaseObserver<Any>() {
                            override fun onData(o: Any?) {
                                handleResponse(o as CommonRsp<*>?);
                            }

                            private fun handleResponse(rsp: CommonRsp<*>?) {
                                if (rsp != null && rsp.code == 0) {
                                    val giftTypes = (rsp.data as GiftsResp).types;
                                    // Each type gets its own list of the response's gifts whose
                                    // type_id equals the type's id. A gift that matches no type is
                                    // left out, and a type with no gifts gets an empty list.
                                    for (type in giftTypes.orEmpty()) {
                                        val list = ArrayList<Gift>()
                                        val gifts: List<Gift> = (rsp.data as GiftsResp).gifts.orEmpty().filter { element -> element.type_id == type.id };
                                        list.addAll(gifts);
                                        type.gifts = list;
                                    }
                                    // Clearing before adding replaces any earlier contents instead
                                    // of appending duplicate types.
                                    cachedGiftTypes.clear();
                                    cachedGiftTypes.addAll(giftTypes.orEmpty())
                                    onResult.invoke(true);
                                } else {
                                    // A null reply or a non-zero code reports false and leaves the
                                    // cache untouched.
                                    onResult.invoke(false);
                                }
                            }

                            override fun onFailure(msg: String) {
                                super.onFailure(msg);
                            }
                        }
                        it.subscribeWith(callback);
                        // The observer is handed to SlidePanel.addDisposable together with the
                        // activity.
                        SlidePanel.addDisposable(activity, callback);
                    }
        }
    }

}
