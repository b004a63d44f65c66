/*
 * Keeps one connection to the IM server and matches replies to the requests that wait for them.
 * scheduleConnect checks for a session, sets connecting, posts CONNECTING and queues doConnect on
 * the single worker thread. doConnect fetches the endpoints from the host and connects, and on
 * failure posts CONNECT_FAILED and retries three seconds later. request registers its emitter in
 * pending under the message's seqno before sending, and packetReceived completes that emitter.
 * When the connection closes, every waiting request fails. Connection state and auth results reach
 * the app as events on the host's EventBus.
 */
package app.message;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.auvchat.proto.base.AuvMessage;
import com.quabefen.app.socket.rsp.SocketRsp;
import com.quabefen.app.socket.tcp.ConnectionListener;
import com.quabefen.app.socket.tcp.DelimitedPacket;
import com.quabefen.app.socket.tcp.NetworkException;
import com.quabefen.app.socket.tcp.Packet;
import com.quabefen.app.socket.tcp.ServerEndpoint;

import org.greenrobot.eventbus.EventBus;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

/**
 * The app's one IM socket over the tcp transport. Requests wait for the reply with their seqno;
 * every other incoming message goes to the host. The int passed to connect, disconnect, stop and
 * scheduleConnect names who asks; stop also keeps scheduleConnect from connecting again until the
 * next connect.
 */
public class SocketConnection implements ConnectionListener {

    /**
     * What the connection takes from the app.
     */
    public interface Host {
        /** The IM server addresses from the config answer; called off the main thread. */
        List<ServerEndpoint> endpoints() throws Exception;

        long uid();

        String token();

        EventBus eventBus();

        Context context();

        /** A message from the server that answers no request: a push or a sync. */
        void onMessage(AuvMessage.Message message);
    }

    public static final SocketConnection instance = new SocketConnection();

    public static SocketConnection getInstance() {
        return instance;
    }

    /**
     * Counted from subscription; when it runs out, the reply fails with STATUS_TIMEOUT.
     */
    private static final long REQUEST_TIMEOUT_SECONDS = 15;
    private static final long RETRY_DELAY_SECONDS = 3;

    private final com.quabefen.app.socket.tcp.SocketConnection connection = new com.quabefen.app.socket.tcp.SocketConnection();
    /**
     * A single thread runs doConnect, reconnect and the delayed retries one at a time, in the
     * order they were queued.
     */
    private final ScheduledExecutorService worker = Executors.newSingleThreadScheduledExecutor();
    /**
     * Waiting requests keyed by seqno. Subscribing threads write it and the listener callbacks
     * read it, so it must be a concurrent map.
     */
    private final Map<Long, Pending> pending = new ConcurrentHashMap<>();
    private volatile Host host;
    /**
     * Set under the lock in scheduleConnect and cleared on the worker once connectTo returns or
     * throws, so only one doConnect is queued at a time.
     */
    private volatile boolean connecting;
    private volatile boolean stopped;

    private SocketConnection() {
        connection.addListener(this);
    }

    public void setHost(Host host) {
        this.host = host;
    }

    public Host getHost() {
        return host;
    }

    public boolean isConnected() {
        return connection.isConnected();
    }

    /**
     * Connects; on a live socket signs in again, with the session the host holds now (a login
     * saves a new one).
     */
    public void connect(int type) {
        // Cleared first, so a stop before this call no longer blocks scheduleConnect.
        stopped = false;
        if (isConnected()) {
            // Passing true as newConnection makes a successful reply post TcpAuthEvent as well,
            // just as on a fresh connection.
            SocketRequests.requestAuth(1, true);
            return;
        }
        scheduleConnect(type);
    }

    /**
     * Connects unless connected, already connecting, stopped, or the host holds no session.
     */
    public synchronized void scheduleConnect(int type) {
        // Without a uid above 0 and a non-empty token it returns quietly, which also ends the
        // retry chain started by retryLater.
        if (stopped || connecting || isConnected() || host == null
                || host.uid() <= 0 || TextUtils.isEmpty(host.token())) {
            return;
        }
        connecting = true;
        post(new ConnectionStateHolder(ConnectionStateHolder.ConnectState.CONNECTING));
        worker.execute(this::doConnect);
    }

    public void disconnect(int type) {
        connection.disconnect();
    }

    /**
     * stopped is set before the disconnect so that any retryLater that follows finds it set and
     * gives up.
     */
    public void stop(int type) {
        stopped = true;
        connection.disconnect();
    }

    public void reconnect() {
        // Queued on the worker, so it waits for a running doConnect to finish before dropping and
        // reopening the socket.
        worker.execute(() -> {
            connection.disconnect();
            scheduleConnect(0);
        });
    }

    private void doConnect() {
        try {
            connection.connectTo(host.endpoints());
        } catch (Exception e) {
            e.printStackTrace();
            connecting = false;
            post(new ConnectionStateHolder(ConnectionStateHolder.ConnectState.CONNECT_FAILED));
            retryLater();
            return;
        }
        // CONNECTED is not posted here; the transport's connected callback posts it.
        connecting = false;
    }

