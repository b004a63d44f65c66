/*
 * Shows one recharge item, lists its payment channels and starts payment for the channel the user
 * taps. start() packs the item and flags into the intent. initView binds that item at once and
 * then reloads it from the server, and each bind method passes the item's price list through
 * queryProducts and applyPayModes into the adapter. A tap goes through onPriceChosen to
 * createOrder, whose result handleThirdPay sends either to Google Play billing or to a check page.
 * A pay-success event reloads the item, and every onResume calls scheduleBatchPayCheck.
 */
package com.quabefen.app.ui.pay

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.billingclient.api.ProductDetails
import com.quabefen.app.R
import com.quabefen.app.UivaApplication
import com.quabefen.app.UivaPageRouter
import com.quabefen.app.base.H5PageAc
import com.quabefen.app.base.UivaActivity
import com.quabefen.app.data.CoinChargeData
import com.quabefen.app.data.NewChargeData
import com.quabefen.app.data.NewPayDetailResp
import com.quabefen.app.data.PayDetailResp
import com.quabefen.app.data.PayModePrice
import com.quabefen.app.data.PayOrderResp
import com.quabefen.app.data.ThirdPayInfo
import com.quabefen.app.data.event.UivaEventH5Close
import com.quabefen.app.data.event.UivaEventPaySuccess
import com.quabefen.app.data.event.UivaEventRestartAc
import com.quabefen.app.ui.pay.adapter.PayOptionsAdapter
import com.quabefen.http.rsp.CommonRsp
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.databinding.PayHandlerActivityBinding
import app.call.AppPreferences
import app.view.ViewUtils
import org.greenrobot.eventbus.Subscribe
import java.util.HashMap
import network.BaseObserver
import org.greenrobot.eventbus.ThreadMode
import util.AppUtils
import util.GsonUtils
import collections.CollectionUtils

class UivaPayHandlerActivity : UivaActivity() {

    private lateinit var binding: PayHandlerActivityBinding
    /**
     * Holds the order returned by the latest successful createOrder, replaced on each call to
     * handleThirdPay.
     */
    private var thirdPayInfo = ThirdPayInfo()
    private var selectedPrice: PayModePrice? = null


