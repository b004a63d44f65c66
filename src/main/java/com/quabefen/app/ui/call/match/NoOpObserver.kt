/*
 * Socket observer whose success handler discards every response.
 */
package com.quabefen.app.ui.call.match

import com.quabefen.app.socket.rsp.SocketCommonObserver
import com.quabefen.app.socket.rsp.SocketRsp

class NoOpObserver : SocketCommonObserver() {
    override fun onSuccess(it: SocketRsp) {

    }
}
