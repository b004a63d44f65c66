package app.message;

import com.auvchat.proto.base.AuvAuth;
import com.auvchat.proto.base.AuvMessage;
import com.auvchat.proto.club9.Club9Common;
import com.auvchat.proto.im.AuvSync;
import com.quabefen.app.socket.model.SocketAuthSuccess;
import com.quabefen.app.socket.model.TcpAuthEvent;
import com.quabefen.app.socket.rsp.SocketRsp;

import convert.MessageFactory;
import io.reactivex.Observable;

/**
 * Requests over the app's socket. Category 0 is the connection's own (auth 1, ack 3), 1 is IM
 * (sync 700, sync key confirm 702), 3 is club9.
 */
public abstract class SocketRequests {

    public static Observable<SocketRsp> send(AuvMessage.Message message) {
        return SocketConnection.getInstance().request(message);
    }

    public static Observable<SocketRsp> sendPacket(AuvMessage.Message message) {
        return send(message);
    }

    /**
     * Asks for the changes of this type after the given key; they come back as a Sync message.
     */
    public static void sendSync(AuvSync.SyncType type, long syncKey) {
        SocketConnection.getInstance().send(MessageFactory.createMessage(1, 700,
                AuvSync.SyncReq.newBuilder().setType(type).setSyncKey(syncKey).build()));
    }

    public static void sendSyncKeyConfirm(AuvSync.SyncType type, long syncKey) {
        SocketConnection.getInstance().send(MessageFactory.createMessage(1, 702,
                AuvSync.SyncKeyConfirm.newBuilder().setType(type).setSyncKey(syncKey).build()));
    }

    public static void sendCommonAck(int code, int messageCate, int messageType, long seqno) {
        SocketConnection.getInstance().send(MessageFactory.createMessage(0, 3,
                AuvMessage.CommonAck.newBuilder()
                        .setCode(code)
                        .setMessageCate(messageCate)
                        .setMessageType(messageType)
                        .setSeqno(seqno)
                        .build()));
    }

    /**
     * Authenticates the socket with the session. On success SocketAuthSuccess is posted; after
     * the first auth of a new connection TcpAuthEvent follows, which asks for the IM auth.
     */
    public static void requestAuth(final int authType, final boolean newConnection) {
        SocketConnection connection = SocketConnection.getInstance();
        SocketConnection.Host host = connection.getHost();
        if (host == null) {
            return;
        }
        AuvAuth.AuthReq req = AuvAuth.AuthReq.newBuilder()
                .setUid(host.uid())
                .setToken(host.token() == null ? "" : host.token())
                .setAuthType(authType)
                .setNewConnection(newConnection)
                .build();
        send(MessageFactory.createMessage(0, 1, req)).subscribe(rsp -> {
            AuvAuth.AuthRsp authRsp = rsp.getRsp(AuvAuth.AuthRsp.class);
            if (authRsp == null || authRsp.getCode() != 0) {
                return;
            }
            connection.post(new SocketAuthSuccess(authType));
            if (newConnection) {
                connection.post(new TcpAuthEvent());
            }
        }, Throwable::printStackTrace);
    }

    public static void sendAppTrackRecord(int type, String content, long time) {
        SocketConnection.getInstance().send(MessageFactory.createMessage(3, 2080,
                Club9Common.AppTrackRecordReq.newBuilder()
                        .setType(type)
                        .setContent(content == null ? "" : content)
                        .setTime(time)
                        .build()));
    }

}
