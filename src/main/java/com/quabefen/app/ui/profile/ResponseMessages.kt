package com.quabefen.app.ui.profile

import android.widget.Toast
import com.quabefen.app.base.UivaActivity
import com.quabefen.http.rsp.CommonRsp

/**
 * Shows the message the server put in a reply, whatever its code. A reply without one shows
 * nothing.
 */
fun UivaActivity.showResponseMessage(resp: CommonRsp<*>?) {
    val msg = resp?.msg
    if (!msg.isNullOrEmpty()) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }
}
