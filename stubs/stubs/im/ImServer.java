// Stand-in for the IM server (the app's long-lived TCP socket). The real server can't be had; this
// one runs on 127.0.0.1, speaks the same varint-delimited AuvMessage framing, keeps its state in
// memory and plays the hosts on the other end of chats, calls and matches.
package stubs.im;

import com.auvchat.proto.base.AuvAuth;
import com.auvchat.proto.base.AuvMessage;
import com.auvchat.proto.base.AuvObject;
import com.auvchat.proto.club9.Club9Call;
import com.auvchat.proto.club9.Club9Common;
import com.auvchat.proto.club9.Club9Object;
import com.auvchat.proto.im.AuvChatbox;
import com.auvchat.proto.im.AuvSnap;
import com.auvchat.proto.im.AuvSync;
import com.auvchat.proto.im.ImObject;
import com.google.protobuf.Any;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;

import io.agora.rtc.RtcEngine;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.BiPredicate;
import java.util.function.ToIntFunction;
import java.util.function.ToLongFunction;

/**
 * Message categories: 0 connection (1 auth, 3 ack, 9 session invalid), 1 IM (300 create chatbox,
 * 307 remove, 313 read status, 315 info, 400 create snap, 406 delete snap, 700 sync, 701 sync
 * notify, 702 sync key confirm), 3 club9 (2021 online times, 2036/2038 chat call, 2056/2057 gift,
 * 2058 rating, 2059 check call, 2061/2063/2064 match, 2071 AI call, 2072 rate push, 2074 beg gift,
 * 2078 online anchors, 2080 track record). A reply carries the request's type and seqno.
 */
public class ImServer {

    /** Call statuses: 0 new, 1 ringing, 2 accepted, 3 talking, 6 refused, 7 cancelled, 9 ended. */
    private static final int ST_NEW = 0, ST_RINGING = 1, ST_ACCEPTED = 2, ST_TALKING = 3, ST_REFUSED = 6,
            ST_CANCELLED = 7, ST_ENDED = 9;
    private static final long HOST_DELAY_MS = 500;

    private final BiPredicate<Long, String> sessionChecker;
    private ToLongFunction<Long> balanceOf = uid -> 0L;
    private ToIntFunction<Long> chatPriceOf = uid -> 0;

    private final ScheduledExecutorService hostActions = Executors.newSingleThreadScheduledExecutor();
    // Shared by every instance in the JVM: a live server never repeats an id or a push seqno, and
    // the app keeps the seqnos it has seen and the chatboxes it has cached across stand-in restarts.
    private static final AtomicLong ids = new AtomicLong(1000);
    private static final AtomicLong pushSeqno = new AtomicLong(1);
    private ServerSocket serverSocket;

    private final Map<Long, Client> clients = new ConcurrentHashMap<>();
    private final Map<Long, Long> lastOnline = new ConcurrentHashMap<>();
    private final Map<Long, AuvObject.User> hosts = new LinkedHashMap<>();
    private final Map<Long, Box> chatboxes = new LinkedHashMap<>();
    private final Map<Long, ImObject.Snap> snaps = new LinkedHashMap<>();
    private final Map<AuvSync.SyncType, List<Change>> changes = new ConcurrentHashMap<>();
    private final Map<AuvSync.SyncType, Long> syncKeys = new ConcurrentHashMap<>();
    private final Map<Long, Club9Object.ChatCall> calls = new ConcurrentHashMap<>();
    private final List<Long> matchQueue = new ArrayList<>();
    private final List<Club9Call.RateChatCallReq> ratings = new ArrayList<>();
    private final List<Club9Common.AppTrackRecordReq> trackRecords = new ArrayList<>();
    private final Set<Long> acked = ConcurrentHashMap.newKeySet();
    private java.util.function.Consumer<Club9Object.ChatCall> callEnded = call -> { };
    private GiftCharger giftCharger = (uid, giftId, quantity) -> null;
    private BiPredicate<Long, Integer> callCharger = (uid, price) -> true;
    /** The minutes of talk paid of each call, and the hosts seeded offline or on a call. */
    private final Map<Long, Integer> minutesPaid = new ConcurrentHashMap<>();
    private final Set<Long> offlineHosts = ConcurrentHashMap.newKeySet();
    private final Set<Long> onCallHosts = ConcurrentHashMap.newKeySet();
    private String matchVideoUrl = "";

    /** Takes a gift's price from the sender's wallet: the gift (id, name, icon, price, animation_url), null when they can't afford it. */
    public interface GiftCharger {
        com.google.gson.JsonObject charge(long uid, long giftId, int quantity);
    }

    public ImServer(BiPredicate<Long, String> sessionChecker) {
        this.sessionChecker = sessionChecker;
    }

    /** Told of each call once it is over (refused, cancelled or ended), e.g. for the backend's call records. */
    public void setCallEndedListener(java.util.function.Consumer<Club9Object.ChatCall> callEnded) {
        this.callEnded = callEnded;
    }

    public void setBalanceLookup(ToLongFunction<Long> balanceOf) {
        this.balanceOf = balanceOf;
    }

    public void setChatPriceLookup(ToIntFunction<Long> chatPriceOf) {
        this.chatPriceOf = chatPriceOf;
    }

    public void setGiftCharger(GiftCharger giftCharger) {
        this.giftCharger = giftCharger;
    }

    /** Takes a minute of call at the price from the payer's coins: false when they can't afford it. */
    public void setCallCharger(BiPredicate<Long, Integer> callCharger) {
        this.callCharger = callCharger;
    }

    /** The video a matched host shows before the like. */
    public void setMatchVideoUrl(String matchVideoUrl) {
        this.matchVideoUrl = matchVideoUrl;
    }

