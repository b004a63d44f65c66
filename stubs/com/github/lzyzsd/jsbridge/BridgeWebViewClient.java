// Stand-in for JsBridge (not served by the registry), a bridge between a WebView page and native handlers.
// The WebView client that passes the page's bridge messages to its BridgeWebView.
package com.github.lzyzsd.jsbridge;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class BridgeWebViewClient extends WebViewClient {
    private final BridgeWebView webView;

    public BridgeWebViewClient(BridgeWebView webView) {
        this.webView = webView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return webView.handleMessageFromPage(url) || super.shouldOverrideUrlLoading(view, url);
    }
}
