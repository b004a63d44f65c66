/*
 * Moves a page's fullscreen video view, handed over by WebView in onShowCustomView, into
 * videoLayout while nonVideoLayout is made invisible, and reverses this in onHideCustomView. The
 * view and its callback are kept between the two calls, videoFullscreen records which state is
 * current, and the listener hears true or false after each switch. getVideoLoadingProgressView
 * hands out loadingView when one was given.
 */
package com.quabefen.html.webview;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Chrome client that plays a page's fullscreen video in videoLayout: the page's custom view goes
 * into videoLayout, the normal layout is hidden, and the listener hears each switch. loadingView
 * is shown while the video view is being prepared.
 */
public class VideoChromeClient extends WebChromeClient {
    public interface FullScreenListener {
        void onToggle(boolean fullscreen);
    }

    private final View nonVideoLayout;
    private final ViewGroup videoLayout;
    private final View loadingView;
    private final WebView webView;
    private View customView;
    private CustomViewCallback customViewCallback;
    private boolean videoFullscreen;
    private FullScreenListener fullScreenListener;

    public VideoChromeClient(View nonVideoLayout, ViewGroup videoLayout, View loadingView, WebView webView) {
        this.nonVideoLayout = nonVideoLayout;
        this.videoLayout = videoLayout;
        this.loadingView = loadingView;
        this.webView = webView;
    }

    public boolean isVideoFullscreen() {
        return videoFullscreen;
    }

    public void setFullScreenListener(FullScreenListener listener) {
        this.fullScreenListener = listener;
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        customView = view;
        customViewCallback = callback;
        videoFullscreen = true;
        nonVideoLayout.setVisibility(View.INVISIBLE);
        // The page's view fills videoLayout at MATCH_PARENT in both directions.
        videoLayout.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        videoLayout.setVisibility(View.VISIBLE);
        if (fullScreenListener != null) {
            fullScreenListener.onToggle(true);
        }
    }

    @Override
    public void onHideCustomView() {
        // A hide while not in fullscreen returns at once, so the callback and listener are not
        // called a second time.
        if (!videoFullscreen) {
            return;
        }
        videoLayout.setVisibility(View.INVISIBLE);
        videoLayout.removeView(customView);
        nonVideoLayout.setVisibility(View.VISIBLE);
        if (customViewCallback != null) {
            // The callback tells WebView its custom view is gone; it runs after the view is
            // removed and the normal layout is shown again.
            customViewCallback.onCustomViewHidden();
        }
        videoFullscreen = false;
        customView = null;
        customViewCallback = null;
        if (fullScreenListener != null) {
            fullScreenListener.onToggle(false);
        }
    }

    @Override
    public View getVideoLoadingProgressView() {
        // The view is made visible before it is handed to WebView.
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
            return loadingView;
        }
        return super.getVideoLoadingProgressView();
    }
}
