package com.quabefen.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import chatbox.store.ChatBoxManager;

import app.chat.list.ChatListAdapter;

import com.auvchat.proto.im.ImObject;
import com.quabefen.app.data.ChatBox;
import com.quabefen.app.data.Snap;
import com.quabefen.app.ui.call.UivaGiftPlayerActivity;
import com.quabefen.app.ui.call.UivaGiftSelectActivity;
import com.quabefen.app.ui.call.view.GiftItemView;
import com.quabefen.app.ui.chat.PrivateChatFragment;
import com.quabefen.app.ui.chat.UivaPrivateChatActivity;
import com.quabefen.app.ui.chat.UivaSystemNotificationActivity;
import com.quabefen.app.ui.chat.adapter.DialogueAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Conversations, private chat, system notifications and pushes, each from the start command: the
 * stand-ins, then the app from its LAUNCHER activity to the main screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ConversationJobsTest extends AppLauncher.WithStandIns {
  /**
   * The cast assumes that the last activity the run reached is the main screen; if the run stopped
   * anywhere else, it throws ClassCastException.
   */
  private static UivaMainActivity startToMain() throws Exception {
    List<Activity> reached = AppLauncher.run(UivaMainActivity.class, 60_000, 2_000);
    return (UivaMainActivity) reached.get(reached.size() - 1);
  }

  /** Opens the message tab and waits until the conversation list holds a row of the type. */
  private static RecyclerView openMessages(UivaMainActivity main, int rowType) throws Exception {
    AppLauncher.tap(main, R.id.msg_bar);
    RecyclerView list = main.findViewById(R.id.dialogue_list_recycler);
    // Polls up to 300 times with 100 ms settles, about 30 seconds of app time, and stops as soon
    // as a row of the type is in the adapter.
    for (int i = 0; i < 300 && rowOf(list, rowType) < 0; i++) {
      AppLauncher.settle(100);
    }
    long me = UivaApplication.getApplicationInstance().getUid();
    assertTrue("no row of type " + rowType + "; IM signed in: " + standIns.im.isSignedIn(me), rowOf(list, rowType) >= 0);
    return list;
  }

  /**
   * Scans the adapter's items rather than the laid-out views, so a row that is off screen is still
   * found; returns the first matching index, or -1 if there is none.
   */
  private static int rowOf(RecyclerView list, int rowType) {
    List<ChatBox> items = ((DialogueAdapter) list.getAdapter()).getItems();
    for (int i = 0; i < items.size(); i++) {
      if (items.get(i).getType() == rowType) {
        return i;
      }
    }
    return -1;
  }

  private static void tapRow(RecyclerView list, int rowType) {
    int position = rowOf(list, rowType);
    // Scrolls first because findViewHolderForAdapterPosition returns null for a row that has not
    // been laid out.
    list.scrollToPosition(position);
    AppLauncher.print((Activity) list.getContext(), "list");
    RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
    assertNotNull("row " + position + " is not laid out", holder);
    AppLauncher.tap(holder.itemView);
  }

  private static long host() {
    return standIns.backend.getHosts().get(0).getAsJsonObject().get("uid").getAsLong();
  }

  /** A host writes to the signed-in user; the chat is opened from its new row in the list. */
  private static UivaPrivateChatActivity openChatWithHost(UivaMainActivity main, String text) throws Exception {
    // The message is written before the tab opens, so the conversation's row of type 0 is what
    // openMessages waits for.
    standIns.im.hostWrites(host(), UivaApplication.getApplicationInstance().getUid(), text);
    RecyclerView list = openMessages(main, 0);
    // The chat's floating hearts animate for as long as it is open: frames run only as the clock moves.
    ShadowChoreographer.setPaused(true);
    // Tapping the row rather than starting the chat directly exercises the list's own way of
    // opening it.
    tapRow(list, 0);
    UivaPrivateChatActivity chat = AppLauncher.next(UivaPrivateChatActivity.class, 5_000);
    AppLauncher.settle(1_500);
    return chat;
  }

  /** What the system does to the chat while a screen started from it is in front, and back. */
  private static void pauseAndResume(Activity activity) throws Exception {
    // Calls Activity's own lifecycle methods by reflection, so the chat runs its pause and resume
    // code without a second activity taking the front; the resume gets false and the reason string
    // "back".
    ReflectionHelpers.callInstanceMethod(Activity.class, activity, "performPause");
    AppLauncher.settle(300);
    ReflectionHelpers.callInstanceMethod(Activity.class, activity, "performResume",
        ClassParameter.from(boolean.class, false), ClassParameter.from(String.class, "back"));
    AppLauncher.settle(1_000);
  }

  @Test
  public void privateChatReloadsItsRowsOnResume() throws Exception {
    UivaMainActivity main = startToMain();
    UivaPrivateChatActivity chat = openChatWithHost(main, "Hi, are you there?");
    assertTrue(AppLauncher.texts(chat).toString(), AppLauncher.texts(chat).contains("Hi, are you there?"));
    // The host writes a burst, until the 20 newest messages (what a resume loads) begin within the
    // millisecond of the message before them.
    List<ImObject.Snap> written;
    // The loop keeps writing until the 20th-newest and the 21st-newest snaps have the same
    // createTime; for example, with 30 snaps it compares index 10 with index 9. It also stops at
    // 200 snaps, even if no such tie occurs.
    int n = 0;
    do {
      written = standIns.im.snapsOf(standIns.im.hostWrites(host(), UivaApplication.getApplicationInstance().getUid(), "Burst " + n++).getChatboxId());
    } while (written.size() < 200 && (written.size() < 21
        || written.get(written.size() - 20).getCreateTime() != written.get(written.size() - 21).getCreateTime()));
    // Sorts the texts, so the comparison does not depend on display order; shownTexts sorts the
    // chat's rows in the same way.
    List<String> all = written.stream().map(ImObject.Snap::getTextContent).sorted().collect(Collectors.toList());
    // Until the chat holds exactly these texts, the resume below would not start from a known set
    // of rows.
    AppLauncher.waitUntil("the chat shows each message", 10_000, () -> all.equals(shownTexts(chat)));
    pauseAndResume(chat);
    AppLauncher.print(chat, "resumed");
    // Older rows load at the list's end, until each message shows again.
    SmartRefreshLayout layout = chat.findViewById(R.id.refresh_layout);
    // Each pass starts a load at the list's end and waits for the layout to rest. The loop ends
    // when autoLoadMore does not start a load, or after five passes.
    for (int i = 0; i < 5 && layout.autoLoadMore(); i++) {
      AppLauncher.waitUntil("older rows are loaded", 10_000, () -> layout.getState() == RefreshState.None);
    }
    // Equal sorted lists mean that each written message shows exactly once after the resume: none
    // is missing and none is repeated.
    assertEquals(all, shownTexts(chat));
  }

  private static List<Snap> rows(UivaPrivateChatActivity chat) {
    // The chat's rows live in the fragment placed in R.id.frame; its adapter is cast to
    // ChatListAdapter to reach the data list behind the rows.
    PrivateChatFragment fragment = (PrivateChatFragment) chat.getSupportFragmentManager().findFragmentById(R.id.frame);
    return ((ChatListAdapter) fragment.mChatContentAdapter).getDataList();
  }

  /** The texts of the chat's message rows, sorted. */
  private static List<String> shownTexts(UivaPrivateChatActivity chat) {
    // Rows whose id is zero or less are left out, so only rows with a positive id are compared.
    return rows(chat).stream().filter(s -> s.getId() > 0).map(Snap::getText_content).sorted().collect(Collectors.toList());
  }

  /** Taps the shown view under root whose text is text. */
  private static void tapText(View root, String text) throws Exception {
    // Settles first, so that a menu or dialog that has just opened is laid out before its text is
    // searched.
    AppLauncher.settle(300);
    View found = AppLauncher.shownText(root, text);
    assertNotNull("no shown \"" + text + "\" in " + AppLauncher.texts(root), found);
    AppLauncher.tap(found);
  }

  private static View latestDialog() {
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertNotNull("no dialog", dialog);
    // The decor view covers the dialog's whole window, so text searches find any of its buttons.
    return dialog.getWindow().getDecorView();
  }

  @Test
  public void blockFromTheChatMenuBlocksTheHostAndClosesTheChat() throws Exception {
    UivaMainActivity main = startToMain();
    UivaPrivateChatActivity chat = openChatWithHost(main, "Hello from Ana");
    // The toolbar's right view opens a dialog menu; Block is picked there, then OK in the
    // confirmation dialog that follows.
    AppLauncher.tap(chat, R.id.common_toolbar_right_view);
    tapText(latestDialog(), chat.getString(R.string.uiva_string_block));
    tapText(latestDialog(), chat.getString(R.string.uiva_string_ok));
    AppLauncher.settle(2_000);
    assertTrue(standIns.backend.isBlocking(UivaApplication.getApplicationInstance().getUid(), host()));
    assertTrue(chat.isFinishing());
  }

  @Test
  public void deletedConversationStaysGoneAfterTheNextSync() throws Exception {
    UivaMainActivity main = startToMain();
    standIns.im.hostWrites(host(), UivaApplication.getApplicationInstance().getUid(), "Delete me");
    RecyclerView list = openMessages(main, 0);
    // The chat box id is read before the delete, because the row and its data are gone afterwards.
    long chatBoxId = ((DialogueAdapter) list.getAdapter()).getItems().get(rowOf(list, 0)).getId();
    RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(rowOf(list, 0));
    // performLongClick returns true only if a long-click listener handled the press, which here
    // opens the row's menu.
    assertTrue(row.itemView.performLongClick());
    AppLauncher.settle(300);
    // The menu pops up in a window of its own.
    List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(main.getWindowManager())).getViews();
    // The menu is the last view added to the window manager, so its Delete entry is searched for
    // there.
    View item = AppLauncher.shownText(windows.get(windows.size() - 1), "Delete");
    assertNotNull("no Delete in the menu", item);
    assertTrue(item.getWidth() > 0 && item.getHeight() > 0);
    // Walks up from the text to the list's direct child, since performItemClick needs that row
    // view and its position.
    while (!(item.getParent() instanceof AdapterView)) {
      item = (View) item.getParent();
    }
    AdapterView<?> menuList = (AdapterView<?>) item.getParent();
    int position = menuList.getPositionForView(item);
    // performItemClick returns true only if an item-click listener was called.
    assertTrue(menuList.performItemClick(item, position, menuList.getItemIdAtPosition(position)));
    AppLauncher.settle(2_000);
    // Both the stored conversation and its list row must be gone.
    assertNull(ChatBoxManager.getInstance().getChatBoxById(chatBoxId));
    assertEquals(-1, rowOf(list, 0));
    // The host's next message brings the conversation back, named, with its one unread message.
    standIns.im.hostWrites(host(), UivaApplication.getApplicationInstance().getUid(), "Back again");
    AppLauncher.settle(3_000);
    assertTrue(rowOf(list, 0) >= 0);
    List<String> shown = AppLauncher.texts(list.findViewHolderForAdapterPosition(rowOf(list, 0)).itemView);
    // "1" is the unread count, and the host's name shows again on the restored row.
    assertTrue(shown.toString(), shown.contains("Ana") && shown.contains("1"));
  }

  /** What the picker hands back: the picked paths, and whether they are a video. */
  private static void pick(Activity chat, File file, boolean video) {
    Intent picker = null;
    // Drains every intent started for a result and keeps the last one aimed at the picker class;
    // the loop ends when no started intent is left.
    for (ShadowActivity.IntentForResult started; (started = shadowOf(chat).getNextStartedActivityForResult()) != null; ) {
      if (started.intent.getComponent() != null && "me.nereo.multi_image_selector.MultiImageSelectorActivity"
          .equals(started.intent.getComponent().getClassName())) {
        picker = started.intent;
      }
    }
    assertNotNull("the picker did not open", picker);
    Intent data = new Intent();
    // The result carries the path list under "select_result" and the video flag under
    // "select_result_video_selected".
    data.putStringArrayListExtra("select_result", new ArrayList<>(Collections.singletonList(file.getPath())));
    data.putExtra("select_result_video_selected", video);
    // Delivers the result to the chat with the picker's own request intent, so the chat matches it
    // to the request it made.
    shadowOf(chat).receiveResult(picker, Activity.RESULT_OK, data);
  }

  /**
   * Returns the first row of the type, or null if there is none; the tests look for type 2 after
   * an image, 0 after a video and 6 after a gift.
   */
  private static Snap sent(UivaPrivateChatActivity chat, int type) {
    for (Snap snap : rows(chat)) {
      if (snap.getType() == type) {
        return snap;
      }
    }
    return null;
  }

  @Test
  public void imageAndVideoFromTheGalleryToolReachTheHostAndTheList() throws Exception {
    // Grants both the newer media permissions and the older storage one, so the gallery tool is
    // allowed on any SDK level the test runs on.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
        Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_EXTERNAL_STORAGE);
    File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
    try (FileOutputStream out = new FileOutputStream(image)) {
      // Writes a real 16 by 16 PNG, so the image can be decoded when the app handles it.
      Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.mp4");
    Files.write(video.toPath(), new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
    UivaMainActivity main = startToMain();
    UivaPrivateChatActivity chat = openChatWithHost(main, "Send me a picture");

    AppLauncher.tap(chat, R.id.chat_tool_gallery);
    pick(chat, image, false);
    AppLauncher.settle(3_000);
    Snap sentImage = sent(chat, 2);
    assertNotNull("no image row", sentImage);
    // A send status of 0 is what a delivered row holds here; the failed-send test expects 2
    // instead.
    assertEquals(0, sentImage.getSnap_send_status());
    assertTrue(sentImage.getImg_id() > 0);

    AppLauncher.tap(chat, R.id.chat_tool_gallery);
    pick(chat, video, true);
    AppLauncher.settle(3_000);
    Snap sentVideo = sent(chat, 0);
    assertNotNull("no video row", sentVideo);
    assertEquals(0, sentVideo.getSnap_send_status());
    assertTrue(sentVideo.getVideo_id() > 0);
    // Both reached the host's side of the chat.
    List<ImObject.Snap> hostSees = standIns.im.snapsOf(sentImage.getChatbox_id());
    // The host's side must hold snaps with the same image and video ids as the chat's rows.
    assertTrue(hostSees.toString(), hostSees.stream().anyMatch(s -> s.getImgId() == sentImage.getImg_id()));
    assertTrue(hostSees.toString(), hostSees.stream().anyMatch(s -> s.getVideoId() == sentVideo.getVideo_id()));
  }

  @Test
  public void giftFromTheChatIsChargedReachesTheHostAndPlays() throws Exception {
    // The run ends on the main screen after buying coins; the balance check below starts from
    // 1300.
    UivaMainActivity main = (UivaMainActivity) AppLauncher.startAndBuyCoins();
    long uid = UivaApplication.getApplicationInstance().getUid();
    UivaPrivateChatActivity chat = openChatWithHost(main, "Thanks for the chat");

    AppLauncher.tap(chat, R.id.chat_tool_gift);
    // The gift screen's request intent is kept, so its result can be handed back to the chat
    // later.
    Intent request = shadowOf(chat).getNextStartedActivityForResult().intent;
    UivaGiftSelectActivity select = AppLauncher.next(UivaGiftSelectActivity.class, 5_000);
    AppLauncher.settle(1_500);
    View root = select.getWindow().getDecorView();
    RecyclerView gifts = (RecyclerView) root.findViewById(R.id.gift_list);
    // Scrolled to the Luxury page, the tab bar follows it.
    gifts.smoothScrollToPosition(gifts.getAdapter().getItemCount() - 1);
    SimplePagerTitleView luxury = (SimplePagerTitleView) AppLauncher.shownText(root, "Luxury");
    // A tab counts as selected when its current text colour equals its selected colour.
    AppLauncher.waitUntil("the tab bar selects Luxury", 5_000, () -> luxury.getSelectedColor() == luxury.getCurrentTextColor());
    View name = AppLauncher.shownText(root, "Yacht");
    // Walks up from the gift's name to its tile, which is the view that takes the tap.
    while (name.getId() != R.id.gift_item_layout) {
      name = (View) name.getParent();
    }
    AppLauncher.tap(name);
    AppLauncher.settle(500);
    // Picked, the gift shows its send button.
    name = AppLauncher.shownText(root, "Yacht");
    // The name is found again after the tap, then its GiftItemView ancestor is reached to get that
    // tile's price and send views.
    while (!(name instanceof GiftItemView)) {
      name = (View) name.getParent();
    }
    // Only the picked tile shows its send button, below the gift's name and price.
    View price = name.findViewById(R.id.gift_coin_price), send = name.findViewById(R.id.send_gift);
    // find returns the first shown send button under the root; if it equals this tile's button, no
    // other tile shows one first.
    assertEquals(send, AppLauncher.find(root, v -> v.getId() == R.id.send_gift && v.isShown()));
    int[] at = new int[2], sendAt = new int[2];
    price.getLocationInWindow(at);
    send.getLocationInWindow(sendAt);
    // The send button's top must lie at or below the bottom of the price, in window coordinates.
    assertTrue(sendAt[1] >= at[1] + price.getHeight());
    AppLauncher.tap(send);
    assertTrue(select.isFinishing());
    // Hands the gift screen's result back to the chat, as the system would.
    shadowOf(chat).receiveResult(request, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());

    UivaGiftPlayerActivity player = AppLauncher.next(UivaGiftPlayerActivity.class, 5_000);
    // It plays the gift's animation from the stand-in's URL (the gift catalogue is held in app
    // statics, which outlive a test class here: an earlier class's stand-in may have served it).
    String animation = player.getIntent().getStringExtra("animationUrl");
    assertTrue(animation, animation.startsWith("http://127.0.0.1:") && animation.endsWith("/media/yacht.svga"));
    // The balance after buying is 1300 coins; the Yacht costs 1000, so 300 must be left.
    assertEquals(1300 - 1000, standIns.backend.balanceOf(uid));
    Snap sentGift = sent(chat, 6);
    assertNotNull("no gift row", sentGift);
    assertTrue(AppLauncher.texts(chat).toString(), AppLauncher.texts(chat).containsAll(List.of("Yacht", "1000")));
    List<ImObject.Snap> hostSees = standIns.im.snapsOf(sentGift.getChatbox_id());
    // The host's side must hold a snap whose JSON names gift 21.
    assertTrue(hostSees.toString(), hostSees.stream().anyMatch(s -> s.getJsonContent().contains("\"gift_id\":21")));
  }

  @Test
  public void systemNotificationsListAndTextReplyWithDraftPutBack() throws Exception {
    UivaMainActivity main = startToMain();
    // Type 5 is the row that opens the system notifications screen.
    RecyclerView list = openMessages(main, 5);
    tapRow(list, 5);
    UivaSystemNotificationActivity notices = AppLauncher.next(UivaSystemNotificationActivity.class, 5_000);
    AppLauncher.settle(2_000);
    assertTrue(AppLauncher.texts(notices).toString(),
        AppLauncher.texts(notices).contains("Welcome! Reply here to reach our support team."));

    // The keyboard's send action sends the typed text to sys_notify/save_user_reply.
    EditText input = notices.findViewById(R.id.edit_input);
    input.setText("Where is my order?");
    // Runs the keyboard's send action directly; once the reply is sent, the input is cleared.
    input.onEditorAction(EditorInfo.IME_ACTION_SEND);
    AppLauncher.settle(2_000);
    assertEquals("", input.getText().toString());
    // A draft left in the input is saved on leaving.
    input.setText("half a thought");
    // Leaving the screen through finish runs the path that saves the draft.
    notices.finish();

    tapRow(list, 5);
    UivaSystemNotificationActivity again = AppLauncher.next(UivaSystemNotificationActivity.class, 5_000);
    AppLauncher.settle(2_000);
    assertTrue(AppLauncher.texts(again).toString(), AppLauncher.texts(again).contains("Where is my order?"));
    // The draft comes back in the input, and the earlier reply shows in the list.
    assertEquals("half a thought", ((EditText) again.findViewById(R.id.edit_input)).getText().toString());
  }

  @Test
  public void chatOpenedForAConversationNoLongerStoredClosesAtOnce() throws Exception {
    startToMain();
    // A chat box key that matches no stored conversation.
    Intent open = new Intent(RuntimeEnvironment.getApplication(), UivaPrivateChatActivity.class)
        .putExtra("get_chatbox_key", 987654321L);
    // setup runs create, start and resume; with no stored conversation for the key, the chat has
    // already finished by the end.
    UivaPrivateChatActivity chat = Robolectric.buildActivity(UivaPrivateChatActivity.class, open).setup().get();
    assertTrue(chat.isFinishing());
  }

  @Test
  public void textLostWithTheImConnectionShowsFailedNotSent() throws Exception {
    UivaMainActivity main = startToMain();
    UivaPrivateChatActivity chat = openChatWithHost(main, "Are you still there?");
    // The connection is lost while the text is on its way: no answer comes for it.
    standIns.im.dropOnNextSnap(UivaApplication.getApplicationInstance().getUid());
    ((EditText) chat.findViewById(R.id.edit_input)).setText("Yes, I am");
    AppLauncher.tap(chat, R.id.send_msg);
    // Status 1 is held while the text is sending; the wait ends once it changes.
    AppLauncher.waitUntil("the text's row is done sending", 20_000,
        () -> rows(chat).stream().anyMatch(s -> "Yes, I am".equals(s.getText_content()) && s.getSnap_send_status() != 1));
    Snap row = rows(chat).stream().filter(s -> "Yes, I am".equals(s.getText_content())).findFirst().get();
    // Status 2 is the failed state, not the sent state 0.
    assertEquals(2, row.getSnap_send_status());
    AppLauncher.waitUntil("the row shows the failed mark", 5_000,
        () -> AppLauncher.find(chat.getWindow().getDecorView(), v -> v.getId() == R.id.error_text && v.isShown()) != null);
    AppLauncher.print(chat, "send failed");
  }
}
