/*
 * Hosts a BridgeWebView whose VideoChromeClient can move a playing video into a separate
 * fullscreen layout. onCreate looks up the views, reads the URL and title extras, and installs a
 * chrome client subclass that drives the progress bar and forwards page titles as message 1100. It
 * then creates a main-looper handler and passes it with the web view to BridgeMessageBinder. The
 * handler reaches the activity through a weak reference and applies title (1100), page-loaded
 * (1101) and close-button (1103) messages. Entering or leaving fullscreen toggles window flags,
 * and leaving it also reloads the page.
 */
package com.quabefen.html.webview;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.quabefen.base.ui.BaseActivity;
import com.quabefen.html.R;
import bridge.BridgeMessageBinder;

import java.lang.ref.WeakReference;

public class VideoEnableWebViewAc extends BaseActivity {
    protected String webViewUrl;
    /**
     * Starts empty, but onCreate overwrites it with the "webview_url_session" extra.
     */
    protected String sessionUrl = "";
    protected String pageTitle;

    protected VideoChromeClient videoChromeClient;
    protected BridgeWebView webView;
    protected TextView titleView;
    protected ImageView leftButton, rightButton;
    protected View closeButton;
    protected ProgressBar progressBar;

    /**
     * Null until initMessageHandler runs at the end of onCreate, and null again after onDestroy,
     * so anything posting to it must check first.
     */
    protected VideoWebViewHandler messageHandler;

    /**
     * Must run after titleView is looked up, since a non-empty title extra is written straight
     * into it; a missing or empty title keeps the layout's own text.
     */
    private void readIntentExtras() {
        if (getIntent() != null) {
            this.webViewUrl = getIntent().getStringExtra("webview_url_common_key");
            this.pageTitle = getIntent().getStringExtra("webview_url_common_title");
            if (!TextUtils.isEmpty(this.pageTitle)) {
                this.titleView.setText(this.pageTitle);
            }
        }
    }

    /**
     * onPreInit runs before the handler exists, so an override cannot post to messageHandler yet.
     */
    private void initMessageHandler() {
        onPreInit();
        this.messageHandler = new VideoWebViewHandler(this);
        BridgeMessageBinder.bind(webView, this.messageHandler);
    }

    protected void onPreInit() {

    }

    /**
     * Hook for subclasses, run on the main thread after each page has finished loading.
     */
    protected void onPageLoaded() {

    }

    /**
     * Static with only a weak reference, so messages still queued do not keep a closed activity in
     * memory.
     */
    public static class VideoWebViewHandler extends Handler {
        private WeakReference activityRef;

        public VideoWebViewHandler(VideoEnableWebViewAc activity) {
            // Bound to the main looper, so handleMessage may touch views even when a message is
            // sent from another thread.
            super(Looper.getMainLooper());
            this.activityRef = new WeakReference(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            VideoEnableWebViewAc ctx = (VideoEnableWebViewAc) activityRef.get();
            // Messages that arrive after the activity was collected or began finishing are dropped
            // with no effect.
            if (activityRef != null && ctx != null && !ctx.isFinishing()) {
                switch (msg.what) {
                    case 1100: {
                        // obj must be a String or null here; any other type throws
                        // ClassCastException.
                        String title = (String) msg.obj;
                        if (ctx.titleView != null && !TextUtils.isEmpty(title)) {
                            ctx.titleView.setText(title);
                        }
                    }
                    break;
                    // 1103 is acted on only when obj is a String. Visibility comes from
                    // webView.canGoBack(), not from the string's content.
                    // 1101 is sent by a subclass when a page has finished loading.
                    case 1101:
                        ctx.onPageLoaded();
                        break;
                    case 1103: {
                        //控制关闭按钮是否显示的消息
                        if (msg.obj instanceof String) {
                            ctx.updateCloseButton((String) msg.obj);
                        }
                    }
                    break;
                    default:
                        break;
                }
            }
        }
    }

    private void onLeftClick(View view) {
        exitActivity();
    }

