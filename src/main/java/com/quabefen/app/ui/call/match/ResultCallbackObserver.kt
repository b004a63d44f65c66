/*
 * Socket observer that runs the callback on success only when showCommonRspFailMsg returns false.
 */
package com.quabefen.app.ui.call.match

import com.quabefen.app.socket.rsp.SocketCommonObserver
import com.quabefen.app.socket.rsp.SocketRsp

class ResultCallbackObserver(private val callback: () -> Unit) : SocketCommonObserver() {
    override fun onSuccess(data: SocketRsp) {
        if (!data.showCommonRspFailMsg()) {
            callback.invoke()
        }
    }
}
