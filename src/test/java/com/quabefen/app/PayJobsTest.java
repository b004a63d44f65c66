package com.quabefen.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quabefen.app.base.H5PageAc;
import com.quabefen.app.data.event.UivaEventVIPSuccess;
import com.quabefen.app.ui.call.match.UivaMatchActivity;
import com.quabefen.app.ui.lottery.LotteryFloatView;
import com.quabefen.app.ui.pay.UivaPayHandlerActivity;
import com.quabefen.app.ui.profile.UivaBalanceActivity;
import com.quabefen.app.ui.profile.UivaGetVipActivity;
import com.quabefen.app.ui.profile.UivaSchemeActivity;
import com.quabefen.app.ui.profile.TransactionsActivity;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.Subscribe;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * Coins and VIP from the start: the pay screen offers Google (unpaid) and web pay, the web pay
 * check page returns through uiva://pay, and a paid order (marked paid by this test only) credits
 * what its option holds, and the main screen's float offers the first charge until the first recharge, the lottery after,
 * whose draw the recharge pays for.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // the coins test needs the account not yet recharged
public class PayJobsTest extends AppLauncher.WithStandIns {
  private final List<Object> vipEvents = new ArrayList<>();

  @Test
  public void coinsByGoogleUnpaidAndByWebPayAndTheRechargePrompt() throws Exception {
    UivaMainActivity main = startMain();
    // Before the first recharge the float offers the first charge (its panel opens by itself, and
    // again from the float once closed), above the daily sign-in entry; the lottery comes after it.
    LotteryFloatView promotion = main.findViewById(R.id.lottery_lay);
    View offer = (View) main.findViewById(R.id.first_charge_float).getParent();
    waitFor(() -> promotion.getFirstChargePanel() != null);
    AppLauncher.tap(promotion.getFirstChargePanel().rootView.findViewById(R.id.close));
    waitFor(() -> !promotion.getFirstChargePanel().isShowing());
    assertFalse(promotion.getFirstChargePanel().isShowing());
    // The float and the sign-in entry show on Discover alone, and not over its open region panel:
    // on Match a touch on Start matching's right end starts a match.
    AppLauncher.tap(main, R.id.feed_bar);
    AppLauncher.settle(500);
    View start = main.findViewById(R.id.start_match_view);
    touch(start, start.getWidth() - 10, start.getHeight() / 2);
    assertEquals(UivaMatchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    AppLauncher.tap(main, R.id.home_bar);
    AppLauncher.tap(main, R.id.region_lay);
    assertFalse(offer.isShown() || main.findViewById(R.id.image_daily_bar_click).isShown());
    AppLauncher.tap(main, R.id.region_lay);
    AppLauncher.tap(offer);
    assertTrue(promotion.getFirstChargePanel().isShowing());
    Rect offerArea = new Rect(), dailyArea = new Rect();
    assertTrue(offer.getGlobalVisibleRect(offerArea) && main.findViewById(R.id.text_daily_bar_click).getGlobalVisibleRect(dailyArea));
    assertFalse(offerArea + " " + dailyArea, Rect.intersects(offerArea, dailyArea));
    assertFalse(main.findViewById(R.id.lottery_float).isShown());

    AppLauncher.tap(main, R.id.profile_bar);
    AppLauncher.settle(1_000);
    assertFalse(offer.isShown() || main.findViewById(R.id.image_daily_bar_click).isShown());
    AppLauncher.tap(main, R.id.balance_layout);
    ActivityController<UivaBalanceActivity> balance = AppLauncher.nextController(UivaBalanceActivity.class, 5_000);
    AppLauncher.settle(1_000);
    AppLauncher.tap(((RecyclerView) balance.get().findViewById(R.id.charge_recyclerview)).getChildAt(0));
    ActivityController<UivaPayHandlerActivity> pay = AppLauncher.nextController(UivaPayHandlerActivity.class, 5_000);
    AppLauncher.settle(1_500);
    assertTrue(AppLauncher.texts(pay.get()).toString(), AppLauncher.texts(pay.get()).containsAll(List.of("Google Play", "Web pay")));

    // Google Play: the order is made, the store never completes it.
    AppLauncher.tap(payOption(pay.get(), "Google Play"));
    AppLauncher.settle(1_500);
    long googleOrder = UivaApplication.currentOrderId;
    assertTrue(googleOrder > 0);

    // Web pay: the check page of the order, unpaid until the test marks it paid.
    AppLauncher.tap(payOption(pay.get(), "Web pay"));
    H5PageAc page = AppLauncher.next(H5PageAc.class, 5_000);
    long webOrder = UivaApplication.currentOrderId;
    String html = fetch(page.getIntent().getStringExtra("webview_url_common_key"));
    standIns.backend.markOrderPaid(webOrder);
    returnThroughTheLink(page, html);
    pay.pause().resume();
    AppLauncher.settle(1_500);
    assertEquals(main.getString(R.string.uiva_string_recharge_success), ShadowToast.getTextOfLatestToast());
    pay.get().finish();
    balance.pause().resume();
    AppLauncher.settle(1_000);
    assertEquals("330", ((android.widget.TextView) balance.get().findViewById(R.id.account)).getText().toString());
    AppLauncher.tap(balance.get(), R.id.more_trans);
    TransactionsActivity bill = AppLauncher.next(TransactionsActivity.class, 5_000);
    AppLauncher.settle(1_000);
    assertTrue(AppLauncher.texts(bill).toString(), AppLauncher.texts(bill).contains("+ 330.00"));
    balance.get().finish();

    AppLauncher.tap(main, R.id.home_bar);
    AppLauncher.settle(1_500);
    assertTrue(main.findViewById(R.id.lottery_float).isShown());
    assertFalse(main.findViewById(R.id.first_charge_float).isShown());

    // The float opens the lottery: the prizes around Start, and one draw for the recharge.
    AppLauncher.tap(offer);
    View lottery = promotion.getLotteryPanel().rootView.findViewById(R.id.lottery_view);
    List<String> prizes = AppLauncher.texts(lottery.findViewById(R.id.lottery_prize_grid));
    assertTrue(prizes.toString(), prizes.containsAll(List.of("10 Coins", "Free call", "1000 Coins", "Start")));
    AppLauncher.tap((View) lottery.findViewById(R.id.lottery_prize_start_root).getParent());
    // The drawn prize is shown and confirmed: the float says the lottery is taken part in.
    View participated = main.findViewById(R.id.lottery_float_slogon_text);
    waitFor(participated::isShown);
    String won = ((TextView) lottery.findViewById(R.id.lottery_body_content_btm_good_luck)).getText().toString();
    assertTrue(won, prizes.contains(won));
    assertTrue(participated.isShown());
    assertFalse(main.findViewById(R.id.lottery_float_count_down).isShown());
    // No draw left: Start offers the top-up.
    AppLauncher.tap((View) lottery.findViewById(R.id.lottery_prize_start_root).getParent());
    AppLauncher.settle(500);
    AppLauncher.tap(main, R.id.lottery_charge_ok);
    AppLauncher.next(UivaBalanceActivity.class, 5_000).finish();
  }

  @Test
  public void vipByWebPay() throws Exception {
    UivaMainActivity main = startMain();
    UivaApplication.getEventBus().register(this);
    AppLauncher.tap(main, R.id.profile_bar);
    AppLauncher.settle(1_000);
    AppLauncher.tap(main, R.id.vip_layout);
    ActivityController<UivaGetVipActivity> vip = AppLauncher.nextController(UivaGetVipActivity.class, 5_000);
    AppLauncher.settle(1_000);
    AppLauncher.tap(((RecyclerView) vip.get().findViewById(R.id.vip_layout)).getChildAt(0));
    ActivityController<UivaPayHandlerActivity> pay = AppLauncher.nextController(UivaPayHandlerActivity.class, 5_000);
    AppLauncher.settle(1_500);
    AppLauncher.tap(payOption(pay.get(), "Web pay"));
    H5PageAc page = AppLauncher.next(H5PageAc.class, 5_000);
    standIns.backend.markOrderPaid(UivaApplication.currentOrderId);
    returnThroughTheLink(page, fetch(page.getIntent().getStringExtra("webview_url_common_key")));
    pay.pause().resume();
    AppLauncher.settle(2_000);
    assertTrue(UivaApplication.getInstance().getUser2().isVip());
    assertTrue(UivaApplication.getInstance().getUser2().getVipExpireTime() > System.currentTimeMillis() + TimeUnit.DAYS.toMillis(29));
    assertFalse("VIP success posted", vipEvents.isEmpty());
    UivaApplication.getEventBus().unregister(this);
  }

  @Subscribe
  public void onEvent(UivaEventVIPSuccess event) {
    vipEvents.add(event);
  }

  private static UivaMainActivity startMain() throws Exception {
    List<Activity> reached = AppLauncher.run(UivaMainActivity.class, 60_000, 3_000);
    assertTrue(UivaApplication.getInstance().isLoggedIn());
    return (UivaMainActivity) reached.get(reached.size() - 1);
  }

  /** Runs the app until the condition holds, for up to 15 s. */
  private static void waitFor(BooleanSupplier condition) throws Exception {
    for (long end = System.currentTimeMillis() + 15_000; !condition.getAsBoolean() && System.currentTimeMillis() < end; ) {
      AppLauncher.settle(100);
    }
  }

  /** A finger's tap at (x, y) in the view, dispatched to its window as the screen does. */
  private static void touch(View view, int x, int y) {
    int[] at = new int[2];
    view.getLocationInWindow(at);
    long now = SystemClock.uptimeMillis();
    for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
      view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, action, at[0] + x, at[1] + y, 0));
    }
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** The row of the pay screen's list that names the pay mode. */
  private static View payOption(UivaPayHandlerActivity pay, String name) {
    RecyclerView options = pay.findViewById(R.id.recharge_recyclerview);
    for (int i = 0; i < options.getChildCount(); i++) {
      View row = options.getChildAt(i);
      if (AppLauncher.texts(row).contains(name)) {
        return row;
      }
    }
    throw new AssertionError("no pay option " + name);
  }

  /**
   * Follows the check page's link back to the app as the page's web view would load it: the app's
   * web view client hands it to the system, which resolves it by the manifest.
   */
  private static void returnThroughTheLink(H5PageAc page, String html) throws Exception {
    Matcher link = Pattern.compile("href=\"(uiva://pay[^\"]*)\"").matcher(html);
    assertTrue(html, link.find());
    WebView web = (WebView) AppLauncher.find(page.getWindow().getDecorView(), v -> v instanceof WebView);
    assertNotNull("the check page has a web view", web);
    shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link.group(1).replace("&amp;", "&"));
    shadowOf(Looper.getMainLooper()).idle();
    Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertNotNull("the link starts nothing", intent);
    ResolveInfo resolved = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
    assertNotNull("nothing takes " + intent, resolved);
    assertEquals(UivaSchemeActivity.class.getName(), resolved.activityInfo.name);
    intent.setClassName(resolved.activityInfo.packageName, resolved.activityInfo.name);
    Activity scheme = Robolectric.buildActivity(UivaSchemeActivity.class, intent).setup().get();
    assertTrue(scheme.isFinishing());
    page.finish();
  }

  private static String fetch(String url) throws Exception {
    try (InputStream in = new URL(url).openStream()) {
      return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }
  }
}
