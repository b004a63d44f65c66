package com.quabefen.app;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import app.call.AppPreferences;
import app.message.OnlineStatusManager;

import com.auvchat.proto.club9.Club9Common;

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
    boolean deviceInfo = false;
    boolean crash = false;
    for (int i = 0; i < 30 && !(deviceInfo && crash); i++) {
      AppLauncher.settle(500);
      for (Club9Common.AppTrackRecordReq record : standIns.im.getTrackRecords()) {
        deviceInfo |= record.getType() == 0;
        crash |= record.getType() == 1 && record.getContent().startsWith("CRASH|")
            && record.getContent().endsWith("an earlier crash");
      }
    }
    assertTrue(standIns.im.getTrackRecords().toString(), deviceInfo);
    assertTrue(standIns.im.getTrackRecords().toString(), crash);

    // The discover tab lists the one host of the user's region, Kate; polling asks the IM server.
    for (int i = 0; i < 30 && UivaApplication.getApplicationInstance().getOnlineStatus(1003) == null; i++) {
      AppLauncher.settle(500);
    }
    assertNotNull(UivaApplication.getApplicationInstance().getOnlineStatus(1003));
  }

  @Test
  public void heartbeatAndReconnectKeepTheImSessionSignedIn() throws Exception {
    AppLauncher.run(UivaMainActivity.class, 60_000, 2_000);
    long me = UivaApplication.getApplicationInstance().getUid();
    assertTrue(standIns.im.isSignedIn(me));

    // A closed connection (no error): the heartbeat, every 5 s, connects again.
    UivaApplication.getServiceManager().disconnect(0);
    assertFalse(UivaApplication.getServiceManager().isConnected());
    AppLauncher.settle(6_000);
    assertTrue(UivaApplication.getServiceManager().isConnected());
    assertTrue(standIns.im.isSignedIn(me));

    // The IM server drops the connection: the app reconnects and signs in again.
    standIns.im.drop(me);
    assertFalse(standIns.im.isSignedIn(me));
    AppLauncher.settle(5_000);
    assertTrue(standIns.im.isSignedIn(me));
  }
}
