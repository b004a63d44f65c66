/*
 * Runs one-time in-app purchases through the Play Billing client and settles each one with the
 * app's server. setup stores a purchase listener and connects. Once connected, and whenever an
 * update reports an item as already owned, the purchases still held are queried and fed through
 * the same checks. startGooglePay looks up the product and opens the billing flow with the server
 * order id in the account id slot, and that id comes back on every Purchase. Each update first
 * uploads receipts, then checks every purchased item with the server, and only a confirmed result
 * consumes it. The client and listener are shared companion state, so setup must run before any
 * other call.
 */
package com.quabefen.app.ui.pay

import android.app.Activity
import android.content.Context
import android.text.TextUtils

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryProductDetailsResult
import com.android.billingclient.api.QueryPurchasesParams
import com.quabefen.app.R
import com.quabefen.app.UivaApplication
import com.quabefen.app.data.PayOrderInfo
import com.quabefen.app.data.ThirdPayInfo
import com.quabefen.app.data.event.UivaEventPaySuccess
import com.quabefen.http.rsp.CommonRsp

import app.thread.ThreadUtils
import network.BaseObserver
import util.AppUtils
import util.EmptyObserver
import util.GsonUtils
import app.view.DrawableUtils

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

abstract class GooglePayManager {

    companion object {

        /**
         * This is lateinit, so calling startConnection or any billing method before setup throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var purchasesUpdatedListener: PurchasesUpdatedListener
        /**
         * Replaced by each startConnection call; every method below uses whichever client was
         * built last.
         */
        private lateinit var billingClient: BillingClient

        @JvmStatic
        fun setup(context: Context) {
            // Assigned before startConnection because the builder reads it. The captured context
            // is reused for toasts and disposables in every later purchase update.
            purchasesUpdatedListener = PurchasesUpdatedListener { bRes, purchases ->
                onPurchasesUpdated(context, bRes, purchases)
            }

            startConnection(context)
        }

        fun startConnection(context: Context) {
            // Pending purchases are enabled for one-time products, so purchases still awaiting
            // payment reach the listener with a pending state. The PURCHASED checks below skip
            // them until they complete.
            billingClient = BillingClient.newBuilder(context)
                .setListener(purchasesUpdatedListener)
                .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                .enableAutoServiceReconnection()
                .build()

            billingClient.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    // Purchases are recovered only on an OK setup; any other result queues no
                    // query.
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        // The BillingClient is ready. You can query purchases here.
                        queryInAppPurchases(context)
                    }
                }

