package app.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.auvchat.proto.base.AuvMessage;
import com.auvchat.proto.im.AuvSnap;
import com.auvchat.proto.im.AuvSync;
import com.auvchat.proto.im.ImObject;
import com.quabefen.app.data.ChatBox;
import com.quabefen.app.data.Snap;
import com.quabefen.app.socket.model.SnapSyncDone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.TimeUnit;

import chatbox.store.ChatBoxManager;
import convert.MessageFactory;

/**
 * The app's socket layer against the IM stand-in: connect, auth, chatbox, text snap, and the snap
 * back through sync, both as the server sends it and as SyncManager/SyncManager2 store it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SocketImTest {

  private final ImAppFixture im = new ImAppFixture();

  @After
  public void tearDown() {
    im.stop();
  }

  @Test
  public void textSnapComesBackThroughSync() throws Exception {
    im.start(false);
    assertTrue(SocketConnection.getInstance().isConnected());
    long chatboxId = im.createChatWithHost();

    Snap outgoing = new Snap();
    outgoing.setChatbox_id(chatboxId);
    outgoing.setLocal_id(77L);
    outgoing.setType(1);
    outgoing.setText_content("hello");
    AuvSnap.CreateSnapRsp sent = ImRequests.createSnap(outgoing)
        .blockingFirst().getRsp(AuvSnap.CreateSnapRsp.class);
    assertEquals(0, sent.getCode());
    assertEquals(77L, sent.getLocalId());

    // As the server sends it: a SNAP sync from key 0 that holds the snap.
    SocketRequests.sendSync(AuvSync.SyncType.SNAP, 0);
    AuvSync.Sync sync = null;
    while (sync == null) {
      AuvMessage.Message message = im.incoming.poll(10, TimeUnit.SECONDS);
      assertNotNull("no sync message", message);
      if (message.getMessageType() != 700) continue;
      AuvSync.Sync s = message.getMessageObject().unpack(AuvSync.Sync.class);
      if (s.getType() == AuvSync.SyncType.SNAP && s.getBaseKey() == 0L) sync = s;
    }
    List<ImObject.Snap> snaps = MessageFactory.convertList(ImObject.Snap.class, sync.getAddList());
    assertEquals(1, snaps.size());
    assertEquals(sent.getSnapId(), snaps.get(0).getId());
    assertEquals(chatboxId, snaps.get(0).getChatboxId());
    assertEquals("hello", snaps.get(0).getTextContent());
    assertEquals(ImAppFixture.ME, snaps.get(0).getSender().getUid());

    // As the app stores it: SyncManager hands the sync to SyncManager2, which writes the snap,
    // moves the stored key on and tells the screens.
    SnapSyncDone done = im.nextEvent(SnapSyncDone.class);
    assertEquals(sent.getSnapId(), done.getAdded().get(0).getId());
    long lastKey = sync.getLastKey();
    ImAppFixture.await("snap key stored", () -> SyncManager2.getSnapSyncKey() == lastKey);
    Snap stored = ChatBoxManager.getInstance().getDaoSession().getSnapDao().load(sent.getSnapId());
    assertNotNull(stored);
    assertEquals("hello", stored.getText_content());
    assertEquals(chatboxId, stored.getChatbox_id());
    assertEquals(ImAppFixture.ME, stored.getOwnerId());

    // The chatbox comes the same way once its sync is asked for.
    SyncManager2.requestSync(AuvSync.SyncType.CHATBOX);
    ImAppFixture.await("chatbox stored", () ->
        ChatBoxManager.getInstance().getDaoSession().getChatBoxDao().load(chatboxId) != null);
    ChatBox box = ChatBoxManager.getInstance().getChatBoxById(chatboxId);
    assertEquals(ImAppFixture.HOST, box.getOwner());
  }
}
