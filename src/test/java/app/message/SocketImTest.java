package app.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.auvchat.proto.base.AuvMessage;
import com.auvchat.proto.im.AuvChatbox;
import com.auvchat.proto.im.AuvSnap;
import com.auvchat.proto.im.AuvSync;
import com.auvchat.proto.im.ImObject;
import com.quabefen.app.socket.model.SocketAuthSuccess;
import com.quabefen.app.socket.model.TcpAuthEvent;
import com.quabefen.app.socket.tcp.ServerEndpoint;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import convert.MessageFactory;
import stubs.im.ImServer;

/** The app's socket layer against the IM stand-in: connect, auth, chatbox, text snap, sync. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SocketImTest {

  private final ImServer server = new ImServer((uid, token) -> uid == 1001L && "tok-1001".equals(token));
  private final BlockingQueue<Object> events = new LinkedBlockingQueue<>();
  private final BlockingQueue<AuvMessage.Message> incoming = new LinkedBlockingQueue<>();

  public class Events {
    @Subscribe
    public void on(Object event) {
      events.add(event);
    }
  }

  @After
  public void tearDown() {
    SocketConnection.getInstance().stop(3);
    server.stop();
  }

  private <T> T nextEvent(Class<T> type) throws InterruptedException {
    long end = System.currentTimeMillis() + 10000;
    while (System.currentTimeMillis() < end) {
      Object e = events.poll(100, TimeUnit.MILLISECONDS);
      if (type.isInstance(e)) return type.cast(e);
    }
    throw new AssertionError("no " + type.getSimpleName());
  }

  @Test
  public void textSnapComesBackThroughSync() throws Exception {
    int port = server.start(0);
    EventBus bus = new EventBus();
    bus.register(new Events());
    SocketConnection connection = SocketConnection.getInstance();
    connection.setHost(new SocketConnection.Host() {
      public List<ServerEndpoint> endpoints() { return Collections.singletonList(new ServerEndpoint("127.0.0.1", port)); }
      public long uid() { return 1001L; }
      public String token() { return "tok-1001"; }
      public EventBus eventBus() { return bus; }
      public Context context() { return RuntimeEnvironment.getApplication(); }
      public void onMessage(AuvMessage.Message message) { incoming.add(message); }
    });

    connection.connect(1);
    while (nextEvent(ConnectionStateHolder.class).getState() != ConnectionStateHolder.ConnectState.CONNECTED) { }
    assertTrue(connection.isConnected());

    SocketRequests.requestAuth(1, true);
    assertEquals(1, nextEvent(SocketAuthSuccess.class).getAuthType());
    nextEvent(TcpAuthEvent.class);

    AuvChatbox.CreateChatboxRsp box = SocketRequests.send(MessageFactory.createMessage(1, 300,
        AuvChatbox.CreateChatboxReq.newBuilder().addMemberIds(2002L).build()))
        .blockingFirst().getRsp(AuvChatbox.CreateChatboxRsp.class);
    assertEquals(0, box.getCode());
    long chatboxId = box.getChatbox().getId();

    AuvSnap.CreateSnapRsp sent = SocketRequests.send(MessageFactory.createMessage(1, 400,
        AuvSnap.CreateSnapReq.newBuilder().setChatboxId(chatboxId).setLocalId(77L)
            .setSnapType(ImObject.Snap.SnapType.TXT_SNAP).setTextContent("hello").build()))
        .blockingFirst().getRsp(AuvSnap.CreateSnapRsp.class);
    assertEquals(0, sent.getCode());
    assertEquals(77L, sent.getLocalId());

    SocketRequests.sendSync(AuvSync.SyncType.SNAP, 0);
    AuvMessage.Message message;
    do {
      message = incoming.poll(10, TimeUnit.SECONDS);
      assertNotNull("no sync message", message);
    } while (message.getMessageType() != 700);
    AuvSync.Sync sync = message.getMessageObject().unpack(AuvSync.Sync.class);
    assertEquals(0L, sync.getBaseKey());
    List<ImObject.Snap> snaps = MessageFactory.convertList(ImObject.Snap.class, sync.getAddList());
    assertEquals(1, snaps.size());
    assertEquals(sent.getSnapId(), snaps.get(0).getId());
    assertEquals(chatboxId, snaps.get(0).getChatboxId());
    assertEquals("hello", snaps.get(0).getTextContent());
    assertEquals(1001L, snaps.get(0).getSender().getUid());
  }
}
