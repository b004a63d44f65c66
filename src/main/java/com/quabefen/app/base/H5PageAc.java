/*
 * Hosts a JsBridge WebView page and decides where each navigation goes. Bridge-scheme URLs go to
 * the library client, intent URIs go to a resolving app or to their fallback, other non-http(s)
 * schemes leave for an external handler, and most http(s) links stay in the view. The page talks
 * back through bridge calls: native_close posts a close event and finishes. share_info is asked
 * after each page finish to decide whether to show the share button, then asked again on click to
 * build a system share. The activity registers on the app event bus in onCreate and unregisters in
 * onDestroy; it finishes on back-to-main or web-closed events and passes incoming calls to
 * CallHandler while resumed.
 */
package com.quabefen.app.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import org.greenrobot.eventbus.Subscribe;

import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.quabefen.app.R;
import com.quabefen.app.UivaApplication;
import com.quabefen.app.data.ChatCall;
import com.quabefen.app.data.H5ShareInfo;
import com.quabefen.app.data.event.UivaEventAppBackToMainPage;
import com.quabefen.app.data.event.UivaEventH5Close;
import com.quabefen.app.data.event.UivaEventWebClosed;
import com.quabefen.app.data.event.UivaEventYandexLoginInfo;
import com.quabefen.app.ui.call.CallHandler;
import com.quabefen.html.webview.VideoEnableWebViewAc;

import app.call.AppConfigManager;
import statusbar.StatusBarHelper;
import app.view.ViewUtils;

import com.github.lzyzsd.jsbridge.BridgeUtil;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;

import java.util.Arrays;
import java.util.List;

import util.AppUtils;
import util.GsonUtils;
import util.ReflectUtils;

import org.greenrobot.eventbus.ThreadMode;

public class H5PageAc extends VideoEnableWebViewAc {
    private static String overrideScheme = "yy://";
    /**
     * Schemes the WebView may load itself. The lookup is an exact, case-sensitive match against
     * Uri.getScheme.
     */
    private List allowedSchemes = Arrays.asList("http", "https");

    /**
     * Last share info parsed from the page; only non-empty data replaces it, see updateShareInfo.
     */
    private H5ShareInfo shareInfo;

    /**
     * A download request closes this page and hands the URL to any app that can view it as a
     * browsable link. The user agent, disposition, type and length are not used, and an empty URL
     * is ignored, leaving the page open.
     */
    private void onDownloadStart(String downloadUrl, String userAgent, String contentDisposition,
                                 String mimetype, long contentLength) {
        new StringBuilder("url").append(downloadUrl);
        if (TextUtils.isEmpty(downloadUrl)) {
            return;
        }
        finish();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        Uri u = Uri.parse(downloadUrl);
        intent.setData(u);
        startActivity(intent);
    }

    /**
     * Parses the bridge data into a UivaEventH5Close, posts it on the app event bus, then finishes
     * through runOnUiThread; the bridge callback is never answered.
     */
    private void handleNativeClose(String data, CallBackFunction callback) {
        new StringBuilder("native_close:").append(data);
        UivaEventH5Close closeEvent = (UivaEventH5Close) GsonUtils.parseString(data, UivaEventH5Close.class);
        UivaApplication.getEventBus().post(closeEvent);
        runOnUiThread(() -> {
            finish();
        });
    }

    /**
     * Reached from the right button: asks the page for share info, and the share happens once the
     * answer arrives.
     */
    private void requestShareInfo() {
        registerShareInfoHandler();
    }

    /**
     * A token present gives status 0 with empty error fields. With no token, the status is 1 if
     * the "error_description" parameter is empty and 2 otherwise.
     */
    private void handleYandexLogin(String url) {
        String token = AppUtils.getUrlParam(url, "access_token");
        if (TextUtils.isEmpty(token)) {
            String error = AppUtils.getUrlParam(url, "error");
            String error_description = AppUtils.getUrlParam(url, "error_description");
            UivaEventYandexLoginInfo loginInfo =
                    new UivaEventYandexLoginInfo(TextUtils.isEmpty(error_description) ? 1 : 2, token, error_description, error);
            UivaApplication.getEventBus().post(loginInfo);
        } else {
            UivaEventYandexLoginInfo loginInfo = new UivaEventYandexLoginInfo(0, token, "", "");
            UivaApplication.getEventBus().post(loginInfo);
        }
    }

