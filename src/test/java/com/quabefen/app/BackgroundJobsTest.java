package com.quabefen.app;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.call.AppPreferences;
import app.message.OnlineStatusManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** What runs in the background once a new device has signed in from the start command. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundJobsTest extends AppLauncher.WithStandIns {
  @Test
  public void trackingCrashAndOnlineStatusWorkOnceSignedIn() throws Exception {
    // An earlier test's app in this JVM may have left its polling running.
    OnlineStatusManager.Companion.getInstance().stopPolling();
    // A crash saved while disconnected, by an earlier run.
    AppPreferences.saveCrashLog("java.lang.IllegalStateException: an earlier crash");
    AppLauncher.run(UivaMainActivity.class, 60_000, 4_000);

    // Queued records go out one every 200 ms once the socket is signed in.
    AppLauncher.waitUntil("the device info tracked", 15_000, () -> standIns.im.getTrackRecords().stream().anyMatch(record -> record.getType() == 0));
    AppLauncher.waitUntil("the earlier crash tracked", 15_000, () -> standIns.im.getTrackRecords().stream().anyMatch(record -> record.getType() == 1
        && record.getContent().startsWith("CRASH|") && record.getContent().endsWith("an earlier crash")));

    // The discover tab lists the one host of the user's region, Kate; polling asks the IM server.
    AppLauncher.waitUntil("Kate's status", 15_000, () -> UivaApplication.getApplicationInstance().getOnlineStatus(1003) != null);
  }

  @Test
  public void heartbeatAndReconnectKeepTheImSessionSignedIn() throws Exception {
    AppLauncher.run(UivaMainActivity.class, 60_000, 2_000);
    long me = UivaApplication.getApplicationInstance().getUid();
    assertTrue(standIns.im.isSignedIn(me));

    // A closed connection (no error): the heartbeat, every 5 s, connects again.
    UivaApplication.getServiceManager().disconnect(0);
    assertFalse(UivaApplication.getServiceManager().isConnected());
    AppLauncher.waitUntil("the heartbeat connects and signs in again", 15_000,
        () -> UivaApplication.getServiceManager().isConnected() && standIns.im.isSignedIn(me));

    // The IM server drops the connection: the app reconnects and signs in again.
    standIns.im.drop(me);
    AppLauncher.waitUntil("the app signs in again", 15_000, () -> standIns.im.isSignedIn(me));
  }
}