    private void retryLater() {
        worker.schedule(() -> scheduleConnect(0), RETRY_DELAY_SECONDS, TimeUnit.SECONDS);
    }

    /**
     * Sends a request; emits the server's reply once, or fails with a SocketRequestException.
     */
    public Observable<SocketRsp> request(final AuvMessage.Message message) {
        // The body runs on each subscribe, so subscribing twice sends the message twice under the
        // same seqno.
        Observable<SocketRsp> reply = Observable.create((ObservableEmitter<SocketRsp> emitter) -> {
            if (!isConnected()) {
                emitter.tryOnError(new SocketRequestException(SocketRequestException.RequestStatus.STATUS_NO_CONNECTION));
                return;
            }
            // Registered before sending, so a reply that arrives at once still finds its entry.
            pending.put(message.getSeqno(), new Pending(message.getMessageType(), emitter));
            // Runs on dispose and on timeout, because the timeout disposes this source, so a late
            // reply goes to the host instead.
            emitter.setCancellable(() -> pending.remove(message.getSeqno()));
            try {
                connection.sendAsync(new DelimitedPacket(message));
            } catch (NetworkException.NotConnectedException e) {
                pending.remove(message.getSeqno());
                emitter.tryOnError(new SocketRequestException(SocketRequestException.RequestStatus.STATUS_NO_CONNECTION));
            }
        });
        // Example: subscribed at 0 s with no reply by 15 s, the entry is removed and the
        // subscriber gets STATUS_TIMEOUT instead of a value.
        return reply.timeout(REQUEST_TIMEOUT_SECONDS, TimeUnit.SECONDS, Observable.error(
                new SocketRequestException(SocketRequestException.RequestStatus.STATUS_TIMEOUT)));
    }

    /**
     * Sends a message that gets no reply; dropped when not connected.
     */
    public void send(AuvMessage.Message message) {
        // No error reaches the caller; a message sent without a connection is lost.
        try {
            connection.sendAsync(new DelimitedPacket(message));
        } catch (NetworkException.NotConnectedException e) {
        }
    }

    @Override
    public void connected(com.quabefen.app.socket.tcp.SocketConnection connection) {
        post(new ConnectionStateHolder(ConnectionStateHolder.ConnectState.CONNECTED));
    }

    @Override
    public void connectionClosed() {
        // Waiting requests fail with STATUS_NO_CONNECTION before DISCONNECTED is posted. A plain
        // close schedules no retry.
        failPending();
        post(new ConnectionStateHolder(ConnectionStateHolder.ConnectState.DISCONNECTED));
    }

    @Override
    public void connectionClosedOnError(Exception exception) {
        failPending();
        post(new ConnectionStateHolder(ConnectionStateHolder.ConnectState.DISCONNECTED));
        // Only a close caused by an error starts the three-second retry, and a stop in between
        // cancels it.
        retryLater();
    }

    @Override
    public void packetReceived(Packet packet) {
        // The cast assumes the transport delivers only DelimitedPacket.
        AuvMessage.Message message = ((DelimitedPacket) packet).message;
        Pending request = pending.get(message.getSeqno());
        // Both seqno and type must match. A message with a known seqno but another type goes to
        // the host, and the request keeps waiting.
        if (request != null && request.type == message.getMessageType()) {
            // Removed before emitting, so a duplicate reply with the same seqno falls through to
            // the host.
            pending.remove(message.getSeqno());
            request.emitter.onNext(new SocketRsp(message));
            request.emitter.onComplete();
            return;
        }
        // The volatile field is read once, so the null check and the call see the same host.
        Host h = host;
        if (h != null) {
            h.onMessage(message);
        }
    }

    private void failPending() {
        for (Long seqno : pending.keySet()) {
            // remove returns null when packetReceived or a cancellable took the entry first, so
            // each emitter ends only once.
            Pending request = pending.remove(seqno);
            if (request != null) {
                request.emitter.tryOnError(new SocketRequestException(SocketRequestException.RequestStatus.STATUS_NO_CONNECTION));
            }
        }
    }

    /**
     * Events are dropped silently when there is no host or it has no bus.
     */
    public void post(Object event) {
        Host h = host;
        if (h != null && h.eventBus() != null) {
            h.eventBus().post(event);
        }
    }

    /**
     * The text shown for a failed request.
     */
    public String failureText(SocketRequestException e) {
        Host h = host;
        return h == null ? String.valueOf(e) : e.getToastString(h.context());
    }

    public void showToast(final String text) {
        final Host h = host;
        if (h == null || text == null || text.isEmpty()) {
            return;
        }
        // Posted to the main looper, so it can be called from any thread.
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(h.context(), text, Toast.LENGTH_SHORT).show());
    }

    /**
     * The request's message type, kept so packetReceived can check that a reply has the same type.
     */
    private static class Pending {
        final int type;
        final ObservableEmitter<SocketRsp> emitter;

        Pending(int type, ObservableEmitter<SocketRsp> emitter) {
            this.type = type;
            this.emitter = emitter;
        }
    }

}