    private lateinit var mAdapter: PayOptionsAdapter
    /**
     * Id of the item taken from the intent; it is sent to payOrder and reused when a pay-success
     * event reloads details.
     */
    private var itemId: Long = 0
    /**
     * Sent to the server as the source_type value of every order request.
     */
    private var fromType = 0
    /**
     * Guard that lets only one createOrder request be in flight; the onEnd callback clears it.
     */
    private var isPaying = false
    /**
     * Read from the "type" extra: 0 selects the CoinChargeData path and the payDetails endpoint,
     * any other value selects NewChargeData and newPayDetails.
     */
    private var chargeType = 0


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PayHandlerActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        initDefaults()
        // Connection is started only when billing is not yet ready, so a Google Play price can be
        // queried and paid later on this screen.
        if (!GooglePayManager.isGoogleBillingReady()) {
            GooglePayManager.startConnection(this)
        }
    }

    private fun initDefaults() {
    }

    /**
     * Requests details on the io scheduler and handles them on the main thread. A null response or
     * a nonzero code shows the server message, or a fallback text when the response is null, and
     * closes the screen, as does a transport failure. A success with a null option leaves the
     * current view unchanged.
     */
    private fun loadPayDetails(coinId: Long) {
        addDisposable(
            UivaApplication.getInstance().uivaApi.payDetails(coinId)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribeWith(object : BaseObserver<CommonRsp<PayDetailResp>>() {
                    override fun onData(rsp: CommonRsp<PayDetailResp>?) {
                        dismissLoading()
                        if (rsp != null && rsp.code == 0) {
                            val payDetail = rsp.data
                            val data = payDetail?.option
                            if (data != null) {
                                bindCoinChargeData(data)
                            }
                        } else {
                            AppUtils.showToast(
                                if (rsp != null) rsp.msg else getString(R.string.uiva_string_recharge_fail)
                            )
                            finish()
                        }
                    }

                    override fun onFailure(message: String) {
                        super.onFailure(message)
                        AppUtils.showToast(message)
                        finish()
                    }
                })
        )
    }

    /**
     * Same flow as loadPayDetails, but for the second charge type: it calls newPayDetails and
     * binds the result with bindNewChargeData.
     */
    private fun loadNewPayDetails(id: Long) {
        addDisposable(
            UivaApplication.getInstance().uivaApi.newPayDetails(id)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribeWith(object : BaseObserver<CommonRsp<NewPayDetailResp>>() {
                    override fun onData(rsp: CommonRsp<NewPayDetailResp>?) {
                        dismissLoading()
                        if (rsp != null && rsp.code == 0) {
                            val payDetail = rsp.data
                            val data = payDetail?.option
                            if (data != null) {
                                bindNewChargeData(data)
                            }
                        } else {
                            AppUtils.showToast(
                                if (rsp != null) rsp.msg else getString(R.string.uiva_string_recharge_fail)
                            )
                            finish()
                        }
                    }

                    override fun onFailure(message: String) {
                        super.onFailure(message)
                        AppUtils.showToast(message)
                        finish()
                    }
                })
        )
    }

    private fun onPriceChosen(price: PayModePrice) {
        // Remembers the tapped price; every pay mode, including Google Play's mode 4, goes on to
        // createOrder.
        selectedPrice = price
        if (price.pay_mode == 4) {
            createOrder(price)
        } else {
            createOrder(price)
        }
    }

    private fun createOrder(c: PayModePrice) {
        if (isPaying) return
        isPaying = true
        // The map is sent as a JSON string. With fromType 3 and chargeType 1 it holds source_type
        // "3" and version "2"; with chargeType 0 it holds only source_type.
        val extra: MutableMap<String, String> = HashMap()
        extra["source_type"] = fromType.toString()
        if (chargeType == 1) {
            extra["version"] = "2"
        }
        showLoading()
        addDisposable(
            UivaApplication.getInstance().uivaApi.payOrder(
                c.pay_mode,
                itemId,
                GsonUtils.toJson(extra)
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(object : BaseObserver<CommonRsp<PayOrderResp>>() {
                    override fun onData(rsp: CommonRsp<PayOrderResp>?) {
                        if (rsp != null && rsp.code == 0) {
                            val payOrderRsp = rsp.data
                            val order = payOrderRsp?.order
                            if (order != null) {
                                // Only a positive order id counts as a created order; it is stored
                                // app-wide in currentOrderId before payment starts.
                                if (order.order_id > 0L) {
                                    UivaApplication.currentOrderId = order.order_id
                                    handleThirdPay(order, c)
                                } else {
                                    AppUtils.showToast(getString(R.string.uiva_string_recharge_fail))
                                }
                            }
                        } else {
                            AppUtils.showToast(
                                if (rsp != null) rsp.msg else getString(R.string.uiva_string_recharge_fail)
                            )
                            dismissLoading()
                        }
                    }

                    // Hides loading, releases the isPaying guard and clears the adapter's
                    // selection, so the user can tap a channel again.
                    override fun onEnd() {
                        super.onEnd()
                        dismissLoading()
                        isPaying = false
                        mAdapter.clearSelection()
                    }
                })
        )
    }

    private fun handleThirdPay(order: ThirdPayInfo, price: PayModePrice) {
        thirdPayInfo = order
        if (order.order_id == 0L) {
            return
        }
        // Pay mode 4 pays in app through Google Play billing; every other mode pays on a web check
        // page.
        if (price.pay_mode == 4) {
            GooglePayManager.startGooglePay(thirdPayInfo, this)
        } else {
            openCheckPage(thirdPayInfo, price.pay_mode)
        }
    }

    private fun openCheckPage(third: ThirdPayInfo, payMode: Int) {
        // The order id and pay mode are stored before the URL is checked, so the order is recorded
        // even when nothing opens.
        AppPreferences.addCheckOrder(third.order_id, payMode)
        if (!third.check_page_url.isNullOrEmpty()) {
            // jump_type 1 opens the URL through H5PageAc.openIntentUri, 2 in the external browser,
            // and any other value in the app's H5 page.
            when (third.jump_type) {
                1 -> {
                    H5PageAc.openIntentUri(this, third.check_page_url)
                }

                2 -> {
                    UivaPageRouter.openUrlInBrowser(this, third.check_page_url)
                }

                else -> {
                    UivaPageRouter.openH5Page(this, third.check_page_url)
                }
            }
        }
    }

    private fun bindCoinChargeData(data: CoinChargeData) {
        // Check-in items show the check-in block only; all other items show the coin block with
        // name, VIP icon and bonus.
        if (data.isCheckInType()) {
            binding.checkinMain.visibility = View.VISIBLE
            binding.coinMain.visibility = View.GONE
        } else {
            binding.coinMain.visibility = View.VISIBLE
            binding.checkinMain.visibility = View.GONE
            if (data.isVip()) {
                binding.itemIcon.setImageResource(R.drawable.uiva_drawable_pay_vip_icon)
            }
            binding.itemName.text = data.getPayName()
            // The bonus line appears only for a positive extra_value, shown as the formatted
            // number in the plus-count string.
            if (data.extra_value <= 0f) {
                binding.itemExtra.visibility = View.GONE
            } else {
                binding.itemExtra.visibility = View.VISIBLE
                binding.itemExtra.text = UivaApplication.getApplicationInstance().getString(
                    R.string.uiva_string_plus_count2,
                    ViewUtils.formatNumber(data.extra_value)
                )
            }
        }

        val channels = data.pay_mode_prices
        // Pay channels are listed only when the item has a non-empty price list; the Google
        // product id is looked up first so mode 4 can be filtered.
        if (channels != null && !channels.isEmpty()) {
            val prodId = data.google_prod_id
            queryProducts(prodId, channels)
        }
    }

    private fun bindNewChargeData(data: NewChargeData) {
        // The displayed amount is paid plus free coins, for example 100 coins and 20 free coins
        // show "120".
        val money = (data.coins + data.coins_free).toString()
        binding.itemName.text = money
        binding.itemExtra.visibility = View.GONE
        // The first-pay label is shown only when tip is exactly 100.
        if (data.tip == 100) {
            binding.itemSend.visibility = View.VISIBLE
            binding.itemSend.text = getString(R.string.uiva_string_first_pay_per, data.tip)
        } else {
            binding.itemSend.visibility = View.GONE
        }
        val channels = data.pay_mode_prices
        if (channels != null && !channels.isEmpty()) {
            val prodId = data.google_prod_id
            queryProducts(prodId, channels)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs each time the screen returns to the foreground, for example after the user comes
        // back from a check page or the browser.
        scheduleBatchPayCheck()
    }

    override fun onDestroy() {
        super.onDestroy()
        dismissLoading()
    }

    override fun finish() {
        super.finish()
        // Exit animation that pairs with the slide-in animation set in start().
        overridePendingTransition(0, R.anim.uiva_anim_slide_out_bottom)
    }

    private fun initView() {
        chargeType = intent.getIntExtra("type", 0)
        // The intent item is bound right away so the screen has content before loadPayDetails or
        // loadNewPayDetails returns. If the chosen extra is missing, the method returns before
        // fromType, the adapter and the back button are set up.
        if (chargeType == 0) {
            val chargeData: CoinChargeData? = intent.getParcelableExtra("data")
            if (chargeData == null) {
                return
            }
            bindCoinChargeData(chargeData)
            itemId = chargeData.id
            loadPayDetails(chargeData.id)
        } else {
            val data: NewChargeData? = intent.getParcelableExtra("new_data")
            if (data == null) {
                return
            }
            bindNewChargeData(data)
            itemId = data.id
            loadNewPayDetails(data.id)
        }

        fromType = intent.getIntExtra("fromType", 0)
        mAdapter = PayOptionsAdapter(this)
        binding.rechargeRecyclerview.layoutManager = LinearLayoutManager(this)
        binding.rechargeRecyclerview.adapter = mAdapter
        // Only PayModePrice items start a payment; clicks on rows of any other type are ignored.
        mAdapter.setItemClickListener { _: Int, data: Any ->
            if (data is PayModePrice) {
                onPriceChosen(data)
            }
        }
        binding.payBack.setOnClickListener { finish() }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEventMainThread(event: UivaEventPaySuccess) {
        // Reloads the same item through the endpoint that matches chargeType, so the screen
        // reflects the completed purchase.
        if (chargeType == 0) {
            loadPayDetails(itemId)
        } else {
            loadNewPayDetails(itemId)
        }
    }

    override fun onEventMainThread(event: UivaEventRestartAc) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: UivaEventH5Close) {
    }

    private fun queryProducts(productId: String, channels: List<PayModePrice>) {
        // The callback gets the product's one-time offer details, or null, and passes them on with
        // the unchanged channel list.
        GooglePayManager.queryGoogleProduct(productId) { productDetails ->
            applyPayModes(
                channels,
                productId,
                productDetails
            )
        }
    }

    private fun applyPayModes(
        chargeDataModes: List<PayModePrice>,
        productId: String,
        productDetails: ProductDetails.OneTimePurchaseOfferDetails?
    ) {
        if (!chargeDataModes.isEmpty()) {
            // Works on a copy so that removing mode 4 leaves the caller's list untouched.
            val channels = CollectionUtils.copyList(chargeDataModes)
            // The currency code comes from the Google price; with no details it is empty.
            val iso = productDetails?.priceCurrencyCode ?: ""
            val config = UivaApplication.getApplicationInstance().config
            val extensions = config?.extensions
            var ngcAvailable = false
            if (config != null && extensions != null) {
                ngcAvailable = extensions.hasNgc(iso)
            }
            // Google Play billing (pay mode 4) is left out when no product details came back or hasNgc matches
            if (productDetails == null || ngcAvailable) {
                val iterator = channels.iterator()
                while (iterator.hasNext()) {
                    if (iterator.next().pay_mode == 4) {
                        iterator.remove()
                    }
                }
                mAdapter.setOptions(channels, productId)
            } else {
                mAdapter.setOptions(chargeDataModes, productId)
            }
        }
    }

    companion object {
        fun start(
            context: Context,
            coinData: CoinChargeData? = null,
            newData: NewChargeData? = null,
            fromType: Int = 0,
            chargeType: Int = 0,
        ) {
            val intent = Intent(context, UivaPayHandlerActivity::class.java).apply {
                // Both item extras are always written, even when null; the chargeType value
                // decides which one initView reads.
                putExtra("data", coinData)
                putExtra("new_data", newData)
                putExtra("type", chargeType)
                putExtra("fromType", fromType)
            }
            context.startActivity(intent)
            // The slide-in animation can be set only when the caller is an Activity; for other
            // contexts the screen opens with the default transition.
            if (context is Activity) {
                context.overridePendingTransition(
                    R.anim.uiva_anim_slide_in_bottom,
                    R.anim.uiva_anim_slide_out_bottom
                )
            }
        }
    }
}
