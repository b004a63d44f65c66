/*
 * Socket observer for snap deletion whose success callback does nothing; other callbacks are
 * inherited.
 */
package com.quabefen.app.ui.chat

import com.quabefen.app.socket.rsp.SocketCommonObserver
import com.quabefen.app.socket.rsp.SocketRsp

internal class SnapDeleteObserver : SocketCommonObserver() {
    override fun onSuccess(rsp: SocketRsp) {
    }
}