                override fun onBillingServiceDisconnected() {}
            })

        }

        fun startGooglePay(payInfo: ThirdPayInfo, activity: Activity) {
            // The product id is trimmed so stray spaces from the server do not make the lookup
            // miss. The order id travels through to the billing flow.
            queryAndLaunchPurchase(activity, payInfo.google_prod_id.trim(), payInfo.order_id)
        }

        fun queryGoogleProduct(
            googleProId: String,
            getGoogleProduct: (ProductDetails.OneTimePurchaseOfferDetails?) -> Unit
        ) {
            // The billing result is not read; the outcome is judged only from the returned product
            // list, which is handed back on the UI thread.
            val product = QueryProductDetailsParams.Product.newBuilder()
                .setProductId(googleProId)
                .setProductType(BillingClient.ProductType.INAPP)
                .build()

            val products = listOf(product)
            val queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
                .setProductList(products)
                .build()
            billingClient.queryProductDetailsAsync(queryProductDetailsParams) { _: BillingResult, productDetails: QueryProductDetailsResult ->
                ThreadUtils.runOnUiThread {
                    deliverProductDetail(productDetails, getGoogleProduct)
                }
            }
        }

        fun isGoogleBillingReady(): Boolean {
            // CONNECTING also counts as ready, so callers may go ahead while setup is still in
            // progress.
            return (billingClient.connectionState == BillingClient.ConnectionState.CONNECTED)
                    || (billingClient.connectionState == BillingClient.ConnectionState.CONNECTING)
        }

        // Consumes the purchase by its token
        private fun acknowledgePurchase(purchase: Purchase) {
            // Consuming, rather than only acknowledging, also acknowledges the purchase and lets
            // the same one-time product be bought again.
            val acknowledgePurchaseParams = ConsumeParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
                .build()

            billingClient.consumeAsync(acknowledgePurchaseParams) { result: BillingResult, purchaseToken: String ->
                onAcknowledgeResponse(result, purchaseToken)
            }
        }

        private fun onAcknowledgeResponse(result: BillingResult, purchaseToken: String) {
            result.responseCode
        }

        /**
         * Works in two asynchronous steps: look up the product details, then open the purchase UI
         * from the callback.
         */
        private fun queryAndLaunchPurchase(activity: Activity, pid: String, orderId: Long) {
            // Create a product for which you want to launch the billing flow.
            val product = QueryProductDetailsParams.Product.newBuilder()
                .setProductId(pid)
                .setProductType(BillingClient.ProductType.INAPP)
                .build()

            val products = listOf(product)
            val queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
                .setProductList(products)
                .build()
            billingClient.queryProductDetailsAsync(queryProductDetailsParams) { bRes: BillingResult, productDetails: QueryProductDetailsResult ->
                onProductDetailsForPurchase(activity, orderId, bRes, productDetails)
            }
        }

        private fun onProductDetailsForPurchase(
            activity: Activity,
            orderId: Long,
            result: BillingResult,
            details: QueryProductDetailsResult
        ) {

            // Check if the query was successful
            if (result.responseCode == BillingClient.BillingResponseCode.OK && details.productDetailsList.isNotEmpty()) {
                // Retrieve the product details of the in-app item
                val productDetails = details.productDetailsList.first()

                launchBillingFlow2(activity, productDetails, orderId)
            }
        }

        private fun launchBillingFlow2(activity: Activity, productDetails: ProductDetails, orderId: Long) {
            // The item is suitable for purchase, launch the purchase flow
            val productDetailsParamsList = listOf(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetails)
                    .build()
            )

            // The profile id holds the current user's uid and the account id holds the server
            // order id as a decimal string; for example, order 1234 becomes "1234".
            // uploadGoogleReceipt and checkGooglePayStatus read this account id back from the
            // purchase.
            val billingFlowParams = BillingFlowParams.newBuilder()
                .setObfuscatedProfileId(UivaApplication.getInstance().currentUser.uid.toString())
                .setObfuscatedAccountId(orderId.toString())
                .setProductDetailsParamsList(productDetailsParamsList)
                .build()


            // Launch Google Play billing flow UI to initiate purchase
            val responseCode = billingClient.launchBillingFlow(activity, billingFlowParams).responseCode

            // Handle the response code here if needed
            if (responseCode != BillingClient.BillingResponseCode.OK) {
                // Only the launch itself is judged here. What the user then does in the opened
                // flow arrives later through onPurchasesUpdated.
                AppUtils.showResToast(R.string.uiva_string_recharge_delay)
            }
        }

        private fun onPurchasesUpdated(context: Context, billingResult: BillingResult, purchases: List<Purchase>?) {
            // Runs before the response code is examined, so receipts are uploaded for any result
            // that carries purchases, not only OK.
            uploadGoogleReceipt(context, purchases)

            when (billingResult.responseCode) {
                BillingClient.BillingResponseCode.OK -> {
                    // Handle successful purchase
                    if (purchases != null) {
                        for (purchase in purchases) {
                            // Pending purchases are left alone; they return through a later update
                            // or the query made at connection.
                            if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                                checkGooglePayStatus(context, purchase)
                            }
                        }

                    }
                }

                BillingClient.BillingResponseCode.USER_CANCELED,
                BillingClient.BillingResponseCode.ITEM_UNAVAILABLE -> {
                    // Handle user cancellation or an unavailable item
                }

                // An owned item that was never consumed blocks a new purchase, so the held
                // purchases are queried again and run through the server check.
                BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                    // Handle case where the item is already owned
                    queryInAppPurchases(context)
                }
            }
        }

        /**
         * Sends receipts without waiting for a reply; EmptyObserver discards the responses, and a
         * failure here does not stop the check that follows.
         */
        private fun uploadGoogleReceipt(context: Context, purchases: List<Purchase>?) {
            if (purchases != null && purchases.isNotEmpty()) {
                val complete = ArrayList<Observable<CommonRsp<*>>>()
                val uivaApi = UivaApplication.getApplicationInstance().uivaApi
                for (item in purchases) {
                    if (item.accountIdentifiers != null) {
                        // When the identifiers exist but hold no account id, an empty string is
                        // sent in its place.
                        val accountId = item.accountIdentifiers?.obfuscatedAccountId ?: ""
                        val receiptInfo = item.originalJson
                        val consumeC =
                            uivaApi.updateReceipt(
                                4,
                                DrawableUtils.toRequestParam(accountId),
                                DrawableUtils.toReceiptParam(receiptInfo)
                            )
                        complete.add(consumeC)
                    }
                }

                if (complete.isNotEmpty()) {
                    // merge subscribes to all uploads together on the io scheduler; the
                    // subscription is registered against the context.
                    DrawableUtils.addDisposable(
                        context, Observable.merge(complete).subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                            .subscribeWith(EmptyObserver())
                    )
                }
            }
        }

        private fun checkGooglePayStatus(context: Context, purchase: Purchase) {
            // Without identifiers there is no order id to send, so the purchase stays unconsumed
            // and is found again by the next purchases query.
            if (purchase.accountIdentifiers == null) {
                return
            }
            val accountId = purchase.accountIdentifiers?.obfuscatedAccountId

            val receiptInfo = purchase.originalJson

            val observable = UivaApplication.getInstance().uivaApi
                .payCheck(4, DrawableUtils.toRequestParam(accountId), DrawableUtils.toReceiptParam(receiptInfo))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(object : BaseObserver<CommonRsp<*>>() {
                    override fun onData(rsp: CommonRsp<*>?) {
                        // A null response or a nonzero code shows the server message or a fallback
                        // string. The purchase is not consumed, so the next query after connection
                        // tries it again.
                        if (rsp == null || rsp.code != 0) {
                            val errorMessage = if (TextUtils.isEmpty(rsp?.msg)) {
                                context.getString(R.string.uiva_string_recharge_fail)
                            } else {
                                rsp?.msg
                            }
                            AppUtils.showToast(errorMessage)
                            return
                        }

                        // The data is expected to be a map holding string values under "result"
                        // and "order". Another shape throws a ClassCastException inside onData.
                        val result = (rsp.data as Map<*, *>)["result"] as String?
                        val orderStr = (rsp.data as Map<*, *>)["order"] as String?

                        if ("1" == result) {
                            // Get order information and track payment
                            if (!TextUtils.isEmpty(orderStr)) {
                                // Tracking happens only when the order JSON parses. The purchase
                                // is consumed only after the server returns "1", so a purchase the
                                // server did not confirm stays owned and can be checked again
                                // later.
                                val orderBean = GsonUtils.parseString(orderStr, PayOrderInfo::class.java) as PayOrderInfo?
                                orderBean?.let { trackAdjustPayment(it) }
                            }

                            // Consume the purchase
                            acknowledgePurchase(purchase)

                            // Show success message
                            AppUtils.showResToast(R.string.uiva_string_recharge_success)

                            // Post pay success event
                            UivaApplication.getEventBus()
                                .post(UivaEventPaySuccess())

                            // Refresh user information
                            UivaApplication.getInstance().syncUserInfoSilently()
                        } else {
                            // Any result other than "1" shows the failure toast and leaves the
                            // purchase unconsumed.
                            AppUtils.showResToast(R.string.uiva_string_recharge_fail)
                        }
                    }

                    override fun onFailure(message: String?) {
                        val errorMessage = if (TextUtils.isEmpty(message)) {
                            // A request failure with no message shows the delay text rather than
                            // the failure text, since the purchase may still be settled on a later
                            // check.
                            context.getString(R.string.uiva_string_recharge_delay)
                        } else {
                            message
                        }
                        AppUtils.showToast(errorMessage)
                    }
                })

            // The subscription is registered against the captured context.
            DrawableUtils.addDisposable(context, observable)
        }

        private fun trackAdjustPayment(orderBean: PayOrderInfo) {
            // Passes whether account_type equals 9 to syncUserInfo, on top of the silent sync done
            // after a success.
            UivaApplication.getApplicationInstance().syncUserInfo(orderBean.account_type == 9)
            val event = AdjustEvent("YOUR_ADJUST_EVENT_TOKEN")
            // Revenue comes from the order's base price and currency. The order id is attached
            // only when positive; an id of 0 sends the event without one.
            event.setRevenue(orderBean.base_total_price.toDouble(), orderBean.base_currency)
            if (orderBean.id > 0L) {
                event.setOrderId(orderBean.id.toString())
            }
            Adjust.trackEvent(event)
        }

        private fun queryInAppPurchases(context: Context) {
            val queryPurchasesParams = QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.INAPP) // Specify the product type
                .build()

            // The query returns the in-app purchases the account still holds, which includes
            // bought items that were never consumed.
            billingClient.queryPurchasesAsync(queryPurchasesParams) { billingResult, purchasesList ->
                onQueryPurchasesResponse(context, billingResult, purchasesList)
            }
        }

        private fun onQueryPurchasesResponse(context: Context, billingResult: BillingResult, purchasesList: List<Purchase>) {
            handleQueryPurchases(context, billingResult, purchasesList)
        }

        private fun handleQueryPurchases(context: Context, billingResult: BillingResult, purchasesResult: List<Purchase>) {
            // Follows the same path as a purchase update: upload every receipt, then check only
            // PURCHASED items. A purchase seen both here and in an update is checked with the
            // server once for each.
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchasesResult.isNotEmpty()) {
                uploadGoogleReceipt(context, purchasesResult)
                for (purchase in purchasesResult) {

                    if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                        checkGooglePayStatus(context, purchase)
                    }
                }
            }
        }

        private fun deliverProductDetail(
            details: QueryProductDetailsResult,
            getGoogleProduct: (ProductDetails.OneTimePurchaseOfferDetails?) -> Unit
        ) {
            // An empty list, as when the id is not configured in the store, reports null to the
            // caller.
            if (details.productDetailsList.isEmpty()) {
                // No configured product was found
                getGoogleProduct(null)
            } else {
                val productDetailsList = details.productDetailsList
                val productDetails = productDetailsList.first()
                val offerDetails = productDetails.oneTimePurchaseOfferDetails
                // When the first product has no one-time offer, the callback is never invoked, so
                // a caller waiting on it gets no answer.
                offerDetails?.let {
                    getGoogleProduct(it)
                }
            }
        }
    }

}
