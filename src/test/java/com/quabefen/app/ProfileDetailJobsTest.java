package com.quabefen.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.quabefen.app.ui.chat.UivaPrivateChatActivity;
import com.quabefen.app.ui.profile.GetMemberShipDialogActivity;
import com.quabefen.app.ui.profile.MediaPhotoFragment;
import com.quabefen.app.ui.profile.UivaGiftReceivedActivity;
import com.quabefen.app.ui.profile.UivaProfileDetailActivity;
import com.quabefen.app.ui.profile.UivaWallMediaActivity;

import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import stubs.StandIns;

/**
 * Another user's profile, opened as a discover card opens it (by uid): the detail loads the host,
 * its pictures and videos and its gifts; the gift arrow lists the gifts received; a VIP-only
 * picture opens locked on the media wall and offers VIP; the chat button opens the private chat.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileDetailJobsTest {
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
  public void hostProfileShowsMediaGiftsVipLockAndOpensTheChat() throws Exception {
    List<Activity> reached = AppLauncher.run(UivaMainActivity.class, 60_000, 2_000);
    Activity main = reached.get(reached.size() - 1);

    // What a tap on Ana's discover card runs (DiscoverFragment.openProfile).
    UivaPageRouter.openProfileDetail(main, 1001);
    UivaProfileDetailActivity profile = AppLauncher.next(UivaProfileDetailActivity.class, 5_000);
    AppLauncher.settle(2_000);
    assertTrue(AppLauncher.texts(profile).toString(), AppLauncher.texts(profile).contains("Ana"));
    RecyclerView photos = profile.findViewById(R.id.photos_group);
    assertEquals(3, photos.getAdapter().getItemCount());
    assertEquals(View.VISIBLE, profile.findViewById(R.id.gift_layout).getVisibility());

    AppLauncher.tap(profile, R.id.gift_arrow);
    UivaGiftReceivedActivity gifts = AppLauncher.next(UivaGiftReceivedActivity.class, 5_000);
    AppLauncher.settle(1_500);
    assertEquals(2, ((RecyclerView) gifts.findViewById(R.id.gift_list)).getAdapter().getItemCount());

    // The second picture (scrolled to) is VIP-only: the wall shows it locked and offers VIP.
    photos.smoothScrollToPosition(1);
    AppLauncher.settle(500);
    AppLauncher.tap(photos.findViewHolderForAdapterPosition(1).itemView);
    UivaWallMediaActivity wall = AppLauncher.next(UivaWallMediaActivity.class, 5_000);
    AppLauncher.settle(1_000);
    View page = null;
    for (Fragment fragment : wall.getSupportFragmentManager().getFragments()) {
      if (fragment instanceof MediaPhotoFragment && fragment.isResumed()) {
        page = fragment.getView();
      }
    }
    assertEquals(View.VISIBLE, page.findViewById(R.id.vip_show).getVisibility());
    AppLauncher.tap(page.findViewById(R.id.can_vip_btn));
    AppLauncher.next(GetMemberShipDialogActivity.class, 5_000);

    AppLauncher.tap(profile, R.id.chat_to);
    AppLauncher.next(UivaPrivateChatActivity.class, 10_000);
  }
}
