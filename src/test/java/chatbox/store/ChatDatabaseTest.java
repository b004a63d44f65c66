package chatbox.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.auvchat.proto.im.AuvSync;
import com.quabefen.app.AppLauncher;
import com.quabefen.app.data.ChatBox;
import com.quabefen.app.data.Snap;
import com.quabefen.app.data.User;
import com.quabefen.app.greendao.SnapDao;
import com.quabefen.app.greendao.UserDao;
import com.quabefen.app.socket.model.SnapSyncDone;
import com.quabefen.app.ui.chat.SnapManager;

import dao.DaoSession;

import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.message.ImAppFixture;
import app.message.ImRequests;
import app.message.ChatSync;

/**
 * The chat database on greenDAO, filled the app's way: sync batches from the IM stand-in stored by
 * ChatSync; then ChatBoxManager's unread count and delete on those rows, and a chat's draft
 * saved and read back through SnapManager.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ChatDatabaseTest {
  private static final long ME = ImAppFixture.ME;
  private static final long HOST = ImAppFixture.HOST;

  private final ImAppFixture im = new ImAppFixture();
  private ChatBoxManager manager;
  private DaoSession session;
  private long box;

  /**
   * A chat of ME with HOST arrives by a CHATBOX sync; then ME sends a text, HOST (played by the
   * stand-in) quotes it back, and both snaps arrive by SNAP syncs.
   */
  @Before
  public void syncChatFromServer() throws Exception {
    im.start(true);
    manager = ChatBoxManager.getInstance();
    session = manager.getDaoSession();
    box = im.createChatWithHost();
    ChatSync.requestSync(AuvSync.SyncType.CHATBOX);
    AppLauncher.waitUntil("chatbox stored", 10_000, () -> session.getChatBoxDao().load(box) != null);

    Snap text = new Snap();
    text.setChatbox_id(box);
    text.setLocal_id(77L);
    text.setType(1);
    text.setText_content("hello");
    assertEquals(0, ImRequests.createSnap(text).blockingFirst()
        .getRsp(com.auvchat.proto.im.AuvSnap.CreateSnapRsp.class).getCode());
    AppLauncher.waitUntil("host's answer stored", 10_000, () -> {
      if (snapsOf(box).size() == 2) return true;
      ChatSync.requestSync(AuvSync.SyncType.SNAP);
      return false;
    });
  }

  @After
  public void tearDown() {
    im.stop();
  }

  private List<Snap> snapsOf(long chatboxId) {
    return session.getSnapDao().queryBuilder().where(SnapDao.Properties.Chatbox_id.eq(chatboxId))
        .orderAsc(SnapDao.Properties.Create_time).list();
  }

  @Test
  public void syncBatchLandsInChatUserAndSnapRows() throws Exception {
    ChatBox stored = manager.getChatBoxById(box);
    assertNotNull(stored);
    assertEquals(HOST, stored.getOwner());
    assertEquals(box, manager.findChatBoxForUid(HOST).getId());
    assertEquals(1, manager.countUserChatBoxes(HOST));
    assertEquals(1, manager.countUserChatBoxes(ME));
    User host = session.getUserDao().queryBuilder().where(UserDao.Properties.Uid.eq(HOST)).unique();
    assertEquals("host" + HOST, host.getNick_name());
    assertEquals("host" + HOST, stored.getSingleUser(ME).getNick_name());

    List<Snap> snaps = snapsOf(box);
    assertEquals(ME, snaps.get(0).getOwnerId());
    assertEquals("hello", snaps.get(0).getText_content());
    assertEquals(HOST, snaps.get(1).getOwnerId());
    assertEquals("hello", snaps.get(1).getText_content());
    assertEquals(snaps.get(0).getId(), snaps.get(1).getReplied_snap_id());
    assertEquals(snaps.get(1).getId(), stored.loadLastSnapData().getId());
    // ChatSync tells the screens what it stored and moves the stored sync key on.
    assertEquals(snaps.get(0).getId(), im.nextEvent(SnapSyncDone.class).getAdded().get(0).getId());
    assertTrue(ChatSync.getSnapSyncKey() > 0);
  }

  @Test
  public void unreadCountAndDeleteWorkOnStoredChat() {
    // Only HOST's answer is unread; ME's own text is not.
    assertEquals(1, manager.getChatBoxById(box).getUnread_count());
    assertEquals(1, (int) SnapManager.Companion.unreadCountObservable().blockingFirst());
    manager.incrementUnread(box, 4);
    assertEquals(5, manager.getChatBoxById(box).getUnread_count());
    manager.incrementUnread(box, 0);
    assertEquals(0, (int) SnapManager.Companion.unreadCountObservable().blockingFirst());

    manager.deleteChatBoxes(Collections.singletonList(manager.getChatBoxById(box)));
    assertNull(manager.getChatBoxById(box));
    assertNull(manager.findChatBoxForUid(HOST));
    assertEquals(0, manager.countUserChatBoxes(HOST));
    assertEquals(0, snapsOf(box).size());
  }

  @Test
  public void snapSavedAsDraftReadsBackAsThatChatsDraft() {
    SnapManager snapManager = new SnapManager();
    snapManager.saveNewSnap(box, 1, "unsent");

    Snap draft = snapManager.loadDraftSnap(box).blockingFirst();
    assertEquals("unsent", draft.getText_content());
    assertEquals(ME, draft.getOwnerId());
    Snap none = new Snap();
    assertEquals(none, snapManager.loadDraftSnap(box + 1).blockingFirst(none));
    // The chat's last message is still its newest sent snap, not the draft.
    assertEquals(snapsOf(box).get(1).getId(), manager.getChatBoxById(box).loadLastSnapData().getId());
  }
}
