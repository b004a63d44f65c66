/*
 * Serves both directions of the socket protocol. createMessage wraps a protobuf body in Any with a
 * category, a type and the next number from one process-wide counter. The other static methods
 * turn received protobuf chatboxes, snaps and users into the app's data objects, and convertList
 * unpacks a list of Any payloads of one type. toUsers and toChatBox build their users through
 * toUser, and the counter is the only shared state.
 */
package convert;

import com.auvchat.proto.base.AuvMessage;
import com.auvchat.proto.base.AuvObject;
import com.google.protobuf.Any;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.quabefen.app.data.User;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Builds the socket's AuvMessage.Message frames and reads the Any payloads of incoming ones.
 */
public abstract class MessageFactory {

    /**
     * Seeded from the clock when the class loads, so the first message gets the seed plus one;
     * AtomicLong gives threads that send at the same moment distinct numbers.
     */
    private static final AtomicLong seqno = new AtomicLong(System.currentTimeMillis());

    /**
     * Each message gets the next seqno of this process; the server's reply carries the same seqno
     * and type.
     */
    public static AuvMessage.Message createMessage(int messageCate, int messageType, Message body) {
        // Any.pack stores the body together with its type URL, which Any.is checks on unpacking,
        // as in convertList.
        return AuvMessage.Message.newBuilder()
                .setMessageCate(messageCate)
                .setMessageType(messageType)
                .setSeqno(seqno.incrementAndGet())
                .setMessageObject(Any.pack(body))
                .build();
    }

    /**
     * The members of the chatboxes, each user once. Anonymous chatboxes give none.
     */
    public static List<User> toUsers(List<com.auvchat.proto.im.ImObject.Chatbox> chatboxes) {
        List<User> users = new ArrayList<>();
        // uids is a list, so contains scans it. A uid seen in an earlier chatbox is skipped, and
        // the first chatbox that lists a user decides the User built: members 1, 2 then 2, 3 give
        // users 1, 2, 3.
        List<Long> uids = new ArrayList<>();
        for (com.auvchat.proto.im.ImObject.Chatbox chatbox : chatboxes) {
            if (chatbox.getType() == com.auvchat.proto.im.ImObject.Chatbox.Type.ANONYMOUS) {
                continue;
            }
            for (AuvObject.User u : chatbox.getMembersList()) {
                if (!uids.contains(u.getUid())) {
                    uids.add(u.getUid());
                    users.add(toUser(u));
                }
            }
        }
        return users;
    }

    /**
     * owner is the member other than the signed-in user (the peer of a single chat).
     */
    public static com.quabefen.app.data.ChatBox toChatBox(com.auvchat.proto.im.ImObject.Chatbox chatbox) {
        if (chatbox == null) {
            return null;
        }
        com.quabefen.app.data.ChatBox cb = new com.quabefen.app.data.ChatBox();
        cb.setId(chatbox.getId());
        cb.setType(chatbox.getTypeValue());
        cb.setName(chatbox.getName());
        cb.setAdditional_info(chatbox.getDescription());
        cb.setUnread_count(chatbox.getUnreadCount());
        cb.setCreate_time(chatbox.getCreateTime());
        cb.setUpdate_time(chatbox.getUpdateTime());
        // Reads the signed-in uid from preferences; 0 when none is saved.
        long myUid = com.quabefen.base.BaseApplication.getInstance().getAppPreferences().getLong("uiva_my_user_info_uid", 0);
        List<User> members = new ArrayList<>();
        for (AuvObject.User u : chatbox.getMembersList()) {
            members.add(toUser(u));
            // The first member whose uid differs from myUid becomes owner, and once owner is
            // non-zero later members are skipped. With myUid 5 and members 5, 9, 12 the owner is
            // 9; with no saved uid the first member with a non-zero uid wins. Every member, the
            // signed-in one included, still goes into syncTempUsers.
            if (u.getUid() != myUid && cb.getOwner() == 0) {
                cb.setOwner(u.getUid());
            }
        }
        cb.syncTempUsers = members;
        return cb;
    }

