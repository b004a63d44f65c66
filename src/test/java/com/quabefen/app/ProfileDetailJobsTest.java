package com.quabefen.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.PlayerView;
import com.quabefen.app.data.event.UivaEventVIPSuccess;
import com.quabefen.app.ui.chat.UivaPrivateChatActivity;
import com.quabefen.app.ui.profile.GetMemberShipDialogActivity;
import com.quabefen.app.ui.profile.MediaPhotoFragment;
import com.quabefen.app.ui.profile.UivaGiftReceivedActivity;
import com.quabefen.app.ui.profile.UivaProfileDetailActivity;
import com.quabefen.app.ui.profile.UivaWallMediaActivity;
import com.quabefen.app.ui.profile.VideoPlayerFragment;
import com.quabefen.app.ui.promotion.UivaPromptRechargeActivity;

import java.util.List;

import chatbox.store.ChatBoxManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowView;

/**
 * Another user's profile, opened from the discover card: the detail loads the host,
 * its pictures and videos and its gifts; the gift arrow lists the gifts received; a VIP-only
 * picture opens locked on the media wall and offers VIP; the chat button opens the private chat.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileDetailJobsTest extends AppLauncher.WithStandIns {
  @Before
  public void useRealViewAnimations() {
    // The recharge prompt's crossfade repeats forever under Robolectric's own animation runner.
    ShadowView.setUseRealViewAnimations(true);
  }

  @Test
  public void hostProfileShowsMediaGiftsVipLockAndOpensTheChat() throws Exception {
    List<Activity> reached = AppLauncher.run(UivaMainActivity.class, 60_000, 2_000);
    Activity main = reached.get(reached.size() - 1);

    // Her card reads her name in full, on its own line above the call pill.
    View kate = AppLauncher.card(main.getWindow().getDecorView(), "Kate");
    TextView name = kate.findViewById(R.id.nickname);
    assertEquals(0, name.getLayout().getEllipsisCount(0));
    AppLauncher.tap(kate);
    UivaProfileDetailActivity profile = AppLauncher.next(UivaProfileDetailActivity.class, 5_000);
    AppLauncher.settle(2_000);
    assertTrue(AppLauncher.texts(profile).toString(), AppLauncher.texts(profile).contains("Kate"));
    RecyclerView photos = profile.findViewById(R.id.photos_group);
    assertEquals(2, photos.getAdapter().getItemCount());
    assertEquals(View.VISIBLE, profile.findViewById(R.id.gift_layout).getVisibility());
    // Video call answers the first tap, the detail's user carrying its status: no coins, so the recharge prompt.
    AppLauncher.tap(profile, R.id.call_view);
    AppLauncher.next(UivaPromptRechargeActivity.class, 1_000);

    AppLauncher.tap(profile, R.id.gift_arrow);
    UivaGiftReceivedActivity gifts = AppLauncher.next(UivaGiftReceivedActivity.class, 5_000);
    AppLauncher.settle(1_500);
    assertEquals(1, ((RecyclerView) gifts.findViewById(R.id.gift_list)).getAdapter().getItemCount());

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

    // The chat screen's hearts animate without end: frames run only as the clock moves.
    ShadowChoreographer.setPaused(true);
    AppLauncher.tap(profile, R.id.chat_to);
    UivaPrivateChatActivity chat = AppLauncher.next(UivaPrivateChatActivity.class, 10_000);
    assertEquals(chat.getIntent().getLongExtra("get_chatbox_key", 0), ChatBoxManager.getInstance().findChatBoxForUid(1003).getId());
  }

  @Test
  public void aVipOnlyVideoPlaysOnceTheUserBecomesVip() throws Exception {
    List<Activity> reached = AppLauncher.run(UivaMainActivity.class, 60_000, 2_000);
    Activity main = reached.get(reached.size() - 1);
    UivaPageRouter.openProfileDetail(main, 1001);
    UivaProfileDetailActivity profile = AppLauncher.next(UivaProfileDetailActivity.class, 5_000);
    AppLauncher.settle(2_000);
    RecyclerView photos = profile.findViewById(R.id.photos_group);
    photos.smoothScrollToPosition(2);
    AppLauncher.settle(500);
    AppLauncher.tap(photos.findViewHolderForAdapterPosition(2).itemView);
    UivaWallMediaActivity wall = AppLauncher.next(UivaWallMediaActivity.class, 5_000);
    AppLauncher.settle(1_000);
    View page = null;
    for (Fragment fragment : wall.getSupportFragmentManager().getFragments()) {
      if (fragment instanceof VideoPlayerFragment && fragment.isResumed()) {
        page = fragment.getView();
      }
    }
    assertEquals(View.VISIBLE, page.findViewById(R.id.vip_show).getVisibility());

    // Bought VIP: the lock goes and the play button plays the video.
    UivaApplication.getEventBus().post(new UivaEventVIPSuccess());
    AppLauncher.settle(500);
    AppLauncher.tap(page.findViewById(R.id.media_video_button));
    assertEquals(1, ((PlayerView) page.findViewById(R.id.video_view)).getPlayer().getMediaItemCount());
  }
}
