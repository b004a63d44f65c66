package com.quabefen.app.data

import com.auvchat.proto.club9.Club9Call

/**
 * The answer to a call check: the caller's balance, the callee's price per minute, whether the
 * callee has do-not-disturb on (1), and the number of free call cards the caller holds.
 */
data class CheckCallRsp(
    var balance: Long = 0,
    var chatPrice: Int = 0,
    var disturb: Int = 0,
    var chat_call_experience_card: Int = 0
) {
    fun hasChatCallExperienceCard(): Boolean = chat_call_experience_card > 0

    companion object {
        /** A null or failed answer gives null. */
        fun fromProtoObj(pbObj: Club9Call.CheckCallRsp?): CheckCallRsp? {
            if (pbObj == null || pbObj.code != 0) {
                return null
            }
            return CheckCallRsp(pbObj.balance, pbObj.chatPrice, pbObj.disturb, pbObj.chatCallExperienceCard)
        }
    }
}
