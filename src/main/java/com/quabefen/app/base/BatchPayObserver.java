/*
 * Handles the reply to a batch payment check that UivaActivity sends from requestBatchPayCheck. It
 * reports confirmed results back to that activity. When the request ends, it clears the activity's
 * batchPayInProgress flag so a later check can run.
 */
package com.quabefen.app.base;

import android.text.TextUtils;

import com.quabefen.app.R;
import com.quabefen.app.UivaApplication;
import com.quabefen.app.data.BatchPayCheckInfo;
import com.quabefen.app.data.BatchPayOrders;
import com.quabefen.app.data.event.UivaEventPaySuccess;
import com.quabefen.http.rsp.CommonRsp;

import java.util.List;

import network.BaseObserver;

import util.AppUtils;

class BatchPayObserver extends BaseObserver {
    final UivaActivity activity;

    BatchPayObserver(UivaActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onData(Object data) {
        handleBatchPayResult((CommonRsp) data);
    }

    /**
     * A code of 0 with a non-null order list hands the list to reportBatchPayment, posts a
     * pay-success event and refreshes user info quietly. A code of 0 with a null list does
     * nothing. Any other code shows the server message as a toast, or the recharge-failed string
     * when that message is empty.
     */
    public void handleBatchPayResult(CommonRsp resp) {
        if (resp.getCode() == 0) {
            List<BatchPayCheckInfo> results = ((BatchPayOrders) resp.getData()).getOrders();
            if (results != null) {
                activity.reportBatchPayment(results);
                UivaApplication.getEventBus().post(new UivaEventPaySuccess());
                UivaApplication.getInstance().syncUserInfoSilently();
                return;
            }
            return;
        }
        String msg = TextUtils.isEmpty(resp.getMsg())
                ? activity.getString(R.string.uiva_string_recharge_fail)
                : resp.getMsg();
        AppUtils.showToast(msg);
    }

    @Override
    public void onEnd() {
        super.onEnd();
        activity.batchPayInProgress = false;
    }

    @Override
    public void onFailure(String errMsg) {
        super.onFailure(errMsg);
        AppUtils.showToast(activity.getString(R.string.uiva_string_recharge_delay));
    }
}
