// Stand-in for JsBridge (not served by the registry), a bridge between a WebView page and native handlers.
// Answers a page message that names no registered handler, so the page's callback still runs.
package com.github.lzyzsd.jsbridge;

public class DefaultHandler implements BridgeHandler {
    @Override
    public void handler(String data, CallBackFunction function) {
        if (function != null) {
            function.onCallBack("");
        }
    }
}
