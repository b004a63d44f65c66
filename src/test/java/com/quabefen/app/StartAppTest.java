package com.quabefen.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.quabefen.app.data.ConfigRsp;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command (README): the stand-ins on loopback, then the app from its manifest. On a new
 * device the splash fetches config, logs in through login/device, and the main screen's discover
 * tab lists the stand-in's hosts; the new user is logged in and its IM session signed in, with no
 * relogin dialog.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppTest extends AppLauncher.WithStandIns {
  @Test
  public void startLogsInAndShowsTheHostsOnTheMainScreen() throws Exception {
    List<Activity> reached = AppLauncher.run(UivaMainActivity.class, 60_000, 3_000);
    assertEquals(UivaSplashActivity.class, reached.get(0).getClass());
    Activity main = reached.get(reached.size() - 1);
    assertTrue(main instanceof UivaMainActivity);
    assertTrue(UivaApplication.getApplicationInstance().hasValidUser());
    // The failure message is the main screen's whole text list, so a missing host name shows what
    // was on screen instead.
    assertTrue(AppLauncher.texts(main).toString(), AppLauncher.texts(main).contains("Kate"));
    assertTrue(UivaApplication.getApplicationInstance().isLoggedIn());
    assertTrue(standIns.im.isSignedIn(UivaApplication.getApplicationInstance().getUid()));
    String relogin = main.getString(R.string.uiva_string_account_ep);
    // Every dialog shown during the run is checked, but only one that is still showing and carries
    // the relogin text fails the test, so a relogin dialog that was dismissed passes.
    for (Dialog dialog : ShadowDialog.getShownDialogs()) {
      assertFalse(dialog.isShowing() && AppLauncher.texts(dialog.getWindow().getDecorView()).contains(relogin));
    }
  }

  @Test
  public void backOnTheSplashOfASignedInUserOpensNothingLater() throws Exception {
    // The first launch logs a user in, so the splash built below belongs to a signed-in user.
    AppLauncher.run(UivaMainActivity.class, 60_000, 1_000);
    Application app = RuntimeEnvironment.getApplication();
    // The splash's two-second wait runs on a clock the test moves.
    TestScheduler clock = new TestScheduler();
    // The handler replaces each computation scheduler with the clock, so delays scheduled there
    // never elapse on their own.
    RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
    try {
      // The comparison below is by reference: the wait ends once getConfig returns any object
      // other than the one held from the earlier launch.
      ConfigRsp held = UivaApplication.getApplicationInstance().getConfig();
      UivaSplashActivity splash = Robolectric.buildActivity(UivaSplashActivity.class,
          app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
      AppLauncher.waitUntil("the splash's config answered", 15_000, () -> UivaApplication.getApplicationInstance().getConfig() != held);
      // Back is pressed only after the config answer, so the splash's pending wait has already
      // begun when the splash finishes.
      splash.getOnBackPressedDispatcher().onBackPressed();
      assertTrue(splash.isFinishing());
      // Advancing past the wait and then idling the main looper lets any start that the wait posts
      // actually run before the check.
      clock.advanceTimeBy(2, TimeUnit.SECONDS);
      shadowOf(Looper.getMainLooper()).idle();
      // This loop drains every intent started so far, and any one that names UivaMainActivity
      // fails the test.
      for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
        assertNotEquals(new ComponentName(app, UivaMainActivity.class), next.getComponent());
      }
    } finally {
      // The handler is reset even when an assertion fails, so later tests get RxJava's own
      // schedulers back.
      RxJavaPlugins.setComputationSchedulerHandler(null);
    }
  }
}
