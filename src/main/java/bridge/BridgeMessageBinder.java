package bridge;

import android.os.Handler;
import android.text.TextUtils;
import android.webkit.WebView;

/**
 * Ties a web view to its screen's handler: whenever the view's page changes, the handler gets
 * message 1103 with the new URL (the screen then shows or hides its close button).
 */
public final class BridgeMessageBinder {
    private BridgeMessageBinder() {
    }

    public static void bind(final WebView webView, final Handler handler) {
        final String[] lastUrl = {null};
        webView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            String url = webView.getUrl();
            if (!TextUtils.isEmpty(url) && !url.equals(lastUrl[0])) {
                lastUrl[0] = url;
                handler.obtainMessage(1103, url).sendToTarget();
            }
        });
    }
}
