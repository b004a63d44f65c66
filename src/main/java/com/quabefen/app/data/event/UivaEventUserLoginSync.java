package com.quabefen.app.data.event;

import com.quabefen.http.model.CommonLoginData;
import com.quabefen.http.rsp.CommonRsp;

/**
 * A login answer received on another screen, handed to the login screen.
 */
public final class UivaEventUserLoginSync {
    private final CommonRsp<CommonLoginData> resp;

    public UivaEventUserLoginSync(CommonRsp<CommonLoginData> resp) {
        this.resp = resp;
    }

    public CommonRsp<CommonLoginData> getResp() {
        return resp;
    }
}
