// Stand-in for JsBridge (not served by the registry), a bridge between a WebView page and native
// handlers. Messages are JSON objects {handlerName, data, callbackId} or {responseId, responseData}.
// Native to page: callHandler runs "javascript:WebViewJavascriptBridge._handleMessageFromNative(msg)".
// Page to native: the page navigates to "yy://" followed by the URL-encoded message, which
// BridgeWebViewClient hands to handleMessageFromPage; a handler's answer goes back as a response.
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class BridgeWebView extends WebView {
    static final String SCHEME = "yy://";

    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final Map<String, CallBackFunction> responseCallbacks = new HashMap<>();
    private BridgeHandler defaultHandler;
    private long uniqueId;

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new BridgeWebViewClient(this));
    }

    public void setDefaultHandler(BridgeHandler handler) {
        this.defaultHandler = handler;
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) {
            handlers.put(handlerName, handler);
        }
    }

    public void callHandler(String handlerName, String data, CallBackFunction callBack) {
        JSONObject message = new JSONObject();
        try {
            message.put("handlerName", handlerName);
            message.put("data", data);
            if (callBack != null) {
                String callbackId = "JAVA_CB_" + (++uniqueId) + "_" + System.currentTimeMillis();
                responseCallbacks.put(callbackId, callBack);
                message.put("callbackId", callbackId);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        dispatchToPage(message);
    }

    private void dispatchToPage(JSONObject message) {
        String script = "javascript:WebViewJavascriptBridge._handleMessageFromNative(" + JSONObject.quote(message.toString()) + ");";
        post(() -> loadUrl(script));
    }

    /** Handles a "yy://" URL from the page; returns false for any other URL. */
    boolean handleMessageFromPage(String url) {
        if (url == null || !url.startsWith(SCHEME)) {
            return false;
        }
        try {
            JSONObject message = new JSONObject(Uri.decode(url.substring(SCHEME.length())));
            String responseId = message.optString("responseId", null);
            if (responseId != null) {
                CallBackFunction callback = responseCallbacks.remove(responseId);
                if (callback != null) {
                    callback.onCallBack(message.optString("responseData", null));
                }
                return true;
            }
            String callbackId = message.optString("callbackId", null);
            CallBackFunction reply = callbackId == null ? data -> { } : data -> {
                JSONObject response = new JSONObject();
                try {
                    response.put("responseId", callbackId);
                    response.put("responseData", data);
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
                dispatchToPage(response);
            };
            BridgeHandler handler = handlers.get(message.optString("handlerName"));
            if (handler == null) {
                handler = defaultHandler;
            }
            if (handler != null) {
                handler.handler(message.optString("data", null), reply);
            }
        } catch (JSONException ignored) {
            // not a bridge message
        }
        return true;
    }
}
