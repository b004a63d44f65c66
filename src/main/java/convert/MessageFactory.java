package convert;

import com.auvchat.proto.base.AuvMessage;
import com.auvchat.proto.base.AuvObject;
import com.auvchat.proto.im.ImObject;
import com.google.protobuf.Any;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.quabefen.app.data.ChatBox;
import com.quabefen.app.data.ChatBoxAndUser;
import com.quabefen.app.data.ImageInfo;
import com.quabefen.app.data.Location;
import com.quabefen.app.data.Snap;
import com.quabefen.app.data.User;
import com.quabefen.base.BaseApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Builds the socket's AuvMessage.Message frames and reads the Any payloads of incoming ones.
 */
public abstract class MessageFactory {

    private static final AtomicLong seqno = new AtomicLong(System.currentTimeMillis());

    /**
     * Each message gets the next seqno of this process; the server's reply carries the same seqno
     * and type.
     */
    public static AuvMessage.Message createMessage(int messageCate, int messageType, Message body) {
        return AuvMessage.Message.newBuilder()
                .setMessageCate(messageCate)
                .setMessageType(messageType)
                .setSeqno(seqno.incrementAndGet())
                .setMessageObject(Any.pack(body))
                .build();
    }

    /**
     * Unpacks every item of the given type; items of another type are skipped.
     */
    public static <T extends Message> List<T> convertList(Class<T> clazz, List<Any> list) {
        List<T> result = new ArrayList<>();
        if (list == null) {
            return result;
        }
        for (Any any : list) {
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

    public static User toUser(AuvObject.User u) {
        User user = new User();
        user.setUid(u.getUid());
        user.setNick_name(u.getNickName());
        user.setAvatar_url(u.getAvatarUrl());
        user.setGender(u.getGender());
        return user;
    }

    /**
     * The members of the chatboxes, each user once. Anonymous chatboxes give none.
     */
    public static List<User> toUsers(List<ImObject.Chatbox> chatboxes) {
        List<User> users = new ArrayList<>();
        List<Long> uids = new ArrayList<>();
        for (ImObject.Chatbox chatbox : chatboxes) {
            if (chatbox.getType() == ImObject.Chatbox.Type.ANONYMOUS) {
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
    public static ChatBox toChatBox(ImObject.Chatbox chatbox) {
        if (chatbox == null) {
            return null;
        }
        ChatBox cb = new ChatBox();
        cb.setId(chatbox.getId());
        cb.setType(chatbox.getTypeValue());
        cb.setName(chatbox.getName());
        cb.setAdditional_info(chatbox.getDescription());
        cb.setUnread_count(chatbox.getUnreadCount());
        cb.setCreate_time(chatbox.getCreateTime());
        cb.setUpdate_time(chatbox.getUpdateTime());
        long myUid = BaseApplication.getInstance().getAppPreferences().getLong("uiva_my_user_info_uid", 0);
        List<User> members = new ArrayList<>();
        for (AuvObject.User u : chatbox.getMembersList()) {
            members.add(toUser(u));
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
    public static List<ChatBoxAndUser> toChatBoxAndUsers(List<ImObject.Chatbox> chatboxes) {
        List<ChatBoxAndUser> links = new ArrayList<>();
        for (ImObject.Chatbox chatbox : chatboxes) {
            if (chatbox.getType() == ImObject.Chatbox.Type.ANONYMOUS) {
                continue;
            }
            for (AuvObject.User u : chatbox.getMembersList()) {
                ChatBoxAndUser link = new ChatBoxAndUser();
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
    public static List<Snap> toSnaps(List<ImObject.Snap> snaps, int sendStatus, int unread) {
        List<Snap> result = new ArrayList<>();
        for (ImObject.Snap s : snaps) {
            result.add(toSnap(s, sendStatus, unread));
        }
        return result;
    }

    private static Snap toSnap(ImObject.Snap s, int sendStatus, int unread) {
        Snap snap = new Snap();
        snap.setId(s.getId());
        snap.setLocal_id(s.getLocalId());
        snap.setType(s.getSnapTypeValue());
        snap.setChatbox_id(s.getChatboxId());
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
        List<ImageInfo> images = new ArrayList<>();
        for (long imgId : s.getMultiImgIdsList()) {
            ImageInfo info = new ImageInfo();
            info.setId(imgId);
            images.add(info);
        }
        snap.setMulti_images(images);
        if (s.hasLocation()) {
            AuvObject.Location l = s.getLocation();
            snap.setLocation(new Location(l.getName(), l.getDesc(), l.getLatitude(), l.getLongitude()));
        }
        snap.setReplied_snap_id(s.getRepliedSnapId());
        snap.setCreate_time(s.getCreateTime());
        snap.setSnap_send_status(sendStatus);
        snap.setUnread(unread);
        return snap;
    }

}
