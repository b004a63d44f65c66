/*
 * Shows a bottom dialog that lists recharge packages; tapping one reports an event and opens the
 * payment screen with this dialog's source. While shown, the dialog is registered on the app event
 * bus, so a pay options cache update reloads the list. Dismissing it unregisters from the bus,
 * then finishes the hosting screen or asks it to finish.
 */
package app.recharge

import android.app.Activity
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import app.coin.ChargeCoinsAdapter
import app.databinding.PromptRechargeDialogBinding
import app.view.ViewUtils
import com.quabefen.app.UivaApplication
import com.quabefen.app.base.UivaActivity
import com.quabefen.app.data.NewChargeData
import com.quabefen.app.data.event.UivaEventPayOptionsCacheUpdate
import com.quabefen.app.ui.call.UivaPhoneCallActivity
import com.quabefen.app.ui.home.view.TrackBtmDialog
import com.quabefen.app.ui.pay.UivaPayHandlerActivity
import com.quabefen.app.ui.profile.UivaBalanceActivity
import com.quabefen.app.ui.promotion.UivaPromptRechargeActivity
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RechargeDialog(private val activity: Activity, private val list: List<NewChargeData>,private val source:Int) : TrackBtmDialog(activity) {


    private lateinit var binding: PromptRechargeDialogBinding
    lateinit var adapter: ChargeCoinsAdapter


    init {
        initViews()
		   // Taps outside the dialog do not close it, so it closes only through the close button
		   // or other dismiss calls.
		   this.setCanceledOnTouchOutside(false)

    }

    private fun initViews() {
        binding = PromptRechargeDialogBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        ViewUtils.applyTwoToneGradient(binding.rechargeTitle)
        binding.rechargeClosed.setOnClickListener { dismiss() }
        binding.rechargeRecyclerview.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        adapter = ChargeCoinsAdapter(activity,1)
        adapter.setItemClickListener { _, data ->
            if (data is NewChargeData) {
                onChargeItemClicked(data)
            }
        }
        binding.rechargeRecyclerview.adapter = adapter
        setChargeList(list)
        // Pairs with the registration in show(), so a dismissed dialog stops receiving cache
        // updates.
        setOnDismissListener { v -> UivaApplication.getEventBus().unregister(this) }
        binding.promptMoreLay.setOnClickListener { UivaBalanceActivity.start(context,0f) }

    }

    private fun onChargeItemClicked(data: NewChargeData) {

        UivaApplication.getInstance().reportEvent("click_on_first_recharge_item", 1)
        UivaPayHandlerActivity.start(activity, newData = data, fromType = source, chargeType = 1)
    }

    // Sorted by tip, highest first; two items when there are more than two, otherwise one
    private fun setChargeList(list: List<NewChargeData>) {
        // An empty list returns early and leaves whatever the adapter already shows.
        if (list.isEmpty()) return
        val sortedList = list.sortedWith(TipComparator())
        // With exactly two packages, only the one with the higher tip is shown; with three or
        // more, the top two are shown.
        if (sortedList.size > 2)
            adapter.setItems(sortedList.take(2))
        else
            adapter.setItems(sortedList.take(1))
    }

    override fun dismiss() {
        super.dismiss()
        // After closing, a prompt recharge screen is finished, while a phone call screen gets
        // finishIfNeeded.
        if (activity is UivaPromptRechargeActivity) {
            (activity as UivaPromptRechargeActivity).finish()
        } else if (activity is UivaPhoneCallActivity) {
            (activity as UivaPhoneCallActivity).finishIfNeeded()
        }
    }

    fun onTimeTick(l: Long) {
    }

    override fun show() {
        // Registration happens on every show, and the dismiss listener set in initViews undoes it.
        UivaApplication.getEventBus().register(this)
        super.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: UivaEventPayOptionsCacheUpdate) {
        // Reads the shared pay options rather than the event, and reloads only from their common
        // list when it is present.
        val data = UivaActivity.newPayOptions
        if (data != null && data.common != null) {
            setChargeList(data.common!!)
        }
    }

    class TipComparator : Comparator<NewChargeData> {
        override fun compare(left: NewChargeData, right: NewChargeData): Int {
            // The arguments are swapped so that the higher tip sorts first.
            return compareValues(right.tip, left.tip)
        }
    }

}
