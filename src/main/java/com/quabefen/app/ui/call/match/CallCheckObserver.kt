/*
 * Handles the reply to a check-call request for a matched user. A null reply, a non-zero code or a
 * failed conversion to CheckCallRsp ends handling silently. Otherwise it either opens a phone
 * call, with a callback that finishes the match screen, or shows the recharge dialog.
 */
package com.quabefen.app.ui.call.match

import com.auvchat.proto.club9.Club9Call
import com.quabefen.app.data.CheckCallRsp
import com.quabefen.app.data.User
import com.quabefen.app.socket.rsp.SocketCommonObserver
import com.quabefen.app.socket.rsp.SocketRsp
import com.quabefen.app.ui.call.UivaPhoneCallActivity
import util.GsonUtils

class CallCheckObserver(
    private val user: User,
    private val activity: UivaMatchActivity
) : SocketCommonObserver() {
    override fun onSuccess(rsp: SocketRsp) {
        val check = rsp.getRsp(Club9Call.CheckCallRsp::class.java)

        StringBuilder().append("checkVideoCallReq ").append(GsonUtils.toJson(check))

        // A missing response or a non-zero code is ignored with no message shown.
        if (check == null || check.code != 0) {
            return
        }
        val callRsp = CheckCallRsp.fromProtoObj(check) ?: return
        // A call starts when balance covers chatPrice or an experience card is held; e.g. balance
        // 100, chatPrice 120 and no card shows recharge.
        if (callRsp.balance >= callRsp.chatPrice || callRsp.hasChatCallExperienceCard()) {
            val params = UivaPhoneCallActivity.CallParam(user, true, 17, 13).apply {
                this.source_type = 1
                this.trackType = 3
            }

            UivaPhoneCallActivity.startPhoneCall(activity, params) { finishActivity(activity) }
        } else {
            activity.showRechargeDialog(13)
        }
    }

    private fun finishActivity(activity: UivaMatchActivity) {
        activity.finish()
    }
}
