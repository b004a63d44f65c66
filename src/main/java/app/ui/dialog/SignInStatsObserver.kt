package app.ui.dialog

import com.quabefen.http.rsp.CommonRsp

import network.BaseObserver

/**
 * Fires the stats request only; the response body is discarded.
 */
class SignInStatsObserver : BaseObserver<Any>() {
    override fun onData(data: Any) {
        handleResponse(data as CommonRsp<*>)
    }

    private fun handleResponse(data: CommonRsp<*>) {
        // The stats response is not used here.
    }
}