    /**
     * Returns true when the URL was handled here, or false to let the bridge client's default run.
     * An intent: URI loses its explicit component and selector and gains CATEGORY_BROWSABLE, so
     * only apps accepting browsable links can be chosen. It starts if an activity resolves;
     * otherwise browser_fallback_url is used. If neither applies, or parsing throws, the intent
     * scheme is not in allowedSchemes, so the raw URI goes to openUrlExternal. Any other
     * non-http(s) scheme, for example tel:123, also goes external.
     */
    private boolean handleUrlOverride(WebView view, String url) {
        if (!TextUtils.isEmpty(url)) {
            Uri uri = Uri.parse(url);
            if (uri != null) {
                new StringBuilder("shouldOverrideUrlLoading getScheme -> ").append(uri.getScheme());
                String scheme = uri.getScheme();
                if ("intent".equals(scheme)) {
                    try {
                        Intent intent = Intent.parseUri(uri.toString(), Intent.URI_INTENT_SCHEME);
                        if (intent != null) {
                            intent.addCategory(Intent.CATEGORY_BROWSABLE);
                            intent.setComponent(null);
                            intent.setSelector(null);
                            // 检查应用是否存在
                            ResolveInfo info = getPackageManager().resolveActivity(intent,
                                    PackageManager.MATCH_DEFAULT_ONLY);
                            if (info != null) {
                                startActivity(intent);
                                return true;
                            }
                            String fallbackUrl = intent.getStringExtra("browser_fallback_url");
                            if (!TextUtils.isEmpty(fallbackUrl)) {
                                if (fallbackUrl.startsWith("market://")) {
                                    openMarket(this, fallbackUrl, false);
                                } else if (allowedSchemes.contains(Uri.parse(fallbackUrl).getScheme())) {
                                    view.loadUrl(fallbackUrl);
                                } else {
                                    openUrlExternal(this, fallbackUrl, true);
                                }
                                return true;
                            }
                        }
                    } catch (Exception e) {
                    }
                }
                if (!allowedSchemes.contains(scheme)) {
                    openUrlExternal(this, url, true);
                    return true;
                }
                // The login callback turns its query into an event and closes the page, but does
                // not return. The URL therefore still reaches the redirect check and then, unless
                // that matches, the bridge client's default loading.
                if (url.contains("yxYOUR_YANDEX_CLIENT_ID")) {
                    handleYandexLogin(url);
                    finish();
                }
                // These URLs are always handed to an external viewer and never load here.
                if (url.contains("umobile-redirect")) {
                    openViewUrl(this, url);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Opens a store link, pinned to com.android.vending when useSystem is set or when that package
     * has an activity for the intent; otherwise any handler may take it. If the start throws, the
     * same URL is retried as a plain external view.
     */
    public static void openMarket(Context context, String url, boolean useSystem) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            if (useSystem || isPackageInstalled(context, intent, "com.android.vending")) {
                intent.setPackage("com.android.vending");
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            try {
                openUrlExternal(context, url, true);
            } catch (Exception ignore) {
            }
        }
    }

    /**
     * Applies the same intent cleanup as handleUrlOverride but without the resolve check. On a
     * parse or start failure it opens the raw string as a VIEW URI instead.
     */
    public static void openIntentUri(Context context, String intentUri) {
        if (context == null || TextUtils.isEmpty(intentUri)) {
            return;
        }
        try {
            Intent intent = Intent.parseUri(intentUri, Intent.URI_INTENT_SCHEME);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            intent.setSelector(null);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            openUrlExternal(context, intentUri, true);
            e.printStackTrace();
        }
    }

    /**
     * Always adds FLAG_ACTIVITY_NEW_TASK; start failures are dropped.
     */
    private static void openViewUrl(Context context, String intentUri) {
        if (context == null || TextUtils.isEmpty(intentUri)) {
            return;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse(intentUri));
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }

    /**
     * A null context or empty URL returns at once. A start failure, such as no app for the scheme,
     * is dropped, so the caller still treats the URL as handled.
     */
    public static void openUrlExternal(Context context, String url, boolean setNewTask) {
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            if (setNewTask) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }

    /**
     * The left button finishes the page directly, without posting the native_close event.
     */
    private void onLeftClick(View view) {
        finish();
    }

    private void onCloseClick(View view) {
        requestShareInfo();
    }

    /**
     * Reports whether targetPackage owns one of the default-category activities that resolve the
     * intent. It therefore tests whether that package can handle this intent, not just whether it
     * is installed.
     */
    public static boolean isPackageInstalled(Context context, Intent intent, String targetPackage) {
        List<ResolveInfo> resolveInfoList;
        PackageManager manager = context.getPackageManager();
        resolveInfoList = manager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo info : resolveInfoList) {
            if (info.activityInfo.packageName.equals(targetPackage)) {
                return true;
            }
        }
        return false;
    }


    /**
     * The update is forced, so a non-empty answer replaces earlier info. An empty answer keeps the
     * previous info, which is then shared if present.
     */
    private void onGetShareInfo(String data) {
        new StringBuilder("getShareInfo:").append(data);
        updateShareInfo(true, data);
        runOnUiThread(this::shareCurrentInfo);
    }

    /**
     * Hands the page's share info (title as subject, content and link as text) to the system's
     * share sheet.
     */
    private void shareCurrentInfo() {
        if (shareInfo == null || isFinishing()) {
            return;
        }
        // Content and link are joined with a newline only when both exist. For example, content
        // "Hi" and url "u" give "Hi\nu", while empty content gives just "u".
        StringBuilder text = new StringBuilder(AppUtils.nullToEmpty(shareInfo.getContent()));
        if (!TextUtils.isEmpty(shareInfo.getUrl())) {
            text.append(text.length() > 0 ? "\n" : "").append(shareInfo.getUrl());
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, shareInfo.getTitle());
        intent.putExtra(Intent.EXTRA_TEXT, text.toString());
        startActivity(Intent.createChooser(intent, shareInfo.getTitle()));
    }

    /**
     * Message 1101: the page has finished. A page that answers share_info with data gets the
     * share button.
     */
    @Override
    protected void onPageLoaded() {
        webView.callHandler("share_info", "eee", data -> {
            updateShareInfo(true, data);
            // Visibility follows whether the raw answer is empty, not whether it parsed.
            runOnUiThread(() -> rightButton.setVisibility(TextUtils.isEmpty(data) ? View.INVISIBLE : View.VISIBLE));
        });
    }

    private void showNativeAndroid(String data) {
        if (isFinishing()) {
            return;
        }
        new StringBuilder("show_native_android:").append(data);
    }

    private void postShowNativeAndroid(String data) {
        runOnUiThread(() -> {
            showNativeAndroid(data);
        });
    }

    /**
     * With force false, existing info is kept. With force true, only non-empty data replaces it,
     * so an empty answer never clears the field. Every caller shown passes true.
     */
    protected void updateShareInfo(boolean force, String data) {
        if (!force) {
            if (shareInfo != null)
                return;
        }
        if (!TextUtils.isEmpty(data)) {
            shareInfo = (H5ShareInfo) GsonUtils.parseString(data, H5ShareInfo.class);
        }
    }

    /**
     * Registers the page-to-native close handler; it is called once from onCreate, before the
     * first load.
     */
    protected void registerCloseHandler() {
        webView.registerHandler("native_close", (data, callback) -> {
            handleNativeClose(data, callback);
        });
    }

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        super.applyOverrideConfiguration(overrideConfiguration);
    }


    /**
     * Runs on every page finish. The button is enabled here, but registerNativeHandler sets it
     * invisible until onPageLoaded shows it for a page that answers share_info.
     */
    @Override
    public void updateCloseButton(String url) {
        super.updateCloseButton(url);
        rightButton.setEnabled(true);
        registerNativeHandler();
    }

    @Override
    protected void onPreInit() {
        super.onPreInit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.root_view).setBackgroundResource(R.color.colorPrimary);
        closeButton.setBackgroundResource(0);
        leftButton.setBackground(null);
        leftButton.setImageResource(R.drawable.uiva_drawable_common_back_icon);
        leftButton.setOnClickListener(this::onLeftClick);


        // The share button starts invisible and disabled; after a page finishes it is enabled, and
        // onPageLoaded decides its visibility.
        rightButton.setVisibility(View.INVISIBLE);
        rightButton.setOnClickListener(this::onCloseClick);
        rightButton.setEnabled(false);

        // Bridge messages with no matching registered handler go to the library's DefaultHandler.
        webView.setDefaultHandler(new DefaultHandler());

        String userAgentString = webView.getSettings().getUserAgentString();
        new StringBuilder("userAgentString:").append(userAgentString);

        // Reflection keeps overrideScheme in step with the library's bridge prefix; a missing
        // field or a non-String value leaves the default.
        Object val = ReflectUtils.readStaticField(BridgeUtil.class.getName(),
                "YY_OVERRIDE_SCHEMA");
        if (val instanceof String) {
            overrideScheme = (String) val;
            new StringBuilder("YY_OVERRIDE_SCHEMA:").append(overrideScheme);
        }
        webView.setWebViewClient(new BridgeWebViewClient(webView) {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // sendMessage only queues the 1101 message, while updateCloseButton below runs
                // right away inside this callback.
                Message message = messageHandler.obtainMessage();
                message.what = 1101;
                messageHandler.sendMessage(message);
                updateCloseButton(url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request,
                                        WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                new StringBuilder("shouldOverrideUrlLoading -> ").append(url);
                // Only non-http URLs can be bridge messages. A match goes straight to
                // BridgeWebViewClient, so handleUrlOverride never sees it.
                if (!TextUtils.isEmpty(url) && !url.toLowerCase().startsWith("http")) {
                    // 适配 jsBridge
                    if (url.startsWith(overrideScheme)) {
                        return super.shouldOverrideUrlLoading(view, url);
                    }
                }
                if (handleUrlOverride(view, url)) {
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

        });
        webView.setDownloadListener(this::onDownloadStart);
        // 2 is WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE: a secure page may load some insecure
        // content, as the WebView decides.
        webView.getSettings().setMixedContentMode(2);
        try {
            // The cast fails if the WebView's parent is not a RelativeLayout; the throwable is
            // caught and the margin stays as it was.
            RelativeLayout.LayoutParams lp =
                    (RelativeLayout.LayoutParams) webView.getLayoutParams();
            lp.topMargin = 0;
            webView.setLayoutParams(lp);
        } catch (Throwable e) {
        }
        webView.getSettings().setUseWideViewPort(true);
        StatusBarHelper.setTransparent(this);
        StatusBarHelper.setLightMode(this, true);

        registerCloseHandler();
        UivaApplication.getEventBus().register(this);
        // Pages outside the API domain get the app's web user agent, and pages on that domain keep
        // whatever agent is already set. The agent is set before loadUrl, so the first request
        // carries it.
        if (!TextUtils.isEmpty(webViewUrl)) {
            if (!webViewUrl.startsWith(AppConfigManager.getConfig().buildURLs.apiDomain)) {
                webView.getSettings().setUserAgentString(AppUtils.getWebUserAgent());
            }
            webView.loadUrl(webViewUrl);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so the finished activity no longer receives bus events; registration
        // happened in onCreate.
        UivaApplication.getEventBus().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UivaEventAppBackToMainPage event) {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Calls the page's share_info handler and passes the answer to onGetShareInfo, which shares
     * it.
     */
    protected void registerShareInfoHandler() {
        webView.callHandler("share_info", "eee",data -> {
            onGetShareInfo(data);
        });
    }

    /**
     * Hides the share button on every page finish, then calls the page's show_native_android
     * handler, whose answer is moved onto the UI thread.
     */
    protected void registerNativeHandler() {
        rightButton.setVisibility(View.INVISIBLE);
        webView.callHandler("show_native_android", "",data -> {
            postShowNativeAndroid(data);
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UivaEventWebClosed event) {
        finish();
    }


    /**
     * Incoming calls are handled only while this page is resumed, using the base class's resumed
     * flag; otherwise the event is ignored here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ChatCall chatCall) {
        if (this.resumed) {
            CallHandler.handleCall(chatCall, this);
        }
    }
}