    private void onCloseClick(View view) {
        finish();
    }

    /**
     * Called through the chrome client's fullscreen listener. Turning on ORs in FLAG_FULLSCREEN
     * and FLAG_KEEP_SCREEN_ON; turning off clears only those two bits with AND-NOT, so other
     * window flags survive.
     */
    private void setFullScreen(boolean on) {
        if (on) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            lp.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
            getWindow().setAttributes(lp);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
        } else {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            lp.flags &= (~WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            getWindow().setAttributes(lp);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);

            // Leaving fullscreen reloads the page, so video playback state in the page starts
            // over.
            if (webView != null) {
                webView.reload();
            }
        }
    }

    @Override
    public void applyOverrideConfiguration(Configuration configuration) {
        super.applyOverrideConfiguration(configuration);
    }

    public void updateCloseButton(String url) {
        closeButton.setVisibility(webView.canGoBack() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onBackPressed() {
        // While video is fullscreen, back leaves fullscreen (which reloads the page) instead of
        // navigating history.
        if (videoChromeClient.isVideoFullscreen()) {
            videoChromeClient.onHideCustomView();
            // After leaving fullscreen the close button is hidden if there is no history to return
            // to.
            if (!webView.canGoBack()) {
                closeButton.setVisibility(View.GONE);
            }
        } else {
            if (webView.canGoBack()) {
                webView.goBack();
                if (!webView.canGoBack()) {
                    closeButton.setVisibility(View.GONE);
                }
            } else {
                // With no history left, back uses the same exit path as the left button.
                super.exitActivity();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_enable_webview);
        this.sessionUrl = getIntentExtra("webview_url_session");

        leftButton = findViewById(R.id.left);
        rightButton = findViewById(R.id.right);
        closeButton = findViewById(R.id.close);
        progressBar = findViewById(R.id.progressBar);
        leftButton.setOnClickListener(this::onLeftClick);
        // Close finishes the activity directly, skipping any remaining web history.
        findViewById(R.id.close).setOnClickListener(this::onCloseClick);

        webView = findViewById(R.id.webView);
        titleView = findViewById(R.id.title);
        // Runs after titleView is assigned, because readIntentExtras writes into it.
        readIntentExtras();
        View nonVideoLayout = findViewById(R.id.nonVideoLayout);
        ViewGroup videoLayout = findViewById(R.id.videoLayout);
        // Inflated without a parent and handed to the chrome client, which places it itself; hence
        // the lint suppression.
        @SuppressLint("InflateParams") View loadingVideoView = getLayoutInflater()
                .inflate(R.layout.view_loading_video, null);
        videoChromeClient = new VideoChromeClient(nonVideoLayout, videoLayout, loadingVideoView, webView) {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is hidden; any lower value shows it, so 40 shows a bar at 40 and
                // 100 hides it.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (!TextUtils.isEmpty(title)) {
                    // Read into a local and null-checked, so titles received before
                    // initMessageHandler runs or after onDestroy are skipped.
                    VideoWebViewHandler myHandler = messageHandler;
                    if (myHandler != null) {
                        Message msg = myHandler.obtainMessage();
                        msg.what = 1100;
                        msg.obj = title;
                        messageHandler.sendMessage(msg);
                    }
                }
            }
        };
        // The client reports fullscreen changes here, and the window flags follow them.
        videoChromeClient.setFullScreenListener(this::setFullScreen);
        webView.setWebChromeClient(videoChromeClient);

        // Runs last, after the web view has its chrome client, so the bridge is bound to a fully
        // set-up view.
        initMessageHandler();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending messages so none are handled after teardown; clearing the field also stops
        // onReceivedTitle from posting.
        this.messageHandler.removeCallbacksAndMessages(null);
        this.messageHandler = null;

        // Child views are removed before destroy; any error is caught and printed so it cannot
        // crash teardown.
        try {
            if (this.webView != null) {
                webView.removeAllViews();
                webView.destroy();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
