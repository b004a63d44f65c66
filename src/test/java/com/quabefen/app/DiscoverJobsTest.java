package com.quabefen.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import app.coupon.DiscoverFragment;
import app.coupon.HostDiscoverFragment;
import app.coupon.LikesFragment;

import com.quabefen.app.base.H5PageAc;
import com.quabefen.app.base.UivaRecyclerAdapter;
import com.quabefen.app.data.CollectAnchorData;
import com.quabefen.app.ui.home.UivaAnchorSpecialityCollectActivity;
import com.quabefen.app.ui.profile.UivaGetVipActivity;

import java.lang.reflect.Field;
import java.util.List;

import kotlin.jvm.functions.Function2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Discover from the start: banners, the tabs' lifecycles, Following and the speciality collection. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DiscoverJobsTest extends AppLauncher.WithStandIns {
  @Test
  @SuppressWarnings("unchecked")
  public void bannersTabsFollowingAndCollection() throws Exception {
    List<Activity> reached = AppLauncher.run(UivaMainActivity.class, 60_000, 3_000);
    UivaMainActivity main = (UivaMainActivity) reached.get(reached.size() - 1);
    HostDiscoverFragment host = (HostDiscoverFragment) find(main, HostDiscoverFragment.class);
    DiscoverFragment discover = (DiscoverFragment) find(host, DiscoverFragment.class);
    assertTrue("discover is a child of its host fragment", discover.getParentFragment() == host);
    assertEquals(0, main.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE);

    // The banners: the first opens the stand-in's web page, the third a screen.
    ViewPager banners = main.findViewById(R.id.banner_pager);
    assertTrue(banners.isShown());
    AppLauncher.tap(AppLauncher.shownPage(banners));
    H5PageAc page = AppLauncher.next(H5PageAc.class, 5_000);
    assertEquals(standIns.backend.getBaseUrl() + "pages/welcome", page.getIntent().getStringExtra("webview_url_common_key"));
    page.finish();
    banners.setCurrentItem(2, false);
    AppLauncher.settle(200);
    AppLauncher.tap(AppLauncher.shownPage(banners));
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
}
