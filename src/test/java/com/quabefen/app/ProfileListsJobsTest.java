package com.quabefen.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quabefen.app.ui.profile.UivaEarningsActivity;
import com.quabefen.app.ui.profile.UivaFollowingActivity;
import com.quabefen.app.ui.profile.UivaUserRelationActivity;
import com.quabefen.app.ui.profile.UivaUserVisitorsActivity;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import stubs.StandIns;

/**
 * The profile tab's rows start the user's lists: visitors (behind the VIP cover), followers,
 * follows (a swipe removes one), the liked hosts and the earnings.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileListsJobsTest {
  private static StandIns standIns;

  @BeforeClass
  public static void startStandIns() throws Exception {
    standIns = StandIns.start();
  }

  @AfterClass
  public static void stopStandIns() {
    standIns.stop();
  }

  @Test
  public void profileRowsOpenVisitorsFollowersFollowsLikedAndEarnings() throws Exception {
    List<Activity> reached = AppLauncher.run(UivaMainActivity.class, 60_000, 2_000);
    Activity main = reached.get(reached.size() - 1);
    long me = UivaApplication.getApplicationInstance().getUid();
    // Another device's user visits and follows this user; this user follows two hosts.
    JsonObject visitor = post("login/device", "client_info=" + URLEncoder.encode("{\"device_id\":\"visitor\"}", "UTF-8"), null).getAsJsonObject("data");
    post("user_info", "uid=" + me, visitor);
    post("follow/yes", "target_uid=" + me, visitor);
    UivaApplication.getInstance().getUivaApi().follow(1001).blockingFirst();
    UivaApplication.getInstance().getUivaApi().follow(1003).blockingFirst();

    AppLauncher.tap(main, R.id.profile_bar);
    AppLauncher.settle(500);

    AppLauncher.tap(main, R.id.visitors_layout);
    UivaUserVisitorsActivity visitors = AppLauncher.next(UivaUserVisitorsActivity.class, 5_000);
    AppLauncher.settle(1_500);
    assertEquals(1, ((RecyclerView) visitors.findViewById(R.id.visitor_list)).getAdapter().getItemCount());
    assertEquals(View.VISIBLE, visitors.findViewById(R.id.cover_bg).getVisibility());

    AppLauncher.tap(main, R.id.followers_layout);
    UivaUserRelationActivity followers = AppLauncher.next(UivaUserRelationActivity.class, 5_000);
    AppLauncher.settle(1_500);
    assertEquals(1, ((RecyclerView) followers.findViewById(R.id.relation_list)).getAdapter().getItemCount());

    AppLauncher.tap(main, R.id.follows_layout);
    UivaUserRelationActivity follows = AppLauncher.next(UivaUserRelationActivity.class, 5_000);
    AppLauncher.settle(1_500);
    SwipeMenuRecyclerView list = follows.findViewById(R.id.relation_list);
    assertEquals(2, list.getAdapter().getItemCount());
    assertTrue(AppLauncher.texts(follows).contains("Brazil"));
    // The swipe a user makes; drawing the screen runs the menu's scroll.
    list.smoothOpenRightMenu(0);
    AppLauncher.settle(1_000);
    AppLauncher.print(follows, "menu open");
    TextView remove = AppLauncher.shownText(list, follows.getString(R.string.uiva_string_remove));
    assertNotNull(remove);
    AppLauncher.tap((View) remove.getParent());
    AppLauncher.settle(1_500);
    assertEquals(1, list.getAdapter().getItemCount());

    AppLauncher.tap(main, R.id.liked_layout);
    UivaFollowingActivity liked = AppLauncher.next(UivaFollowingActivity.class, 5_000);
    AppLauncher.settle(1_500);
    assertEquals(1, ((RecyclerView) liked.findViewById(R.id.recycler_view)).getAdapter().getItemCount());

    AppLauncher.tap(main, R.id.earnings_layout);
    AppLauncher.next(UivaEarningsActivity.class, 5_000);
  }

  /** A form POST to the backend stand-in as the given session (a login's data), or none. */
  private static JsonObject post(String path, String form, JsonObject session) throws Exception {
    HttpURLConnection connection = (HttpURLConnection) new URL(standIns.backend.getBaseUrl() + path).openConnection();
    connection.setRequestMethod("POST");
    connection.setDoOutput(true);
    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
    if (session != null) {
      connection.setRequestProperty("uid", session.getAsJsonObject("user").get("uid").getAsString());
      connection.setRequestProperty("session", session.get("session").getAsString());
    }
    try (OutputStream out = connection.getOutputStream()) {
      out.write(form.getBytes(StandardCharsets.UTF_8));
    }
    JsonObject answer = JsonParser.parseString(new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    assertEquals(answer.toString(), 0, answer.get("code").getAsInt());
    return answer;
  }
}
