/*
 * Fills the backend through its HTTP endpoints, then opens the profile tab's list screens and
 * checks their row counts. In the first test a second device user visits and follows this user
 * while this user follows two hosts, and a swipe menu removes one follow. In the second test the
 * followers list loads empty, 21 followers are added, and pausing and resuming the screen followed
 * by a load-more brings the count from 0 to 20 to 21.
 */
package com.quabefen.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.quabefen.app.ui.profile.UivaEarningsActivity;
import com.quabefen.app.ui.profile.UivaFollowingActivity;
import com.quabefen.app.ui.profile.UivaUserRelationActivity;
import com.quabefen.app.ui.profile.UivaUserVisitorsActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.net.URLEncoder;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * The profile tab's rows start the user's lists: visitors (behind the VIP cover), followers,
 * follows (a swipe removes one), the liked hosts and the earnings.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileListsJobsTest extends AppLauncher.WithStandIns {
  @Test
  public void profileRowsOpenVisitorsFollowersFollowsLikedAndEarnings() throws Exception {
    List<Activity> reached = AppLauncher.run(UivaMainActivity.class, 60_000, 2_000);
    Activity main = reached.get(reached.size() - 1);
    // `me` is the uid the visitor's posts target.
    long me = UivaApplication.getApplicationInstance().getUid();
    // Another device's user visits and follows this user; this user follows two hosts.
    JsonObject visitor = AppLauncher.post("login/device", "client_info=" + URLEncoder.encode("{\"device_id\":\"visitor\"}", "UTF-8"), null);
    AppLauncher.post("user_info", "uid=" + me, visitor);
    AppLauncher.post("follow/yes", "target_uid=" + me, visitor);
    // `blockingFirst` waits for each follow to complete, so the follows list opened below already
    // holds both hosts, 1001 and 1003.
    UivaApplication.getInstance().getUivaApi().follow(1001).blockingFirst();
    UivaApplication.getInstance().getUivaApi().follow(1003).blockingFirst();

    AppLauncher.tap(main, R.id.profile_bar);
    AppLauncher.settle(500);

    AppLauncher.tap(main, R.id.visitors_layout);
    UivaUserVisitorsActivity visitors = AppLauncher.next(UivaUserVisitorsActivity.class, 5_000);
    AppLauncher.settle(1_500);
    // Exactly one visitor row, from the single device that looked this user up.
    assertEquals(1, ((RecyclerView) visitors.findViewById(R.id.visitor_list)).getAdapter().getItemCount());
    assertEquals(View.VISIBLE, visitors.findViewById(R.id.cover_bg).getVisibility());

    AppLauncher.tap(main, R.id.followers_layout);
    UivaUserRelationActivity followers = AppLauncher.next(UivaUserRelationActivity.class, 5_000);
    AppLauncher.settle(1_500);
    // The one follower is the visitor device.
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
    // The label is found by its shown text, and the tap goes to its parent view.
    TextView remove = AppLauncher.shownText(list, follows.getString(R.string.uiva_string_remove));
    assertNotNull(remove);
    AppLauncher.tap((View) remove.getParent());
    AppLauncher.settle(1_500);
    // After the removal the count drops from 2 to 1.
    assertEquals(1, list.getAdapter().getItemCount());

    AppLauncher.tap(main, R.id.liked_layout);
    UivaFollowingActivity liked = AppLauncher.next(UivaFollowingActivity.class, 5_000);
    AppLauncher.settle(1_500);
    assertEquals(1, ((RecyclerView) liked.findViewById(R.id.recycler_view)).getAdapter().getItemCount());

    AppLauncher.tap(main, R.id.earnings_layout);
    AppLauncher.next(UivaEarningsActivity.class, 5_000);
  }

  @Test
  public void followersLoadTheirNextPageAfterAnEmptyFirstLoad() throws Exception {
    List<Activity> reached = AppLauncher.run(UivaMainActivity.class, 60_000, 2_000);
    Activity main = reached.get(reached.size() - 1);
    long me = UivaApplication.getApplicationInstance().getUid();
    AppLauncher.tap(main, R.id.profile_bar);
    AppLauncher.settle(500);
    AppLauncher.tap(main, R.id.followers_layout);
    // A controller is taken here rather than the activity alone, so the test can later pause and
    // resume the screen.
    ActivityController<UivaUserRelationActivity> followers = AppLauncher.nextController(UivaUserRelationActivity.class, 5_000);
    RecyclerView list = followers.get().findViewById(R.id.relation_list);
    AppLauncher.settle(1_500);
    // Nobody follows this user yet, so the first load is empty.
    assertEquals(0, list.getAdapter().getItemCount());

    // Meanwhile 21 users follow this user, one more than a page; the screen shows again.
    for (int i = 0; i < 21; i++) {
      // Each fan logs in from a distinct device id (`fan0` to `fan20`), making 21 separate users.
      JsonObject fan = AppLauncher.post("login/device", "client_info=" + URLEncoder.encode("{\"device_id\":\"fan" + i + "\"}", "UTF-8"), null);
      AppLauncher.post("follow/yes", "target_uid=" + me, fan);
    }
    // Pausing and resuming the screen is what leads it to load again, now finding the 21
    // followers.
    followers.pause().resume();
    // 20 rows, a full first page, leave 21 − 20 = 1 follower for the next page.
    AppLauncher.waitUntil("the first page is shown", 10_000, () -> list.getAdapter().getItemCount() == 20);
    SmartRefreshLayout layout = followers.get().findViewById(R.id.refreshLayout);
    // `autoLoadMore` returns whether a load-more was started, so a false result means no second
    // page was requested.
    assertTrue(layout.autoLoadMore());
    AppLauncher.waitUntil("the second page is shown", 10_000, () -> list.getAdapter().getItemCount() == 21);
  }
}
