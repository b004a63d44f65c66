package com.quabefen.http.rsp;

import com.google.gson.JsonElement;

/**
 * The envelope with data left as parsed JSON, for callers that read it themselves.
 */
public class RawDataRsp {
    private int code;
    private String msg;
    private JsonElement data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public JsonElement getData() {
        return data;
    }
}
