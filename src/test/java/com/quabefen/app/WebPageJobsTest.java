package com.quabefen.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.viewpager.widget.ViewPager;

import com.quabefen.app.base.H5PageAc;
import com.quabefen.app.data.BannerDetailData;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Web pages from the start: the discover tab's bridge banner opens H5PageAc on the backend
 * stand-in's bridge page; the page's share info shows the share button, which shares it; HTML5
 * video full screen leaves on back; native_close closes the page. Robolectric's WebView runs no
 * script, so the test plays the page's side of the bridge (yy:// messages) as the served page does.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WebPageJobsTest extends AppLauncher.WithStandIns {
  @Test
  public void bridgeBannerPageSharesGoesFullScreenAndCloses() throws Exception {
    List<Activity> reached = AppLauncher.run(UivaMainActivity.class, 60_000, 3_000);
    ViewPager pager = reached.get(reached.size() - 1).findViewById(R.id.banner_pager);
    AppLauncher.tap(AppLauncher.showPage(pager, bridgeBanner(pager)));
    H5PageAc page = AppLauncher.next(H5PageAc.class, 5_000);
    WebView web = page.findViewById(R.id.webView);
    String url = page.getIntent().getStringExtra("webview_url_common_key");
    assertEquals(standIns.backend.getBaseUrl() + "h5/bridge", url);

    // The page has finished: the app asks it for share info (message 1101) and, given some, shows
    // share. (Robolectric's WebView reports every loadUrl, the bridge's javascript: ones too, as a
    // page load; a WebView does that only for pages.)
    shadowOf(web).performNoPageLoadClientCallbacks();
    AppLauncher.settle(200);
    WebViewClient client = shadowOf(web).getWebViewClient();
    View share = page.findViewById(R.id.right);
    client.onPageFinished(web, url);
    AppLauncher.settle(200);
    assertEquals(View.INVISIBLE, share.getVisibility());
    String info = "{\"title\":\"Uiva\",\"content\":\"Video chat\",\"url\":\"" + url + "\"}";
    answer(web, client, "share_info", info);
    assertEquals(View.VISIBLE, share.getVisibility());
    AppLauncher.tap(share);
    answer(web, client, "share_info", info);
    Intent chooser = shadowOf(page).getNextStartedActivity();
    Intent sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SEND, sent.getAction());
    assertEquals("Video chat\n" + url, sent.getStringExtra(Intent.EXTRA_TEXT));

    // HTML5 video full screen: back leaves full screen and the page stays.
    WebChromeClient chrome = shadowOf(web).getWebChromeClient();
    View video = new View(page);
    chrome.onShowCustomView(video, () -> { });
    assertFalse(page.findViewById(R.id.nonVideoLayout).isShown());
    AppLauncher.settle(100);
    assertEquals(page.findViewById(R.id.root_view).getHeight(), page.findViewById(R.id.videoLayout).getHeight());
    page.onBackPressed();
    assertTrue(page.findViewById(R.id.nonVideoLayout).isShown());
    assertFalse(page.isFinishing());

    // The page's close button calls native_close.
    JSONObject close = new JSONObject().put("handlerName", "native_close").put("data", "{}");
    client.shouldOverrideUrlLoading(web, "yy://" + Uri.encode(close.toString()));
    AppLauncher.settle(100);
    assertTrue(page.isFinishing());
  }

  /** Answers the app's last call of handler {@code name} as the page does, with {@code data}. */
  private static void answer(WebView web, WebViewClient client, String name, String data) throws Exception {
    AppLauncher.settle(100);
    String script = shadowOf(web).getLastLoadedUrl();
    Matcher m = Pattern.compile("_handleMessageFromNative\\((.*)\\);$").matcher(script);
    assertTrue(script, m.find());
    JSONObject call = new JSONObject(new JSONObject("{\"m\":" + m.group(1) + "}").getString("m"));
    assertEquals(name, call.getString("handlerName"));
    JSONObject response = new JSONObject().put("responseId", call.getString("callbackId")).put("responseData", data);
    client.shouldOverrideUrlLoading(web, "yy://" + Uri.encode(response.toString()));
    AppLauncher.settle(100);
  }

  /** The position of the banner that links the bridge page. */
  private static int bridgeBanner(ViewPager pager) throws Exception {
    java.lang.reflect.Field field = pager.getAdapter().getClass().getDeclaredField("banners");
    field.setAccessible(true);
    List<?> banners = (List<?>) field.get(pager.getAdapter());
    for (int i = 0; i < banners.size(); i++) {
      if (((BannerDetailData) banners.get(i)).getScheme_url().endsWith("h5/bridge")) {
        return i;
      }
    }
    throw new AssertionError("no bridge banner in " + banners);
  }
}
