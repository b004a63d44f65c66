package com.quabefen.app.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.auvchat.proto.club9.Club9Object;
import com.quabefen.app.UivaApplication;

import convert.MessageFactory;

/**
 * A chat call as the IM server sends it. from is the caller's uid. status: 0 new, 1 ringing,
 * 2 accepted, 3 talking, 4 timed out, 5 no answer, 6 refused, 7 cancelled, 9 ended; 4 and up is
 * over. user is the other party; the app keeps it across updates of the same call.
 */
public class ChatCall implements Parcelable {
    public long id;
    public long chat_id;
    public long from;
    public long subscriber_id;
    /** Non-zero once billing runs (the time talking started). */
    public long deduction_time;
    public int media;
    public int cost;
    public int chat_price;
    public long balance;
    public int source_type;
    public int status;
    public String channel_key;
    public int bye_reason;
    public boolean is_induce;
    public String induce_video;
    public int duration;
    public int retryTimes;
    public User user;
    public ChatCallRating ratingCard;

    public ChatCall(long id, long chat_id, long from, long subscriber_id, long deduction_time, int media, int cost,
                    int chat_price, long balance, int source_type, int status, String channel_key, int bye_reason,
                    boolean is_induce, String induce_video, int duration, int retryTimes, User user,
                    ChatCallRating ratingCard) {
        this.id = id;
        this.chat_id = chat_id;
        this.from = from;
        this.subscriber_id = subscriber_id;
        this.deduction_time = deduction_time;
        this.media = media;
        this.cost = cost;
        this.chat_price = chat_price;
        this.balance = balance;
        this.source_type = source_type;
        this.status = status;
        this.channel_key = channel_key;
        this.bye_reason = bye_reason;
        this.is_induce = is_induce;
        this.induce_video = induce_video;
        this.duration = duration;
        this.retryTimes = retryTimes;
        this.user = user;
        this.ratingCard = ratingCard;
    }

    public ChatCall(long id, long chat_id, long from, long subscriber_id, long deduction_time, int media, int cost,
                    int chat_price, long balance, int source_type, int status, String channel_key, int bye_reason) {
        this(id, chat_id, from, subscriber_id, deduction_time, media, cost, chat_price, balance, source_type, status,
                channel_key, bye_reason, false, null, 0, 0, null, null);
    }

    /** The other party is the caller unless this user placed the call. */
    public ChatCall(Club9Object.ChatCall p) {
        this(p.getId(), p.getChatId(), p.getFrom().getUid(), p.getSubscriberId(), p.getStartTime(), p.getMedia(),
                p.getChatPrice() > 0 ? (p.getDuration() + 59) / 60 * p.getChatPrice() : 0, p.getChatPrice(),
                p.getBalance(), p.getSourceType(), p.getStatus(), p.getChannelKey(), 0, p.getIsInduce(),
                p.getInduceVideo(), p.getDuration(), 0, null, p.hasRating() ? new ChatCallRating(p.getRating()) : null);
        this.user = MessageFactory.toUser(isMeCalling() ? p.getTo() : p.getFrom());
    }

    public static ChatCall fromProtoObj(Club9Object.ChatCall p) {
        return p == null ? null : new ChatCall(p);
    }

    public static boolean isEnd(int status) {
        return status >= 4;
    }

    public boolean isEnd() {
        return isEnd(status);
    }

    public boolean isMeCalling() {
        return from == UivaApplication.getInstance().getUid();
    }

    /** A host's recorded video plays instead of a live channel. */
    public boolean hasVideo() {
        return is_induce && !TextUtils.isEmpty(induce_video);
    }

    /** AI video call: an induced call not started from a promotion (source_type 2). */
    public boolean aivCall() {
        return is_induce && source_type != 2;
    }

    /** AI call from a promotion (source_type 2). */
    public boolean aicfCall() {
        return is_induce && source_type == 2;
    }

    public boolean billingStart() {
        return deduction_time > 0;
    }

    public boolean isVoiceCall() {
        return media == 0;
    }

    public boolean showChatPrice() {
        return !is_induce && chat_price > 0;
    }

    public long getId() {
        return id;
    }

    public long getChat_id() {
        return chat_id;
    }

    public int getMedia() {
        return media;
    }

    public long getSubscriber_id() {
        return subscriber_id;
    }

    public int getSource_type() {
        return source_type;
    }

    public int getStatus() {
        return status;
    }

    public boolean is_induce() {
        return is_induce;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeLong(id);
        parcel.writeLong(chat_id);
        parcel.writeLong(from);
        parcel.writeLong(subscriber_id);
        parcel.writeLong(deduction_time);
        parcel.writeInt(media);
        parcel.writeInt(cost);
        parcel.writeInt(chat_price);
        parcel.writeLong(balance);
        parcel.writeInt(source_type);
        parcel.writeInt(status);
        parcel.writeString(channel_key);
        parcel.writeInt(bye_reason);
        parcel.writeInt(is_induce ? 1 : 0);
        parcel.writeString(induce_video);
        parcel.writeInt(duration);
        parcel.writeInt(retryTimes);
        parcel.writeParcelable(user, flags);
        parcel.writeParcelable(ratingCard, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ChatCall> CREATOR = new Parcelable.Creator<ChatCall>() {
        @Override
        public ChatCall createFromParcel(Parcel in) {
            return new ChatCall(in.readLong(), in.readLong(), in.readLong(), in.readLong(), in.readLong(), in.readInt(),
                    in.readInt(), in.readInt(), in.readLong(), in.readInt(), in.readInt(), in.readString(), in.readInt(),
                    in.readInt() == 1, in.readString(), in.readInt(), in.readInt(),
                    in.readParcelable(User.class.getClassLoader()),
                    in.readParcelable(ChatCallRating.class.getClassLoader()));
        }

        @Override
        public ChatCall[] newArray(int size) {
            return new ChatCall[size];
        }
    };
}
