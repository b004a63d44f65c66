package com.quabefen.app.data

import com.quabefen.http.model.CommonLoginData
import com.quabefen.http.rsp.CommonRsp

/**
 * Outcome of a login; data is the refused answer when it did not succeed.
 */
data class LoginStatus(
    var isLogin: Boolean = false,
    var data: CommonRsp<CommonLoginData>? = null
)
