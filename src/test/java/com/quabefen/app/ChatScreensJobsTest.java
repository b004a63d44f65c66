package com.quabefen.app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import app.recharge.RechargeDialog;

import com.quabefen.app.ui.call.UivaPhoneCallActivity;
import com.quabefen.app.ui.chat.UivaPrivateChatActivity;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowView;

/**
 * The private chat a user opens from the main screen (as a host's chat button does) shows
 * its tools laid out and tappable: a typed text is sent and shown as a message row, the emoji panel
 * opens; its call button, for a user with no coins, opens the call screen, which offers the top-up
 * in a dialog; closing the dialog closes the call screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChatScreensJobsTest extends AppLauncher.WithStandIns {
  /**
   * The chat's floating hearts and the call's ringing pulses never stop: with a paused Choreographer
   * their frames wait for the clock, so starting a screen idles to an end and settle runs them.
   */
  @Before
  public void pauseChoreographer() {
    ShadowChoreographer.setPaused(true);
  }

  @Test
  public void privateChatSendsTextAndOpensTheEmojiPanel() throws Exception {
    List<Activity> reached = AppLauncher.run(UivaMainActivity.class, 60_000, 2_000);
    UivaMainActivity main = (UivaMainActivity) reached.get(reached.size() - 1);
    // The Me tab syncs the user from the backend; the chat then draws the user's own row.
    AppLauncher.tap(main, R.id.profile_bar);
    AppLauncher.settle(2_000);

    UivaPageRouter.openChat(main, 1003);
    UivaPrivateChatActivity chat = AppLauncher.next(UivaPrivateChatActivity.class, 20_000);
    AppLauncher.settle(1_000);
    assertTrue(AppLauncher.texts(chat).toString(), AppLauncher.texts(chat).contains("Kate"));

    AppLauncher.tap(chat, R.id.edit_input);
    ((EditText) chat.findViewById(R.id.edit_input)).setText("Hello Kate");
    AppLauncher.tap(chat, R.id.send_msg);
    AppLauncher.settle(2_000);
    AppLauncher.print(chat, "sent");
    assertTrue(AppLauncher.texts(chat).toString(), AppLauncher.texts(chat).contains("Hello Kate"));

    AppLauncher.tap(chat, R.id.chat_emoji_view);
    AppLauncher.settle(1_000);
    View panel = chat.findViewById(R.id.func_layout_more_layout);
    assertTrue("emoji panel shown", panel.isShown() && panel.getHeight() > 0);
    assertTrue(chat.findViewById(R.id.chat_emoji_view).isSelected());
  }

  @Test
  public void coinlessCallFromChatOffersTheTopUpWhoseCloseEndsTheCall() throws Exception {
    ShadowView.setUseRealViewAnimations(true);
    // The user has allowed the microphone and the camera a call needs.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
        Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
    List<Activity> reached = AppLauncher.run(UivaMainActivity.class, 60_000, 2_000);
    UivaPageRouter.openChat((UivaMainActivity) reached.get(reached.size() - 1), 1001);
    UivaPrivateChatActivity chat = AppLauncher.next(UivaPrivateChatActivity.class, 20_000);
    AppLauncher.settle(1_000);

    AppLauncher.tap(chat, R.id.chat_call_layout);
    UivaPhoneCallActivity call = AppLauncher.next(UivaPhoneCallActivity.class, 20_000);
    assertTrue(AppLauncher.texts(call).toString(), AppLauncher.texts(call).contains("Ana"));
    // The call screen's check finds no coins for Ana's price: it offers the top-up, and places no call.
    AppLauncher.waitUntil("the top-up dialog shows", 10_000, () -> ShadowDialog.getLatestDialog() instanceof RechargeDialog
        && ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.recharge_closed).getWidth() > 0);
    AppLauncher.tap(ShadowDialog.getLatestDialog().findViewById(R.id.recharge_closed));
    assertTrue(call.isFinishing());
  }
}
