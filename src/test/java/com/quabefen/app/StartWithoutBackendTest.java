/*
 * Before any test runs, the app's base URL is pointed at a loopback port with nothing listening,
 * so the config call fails. A returning user is signed in first, and the launch must still end on
 * the main screen.
 */
package com.quabefen.app;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** For a signed-in user, the splash routes a failed config call straight to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartWithoutBackendTest {
  @BeforeClass
  public static void pointAtAClosedPort() throws Exception {
    // Port 0 picks a free port, and the socket closes at the end of the try block, leaving a port
    // number that refuses connections.
    try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
      System.setProperty("uiva.base_url", "http://127.0.0.1:" + socket.getLocalPort() + "/");
    }
  }

  @Test
  public void failedConfigStillReachesTheMainScreen() throws Exception {
    AppLauncher.signInReturningUser();

    List<Activity> reached = AppLauncher.run(UivaMainActivity.class, 30_000, 500);
    assertTrue(reached.get(reached.size() - 1) instanceof UivaMainActivity);
  }
}
