package com.quabefen.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.coupon.DiscoverFragment;
import app.coupon.HostDiscoverFragment;
import app.coupon.LikesFragment;

import com.quabefen.app.base.H5PageAc;
import com.quabefen.app.base.UivaRecyclerAdapter;
import com.quabefen.app.data.CollectAnchorData;
import com.quabefen.app.ui.home.UivaAnchorSpecialityCollectActivity;
import com.quabefen.app.ui.profile.UivaGetVipActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

import kotlin.jvm.functions.Function2;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import stubs.StandIns;
import stubs.backend.BackendServer;

/** Discover from the start: banners, the tabs' lifecycles, Following, the speciality collection and regions' pages. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DiscoverJobsTest extends AppLauncher.WithStandIns {
  /** Starts the stand-ins on a larger seed, in place of WithStandIns' start (JUnit runs the shadowing one). */
  @BeforeClass
  public static void startStandIns() throws Exception {
    // The seed with 45 more hosts in the United States, whose discover list then has three pages.
    JsonObject seed = JsonParser.parseString(Files.readString(Paths.get(BackendServer.DEFAULT_SEED))).getAsJsonObject();
    JsonArray hosts = seed.getAsJsonArray("hosts");
    for (int uid = 2001; uid <= 2045; uid++) {
      JsonObject host = hosts.get(2).getAsJsonObject().deepCopy();
      host.addProperty("uid", uid);
      host.addProperty("nick_name", "Host " + uid);
      hosts.add(host);
    }
    Path file = Files.writeString(Paths.get("target/discover-seed.json"), seed.toString());
    standIns = StandIns.start(file);
  }

  @Test
  @SuppressWarnings("unchecked")
  public void bannersTabsFollowingAndCollection() throws Exception {
    List<Activity> reached = AppLauncher.run(UivaMainActivity.class, 60_000, 3_000);
    UivaMainActivity main = (UivaMainActivity) reached.get(reached.size() - 1);
    HostDiscoverFragment host = (HostDiscoverFragment) find(main, HostDiscoverFragment.class);
    DiscoverFragment discover = (DiscoverFragment) find(host, DiscoverFragment.class);
    assertEquals(0, main.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE);

    // The banners: the first opens the stand-in's web page, the third a screen.
    ViewPager banners = main.findViewById(R.id.banner_pager);
    assertTrue(banners.isShown());
    AppLauncher.tap(AppLauncher.showPage(banners, 0));
    H5PageAc page = AppLauncher.next(H5PageAc.class, 5_000);
    assertEquals(standIns.backend.getBaseUrl() + "pages/welcome", page.getIntent().getStringExtra("webview_url_common_key"));
    page.finish();
    AppLauncher.tap(AppLauncher.showPage(banners, 2));
    AppLauncher.next(UivaGetVipActivity.class, 5_000).finish();

    // Following: a host the user follows (through the app's follow call) is listed there.
    assertEquals(0, UivaApplication.getInstance().getUivaApi().follow(1003).blockingFirst().getCode());
    String following = main.getString(R.string.uiva_string_following);
    AppLauncher.tap(AppLauncher.find(host.getView(), v -> v instanceof TextView && following.contentEquals(((TextView) v).getText())));
    AppLauncher.settle(1_500);
    LikesFragment likes = (LikesFragment) find(host, LikesFragment.class);
    assertTrue(AppLauncher.texts(main).toString(), AppLauncher.texts(likes.getView()).contains("Kate"));
    assertFalse("discover is paused behind Following", discover.getResumed());

    // A collection item, clicked as the list's click callback reports it, opens its hosts.
    Field listener = UivaRecyclerAdapter.class.getDeclaredField("itemClickListener");
    listener.setAccessible(true);
    ((Function2<Integer, Object, ?>) listener.get(likes.mAdapter)).invoke(0, new CollectAnchorData(1, "New faces"));
    UivaAnchorSpecialityCollectActivity collection = AppLauncher.next(UivaAnchorSpecialityCollectActivity.class, 5_000);
    AppLauncher.settle(1_500);
    assertTrue(AppLauncher.texts(collection).toString(), AppLauncher.texts(collection).containsAll(List.of("New faces", "Maria", "Kate")));
    collection.finish();

    // Another main tab pauses discover's host, which sets the secure flag again.
    AppLauncher.tap(main, R.id.msg_bar);
    AppLauncher.settle(500);
    assertTrue((main.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
  }

  @Test
  public void loadMoreAfterAOnePageRegion() throws Exception {
    List<Activity> reached = AppLauncher.run(UivaMainActivity.class, 60_000, 3_000);
    HostDiscoverFragment host = (HostDiscoverFragment) find(reached.get(reached.size() - 1), HostDiscoverFragment.class);
    View discover = find(host, DiscoverFragment.class).getView();
    RecyclerView list = discover.findViewById(R.id.recycler_view);
    assertEquals(20, list.getAdapter().getItemCount());
    // Brazil has one page; back in the United States its first page shows again.
    for (String region : List.of("Brazil", "United States")) {
      AppLauncher.tap(host.getView().findViewById(R.id.region_lay));
      AppLauncher.tap((View) AppLauncher.shownText(host.getView().findViewById(R.id.region_content), region).getParent());
      AppLauncher.settle(1_500);
    }
    assertEquals(20, list.getAdapter().getItemCount());
    // A pull down refreshes, two pulls up load the next pages, and a pull down again brings back the first.
    SmartRefreshLayout layout = discover.findViewById(R.id.refresh_layout);
    pull(layout, list, false);
    assertEquals(20, list.getAdapter().getItemCount());
    pull(layout, list, true);
    assertEquals(40, list.getAdapter().getItemCount());
    pull(layout, list, true);
    assertEquals(46, list.getAdapter().getItemCount());
    pull(layout, list, false);
    assertEquals(20, list.getAdapter().getItemCount());
  }

  /**
   * Drags a finger from the list's end, up from 90% of the layout's height or down from 10%, across 80% of the screen,
   * as a user pulls, and runs the app until the layout, which shows the gesture while it loads, is at rest again.
   */
  private static void pull(SmartRefreshLayout layout, RecyclerView list, boolean up) throws Exception {
    list.scrollToPosition(up ? list.getAdapter().getItemCount() - 1 : 0);
    AppLauncher.settle(500);
    long now = SystemClock.uptimeMillis();
    float from = layout.getHeight() * (up ? 0.9f : 0.1f), step = layout.getRootView().getHeight() * (up ? -0.08f : 0.08f);
    for (int i = 0; i <= 10; i++) {
      int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
      layout.dispatchTouchEvent(MotionEvent.obtain(now, now + 16 * i, action, layout.getWidth() / 2f, from + step * i, 0));
    }
    RefreshState released = layout.getState();
    assertTrue("released: " + released, released.isOpening || released == (up ? RefreshState.LoadReleased : RefreshState.RefreshReleased));
    AppLauncher.waitUntil("the layout is at rest", 10_000, () -> layout.getState() == RefreshState.None);
  }

  private static Fragment find(Object parent, Class<? extends Fragment> type) {
    List<Fragment> fragments = parent instanceof FragmentActivity
        ? ((FragmentActivity) parent).getSupportFragmentManager().getFragments()
        : ((Fragment) parent).getChildFragmentManager().getFragments();
    for (Fragment fragment : fragments) {
      if (type.isInstance(fragment)) {
        return fragment;
      }
    }
    throw new AssertionError("no " + type.getSimpleName() + " in " + fragments);
  }

  @Test
  public void regionPickedWhileAnotherLoadsShowsItsHosts() throws Exception {
    List<Activity> reached = AppLauncher.run(UivaMainActivity.class, 60_000, 3_000);
    HostDiscoverFragment host = (HostDiscoverFragment) find(reached.get(reached.size() - 1), HostDiscoverFragment.class);
    DiscoverFragment discover = (DiscoverFragment) find(host, DiscoverFragment.class);
    RecyclerView list = discover.getView().findViewById(R.id.recycler_view);
    View bar = host.getView().findViewById(R.id.region_lay);
    AppLauncher.tap(bar);
    View brazil = (View) AppLauncher.shownText(host.getView().findViewById(R.id.region_content), "Brazil").getParent();
    View unitedStates = (View) AppLauncher.shownText(host.getView().findViewById(R.id.region_content), "United States").getParent();
    // Brazil is picked, then the United States again before Brazil's page has arrived.
    brazil.performClick();
    bar.performClick();
    unitedStates.performClick();
    // Page 2 is next only once the United States' first page is in; Brazil's one page would end the paging.
    AppLauncher.waitUntil("the United States' first page is in", 10_000, () -> discover.getPage() == 2);
    assertEquals(20, list.getAdapter().getItemCount());
  }
}
