package chatbox.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;

import com.quabefen.app.UivaApplication;
import com.quabefen.app.data.ChatBox;
import com.quabefen.app.data.ChatBoxAndUser;
import com.quabefen.app.data.Snap;
import com.quabefen.app.data.User;
import com.quabefen.app.greendao.SnapDao;
import com.quabefen.base.BaseApplication;

import dao.DaoSession;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The chat database on greenDAO: a sync batch stored the way SyncManager2.applyDaoChanges stores
 * it, ChatBoxManager's unread count and delete on those rows, and a chat's draft snap.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ChatDatabaseTest {
  private static final long ME = 1L;
  private static final long PEER = 2L;
  private static final long BOX = 10L;

  private ChatBoxManager manager;
  private DaoSession session;

  /** ChatBoxManager names its file after UivaApplication's user and opens it in BaseApplication's context. */
  @Before
  public void openDatabase() throws Exception {
    UivaApplication app = new UivaApplication();
    Method attach = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
    attach.setAccessible(true);
    attach.invoke(app, RuntimeEnvironment.getApplication());
    setStatic(BaseApplication.class, "instance", app);
    setStatic(UivaApplication.class, "instance", app);
    setStatic(ChatBoxManager.class, "instance", null);
    manager = ChatBoxManager.getInstance();
    session = manager.getDaoSession();
  }

  /** One CHATBOX batch (a chat with me and PEER) and one SNAP batch (a message from PEER). */
  private void storeSyncBatch() {
    ChatBox box = new ChatBox();
    box.setId(BOX);
    box.setType(0);
    box.setOwner(PEER);
    box.setUpdate_time(1000L);
    List<ChatBox> boxes = new ArrayList<>(Collections.singletonList(box));
    List<ChatBoxAndUser> links = new ArrayList<>();
    List<User> users = new ArrayList<>();
    for (long uid : new long[] {ME, PEER}) {
      ChatBoxAndUser link = new ChatBoxAndUser();
      link.setCid(BOX);
      link.setUid(uid);
      links.add(link);
      User user = new User();
      user.setUid(uid);
      user.setNick_name("user" + uid);
      users.add(user);
    }
    // A message counted before its chat arrives is kept and applied when the chat is stored.
    manager.incrementUnread(BOX, 2);
    manager.mergeChatBoxes(boxes);
    session.getChatBoxAndUserDao().insertOrReplaceInTx(links);
    session.getUserDao().insertOrReplaceInTx(users);

    Snap snap = new Snap();
    snap.setId(500L);
    snap.setChatbox_id(BOX);
    snap.setOwnerId(PEER);
    snap.setType(1);
    snap.setText_content("hello");
    snap.setCreate_time(2000L);
    manager.saveSnaps(new ArrayList<>(Collections.singletonList(snap)));
  }

  @Test
  public void syncBatchLandsInChatUserAndSnapRows() {
    storeSyncBatch();

    ChatBox stored = manager.getChatBoxById(BOX);
    assertNotNull(stored);
    assertEquals(3, stored.getUnread_count());
    assertEquals(2000L, stored.getUpdate_time());
    assertEquals(BOX, manager.findChatBoxForUid(PEER).getId());
    assertEquals(2, manager.countUserChatBoxes(PEER) + manager.countUserChatBoxes(ME));
    assertEquals("user2", stored.getSingleUser(ME).getNick_name());
    Snap last = stored.loadLastSnapData();
    assertEquals(500L, last.getId());
    assertEquals("hello", last.getText_content());
  }

  @Test
  public void unreadCountAndDeleteWorkOnStoredChat() {
    storeSyncBatch();

    manager.incrementUnread(BOX, 4);
    assertEquals(7, manager.getChatBoxById(BOX).getUnread_count());
    manager.incrementUnread(BOX, 0);
    assertEquals(0, manager.getChatBoxById(BOX).getUnread_count());

    manager.deleteChatBoxes(Collections.singletonList(manager.getChatBoxById(BOX)));
    assertNull(manager.getChatBoxById(BOX));
    assertNull(manager.findChatBoxForUid(PEER));
    assertEquals(0, manager.countUserChatBoxes(PEER));
    assertEquals(0, session.getSnapDao().queryBuilder().where(SnapDao.Properties.Chatbox_id.eq(BOX)).count());
  }

  @Test
  public void snapSavedAsDraftReadsBackAsThatChatsDraft() {
    storeSyncBatch();
    Snap draft = new Snap();
    draft.setId(900L);
    draft.setLocal_id(900L);
    draft.setChatbox_id(BOX);
    draft.setOwnerId(ME);
    draft.setType(1);
    draft.setText_content("unsent");
    draft.set_draft(1L);
    draft.setCreate_time(3000L);
    session.getSnapDao().insertOrReplace(draft);

    Snap read = session.getSnapDao().queryBuilder()
        .where(SnapDao.Properties.Chatbox_id.eq(BOX), SnapDao.Properties.Is_draft.eq(1)).unique();
    assertEquals("unsent", read.getText_content());
    assertEquals(0, session.getSnapDao().queryBuilder()
        .where(SnapDao.Properties.Chatbox_id.eq(BOX + 1), SnapDao.Properties.Is_draft.eq(1)).count());
    // The chat's last message is its newest sent snap, not the draft.
    assertEquals(500L, manager.getChatBoxById(BOX).loadLastSnapData().getId());

    session.getSnapDraftDao().deleteByKey(read.getId());
    assertNull(session.getSnapDao().queryBuilder()
        .where(SnapDao.Properties.Chatbox_id.eq(BOX), SnapDao.Properties.Is_draft.eq(1)).unique());
    assertTrue(session.getSnapDao().load(500L) != null);
  }

  private static void setStatic(Class<?> type, String name, Object value) throws Exception {
    Field field = type.getDeclaredField(name);
    field.setAccessible(true);
    field.set(null, value);
  }
}
