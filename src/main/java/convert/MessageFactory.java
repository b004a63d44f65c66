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
