package app.message;

import android.content.Context;
import android.content.ContextWrapper;

import com.auvchat.proto.base.AuvMessage;
import com.auvchat.proto.im.AuvChatbox;
import com.quabefen.app.UivaApplication;
import com.quabefen.app.data.User;
import com.quabefen.app.socket.model.SocketAuthSuccess;
import com.quabefen.app.socket.tcp.ServerEndpoint;
import com.quabefen.base.BaseApplication;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import app.call.AppPreferences;
import chatbox.store.ChatBoxManager;
import stubs.im.ImServer;

/**
 * Test setup of the chat database tests: the IM stand-in with one host, the app
 * signed in as ME (its preferences, event bus and database), and the app's socket connected and
 * authenticated, with syncs routed to SyncManager as the app's own socket host does.
 */
public class ImAppFixture {
  public static final long ME = 1001L;
  public static final long HOST = 2002L;
  private static final String TOKEN = "tok-1001";

  public final ImServer server = new ImServer((uid, token) -> uid == ME && TOKEN.equals(token));
  public final EventBus bus = new EventBus();
  private final BlockingQueue<Object> events = new LinkedBlockingQueue<>();

  public class Events {
    @Subscribe
    public void on(Object event) {
      events.add(event);
    }
  }

  /** withHost: HOST is played by the stand-in, so it answers a text by quoting it back. */
  public void start(boolean withHost) throws Exception {
    if (withHost) {
      server.addHost(HOST, "host" + HOST, "", true, false);
    }
    int port = server.start(0);

    UivaApplication app = new UivaApplication();
    Method attach = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
    attach.setAccessible(true);
    attach.invoke(app, RuntimeEnvironment.getApplication());
    setField(BaseApplication.class, null, "instance", app);
    setField(UivaApplication.class, null, "instance", app);
    setField(UivaApplication.class, app, "eventBus", bus);
    setField(ChatBoxManager.class, null, "instance", null);
    bus.register(new Events());

    User me = new User();
    me.setUid(ME);
    me.setNick_name("me");
    me.setStatus(1);
    AppPreferences.saveMyUserInfo(me);
    AppPreferences.saveSession(TOKEN);
    app.loadUserInfo();

    SocketConnection connection = SocketConnection.getInstance();
    connection.setHost(new SocketConnection.Host() {
      public List<ServerEndpoint> endpoints() { return Collections.singletonList(new ServerEndpoint("127.0.0.1", port)); }
      public long uid() { return ME; }
      public String token() { return TOKEN; }
      public EventBus eventBus() { return bus; }
      public Context context() { return app; }
      public void onMessage(AuvMessage.Message message) {
        // Syncs go where the app's host sends them. Sync notifies are left out, so a sync runs
        // only when a test asks for it and the order of the batches is the test's.
        if (message.getMessageType() == 700) {
          SyncManager.getInstance().onMessage(message);
        }
      }
    });
    connection.connect(1);
    while (nextEvent(ConnectionStateHolder.class).getState() != ConnectionStateHolder.ConnectState.CONNECTED) { }
    SocketRequests.requestAuth(1, true);
    nextEvent(SocketAuthSuccess.class);
  }

  public void stop() {
    SocketConnection.getInstance().stop(3);
    server.stop();
  }

  /** A chat of ME with HOST, created through the app's request. */
  public long createChatWithHost() {
    AuvChatbox.CreateChatboxRsp rsp = ImRequests.createChatbox(0, null, Collections.singletonList(HOST),
        AuvChatbox.CreateChatboxReq.SourceType.FROM_UNKNOWN, -1, false, null, null)
        .blockingFirst().getRsp(AuvChatbox.CreateChatboxRsp.class);
    if (rsp.getCode() != 0) throw new AssertionError("create chatbox: " + rsp.getCode());
    return rsp.getChatbox().getId();
  }

  public <T> T nextEvent(Class<T> type) throws InterruptedException {
    long end = System.currentTimeMillis() + 10000;
    while (System.currentTimeMillis() < end) {
      Object e = events.poll(100, TimeUnit.MILLISECONDS);
      if (type.isInstance(e)) return type.cast(e);
    }
    throw new AssertionError("no " + type.getSimpleName());
  }

  private static void setField(Class<?> type, Object target, String name, Object value) throws Exception {
    Field field = type.getDeclaredField(name);
    field.setAccessible(true);
    field.set(target, value);
  }
}
