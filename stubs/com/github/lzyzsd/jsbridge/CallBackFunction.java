// Stand-in for JsBridge (not served by the registry), a bridge between a WebView page and native handlers.
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {
    void onCallBack(String data);
}
