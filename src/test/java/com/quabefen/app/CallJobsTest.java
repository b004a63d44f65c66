package com.quabefen.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.call.AppPreferences;
import app.view.ViewUtils;

import com.auvchat.proto.club9.Club9Call;
import com.auvchat.proto.club9.Club9Object;
import com.quabefen.app.data.ChatCallMatchPSH;
import com.quabefen.app.ui.call.UivaPhoneCallActivity;
import com.quabefen.app.ui.call.UivaPhoneCallNotifyActivity;
import com.quabefen.app.ui.call.UivaRatingsActivity;
import com.quabefen.app.ui.call.match.UivaMatchActivity;
import com.quabefen.app.ui.call.view.GiftItemView;
import com.quabefen.app.ui.profile.UivaProfileDetailActivity;
import com.quabefen.app.ui.promotion.UivaPromotionalCallActivity;
import com.quabefen.app.ui.promotion.UivaPromptRechargeActivity;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.video.VideoRendererEventListener;
import com.opensource.svgaplayer.SVGAImageView;

import io.agora.rtc.RtcEngine;
import io.reactivex.disposables.Disposable;

import java.util.List;

import kotlin.Unit;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowView;
import org.robolectric.util.ReflectionHelpers;

/**
 * Video calls from the start command: placing one to an online host through talking, a gift and
 * hang-up to the rating; receiving one (refuse, answer); the promotional call; the random match.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CallJobsTest extends AppLauncher.WithStandIns {
  @Before
  public void grantCameraAndMicrophone() {
    // The ringing pulses repeat forever under Robolectric's own animation runner.
    ShadowView.setUseRealViewAnimations(true);
    shadowOf(RuntimeEnvironment.getApplication())
        .grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
  }

  @After
  public void releaseEngine() {
    // Robolectric keeps the screens of a test alive: the next test starts with no call on.
    UivaPhoneCallActivity.Companion.setInCall(false);
    RtcEngine.destroy();
  }

  @Test
  public void placeCallTalkSendGiftHangUpAndRate() throws Exception {
    Activity main = AppLauncher.startAndBuyCoins();
    long coins = standIns.backend.balanceOf(uid());
    // The discover tile's call button for an online host: Ana, in Brazil (the seed's US host is offline).
    AppLauncher.tap(main, R.id.region_lay);
    AppLauncher.tap((View) AppLauncher.shownText(main.findViewById(R.id.region_content), "Brazil").getParent());
    AppLauncher.waitUntil("Ana's tile with her status", 10_000, () -> AppLauncher.shownText(main.getWindow().getDecorView(), "Ana") != null
        && UivaApplication.getApplicationInstance().getOnlineStatus(1001) != null);
    AppLauncher.tap(AppLauncher.card(main.getWindow().getDecorView(), "Ana").findViewById(R.id.oncall_lay));
    UivaPhoneCallActivity call = AppLauncher.next(UivaPhoneCallActivity.class, 10_000);
    // The host answers, joins the call's channel and talk time runs.
    waitTalking(call);
    assertEquals("the minute begun is paid", coins - 60, standIns.backend.balanceOf(uid()));
    String host = ((TextView) call.findViewById(R.id.user_name_video)).getText().toString();
    AppLauncher.settle(2_000);

    // Gifts: the panel's categories, a big gift paid from the wallet and its animation.
    AppLauncher.tap(call, R.id.gift_lay);
    AppLauncher.settle(1_500);
    View root = call.getWindow().getDecorView();
    MagicIndicator indicator = (MagicIndicator) AppLauncher.find(root, v -> v.getId() == R.id.gift_indicator);
    AppLauncher.tap(AppLauncher.find(indicator, v -> v instanceof TextView && "Luxury".contentEquals(((TextView) v).getText())));
    AppLauncher.settle(1_000);
    long balance = standIns.backend.balanceOf(uid());
    // Picking the gift shows its send button.
    AppLauncher.tap(giftItem(root, "Yacht").findViewById(R.id.gift_item_layout));
    AppLauncher.settle(500);
    AppLauncher.tap(giftItem(root, "Yacht").findViewById(R.id.send_gift));
    SVGAImageView animation = call.findViewById(R.id.gift_animation);
    AppLauncher.waitUntil("the gift's animation plays", 15_000, animation::isAnimating);
    assertEquals(balance - 1000, standIns.backend.balanceOf(uid()));

    // Hang up through the confirm dialog: the ratings screen shows the host, the cost of the
    // minute talked and, on the server's rate push, the panel with the call's tags.
    AppLauncher.tap(call, R.id.hang_up);
    Dialog confirm = ShadowDialog.getLatestDialog();
    AppLauncher.tap(confirm.findViewById(R.id.ok));
    UivaRatingsActivity ratings = AppLauncher.next(UivaRatingsActivity.class, 5_000);
    AppLauncher.settle(1_500);
    List<String> texts = AppLauncher.texts(ratings);
    assertTrue(texts.toString(), texts.contains(host) && texts.contains("60") && texts.contains("Friendly"));
    // Committing with no stars sends a rating of 0 and closes the screen.
    AppLauncher.tap(ratings, R.id.commit);
    AppLauncher.settle(1_000);
    Club9Call.RateChatCallReq rated = standIns.im.getRatings().get(standIns.im.getRatings().size() - 1);
    assertEquals(0, rated.getRating());
    assertTrue(ratings.isFinishing());
  }

  @Test
  public void receiveCallRefuseThenAnswer() throws Exception {
    AppLauncher.startAndBuyCoins();
    Club9Object.ChatCall refused = standIns.im.startCall(1001, uid());
    UivaPhoneCallNotifyActivity notify = AppLauncher.next(UivaPhoneCallNotifyActivity.class, 10_000);
    assertTrue(AppLauncher.texts(notify).contains("Ana"));
    AppLauncher.tap(notify, R.id.btn_cancel);
    AppLauncher.settle(1_000);
    assertTrue(notify.isFinishing());
    assertEquals(6, standIns.im.getCall(refused.getId()).getStatus());

    // The first call's screen was started once per resumed screen: only the new call's counts.
    while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { }
    standIns.im.startCall(1001, uid());
    // The calling host confirms the answer: the call talks, until hung up.
    UivaPhoneCallActivity call = answerTalking();
    AppLauncher.tap(call, R.id.hang_up);
    AppLauncher.tap(ShadowDialog.getLatestDialog().findViewById(R.id.ok));
    assertTrue(call.isFinishing());
  }

  @Test
  public void promotionalCallShowsTheHostAndAnswers() throws Exception {
    AppLauncher.startAndBuyCoins();
    Club9Object.ChatCall ai = standIns.im.startAiCall(1001, uid(), standIns.backend.getBaseUrl() + "media/host.mp4");
    UivaPromotionalCallActivity promo = AppLauncher.next(UivaPromotionalCallActivity.class, 10_000);
    assertTrue(AppLauncher.texts(promo).toString(), AppLauncher.texts(promo).contains("Ana"));
    AppLauncher.tap(promo, R.id.btn_ok);
    UivaPhoneCallActivity call = AppLauncher.next(UivaPhoneCallActivity.class, 10_000);
    // The call screen plays the host's 2 s video; Robolectric renders no frame, so its first is
    // reported as a device's player does, and the call talks. At the video's end the app ends it.
    ExoPlayer player = (ExoPlayer) ((PlayerView) call.findViewById(R.id.video_view)).getPlayer();
    AppLauncher.waitUntil("the video is prepared", 10_000, () -> player.getPlaybackState() != Player.STATE_IDLE);
    ((VideoRendererEventListener) ReflectionHelpers.getField(player, "componentListener"))
        .onRenderedFirstFrame(ReflectionHelpers.getField(player, "videoOutput"), SystemClock.elapsedRealtime());
    AppLauncher.waitUntil("the video played to its end", 20_000, () -> standIns.im.getCall(ai.getId()).getStatus() == 9);
    assertTrue("the call talked", standIns.im.getCall(ai.getId()).getStartTime() > 0);
  }

  @Test
  public void matchPlaysTheHostVideoThenCountsDown() throws Exception {
    startMatching();
    UivaMatchActivity match = AppLauncher.next(UivaMatchActivity.class, 5_000);
    View progress = match.findViewById(R.id.count_down_progress);
    AppLauncher.waitUntil("the like countdown shows", 10_000, progress::isShown);
    ConstraintLayout.LayoutParams bar = (ConstraintLayout.LayoutParams) progress.getLayoutParams();
    // The video ends after 2 s and the 15 s like countdown runs.
    AppLauncher.waitUntil("the like countdown runs", 10_000, () -> bar.matchConstraintPercentWidth < 0.9f);
    assertTrue(String.valueOf(bar.matchConstraintPercentWidth), bar.matchConstraintPercentWidth > 0f);

    // Like; the host's like (at a second the app draws at random, or never) is delivered as the
    // app does: it is recorded when like_layout's transition ends. Then the match's Message calls.
    likeEachOther(match);
    AppLauncher.print(match, "matched");
    AppLauncher.tap(match, R.id.img_chat);
    UivaPhoneCallActivity call = AppLauncher.next(UivaPhoneCallActivity.class, 10_000);
    waitTalking(call);
    AppLauncher.tap(call, R.id.hang_up);
    AppLauncher.tap(ShadowDialog.getLatestDialog().findViewById(R.id.ok));
  }

  @Test
  public void offlineHostsCallButtonOffersOthers() throws Exception {
    Activity main = AppLauncher.startAndBuyCoins();
    // Kate, the host of the user's region, is offline as seeded: her card's call button offers others.
    AppLauncher.waitUntil("Kate's status", 5_000, () -> UivaApplication.getApplicationInstance().getOnlineStatus(1003) != null);
    AppLauncher.tap(AppLauncher.card(main.getWindow().getDecorView(), "Kate").findViewById(R.id.oncall_lay));
    AppLauncher.settle(1_000);
    assertTrue(AppLauncher.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("She is offline now"));
  }

  @Test
  public void callThatRunsOutOfCoinsEndsWithTheRechargePrompt() throws Exception {
    Activity main = AppLauncher.startAndBuyCoins();
    // Ana's profile, from her card in Brazil's list: its call button places the call.
    AppLauncher.tap(main, R.id.region_lay);
    AppLauncher.tap((View) AppLauncher.shownText(main.findViewById(R.id.region_content), "Brazil").getParent());
    AppLauncher.settle(1_500);
    AppLauncher.tap(AppLauncher.card(main.getWindow().getDecorView(), "Ana"));
    UivaProfileDetailActivity profile = AppLauncher.next(UivaProfileDetailActivity.class, 5_000);
    AppLauncher.settle(1_500);
    AppLauncher.tap(profile, R.id.call_view);
    UivaPhoneCallActivity call = AppLauncher.next(UivaPhoneCallActivity.class, 10_000);
    waitTalking(call);
    // Coins spent elsewhere leave 40, less than a minute's 60: the server ends the call at the next minute.
    assertTrue(standIns.backend.chargeCall(uid(), (int) standIns.backend.balanceOf(uid()) - 40));
    AppLauncher.next(UivaPromptRechargeActivity.class, 120_000);
    assertTrue(call.isFinishing());
    assertEquals(40, standIns.backend.balanceOf(uid()));
  }

  @Test
  public void busyHostsCallButtonShowsTheBusyDialog() throws Exception {
    Activity main = AppLauncher.startAndBuyCoins();
    // Maria is on a call as seeded: the call button on her card (among the hosts the user follows) and on her profile says so.
    UivaApplication.getInstance().getUivaApi().follow(1002).blockingFirst();
    AppLauncher.tap(AppLauncher.shownText(main.getWindow().getDecorView(), main.getString(R.string.uiva_string_following)));
    AppLauncher.settle(1_500);
    assertShowsBusyDialog(AppLauncher.card(main.getWindow().getDecorView(), "Maria").findViewById(R.id.oncall_lay));
    AppLauncher.tap(AppLauncher.card(main.getWindow().getDecorView(), "Maria"));
    UivaProfileDetailActivity profile = AppLauncher.next(UivaProfileDetailActivity.class, 5_000);
    AppLauncher.settle(1_500);
    assertShowsBusyDialog(profile.findViewById(R.id.call_view));
  }

  /** Taps the call button, which opens the busy host's dialog (with others to call); closes it. */
  private static void assertShowsBusyDialog(View callButton) throws Exception {
    Dialog before = ShadowDialog.getLatestDialog();
    AppLauncher.tap(callButton);
    AppLauncher.waitUntil("a dialog opens", 5_000, () -> ShadowDialog.getLatestDialog() != before);
    Dialog busy = ShadowDialog.getLatestDialog();
    assertTrue(AppLauncher.texts(busy.getWindow().getDecorView()).contains("She is busy now, try others"));
    busy.dismiss();
  }

  private static long uid() {
    return AppPreferences.getMyUserInfo().getUid();
  }

  /** Starts the app with coins and taps Start matching on the feed tab. */
  private static void startMatching() throws Exception {
    Activity main = AppLauncher.startAndBuyCoins();
    AppLauncher.tap(main, R.id.feed_bar);
    AppLauncher.settle(500);
    AppLauncher.tap(main, R.id.start_match_view);
  }

  /** The user likes the match and the host's like is recorded; waits for It's a match. */
  private static void likeEachOther(UivaMatchActivity match) throws Exception {
    AppLauncher.tap(match, R.id.img_liked_status);
    ((MotionLayout) match.findViewById(R.id.like_layout)).transitionToEnd();
    // MotionLayout moves as the screen draws it; Robolectric draws no frames, so the test does.
    Canvas frame = new Canvas(Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888));
    AppLauncher.waitUntil("It's a match", 5_000, () -> {
      match.getWindow().getDecorView().draw(frame);
      return match.findViewById(R.id.img_chat).isShown();
    });
  }

  /** Answers the ringing call from its notice and waits until it talks. */
  private static UivaPhoneCallActivity answerTalking() throws Exception {
    AppLauncher.tap(AppLauncher.next(UivaPhoneCallNotifyActivity.class, 10_000), R.id.btn_ok);
    UivaPhoneCallActivity call = AppLauncher.next(UivaPhoneCallActivity.class, 10_000);
    waitTalking(call);
    return call;
  }

  /** Talk time runs: the call's clock shows and moves on from its start. */
  private static void waitTalking(Activity call) throws Exception {
    TextView clock = call.findViewById(R.id.video_connect_time);
    String start = clock.getText().toString();
    AppLauncher.waitUntil("talk time runs", 10_000, () -> clock.isShown() && !start.contentEquals(clock.getText()));
    AppLauncher.print(call, "talking");
  }

  private static View giftItem(View root, String name) {
    return AppLauncher.find(root, v -> v instanceof GiftItemView && name.contentEquals(((TextView) v.findViewById(R.id.gift_name)).getText()));
  }

  @Test
  public void hostsVideoThatStartsAgainStaysOneViewBesideTheOwnPreview() throws Exception {
    AppLauncher.startAndBuyCoins();
    Club9Object.ChatCall incoming = standIns.im.startCall(1001, uid());
    UivaPhoneCallActivity call = answerTalking();
    // The host's connection drops and comes back: the media server reports the host's video again.
    String channel = String.valueOf(incoming.getChatId());
    RtcEngine.remoteUserLeft(channel, 1001);
    RtcEngine.remoteUserJoined(channel, 1001);
    AppLauncher.settle(1_000);
    // The host's video fills the screen and the own preview stays alone in the small window.
    assertEquals(1, ((ViewGroup) call.findViewById(R.id.my_video_container)).getChildCount());
    assertEquals(1, ((ViewGroup) call.findViewById(R.id.peer_video_container)).getChildCount());
    AppLauncher.tap(call, R.id.hang_up);
    AppLauncher.tap(ShadowDialog.getLatestDialog().findViewById(R.id.ok));
  }

  @Test
  public void hostsGiftRequestIsSentBeforeTheGiftPanelOpens() throws Exception {
    AppLauncher.startAndBuyCoins();
    Club9Object.ChatCall incoming = standIns.im.startCall(1001, uid());
    UivaPhoneCallActivity call = answerTalking();
    long balance = standIns.backend.balanceOf(uid());
    // The host asks for a Rose (10 coins); the user, who has not opened the gift panel, sends it.
    standIns.im.hostAsksGift(1001, uid(), incoming.getId(), Club9Object.Gift.newBuilder().setId(11).setName("Rose")
        .setIcon("/img/gift/rose.png").setPrice(10).build());
    View ask = call.findViewById(R.id.layout_ask_gift);
    AppLauncher.waitUntil("the ask slides in", 5_000, () -> ask.isShown() && ask.getTranslationX() == 0f);
    AppLauncher.print(call, "gift asked");
    AppLauncher.tap(call, R.id.ask_gift_send);
    AppLauncher.waitUntil("the gift is paid", 5_000, () -> standIns.backend.balanceOf(uid()) == balance - 10);
    AppLauncher.tap(call, R.id.hang_up);
    AppLauncher.tap(ShadowDialog.getLatestDialog().findViewById(R.id.ok));
  }

  @Test
  public void matchLeftWhileMatchingFindsNoneUntilShownAgain() throws Exception {
    startMatching();
    ActivityController<UivaMatchActivity> screen = AppLauncher.nextController(UivaMatchActivity.class, 5_000);
    UivaMatchActivity match = screen.get();
    // The user leaves the screen while it matches (the looper has not run since it asked).
    assertTrue("matching", match.findViewById(R.id.match_layout).isShown());
    int free = AppPreferences.getRemainingTimesToday("match", 10);
    screen.pause().stop();
    // The app's 1 s ticker, started after the match poll: by its 8th tick the poll's 5th (a new
    // match request) and the host's answer have come, if the poll still runs.
    int[] ticks = {0};
    Disposable ticker = ViewUtils.Companion.startTicker(t -> { ticks[0]++; return Unit.INSTANCE; });
    View like = match.findViewById(R.id.like_layout);
    AppLauncher.waitUntil("the match poll's time", 15_000, () -> ticks[0] >= 8 || like.getVisibility() == View.VISIBLE);
    ticker.dispose();
    assertEquals("no match shown while away", View.INVISIBLE, like.getVisibility());
    assertEquals("no free match used while away", free, AppPreferences.getRemainingTimesToday("match", 10));
    // Back on the screen it matches again and shows the match found.
    screen.restart().resume();
    AppLauncher.waitUntil("a match shows", 10_000, () -> match.findViewById(R.id.count_down_progress).isShown());
    assertEquals(free - 1, AppPreferences.getRemainingTimesToday("match", 10));
    AppLauncher.print(match, "back");
    screen.pause().stop().destroy();
  }

  @Test
  public void matchPushedWhileOneIsShownKeepsTheShownHost() throws Exception {
    startMatching();
    UivaMatchActivity match = AppLauncher.next(UivaMatchActivity.class, 5_000);
    View progress = match.findViewById(R.id.count_down_progress);
    AppLauncher.waitUntil("the like countdown runs", 10_000, () -> progress.isShown()
        && ((ConstraintLayout.LayoutParams) progress.getLayoutParams()).matchConstraintPercentWidth < 0.9f);
    assertEquals("Ana", ((TextView) match.findViewById(R.id.nickname)).getText().toString());
    // Bia's match reaches the screen while Ana's is shown; this test hears it after the screen.
    UivaApplication.getEventBus().register(this);
    standIns.im.pushMatch(1004, uid());
    AppLauncher.waitUntil("the screen has the second match", 5_000, () -> matchPushesHeard > 0);
    UivaApplication.getEventBus().unregister(this);
    // Liked both ways: Message calls the host shown.
    likeEachOther(match);
    AppLauncher.tap(match, R.id.img_chat);
    UivaPhoneCallActivity call = AppLauncher.next(UivaPhoneCallActivity.class, 10_000);
    waitTalking(call);
    String called = ((TextView) call.findViewById(R.id.user_name_video)).getText().toString();
    AppLauncher.tap(call, R.id.hang_up);
    AppLauncher.tap(ShadowDialog.getLatestDialog().findViewById(R.id.ok));
    assertEquals("Ana", called);
  }

  private int matchPushesHeard;

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMatchPush(ChatCallMatchPSH push) {
    matchPushesHeard++;
  }
}