    public Club9Object.ChatCall getCall(long id) {
        return calls.get(id);
    }

    public synchronized List<Club9Call.RateChatCallReq> getRatings() {
        return new ArrayList<>(ratings);
    }

    /** A host the stand-in plays: online and on a call (busy with no end) as seeded, answers chats, calls and matches. */
    public synchronized void addHost(long uid, String nickName, String avatarUrl, boolean online, boolean onCall) {
        if (!online) {
            offlineHosts.add(uid);
        }
        if (onCall) {
            onCallHosts.add(uid);
        }
        hosts.put(uid, AuvObject.User.newBuilder().setUid(uid).setNickName(nickName).setAvatarUrl(avatarUrl).build());
    }

    /** The snaps of a chatbox, oldest first. */
    public synchronized List<ImObject.Snap> snapsOf(long chatboxId) {
        List<ImObject.Snap> list = new ArrayList<>();
        for (ImObject.Snap snap : snaps.values()) {
            if (snap.getChatboxId() == chatboxId) {
                list.add(snap);
            }
        }
        return list;
    }

    /** Whether a connection is signed in as this user. */
    public boolean isSignedIn(long uid) {
        return clients.containsKey(uid);
    }

    public synchronized List<Club9Common.AppTrackRecordReq> getTrackRecords() {
        return new ArrayList<>(trackRecords);
    }

    /** Closes the user's connection as a server going away would; for test code. */
    public void drop(long uid) {
        Client client = clients.get(uid);
        if (client != null) {
            client.close();
        }
    }

    /** The users whose next snap is lost with their connection. */
    private final Set<Long> dropOnSnap = ConcurrentHashMap.newKeySet();

    /** Closes the user's connection when their next snap arrives, unanswered and unstored, as a network lost mid-send would; for test code. */
    public void dropOnNextSnap(long uid) {
        dropOnSnap.add(uid);
    }

    /** Listens on 127.0.0.1; port 0 takes a free one. Returns the port. */
    public int start(int port) throws IOException {
        serverSocket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread acceptor = new Thread(this::acceptLoop, "ImServer accept");
        acceptor.setDaemon(true);
        acceptor.start();
        return serverSocket.getLocalPort();
    }

    public void stop() {
        try {
            serverSocket.close();
        } catch (IOException e) {
        }
        for (Client client : clients.values()) {
            client.close();
        }
        hostActions.shutdownNow();
    }

