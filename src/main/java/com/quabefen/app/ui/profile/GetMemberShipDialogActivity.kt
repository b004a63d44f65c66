/*
 * Opens a centred slide panel listing VIP purchase options and hands a chosen option to the
 * payment screen. start launches it for a result with fromType and selectHeadIndex, and onCreate
 * reads them and shows the panel. Options come from the cached UivaActivity.allPayOptions when it
 * has a vip list. Otherwise they come from the allPayOptions API on an io thread, and a successful
 * response is cached before use. Picking an option starts UivaPayHandlerActivity with fromType and
 * dismisses the panel; any dismissal finishes the activity with a slide-out animation.
 */
package com.quabefen.app.ui.profile

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.call.SlidePanel
import app.coin.CoinChargeAdapter
import com.quabefen.app.R
import com.quabefen.app.UivaApplication
import com.quabefen.app.base.UivaActivity
import com.quabefen.app.data.AllPayOptions
import com.quabefen.app.data.CoinChargeData
import com.quabefen.app.ui.pay.UivaPayHandlerActivity
import com.quabefen.http.rsp.CommonRsp
import app.databinding.GetMembershipViewBinding
import app.databinding.PanelGetMembershipDialogBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subscribers.DisposableSubscriber
import network.BaseObserver

class GetMemberShipDialogActivity : UivaActivity() {


    companion object {
        /**
         * 启动Activity
         */
        fun start(activity: Activity, fromType: Int = 0, selectHeadIndex: Int = 0) {
            val intent = Intent(activity, GetMemberShipDialogActivity::class.java).apply {
                putExtra("fromType", fromType)
                putExtra("selectHeadIndex", selectHeadIndex)
            }
            // The result comes back to the caller under the fixed request code 100.
            activity.startActivityForResult(intent, 100)
            // Zero resources suppress the enter animation, so only the panel appears to open.
            activity.overridePendingTransition(0, 0)
        }
    }

    private lateinit var binding: GetMembershipViewBinding
    private lateinit var dialogViewBinding: PanelGetMembershipDialogBinding

    private var subscriber: DisposableSubscriber<*>? = null
    private var fromType = 0
    private var selectHeadIndex = 0
    private lateinit var showPanel: SlidePanel

    override fun finish() {
        super.finish()
        // The exit slides the screen out at the bottom, matching the panel closing.
        overridePendingTransition(0, R.anim.uiva_anim_slide_out_bottom)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = GetMembershipViewBinding.inflate(layoutInflater)
        // Inflated once and reused both as the panel's view and for list setup, so list views and
        // the cancel button belong to this one binding.
        dialogViewBinding = PanelGetMembershipDialogBinding.inflate(layoutInflater)
        fromType = intent.getIntExtra("fromType", 0)
        selectHeadIndex = intent.getIntExtra("selectHeadIndex", 0)
        setContentView(binding.root)
        showDialog()
    }

    override fun onDestroy() {
        super.onDestroy()
        subscriber?.let {
            it.dispose()
            subscriber = null
        }
    }

    private fun showDialog() {
        // 显示对话框逻辑
        val panel = SlidePanel(this, R.layout.uiva_layout_panel_common_center).apply {
            // Every dismissal (cancel, item pick or other) finishes the activity, so picking an
            // item starts the pay screen and then closes this one.
            onDismiss = { onDialogDismissed() }
        }
        showPanel = panel
        panel.withCustomView(dialogViewBinding.getRoot()) { _, panel -> onVipPanelShown(panel) }
        showPanel.show()
    }

    private fun onDialogDismissed() {
        finish()
    }

    private fun onVipPanelShown(panel: SlidePanel) {
        // The callback may run at once from the cache or later on the main thread after the
        // network call.
        loadVipOptions { options -> onVipOptionsLoaded(options, panel) }
        dialogViewBinding.cancel.setOnClickListener { dismissPanel(panel) }
    }

    private fun onVipOptionsLoaded(options: AllPayOptions, panel: SlidePanel) {
        // With no vip list the recycler stays empty while the panel still shows.
        options.vip?.let { vipList -> setupVipList(vipList, panel) }
    }

    private fun setupVipList(list: List<CoinChargeData>, panel: SlidePanel) {
        // The labelled apply makes adapter = this@coinAdapter assign the CoinChargeAdapter to the
        // RecyclerView rather than refer to the outer val.
        val adapter = CoinChargeAdapter(this, 200).apply coinAdapter@{
            dialogViewBinding.vipLayout.apply {
                layoutManager = LinearLayoutManager(this@GetMemberShipDialogActivity, RecyclerView.HORIZONTAL, false)
                adapter = this@coinAdapter
            }
            setItemClickListener { position, data -> onVipItemSelected(panel, position, data) }
        }

        // Pads only the list ends: with 3 items, position 0 gets 12dp on the left, position 2 gets
        // 12dp on the right, and position 1 gets none.
        dialogViewBinding.vipLayout.addItemDecoration(
            object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    outRect.right = 0
                    val position = (view.layoutParams as RecyclerView.LayoutParams).viewLayoutPosition
                    if (position == 0) {
                        outRect.left = dpToPixels(12f)
                    }
                    // A single item is both first and last, so it gets 12dp on each side.
                    if (position == adapter.getItemCount() - 1) {
                        outRect.right = dpToPixels(12f)
                    }
                }
            }
        )

        adapter.setItems(list)
    }

    private fun onVipItemSelected(panel: SlidePanel, position: Int, data: Any) {
        // Clicks carrying anything other than CoinChargeData are ignored and the panel stays open.
        if (data is CoinChargeData) {
            UivaPayHandlerActivity.start(this, data, fromType = fromType)
            panel.dismiss()
        }
    }

    private fun loadVipOptions(callback: (AllPayOptions) -> Unit) {
        val options = allPayOptions
        // The cache counts only when it has a vip list; otherwise the options are fetched again.
        if (options != null && options.vip != null) {
            callback.invoke(options)
        } else {
            // addDisposable is inherited from UivaActivity and receives the subscriber returned by
            // subscribeWith.
            addDisposable(
                UivaApplication.getInstance().getUivaApi()
                    .allPayOptions()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribeWith(VipOptionsSubscriber(callback))
            )
        }
    }

    /**
     * A nested class holding only the callback; results reach the activity solely through that
     * lambda.
     */
    class VipOptionsSubscriber(
        private val callback: (AllPayOptions) -> Unit
    ) :BaseObserver<Any>(){
        override fun onData(`object`: Any?) {
            handleResponse(`object` as CommonRsp<*>)
        }

        fun handleResponse(rsp: CommonRsp<*>) {
            // On a non-zero code or null data the callback never runs, leaving the list empty.
            if (rsp.code == 0) {
                (rsp.data as AllPayOptions?)?.let { result ->
                    UivaActivity.allPayOptions = result
                    // The cache is written before the callback, so later openings skip the network
                    // request.
                    callback.invoke(result)
                }
            }
        }
    }

    private fun dismissPanel(panel: SlidePanel) {
        panel.dismiss()
    }
}
