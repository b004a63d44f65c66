package com.quabefen.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import app.ui.dialog.SignInRewardDialog;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The daily sign-in from the start: the dialog opens by itself while a reward waits, the claim
 * credits the day's coins, a second tap the same day claims nothing, and the entry reopens it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SignInJobsTest extends AppLauncher.WithStandIns {
  @Test
  public void claimOnceADayAndReopenFromTheEntry() throws Exception {
    // A new process: no sign-in list fetched yet (other tests of this JVM may have left one).
    UivaMainActivity.Companion.setSignInData(null);
    UivaMainActivity.Companion.setLastDayOfYear(-1);
    List<Activity> reached = AppLauncher.run(UivaMainActivity.class, 60_000, 3_000);
    UivaMainActivity main = (UivaMainActivity) reached.get(reached.size() - 1);
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertTrue(String.valueOf(dialog), dialog instanceof SignInRewardDialog && dialog.isShowing());

    AppLauncher.tap(dialog.findViewById(R.id.get_reward));
    AppLauncher.settle(1_500);
    assertTrue(dialog.findViewById(R.id.layout_get_reward).isShown());
    assertEquals(10f, balance(), 0f);

    // The same day again: nothing more is claimed.
    AppLauncher.tap(dialog.findViewById(R.id.dialog_get_reward_confirm));
    AppLauncher.tap(dialog.findViewById(R.id.get_reward));
    AppLauncher.settle(1_500);
    assertEquals(10f, balance(), 0f);
    AppLauncher.tap(dialog.findViewById(R.id.image_close));
    assertTrue(!dialog.isShowing());

    AppLauncher.tap(main, R.id.image_daily_bar_click);
    AppLauncher.settle(500);
    Dialog again = ShadowDialog.getLatestDialog();
    assertTrue(again != dialog && again instanceof SignInRewardDialog && again.isShowing());
    assertEquals(main.getString(R.string.uiva_string_unlock_premium_rewards),
        ((TextView) again.findViewById(R.id.get_reward)).getText().toString());
  }

  private static float balance() {
    return UivaApplication.getInstance().getUivaApi().getUserBalance(1).blockingFirst().getData().getAccount().getAmount();
  }
}