    private void acceptLoop() {
        while (!serverSocket.isClosed()) {
            try {
                Socket socket = serverSocket.accept();
                Client client = new Client(socket);
                Thread t = new Thread(client::readLoop, "ImServer client");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private class Client {
        final Socket socket;
        final OutputStream out;
        long uid;

        Client(Socket socket) throws IOException {
            this.socket = socket;
            this.out = socket.getOutputStream();
        }

        void readLoop() {
            try {
                InputStream in = socket.getInputStream();
                while (true) {
                    AuvMessage.Message message = AuvMessage.Message.parseDelimitedFrom(in);
                    if (message == null) {
                        break;
                    }
                    handle(this, message);
                }
            } catch (Exception e) {
                // the client went away
            } finally {
                close();
            }
        }

        synchronized void write(AuvMessage.Message message) {
            try {
                message.writeDelimitedTo(out);
                out.flush();
            } catch (IOException e) {
                close();
            }
        }

        void close() {
            try {
                socket.close();
            } catch (IOException e) {
            }
            if (uid != 0 && clients.get(uid) == this) {
                clients.remove(uid);
                lastOnline.put(uid, System.currentTimeMillis());
            }
        }
    }

    // ---- framing helpers

    private static AuvMessage.Message frame(int cate, int type, long seqno, Message body) {
        return AuvMessage.Message.newBuilder().setMessageCate(cate).setMessageType(type).setSeqno(seqno)
                .setMessageObject(Any.pack(body)).build();
    }

    private void reply(Client client, AuvMessage.Message request, Message body) {
        client.write(frame(request.getMessageCate(), request.getMessageType(), request.getSeqno(), body));
    }

    private void replyCode(Client client, AuvMessage.Message request, int code, String msg) {
        reply(client, request, AuvMessage.CommonRsp.newBuilder().setCode(code).setMsg(msg).build());
    }

    /** Sends a push to the user when connected; returns whether it went out. */
    private boolean push(long uid, int cate, int type, Message body) {
        Client client = clients.get(uid);
        if (client == null) {
            return false;
        }
        client.write(frame(cate, type, pushSeqno.incrementAndGet(), body));
        return true;
    }

    private synchronized boolean isHost(long uid) {
        return hosts.containsKey(uid) && !clients.containsKey(uid);
    }

    private synchronized AuvObject.User user(long uid) {
        AuvObject.User host = hosts.get(uid);
        return host != null ? host : AuvObject.User.newBuilder().setUid(uid).build();
    }

    // ---- dispatch

    private void handle(Client client, AuvMessage.Message m) throws InvalidProtocolBufferException {
        Any body = m.getMessageObject();
        if (m.getMessageCate() == 0 && m.getMessageType() == 1) {
            auth(client, m, body.unpack(AuvAuth.AuthReq.class));
            return;
        }
        if (m.getMessageCate() == 0 && m.getMessageType() == 3) {
            acked.add(body.unpack(AuvMessage.CommonAck.class).getSeqno());
            return;
        }
        if (client.uid == 0) {
            replyCode(client, m, 401, "not authenticated");
            return;
        }
        long uid = client.uid;
        switch (m.getMessageType()) {
            case 300: createChatbox(client, m, uid, body.unpack(AuvChatbox.CreateChatboxReq.class)); break;
            case 307: removeChatboxes(client, m, uid, body.unpack(AuvChatbox.RemoveChatboxReq.class)); break;
            case 313: readChatbox(client, m, uid, body.unpack(AuvChatbox.UpdateChatboxReadedStatusReq.class)); break;
            case 315: chatboxInfo(client, m, uid, body.unpack(AuvChatbox.GetChatboxInfoReq.class)); break;
            case 400: createSnap(client, m, uid, body.unpack(AuvSnap.CreateSnapReq.class)); break;
            case 406: deleteSnap(client, m, uid, body.unpack(AuvSnap.DeleteSnapReq.class)); break;
            case 700: sync(client, uid, body.unpack(AuvSync.SyncReq.class)); break;
            case 702: break;
            case 2021: onlineTimes(client, m, body.unpack(Club9Common.GetUserOnlineTimeReq.class)); break;
            case 2036: chatCall(client, m, uid, body.unpack(Club9Call.ChatCallReq.class)); break;
            case 2056: gift(client, m, uid, body.unpack(Club9Call.SendChatCallGiftReq.class)); break;
            case 2058: rate(client, m, body.unpack(Club9Call.RateChatCallReq.class)); break;
            case 2059: checkCall(client, m, uid, body.unpack(Club9Call.CheckCallReq.class)); break;
            case 2061: match(client, m, uid); break;
            case 2064: cancelMatch(client, m, uid); break;
            case 2071: aiCall(client, m, uid, body.unpack(Club9Call.AiCallReq.class)); break;
            case 2078: onlineAnchors(client, m, body.unpack(Club9Call.GetOnlineAnchorsReq.class)); break;
            case 2080: synchronized (this) { trackRecords.add(body.unpack(Club9Common.AppTrackRecordReq.class)); } break;
            default: replyCode(client, m, 404, "unknown message type " + m.getMessageType());
        }
    }

    // ---- auth

    private void auth(Client client, AuvMessage.Message m, AuvAuth.AuthReq req) {
        if (!sessionChecker.test(req.getUid(), req.getToken())) {
            reply(client, m, AuvAuth.AuthRsp.newBuilder().setCode(401).setMsg("session invalid").setAuthType(req.getAuthType()).build());
            client.write(frame(0, 9, pushSeqno.incrementAndGet(), AuvAuth.SessionInvalidNotify.newBuilder().setMsg("session invalid").build()));
            return;
        }
        client.uid = req.getUid();
        Client old = clients.put(req.getUid(), client);
        if (old != null && old != client) {
            old.uid = 0;
            old.close();
        }
        reply(client, m, AuvAuth.AuthRsp.newBuilder().setCode(0).setAuthType(req.getAuthType()).build());
    }

    // ---- chatboxes, snaps and sync

    private static class Box {
        long id;
        ImObject.Chatbox.Type type = ImObject.Chatbox.Type.NORMAL;
        String name = "";
        String description = "";
        long coverId;
        long creator;
        long createTime;
        long lastSnapId;
        final Set<Long> members = new LinkedHashSet<>();
        final Set<Long> removedBy = new LinkedHashSet<>();
        final Map<Long, Integer> unread = new ConcurrentHashMap<>();
    }

    private static class Change {
        long key;
        int kind; // 0 add, 1 update, 2 delete
        long uid;
        Any item;
    }

    private ImObject.Chatbox toProto(Box box, long forUid) {
        ImObject.Chatbox.Builder b = ImObject.Chatbox.newBuilder().setId(box.id).setType(box.type).setName(box.name)
                .setDescription(box.description).setCreatorUid(box.creator).setCreateTime(box.createTime)
                .setUpdateTime(System.currentTimeMillis()).setLastSnapId(box.lastSnapId).setCoverId(box.coverId)
                .setUnreadCount(box.unread.getOrDefault(forUid, 0));
        for (long member : box.members) {
            b.addMembers(user(member));
        }
        return b.build();
    }

    /** Records a change for one user and moves that type's key on. */
    private synchronized void record(AuvSync.SyncType type, int kind, long uid, Message item) {
        Change c = new Change();
        c.key = syncKeys.merge(type, 1L, Long::sum);
        c.kind = kind;
        c.uid = uid;
        c.item = Any.pack(item);
        changes.computeIfAbsent(type, t -> new ArrayList<>()).add(c);
    }

    private void notifySync(long uid, AuvSync.SyncType... types) {
        int bits = 0;
        for (AuvSync.SyncType type : types) {
            bits |= 1 << type.getNumber();
        }
        push(uid, 1, 701, AuvSync.SyncNotify.newBuilder().setTypes(bits).build());
    }

    private synchronized void sync(Client client, long uid, AuvSync.SyncReq req) {
        AuvSync.SyncType type = req.getType();
        long base = req.getSyncKey();
        AuvSync.Sync.Builder sync = AuvSync.Sync.newBuilder().setType(type).setBaseKey(base)
                .setLastKey(syncKeys.getOrDefault(type, 0L)).setAfterSyncTodo(AuvSync.Sync.AfterSyncTodo.TODO_NOTHING);
        for (Change c : changes.getOrDefault(type, new ArrayList<>())) {
            if (c.key <= base || c.uid != uid) {
                continue;
            }
            if (c.kind == 0) sync.addAdd(c.item);
            else if (c.kind == 1) sync.addUpdate(c.item);
            else sync.addDelete(c.item);
        }
        client.write(frame(1, 700, pushSeqno.incrementAndGet(), sync.build()));
    }

    private synchronized Box findPrivateBox(Set<Long> members) {
        for (Box box : chatboxes.values()) {
            if (box.members.equals(members)) {
                return box;
            }
        }
        return null;
    }

    private void createChatbox(Client client, AuvMessage.Message m, long uid, AuvChatbox.CreateChatboxReq req) {
        Set<Long> members = new LinkedHashSet<>();
        members.add(uid);
        members.addAll(req.getMemberIdsList());
        Box box;
        synchronized (this) {
            box = members.size() == 2 ? findPrivateBox(members) : null;
            if (box == null) {
                box = new Box();
                box.id = ids.incrementAndGet();
                box.members.addAll(members);
                box.name = req.getName();
                box.description = req.getDescription();
                box.coverId = req.getCoverId();
                box.creator = uid;
                box.createTime = System.currentTimeMillis();
                chatboxes.put(box.id, box);
                for (long member : members) {
                    record(AuvSync.SyncType.CHATBOX, 0, member, toProto(box, member));
                }
            } else if (box.removedBy.remove(uid)) {
                record(AuvSync.SyncType.CHATBOX, 0, uid, toProto(box, uid));
            }
        }
        reply(client, m, AuvChatbox.CreateChatboxRsp.newBuilder().setCode(0).setChatbox(toProto(box, uid)).build());
        for (long member : members) {
            if (member != uid) notifySync(member, AuvSync.SyncType.CHATBOX);
        }
    }

    private synchronized Box memberBox(long chatboxId, long uid) {
        Box box = chatboxes.get(chatboxId);
        return box != null && box.members.contains(uid) ? box : null;
    }

    private void chatboxInfo(Client client, AuvMessage.Message m, long uid, AuvChatbox.GetChatboxInfoReq req) {
        Box box = memberBox(req.getChatboxId(), uid);
        if (box == null) {
            reply(client, m, AuvChatbox.GetChatboxInfoRsp.newBuilder().setCode(404).setMsg("no such chatbox").build());
            return;
        }
        reply(client, m, AuvChatbox.GetChatboxInfoRsp.newBuilder().setCode(0).setChatboxInfo(toProto(box, uid)).build());
    }

    private void removeChatboxes(Client client, AuvMessage.Message m, long uid, AuvChatbox.RemoveChatboxReq req) {
        synchronized (this) {
            for (long id : req.getChatboxIdsList()) {
                Box box = memberBox(id, uid);
                if (box != null && box.removedBy.add(uid)) {
                    box.unread.remove(uid); // its messages went with it
                    record(AuvSync.SyncType.CHATBOX, 2, uid, toProto(box, uid));
                }
            }
        }
        replyCode(client, m, 0, "");
        notifySync(uid, AuvSync.SyncType.CHATBOX);
    }

    private void readChatbox(Client client, AuvMessage.Message m, long uid, AuvChatbox.UpdateChatboxReadedStatusReq req) {
        synchronized (this) {
            Box box = memberBox(req.getChatboxId(), uid);
            if (box == null) {
                replyCode(client, m, 404, "no such chatbox");
                return;
            }
            box.unread.put(uid, 0);
            record(AuvSync.SyncType.CHATBOX, 1, uid, toProto(box, uid));
        }
        replyCode(client, m, 0, "");
        notifySync(uid, AuvSync.SyncType.CHATBOX);
    }

    private ImObject.Snap storeSnap(Box box, long sender, AuvSnap.CreateSnapReq req) {
        ImObject.Snap.Builder snap = ImObject.Snap.newBuilder().setId(ids.incrementAndGet()).setChatboxId(box.id)
                .setLocalId(req.getLocalId()).setSnapType(req.getSnapType()).setTextContent(req.getTextContent())
                .setImgId(req.getImgId()).setVoiceId(req.getVoiceId()).setVideoId(req.getVideoId())
                .setJsonContent(req.getJsonContent()).addAllMultiImgIds(req.getMultiImgIdsList())
                .setRepliedSnapId(req.getRepliedSnapId()).setSender(user(sender)).setCreateTime(System.currentTimeMillis());
        if (req.hasLocation()) {
            snap.setLocation(req.getLocation());
        }
        ImObject.Snap built = snap.build();
        synchronized (this) {
            snaps.put(built.getId(), built);
            box.lastSnapId = built.getId();
            for (long member : box.members) {
                // A member who had removed the box gets it added again (as createChatbox does), then the snap.
                if (box.removedBy.remove(member)) {
                    record(AuvSync.SyncType.CHATBOX, 0, member, toProto(box, member));
                }
                if (member != sender) {
                    box.unread.merge(member, 1, Integer::sum);
                }
                record(AuvSync.SyncType.SNAP, 0, member, built);
                record(AuvSync.SyncType.CHATBOX, 1, member, toProto(box, member));
            }
        }
        for (long member : box.members) {
            notifySync(member, AuvSync.SyncType.CHATBOX, AuvSync.SyncType.SNAP);
        }
        return built;
    }

    private void createSnap(Client client, AuvMessage.Message m, long uid, AuvSnap.CreateSnapReq req) {
        if (dropOnSnap.remove(uid)) {
            client.close();
            return;
        }
        Box box = memberBox(req.getChatboxId(), uid);
        if (box == null) {
            reply(client, m, AuvSnap.CreateSnapRsp.newBuilder().setCode(404).setMsg("no such chatbox").setLocalId(req.getLocalId()).build());
            return;
        }
        // A gift sent in the chat (a JSON snap of category 8) is paid by the sender, as in a call.
        if (req.getSnapType() == ImObject.Snap.SnapType.JSON_SNAP) {
            com.google.gson.JsonElement parsed = com.google.gson.JsonParser.parseString(req.getJsonContent());
            com.google.gson.JsonObject json = parsed.isJsonObject() ? parsed.getAsJsonObject() : new com.google.gson.JsonObject();
            if (json.has("category") && json.get("category").getAsInt() == 8 && giftCharger.charge(uid,
                    json.get("gift_id").getAsLong(), json.has("quantity") ? Math.max(1, json.get("quantity").getAsInt()) : 1) == null) {
                reply(client, m, AuvSnap.CreateSnapRsp.newBuilder().setCode(40003).setMsg("balance insufficient").setLocalId(req.getLocalId()).build());
                return;
            }
        }
        ImObject.Snap snap = storeSnap(box, uid, req);
        reply(client, m, AuvSnap.CreateSnapRsp.newBuilder().setCode(0).setSnapId(snap.getId()).setLocalId(req.getLocalId()).build());
        // The hosts in the chatbox answer a text by quoting it back.
        if (req.getSnapType() == ImObject.Snap.SnapType.TXT_SNAP) {
            for (long member : box.members) {
                if (member != uid && isHost(member)) {
                    AuvSnap.CreateSnapReq answer = AuvSnap.CreateSnapReq.newBuilder().setChatboxId(box.id)
                            .setSnapType(ImObject.Snap.SnapType.TXT_SNAP).setRepliedSnapId(snap.getId())
                            .setTextContent(req.getTextContent()).build();
                    hostActions.schedule(() -> storeSnap(box, member, answer), HOST_DELAY_MS, TimeUnit.MILLISECONDS);
                }
            }
        }
    }

    private void deleteSnap(Client client, AuvMessage.Message m, long uid, AuvSnap.DeleteSnapReq req) {
        Box box;
        ImObject.Snap snap;
        synchronized (this) {
            snap = snaps.get(req.getSnapId());
            box = snap == null ? null : memberBox(snap.getChatboxId(), uid);
            if (box == null || snap.getSender().getUid() != uid) {
                replyCode(client, m, 403, "cannot delete this snap");
                return;
            }
            snaps.remove(snap.getId());
            for (long member : box.members) {
                record(AuvSync.SyncType.SNAP, 2, member, snap);
            }
        }
        replyCode(client, m, 0, "");
        for (long member : box.members) {
            notifySync(member, AuvSync.SyncType.SNAP);
        }
    }

    // ---- online times

    /** A match's call that was never rung (source type 1, status new) keeps no one busy. */
    private boolean inCall(long uid) {
        if (onCallHosts.contains(uid)) {
            return true;
        }
        for (Club9Object.ChatCall call : calls.values()) {
            if (call.getStatus() < ST_REFUSED && !(call.getSourceType() == 1 && call.getStatus() == ST_NEW)
                    && (call.getFrom().getUid() == uid || call.getTo().getUid() == uid)) {
                return true;
            }
        }
        return false;
    }

    private boolean online(long uid) {
        return clients.containsKey(uid) || (isHost(uid) && !offlineHosts.contains(uid));
    }

    /** The user's status (OnlineStatus: uid, online, on_call) as the online times answer it; for the backend's user views. */
    public com.google.gson.JsonObject onlineStatus(long uid) {
        com.google.gson.JsonObject status = new com.google.gson.JsonObject();
        status.addProperty("uid", uid);
        status.addProperty("online", online(uid));
        status.addProperty("on_call", inCall(uid));
        return status;
    }

    private void onlineTimes(Client client, AuvMessage.Message m, Club9Common.GetUserOnlineTimeReq req) {
        Club9Common.GetUserOnlineTimeRsp.Builder rsp = Club9Common.GetUserOnlineTimeRsp.newBuilder().setCode(0);
        for (long uid : req.getUidsList()) {
            boolean online = online(uid);
            rsp.addOnlineTimes(Club9Object.UserOnlineTime.newBuilder().setUid(uid).setOnline(online).setOnCall(inCall(uid))
                    .setLastOnlineTime(online ? System.currentTimeMillis() : lastOnline.getOrDefault(uid, 0L)));
        }
        reply(client, m, rsp.build());
    }

    // ---- calls

    private Club9Object.ChatCall setStatus(Club9Object.ChatCall call, int status) {
        Club9Object.ChatCall.Builder b = call.toBuilder().setStatus(status);
        if (status == ST_TALKING) {
            b.setStartTime(System.currentTimeMillis()).setRating(ratingCard(call.getId()));
        }
        if (status == ST_ENDED && call.getStartTime() > 0) {
            b.setDuration((int) ((System.currentTimeMillis() - call.getStartTime()) / 1000));
        }
        Club9Object.ChatCall updated = bill(b.build());
        calls.put(updated.getId(), updated);
        if (status >= ST_REFUSED && call.getStatus() < ST_REFUSED) {
            hostLeaves(updated);
            if (updated.hasRating()) {
                askRating(updated);
            }
            callEnded.accept(updated);
        }
        return updated;
    }

    /**
     * The user on the other end of the host pays the price of each started minute of talk; the call carries their balance
     * and the seconds talked. A talking call whose payer can't pay the minute begun ends, and both ends hear it, as on a hang-up.
     */
    private Club9Object.ChatCall bill(Club9Object.ChatCall call) {
        if (call.getStartTime() == 0 || call.getIsInduce() || call.getChatPrice() == 0) {
            return call;
        }
        long payer = isHost(call.getFrom().getUid()) ? call.getTo().getUid() : call.getFrom().getUid();
        long talked = call.getStatus() == ST_TALKING ? System.currentTimeMillis() - call.getStartTime() : call.getDuration() * 1000L;
        while (minutesPaid.getOrDefault(call.getId(), 0) <= talked / 60_000 && callCharger.test(payer, call.getChatPrice())) {
            minutesPaid.merge(call.getId(), 1, Integer::sum);
        }
        Club9Object.ChatCall billed = call.toBuilder().setBalance(balanceOf.applyAsLong(payer)).setDuration((int) (talked / 1000)).build();
        if (call.getStatus() == ST_TALKING && minutesPaid.getOrDefault(call.getId(), 0) <= talked / 60_000) {
            billed = setStatus(billed, ST_ENDED);
            pushCall(call.getFrom().getUid(), billed);
            pushCall(call.getTo().getUid(), billed);
        }
        return billed;
    }

    /** The card the caller rates the call with: the call and the tags to pick from. */
    private static Club9Object.ChatCallRating ratingCard(long callId) {
        Club9Object.ChatCallRating.Builder card = Club9Object.ChatCallRating.newBuilder().setCallId(callId);
        String[] tags = {"Friendly", "Beautiful", "Funny", "Good talker"};
        for (int i = 0; i < tags.length; i++) {
            card.addTags(Club9Object.ChatCallRatingTag.newBuilder().setId(i + 1).setTag(tags[i]));
        }
        return card.build();
    }

    /** After a talked call the host asks the user on the other end to rate it. */
    private void askRating(Club9Object.ChatCall call) {
        long user = isHost(call.getFrom().getUid()) ? call.getTo().getUid() : call.getFrom().getUid();
        hostActions.schedule(() -> push(user, 3, 2072, call.getRating()), HOST_DELAY_MS, TimeUnit.MILLISECONDS);
    }

    /** The host on either end of the call, 0 when none. */
    private long hostOf(Club9Object.ChatCall call) {
        return isHost(call.getTo().getUid()) ? call.getTo().getUid() : isHost(call.getFrom().getUid()) ? call.getFrom().getUid() : 0;
    }

    /** A host answering joins the call's channel on the media server, so the app sees them. */
    private void hostJoins(Club9Object.ChatCall call) {
        long host = hostOf(call);
        if (host != 0 && !call.getIsInduce()) {
            RtcEngine.remoteUserJoined(String.valueOf(call.getChatId()), (int) host);
        }
    }

    private void hostLeaves(Club9Object.ChatCall call) {
        long host = hostOf(call);
        if (host != 0) {
            RtcEngine.remoteUserLeft(String.valueOf(call.getChatId()), (int) host);
        }
    }

    private void pushCall(long uid, Club9Object.ChatCall call) {
        push(uid, 3, 2038, Club9Call.ChatCallPsh.newBuilder().setCall(call).build());
    }

    private Club9Object.ChatCall newCall(long from, long to, long chatId, int media, int sourceType, long sourceId) {
        // Each call gets its own RTC channel, named by a positive chat_id.
        Club9Object.ChatCall call = Club9Object.ChatCall.newBuilder().setId(ids.incrementAndGet()).setChatId(chatId > 0 ? chatId : ids.incrementAndGet())
                .setMedia(media).setStatus(ST_NEW).setSubscriberId(to).setFrom(user(from)).setTo(user(to))
                .setChatPrice(chatPriceOf.applyAsInt(to)).setBalance(balanceOf.applyAsLong(from))
                .setChannelKey("call-" + ids.get()).setSourceType(sourceType).setSourceId(sourceId)
                .setCreateTime(System.currentTimeMillis()).build();
        calls.put(call.getId(), call);
        return call;
    }

    private void chatCall(Client client, AuvMessage.Message m, long uid, Club9Call.ChatCallReq req) {
        int opt = req.getOptValue();
        if (opt == Club9Call.ChatCallReq.Opt.START_VALUE) {
            long to = req.getSubscriberId();
            if (inCall(to) || !online(to)) {
                reply(client, m, Club9Call.ChatCallRsp.newBuilder().setCode(40002).setMsg(online(to) ? "busy" : "offline").build());
                return;
            }
            Club9Object.ChatCall call = setStatus(newCall(uid, to, req.getChatId(), req.getMedia(), req.getSourceType(), req.getSourceId()), ST_RINGING);
            reply(client, m, Club9Call.ChatCallRsp.newBuilder().setCode(0).setCall(call).build());
            if (isHost(to)) {
                // The host picks up.
                long id = call.getId();
                hostActions.schedule(() -> {
                    Club9Object.ChatCall current = calls.get(id);
                    if (current != null && current.getStatus() == ST_RINGING) {
                        Club9Object.ChatCall accepted = setStatus(current, ST_ACCEPTED);
                        hostJoins(accepted);
                        pushCall(uid, accepted);
                    }
                }, HOST_DELAY_MS, TimeUnit.MILLISECONDS);
            } else {
                pushCall(to, call.toBuilder().setStatus(ST_NEW).build());
            }
            return;
        }
        Club9Object.ChatCall call = calls.get(req.getId());
        if (call == null || (call.getFrom().getUid() != uid && call.getTo().getUid() != uid)) {
            reply(client, m, Club9Call.ChatCallRsp.newBuilder().setCode(40001).setMsg("no such call").build());
            return;
        }
        int status = call.getStatus();
        boolean ended = status >= ST_REFUSED;
        if (ended && opt != Club9Call.ChatCallReq.Opt.QUERY_VALUE && opt != Club9Call.ChatCallReq.Opt.KEEP_VALUE) {
            reply(client, m, Club9Call.ChatCallRsp.newBuilder().setCode(40001).setMsg("call is over").setCall(call).build());
            return;
        }
        switch (opt) {
            case Club9Call.ChatCallReq.Opt.RINGING_VALUE: if (status <= ST_RINGING) status = ST_RINGING; break;
            case Club9Call.ChatCallReq.Opt.BUSY_VALUE:
            case Club9Call.ChatCallReq.Opt.REFUSE_VALUE: status = ST_REFUSED; break;
            case Club9Call.ChatCallReq.Opt.ACCEPT_VALUE: if (status <= ST_RINGING) status = ST_ACCEPTED; break;
            case Club9Call.ChatCallReq.Opt.CONFIRM_VALUE: if (status == ST_ACCEPTED) status = ST_TALKING; break;
            case Club9Call.ChatCallReq.Opt.CANCEL_VALUE: status = status == ST_TALKING ? ST_ENDED : ST_CANCELLED; break;
            case Club9Call.ChatCallReq.Opt.HANGUP_VALUE: status = ST_ENDED; break;
            default: break; // QUERY and KEEP only read the call
        }
        if (status != call.getStatus()) {
            call = setStatus(call, status);
            long other = call.getFrom().getUid() == uid ? call.getTo().getUid() : call.getFrom().getUid();
            pushCall(other, call);
            if (status >= ST_REFUSED) {
                // Both ends hear that the call is over.
                pushCall(uid, call);
            }
        } else if (status == ST_TALKING) {
            calls.put(call.getId(), call = bill(call));
        }
        reply(client, m, Club9Call.ChatCallRsp.newBuilder().setCode(0).setCall(call).build());
        if (call.getStatus() == ST_ACCEPTED && isHost(call.getFrom().getUid()) && !call.getIsInduce()) {
            // The calling host confirms the answer and joins the channel (an induced call is a
            // video: the app's own report that it plays makes it talk).
            long id = call.getId();
            hostActions.schedule(() -> {
                Club9Object.ChatCall current = calls.get(id);
                if (current != null && current.getStatus() == ST_ACCEPTED) {
                    Club9Object.ChatCall talking = setStatus(current, ST_TALKING);
                    hostJoins(talking);
                    pushCall(uid, talking);
                }
            }, HOST_DELAY_MS, TimeUnit.MILLISECONDS);
        }
    }

    private void aiCall(Client client, AuvMessage.Message m, long uid, Club9Call.AiCallReq req) {
        Club9Object.ChatCall call = calls.get(req.getId());
        if (call == null || call.getTo().getUid() != uid) {
            reply(client, m, Club9Call.ChatCallRsp.newBuilder().setCode(40001).setMsg("no such call").build());
            return;
        }
        int status = call.getStatus();
        switch (req.getOptValue()) {
            case Club9Call.ChatCallReq.Opt.ACCEPT_VALUE: status = status <= ST_RINGING ? ST_ACCEPTED : ST_TALKING; break;
            case Club9Call.ChatCallReq.Opt.BUSY_VALUE: status = ST_REFUSED; break;
            case Club9Call.ChatCallReq.Opt.HANGUP_VALUE:
            case Club9Call.ChatCallReq.Opt.CANCEL_VALUE: status = ST_ENDED; break;
            default: break;
        }
        if (status != call.getStatus()) {
            call = setStatus(call, status);
        }
        reply(client, m, Club9Call.ChatCallRsp.newBuilder().setCode(0).setCall(call).build());
    }

    /** A host calls the user on a live channel, answered with ChatCallReq. */
    public Club9Object.ChatCall startCall(long hostUid, long toUid) {
        // The user pays the host's price from their own coins.
        Club9Object.ChatCall call = setStatus(newCall(hostUid, toUid, 0, 1, 0, 0).toBuilder()
                .setChatPrice(chatPriceOf.applyAsInt(hostUid)).setBalance(balanceOf.applyAsLong(toUid)).build(), ST_RINGING);
        pushCall(toUid, call.toBuilder().setStatus(ST_NEW).build());
        return call;
    }

    /** A host calls the user: an AI (induced) call, answered with AiCallReq. */
    public Club9Object.ChatCall startAiCall(long hostUid, long toUid, String video) {
        Club9Object.ChatCall call = newCall(hostUid, toUid, 0, 1, 0, 0).toBuilder().setIsInduce(true).setInduceVideo(video).build();
        calls.put(call.getId(), call);
        pushCall(toUid, call);
        return call;
    }

    /** A host asks the user on a call for a gift (beg push 2074); the user's gift send (2056) carries the beg id. */
    public void hostAsksGift(long hostUid, long toUid, long callId, Club9Object.Gift gift) {
        push(toUid, 3, 2074, Club9Call.BegGiftPSH.newBuilder().setGift(gift).setFromUid(hostUid)
                .setSceneId(callId).setBegId(ids.incrementAndGet()).build());
    }

    /** A host writes to the user: their private chatbox is opened when there is none, then the text is sent. */
    public ImObject.Snap hostWrites(long hostUid, long toUid, String text) {
        Set<Long> members = new LinkedHashSet<>(List.of(hostUid, toUid));
        Box box;
        synchronized (this) {
            box = findPrivateBox(members);
            if (box == null) {
                box = new Box();
                box.id = ids.incrementAndGet();
                box.members.addAll(members);
                box.creator = hostUid;
                box.createTime = System.currentTimeMillis();
                chatboxes.put(box.id, box);
                for (long member : members) {
                    record(AuvSync.SyncType.CHATBOX, 0, member, toProto(box, member));
                }
            }
        }
        return storeSnap(box, hostUid, AuvSnap.CreateSnapReq.newBuilder().setChatboxId(box.id)
                .setSnapType(ImObject.Snap.SnapType.TXT_SNAP).setTextContent(text).build());
    }

    private void checkCall(Client client, AuvMessage.Message m, long uid, Club9Call.CheckCallReq req) {
        endMatch(uid); // the user goes on from a match to call
        long to = req.getToUid();
        reply(client, m, Club9Call.CheckCallRsp.newBuilder().setCode(0).setBalance(balanceOf.applyAsLong(uid))
                .setChatPrice(chatPriceOf.applyAsInt(to)).setDisturb(inCall(to) ? 1 : 0).build());
    }

    private void gift(Client client, AuvMessage.Message m, long uid, Club9Call.SendChatCallGiftReq req) {
        Club9Object.ChatCall call = calls.get(req.getCallId());
        if (call == null || call.getStatus() != ST_TALKING) {
            replyCode(client, m, 40001, "not in this call");
            return;
        }
        com.google.gson.JsonObject gift = giftCharger.charge(uid, req.getGiftId(), Math.max(1, req.getQuantity()));
        if (gift == null) {
            replyCode(client, m, 40003, "balance not enough");
            return;
        }
        replyCode(client, m, 0, "");
        Club9Object.Gift.Builder charged = Club9Object.Gift.newBuilder().setId(req.getGiftId())
                .setName(gift.get("name").getAsString()).setIcon(gift.get("icon").getAsString()).setPrice(gift.get("price").getAsInt());
        if (gift.has("animation_url")) {
            charged.setAnimationUrl(gift.get("animation_url").getAsString());
        }
        Club9Call.ChatCallGiftPSH sent = Club9Call.ChatCallGiftPSH.newBuilder().setCallId(call.getId())
                .setGift(charged).setQuantity(req.getQuantity())
                .setFromUid(uid).setToUid(req.getToUid()).setCreateTime(System.currentTimeMillis()).build();
        // Both ends see the gift: the sender's screen plays a big gift's animation too.
        push(req.getToUid(), 3, 2057, sent);
        push(uid, 3, 2057, sent);
    }

    private void rate(Client client, AuvMessage.Message m, Club9Call.RateChatCallReq req) {
        if (!calls.containsKey(req.getCallId())) {
            replyCode(client, m, 40001, "no such call");
            return;
        }
        synchronized (this) {
            ratings.add(req);
        }
        replyCode(client, m, 0, "");
    }

    // ---- matching and anchors

    private synchronized List<AuvObject.User> freeHosts(long except) {
        List<AuvObject.User> free = new ArrayList<>();
        for (AuvObject.User host : hosts.values()) {
            if (host.getUid() != except && isHost(host.getUid()) && online(host.getUid()) && !inCall(host.getUid())) {
                free.add(host);
            }
        }
        return free;
    }

    private void match(Client client, AuvMessage.Message m, long uid) {
        endMatch(uid);
        Long partner = null;
        int waiting;
        synchronized (this) {
            for (Long other : matchQueue) {
                if (other != uid) {
                    partner = other;
                    break;
                }
            }
            if (partner != null) {
                matchQueue.remove(partner);
            } else if (!matchQueue.contains(uid)) {
                matchQueue.add(uid);
            }
            waiting = matchQueue.size();
        }
        Club9Call.ChatCallMatchRsp.Builder rsp = Club9Call.ChatCallMatchRsp.newBuilder().setCode(0).setWaitCount(waiting);
        for (AuvObject.User host : freeHosts(uid)) {
            rsp.addRandomAvatars(host.getAvatarUrl());
        }
        reply(client, m, rsp.build());
        if (partner != null) {
            pushMatch(partner, uid);
            return;
        }
        // A free host takes the match when no user waits.
        hostActions.schedule(() -> {
            synchronized (this) {
                if (!matchQueue.contains(uid)) {
                    return;
                }
            }
            List<AuvObject.User> free = freeHosts(uid);
            if (!free.isEmpty()) {
                synchronized (this) {
                    matchQueue.remove(uid);
                }
                pushMatch(free.get(0).getUid(), uid);
            }
        }, HOST_DELAY_MS, TimeUnit.MILLISECONDS);
    }

    /** Pushes the match of caller and callee to both, as a found match is pushed; public for test code. */
    public void pushMatch(long caller, long callee) {
        Club9Object.ChatCall call = setStatus(newCall(caller, callee, 0, 1, 1, 0), ST_NEW);
        long matchId = ids.incrementAndGet();
        push(caller, 3, 2063, Club9Call.ChatCallMatchPSH.newBuilder().setCall(call).setMatchUser(user(callee)).setMatchId(matchId).setVideoUrl(matchVideoUrl).build());
        push(callee, 3, 2063, Club9Call.ChatCallMatchPSH.newBuilder().setCall(call).setMatchUser(user(caller)).setMatchId(matchId).setVideoUrl(matchVideoUrl).build());
    }

    private void cancelMatch(Client client, AuvMessage.Message m, long uid) {
        synchronized (this) {
            matchQueue.remove(uid);
        }
        endMatch(uid);
        replyCode(client, m, 0, "");
    }

    /** The user's match (its call of source type 1, never rung) is over: the matched host is free again. */
    private void endMatch(long uid) {
        calls.values().removeIf(c -> c.getSourceType() == 1 && c.getStatus() == ST_NEW && (c.getFrom().getUid() == uid || c.getTo().getUid() == uid));
    }

    private void onlineAnchors(Client client, AuvMessage.Message m, Club9Call.GetOnlineAnchorsReq req) {
        Club9Call.GetOnlineAnchorsRsp.Builder rsp = Club9Call.GetOnlineAnchorsRsp.newBuilder().setCode(0);
        for (AuvObject.User host : freeHosts(req.getUid())) {
            rsp.addAnchors(Club9Call.Anchor.newBuilder().setUid(host.getUid()).setNickName(host.getNickName()).setAvatarUrl(host.getAvatarUrl()));
        }
        reply(client, m, rsp.build());
    }

}
