/*
 * Starts the app as a new user with real native graphics and walks the main screen. It switches
 * the bottom tabs, then opens settings and its block list, the profile editor and its nickname
 * screen, and the call records, each from the profile tab. Every screen must open within its wait.
 */
package com.quabefen.app;

import android.app.Activity;

import com.quabefen.app.ui.profile.UivaBlockListActivity;
import com.quabefen.app.ui.profile.UivaCallRecordsActivity;
import com.quabefen.app.ui.profile.UivaEditProfileActivity;
import com.quabefen.app.ui.profile.UivaEditUserIntroActivity;
import com.quabefen.app.ui.profile.UivaSettingActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The screens a new user sees from the start command: the bottom tabs, the profile tab's rows and
 * the screens they open are shown with a size and take taps.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainScreensTest extends AppLauncher.WithStandIns {
  @Test
  public void theTabsAndTheProfileRowsOpenTheirScreens() throws Exception {
    List<Activity> reached = AppLauncher.run(UivaMainActivity.class, 60_000, 3_000);
    // The last reached activity is the main screen, and every later row is tapped on it.
    Activity main = reached.get(reached.size() - 1);
    AppLauncher.tap(main, R.id.feed_bar);
    AppLauncher.tap(main, R.id.msg_bar);
    AppLauncher.tap(main, R.id.profile_bar);
    AppLauncher.settle(1_000);

    // Settings and its block list stay open while the main screen's next rows are tapped, so each
    // row is tapped on the main screen whatever is open above it.
    AppLauncher.tap(main, R.id.setting_layout);
    Activity settings = AppLauncher.next(UivaSettingActivity.class, 5_000);
    AppLauncher.tap(settings, R.id.black_list_layout);
    AppLauncher.next(UivaBlockListActivity.class, 5_000);

    AppLauncher.tap(main, R.id.edit_view);
    Activity edit = AppLauncher.next(UivaEditProfileActivity.class, 5_000);
    AppLauncher.tap(edit, R.id.nickname_layout);
    AppLauncher.next(UivaEditUserIntroActivity.class, 5_000);

    AppLauncher.tap(main, R.id.call_records_layout);
    AppLauncher.next(UivaCallRecordsActivity.class, 5_000);
  }
}
