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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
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
public class PayJobsTest extends AppLauncher.WithStandIns {
  private final List<Object> vipEvents = new ArrayList<>();
  private UivaMainActivity main;
  /** The screen of the Me tab's row that offers what is paid for. */
  private ActivityController<? extends Activity> offer;

  @Test
  public void firstChargeOfferOpensByItselfAndFromTheFloat() throws Exception {
    // Before the first recharge the float offers the first charge (its panel opens by itself, and
    // again from the float once closed), above the daily sign-in entry; the lottery comes after it.
    LotteryFloatView promotion = startAndCloseFirstCharge();
    View offer = (View) main.findViewById(R.id.first_charge_float).getParent();
    AppLauncher.tap(offer);
    assertTrue(promotion.getFirstChargePanel().isShowing());
    Rect offerArea = new Rect(), dailyArea = new Rect();
    assertTrue(offer.getGlobalVisibleRect(offerArea) && main.findViewById(R.id.text_daily_bar_click).getGlobalVisibleRect(dailyArea));
    assertFalse(offerArea + " " + dailyArea, Rect.intersects(offerArea, dailyArea));
    assertFalse(main.findViewById(R.id.lottery_float).isShown());
  }

  @Test
  public void floatingEntriesShowOnDiscoverAloneAndCoverNoControl() throws Exception {
    startAndCloseFirstCharge();
    View offer = (View) main.findViewById(R.id.first_charge_float).getParent();
    // The float and the sign-in entry show on Discover alone: on Match a touch on Start matching's right end starts a match.
    AppLauncher.tap(main, R.id.feed_bar);
    AppLauncher.settle(500);
    View start = main.findViewById(R.id.start_match_view);
    touch(start, start.getWidth() - 10, start.getHeight() / 2);
    assertEquals(UivaMatchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    // Nor over Discover's open region panel, nor on the Me tab.
    AppLauncher.tap(main, R.id.home_bar);
    AppLauncher.tap(main, R.id.region_lay);
    assertFalse(offer.isShown() || main.findViewById(R.id.image_daily_bar_click).isShown());
    AppLauncher.tap(main, R.id.region_lay);
    AppLauncher.tap(main, R.id.profile_bar);
    AppLauncher.settle(1_000);
    assertFalse(offer.isShown() || main.findViewById(R.id.image_daily_bar_click).isShown());
  }

  @Test
  public void coinsByGooglePlayMakeAnOrderTheStoreLeavesUnpaid() throws Exception {
    ActivityController<UivaPayHandlerActivity> pay = payFor(R.id.balance_layout, UivaBalanceActivity.class, R.id.charge_recyclerview);
    assertTrue(AppLauncher.texts(pay.get()).toString(), AppLauncher.texts(pay.get()).containsAll(List.of("Google Play", "Web pay")));
    long before = UivaApplication.currentOrderId;
    AppLauncher.tap(payOption(pay.get(), "Google Play"));
    AppLauncher.waitUntil("the order is made", 10_000, () -> UivaApplication.currentOrderId != before);
  }

  @Test
  public void coinsByWebPayReachTheWalletAndTheBillAndTheFloatTurnsToTheLottery() throws Exception {
    ActivityController<UivaPayHandlerActivity> pay = payFor(R.id.balance_layout, UivaBalanceActivity.class, R.id.charge_recyclerview);
    payByWeb(pay);
    String success = main.getString(R.string.uiva_string_recharge_success);
    AppLauncher.waitUntil("the recharge is confirmed", 10_000, () -> success.equals(ShadowToast.getTextOfLatestToast()));
    pay.get().finish();
    offer.pause().resume();
    TextView coins = offer.get().findViewById(R.id.account);
    AppLauncher.waitUntil("the balance shows the coins", 10_000, () -> "330".contentEquals(coins.getText()));
    AppLauncher.tap(offer.get(), R.id.more_trans);
    TransactionsActivity bill = AppLauncher.next(TransactionsActivity.class, 5_000);
    AppLauncher.waitUntil("the bill lists the recharge", 10_000, () -> AppLauncher.texts(bill).contains("+ 330.00"));
    bill.finish();
    offer.get().finish();

    AppLauncher.tap(main, R.id.home_bar);
    AppLauncher.waitUntil("the float offers the lottery", 10_000, () -> main.findViewById(R.id.lottery_float).isShown());
    assertFalse(main.findViewById(R.id.first_charge_float).isShown());
  }

  @Test
  public void lotteryDrawsThePrizeTheRechargePaysForThenOffersTheTopUp() throws Exception {
    AppLauncher.startAndBuyCoins();
    // The app's next start after the recharge opens the lottery by itself: the prizes around Start.
    main = startMain();
    LotteryFloatView promotion = main.findViewById(R.id.lottery_lay);
    AppLauncher.waitUntil("the lottery opens", 15_000, () -> promotion.getLotteryPanel() != null && promotion.getLotteryPanel().isShowing());
    View lottery = promotion.getLotteryPanel().rootView.findViewById(R.id.lottery_view);
    List<String> prizes = AppLauncher.texts(lottery.findViewById(R.id.lottery_prize_grid));
    assertTrue(prizes.toString(), prizes.containsAll(List.of("10 Coins", "Free call", "1000 Coins", "Start")));
    AppLauncher.tap((View) lottery.findViewById(R.id.lottery_prize_start_root).getParent());
    // The drawn prize is shown and confirmed: the float says the lottery is taken part in.
    View participated = main.findViewById(R.id.lottery_float_slogon_text);
    AppLauncher.waitUntil("the float shows the lottery taken part in", 15_000, participated::isShown);
    String won = ((TextView) lottery.findViewById(R.id.lottery_body_content_btm_good_luck)).getText().toString();
    assertTrue(won, prizes.contains(won));
    assertFalse(main.findViewById(R.id.lottery_float_count_down).isShown());
    // No draw left: Start offers the top-up.
    AppLauncher.tap((View) lottery.findViewById(R.id.lottery_prize_start_root).getParent());
    AppLauncher.waitUntil("the top-up is offered", 5_000, () -> main.findViewById(R.id.lottery_charge_ok) != null && main.findViewById(R.id.lottery_charge_ok).isShown());
    AppLauncher.tap(main, R.id.lottery_charge_ok);
    AppLauncher.next(UivaBalanceActivity.class, 5_000).finish();
  }

  @Test
  public void vipByWebPay() throws Exception {
    UivaApplication.getEventBus().register(this);
    payByWeb(payFor(R.id.vip_layout, UivaGetVipActivity.class, R.id.vip_layout));
    AppLauncher.waitUntil("the user is VIP", 10_000, () -> UivaApplication.getInstance().getCurrentUser().isVip());
    assertTrue(UivaApplication.getInstance().getCurrentUser().getVipExpireTime() > System.currentTimeMillis() + TimeUnit.DAYS.toMillis(29));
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

  /** From the start, the first-charge panel, which opens by itself, is closed; returns the float. */
  private LotteryFloatView startAndCloseFirstCharge() throws Exception {
    main = startMain();
    LotteryFloatView promotion = main.findViewById(R.id.lottery_lay);
    AppLauncher.waitUntil("the first-charge panel opens", 15_000, () -> promotion.getFirstChargePanel() != null);
    AppLauncher.tap(promotion.getFirstChargePanel().rootView.findViewById(R.id.close));
    AppLauncher.waitUntil("the first-charge panel closes", 15_000, () -> !promotion.getFirstChargePanel().isShowing());
    return promotion;
  }

  /** From the start, the Me tab's row opens its screen, whose first option opens the pay screen. */
  private ActivityController<UivaPayHandlerActivity> payFor(int row, Class<? extends Activity> screen, int options) throws Exception {
    main = startMain();
    AppLauncher.tap(main, R.id.profile_bar);
    AppLauncher.settle(1_000);
    AppLauncher.tap(main, row);
    offer = AppLauncher.nextController(screen, 5_000);
    AppLauncher.settle(1_000);
    AppLauncher.tap(((RecyclerView) offer.get().findViewById(options)).getChildAt(0));
    ActivityController<UivaPayHandlerActivity> pay = AppLauncher.nextController(UivaPayHandlerActivity.class, 5_000);
    AppLauncher.settle(1_500);
    return pay;
  }

  /** Web pay: the check page of the order, unpaid until the test marks it paid, then back to the pay screen. */
  private static void payByWeb(ActivityController<UivaPayHandlerActivity> pay) throws Exception {
    AppLauncher.tap(payOption(pay.get(), "Web pay"));
    H5PageAc page = AppLauncher.next(H5PageAc.class, 5_000);
    String html = fetch(page.getIntent().getStringExtra("webview_url_common_key"));
    standIns.backend.markOrderPaid(UivaApplication.currentOrderId);
    returnThroughTheLink(page, html);
    pay.pause().resume();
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