    /**
     * One membership row per member of each chatbox; anonymous chatboxes give none.
     */
    public static List<com.quabefen.app.data.ChatBoxAndUser> toChatBoxAndUsers(List<com.auvchat.proto.im.ImObject.Chatbox> chatboxes) {
        List<com.quabefen.app.data.ChatBoxAndUser> links = new ArrayList<>();
        // Unlike toUsers there is no deduplication: a user in two chatboxes gives two rows, one
        // for each cid.
        for (com.auvchat.proto.im.ImObject.Chatbox chatbox : chatboxes) {
            if (chatbox.getType() == com.auvchat.proto.im.ImObject.Chatbox.Type.ANONYMOUS) {
                continue;
            }
            for (AuvObject.User u : chatbox.getMembersList()) {
                com.quabefen.app.data.ChatBoxAndUser link = new com.quabefen.app.data.ChatBoxAndUser();
                link.setCid(chatbox.getId());
                link.setUid(u.getUid());
                links.add(link);
            }
        }
        return links;
    }

    /**
     * Every snap gets the given send status and unread mark.
     */
    public static List<com.quabefen.app.data.Snap> toSnaps(List<com.auvchat.proto.im.ImObject.Snap> snaps, int sendStatus, int unread) {
        List<com.quabefen.app.data.Snap> result = new ArrayList<>();
        for (com.auvchat.proto.im.ImObject.Snap s : snaps) {
            // Output order follows input order, one snap for each proto snap.
            result.add(toSnap(s, sendStatus, unread));
        }
        return result;
    }

    private static com.quabefen.app.data.Snap toSnap(com.auvchat.proto.im.ImObject.Snap s, int sendStatus, int unread) {
        com.quabefen.app.data.Snap snap = new com.quabefen.app.data.Snap();
        snap.setId(s.getId());
        snap.setLocal_id(s.getLocalId());
        snap.setType(s.getSnapTypeValue());
        snap.setChatbox_id(s.getChatboxId());
        // Sender fields are set only when the proto carries a sender, and location only when it
        // carries one; otherwise they keep the Snap's defaults.
        if (s.hasSender()) {
            snap.setOwnerId(s.getSender().getUid());
            snap.setOwner_name(s.getSender().getNickName());
            snap.setOwner_head(s.getSender().getAvatarUrl());
        }
        snap.setText_content(s.getTextContent());
        snap.setJson_content(s.getJsonContent());
        snap.setImg_id(s.getImgId());
        snap.setVoice_id(s.getVoiceId());
        snap.setVideo_id(s.getVideoId());
        List<com.quabefen.app.data.ImageInfo> images = new ArrayList<>();
        // Only the ids of the multiple images are copied; each ImageInfo holds nothing but its id.
        for (long imgId : s.getMultiImgIdsList()) {
            com.quabefen.app.data.ImageInfo info = new com.quabefen.app.data.ImageInfo();
            info.setId(imgId);
            images.add(info);
        }
        snap.setMulti_images(images);
        if (s.hasLocation()) {
            AuvObject.Location l = s.getLocation();
            snap.setLocation(new com.quabefen.app.data.Location(l.getName(), l.getDesc(), l.getLatitude(), l.getLongitude()));
        }
        snap.setReplied_snap_id(s.getRepliedSnapId());
        snap.setCreate_time(s.getCreateTime());
        snap.setSnap_send_status(sendStatus);
        snap.setUnread(unread);
        return snap;
    }

    /**
     * Unpacks every item of the given type; items of another type are skipped.
     */
    public static <T extends Message> List<T> convertList(Class<T> clazz, List<Any> list) {
        List<T> result = new ArrayList<>();
        // A null list gives an empty list rather than null.
        if (list == null) {
            return result;
        }
        for (Any any : list) {
            // Any.is compares the stored type URL with that of clazz, so items of another type are
            // skipped without unpacking.
            if (!any.is(clazz)) {
                continue;
            }
            try {
                result.add(any.unpack(clazz));
            } catch (InvalidProtocolBufferException e) {
                e.printStackTrace();
            }
        }
        return result;
    }


    /**
     * A user as the IM server sends it: uid, nickname, avatar and gender.
     */
    public static User toUser(AuvObject.User u) {
        User user = new User();
        user.setUid(u.getUid());
        user.setNick_name(u.getNickName());
        user.setAvatar_url(u.getAvatarUrl());
        user.setGender(u.getGender());
        return user;
    }
}
