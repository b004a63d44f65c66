// Stand-in for JsBridge (not served by the registry), a bridge between a WebView page and native handlers.
// The URL scheme the page's bridge messages arrive under.
package com.github.lzyzsd.jsbridge;

public class BridgeUtil {
    public static final String YY_OVERRIDE_SCHEMA = BridgeWebView.SCHEME;
}
