package com.quabefen.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.quabefen.app.data.ChatBox;
import com.quabefen.app.ui.chat.UivaPrivateChatActivity;
import com.quabefen.app.ui.chat.UivaSystemNotificationActivity;
import com.quabefen.app.ui.chat.adapter.DialogueAdapter;

import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import stubs.StandIns;

/**
 * Conversations, private chat, system notifications and pushes, each from the start command: the
 * stand-ins, then the app from its LAUNCHER activity to the main screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ConversationJobsTest {
  private static StandIns standIns;

  @BeforeClass
  public static void startStandIns() throws Exception {
    standIns = StandIns.start();
  }

  @AfterClass
  public static void stopStandIns() {
    standIns.stop();
  }

  private static UivaMainActivity startToMain() throws Exception {
    List<Activity> reached = AppLauncher.run(UivaMainActivity.class, 60_000, 2_000);
    return (UivaMainActivity) reached.get(reached.size() - 1);
  }

  /** Opens the message tab and waits until the conversation list holds a row of the type. */
  private static RecyclerView openMessages(UivaMainActivity main, int rowType) throws Exception {
    AppLauncher.tap(main, R.id.msg_bar);
    RecyclerView list = main.findViewById(R.id.dialogue_list_recycler);
    for (int i = 0; i < 100 && rowOf(list, rowType) < 0; i++) {
      AppLauncher.settle(100);
    }
    assertTrue("no row of type " + rowType, rowOf(list, rowType) >= 0);
    return list;
  }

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
    standIns.im.hostWrites(host(), UivaApplication.getApplicationInstance().getUid(), text);
    RecyclerView list = openMessages(main, 0);
    // The chat's floating hearts animate for as long as it is open: frames run only as the clock moves.
    ShadowChoreographer.setPaused(true);
    tapRow(list, 0);
    UivaPrivateChatActivity chat = AppLauncher.next(UivaPrivateChatActivity.class, 5_000);
    AppLauncher.settle(1_500);
    return chat;
  }

  /** What the system does to the chat while a screen started from it is in front, and back. */
  private static void pauseAndResume(Activity activity) throws Exception {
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
    pauseAndResume(chat);
    AppLauncher.print(chat, "resumed");
    assertTrue(AppLauncher.texts(chat).toString(), AppLauncher.texts(chat).contains("Hi, are you there?"));
  }

  @Test
  public void systemNotificationsListAndTextReplyWithDraftPutBack() throws Exception {
    UivaMainActivity main = startToMain();
    RecyclerView list = openMessages(main, 5);
    tapRow(list, 5);
    UivaSystemNotificationActivity notices = AppLauncher.next(UivaSystemNotificationActivity.class, 5_000);
    AppLauncher.settle(2_000);
    assertTrue(AppLauncher.texts(notices).toString(),
        AppLauncher.texts(notices).contains("Welcome! Reply here to reach our support team."));

    // The keyboard's send action sends the typed text to sys_notify/save_user_reply.
    EditText input = notices.findViewById(R.id.edit_input);
    input.setText("Where is my order?");
    input.onEditorAction(EditorInfo.IME_ACTION_SEND);
    AppLauncher.settle(2_000);
    assertEquals("", input.getText().toString());
    // A draft left in the input is saved on leaving.
    input.setText("half a thought");
    notices.finish();

    tapRow(list, 5);
    UivaSystemNotificationActivity again = AppLauncher.next(UivaSystemNotificationActivity.class, 5_000);
    AppLauncher.settle(2_000);
    assertTrue(AppLauncher.texts(again).toString(), AppLauncher.texts(again).contains("Where is my order?"));
    assertEquals("half a thought", ((EditText) again.findViewById(R.id.edit_input)).getText().toString());
  }
}
