/*
 * Each method builds one protobuf request, wraps it with MessageFactory.createMessage and hands it
 * to the socket layer; the methods share no state. Sync keys are read when the request is built,
 * so a request built right after a sync pass carries the version that pass stored.
 */
package app.message;

import android.text.TextUtils;

import com.auvchat.proto.base.AuvObject;
import com.auvchat.proto.club9.Club9Common;
import com.auvchat.proto.im.AuvChatbox;
import com.auvchat.proto.im.AuvSnap;
import com.auvchat.proto.im.ImObject;
import com.quabefen.app.data.ImageInfo;
import com.quabefen.app.data.Snap;
import com.quabefen.app.socket.rsp.SocketRsp;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import convert.MessageFactory;

/**
 * Builds protobuf requests and sends them over the socket. Most requests carry the sync keys
 * stored by ChatSync (0 when nothing is stored). Each method returns the Observable from
 * SocketRequests.send.
 */
public abstract class ImRequests {

    /**
     * memberIds goes straight into addAllMemberIds, so it must not be null; a null categoryIds
     * becomes an empty list. isClubSource decides whether the chatbox is public.
     */
    public static Observable<SocketRsp> createChatbox(long clubId, List<Long> categoryIds, List<Long> memberIds, AuvChatbox.CreateChatboxReq.SourceType source, long sourceId, boolean isClubSource, String name, String desc) {
        List<Long> categoryIdsTmp = categoryIds;
        if (categoryIdsTmp == null) {
            categoryIdsTmp = new ArrayList<>();
        }

        AuvChatbox.CreateChatboxReq.Builder builder = AuvChatbox.CreateChatboxReq.newBuilder()
                .addAllMemberIds(memberIds)
                .addAllCategoryIds(categoryIdsTmp)
                .setLastChatboxKey(ChatSync.getChatboxSyncKey())
                .setIsPublic(isClubSource)
                .setSourceType(source);

        // The source chatbox id is set only for FROM_CHATBOX, and a sourceId of -1 leaves it
        // unset.
        if (sourceId != -1 && source == AuvChatbox.CreateChatboxReq.SourceType.FROM_CHATBOX) {
            builder.setFromChatboxId(sourceId);
        }

        if (sourceId > 0 && source == AuvChatbox.CreateChatboxReq.SourceType.FROM_UNKNOWN) {
        }

        // Name and description stay unset when null or empty, and clubId is sent as the cover id
        // only when positive.
        if (!TextUtils.isEmpty(name)) builder.setName(name);
        if (!TextUtils.isEmpty(desc)) builder.setDescription(desc);
        if (clubId > 0) builder.setCoverId(clubId);
        return SocketRequests.send(MessageFactory.createMessage(
                1, 300, builder.build()));
    }

    public static Observable<SocketRsp> createSnap(Snap snap) {

        AuvSnap.CreateSnapReq.Builder builder = AuvSnap.CreateSnapReq.newBuilder();

        // Chatbox routing applies only when the snap lacks a positive space id or channel id and
        // has a positive chatbox id. E.g. space 0 and chatbox 42 sets chatbox 42 and both sync
        // keys; space 3 and channel 7 set neither.
        if ((snap.getSpace_id() <= 0) || (snap.getChannel_id() <= 0)) {
            if (snap.getChatbox_id() > 0) {
                builder.setChatboxId(snap.getChatbox_id());
                builder.setLastSnapKey(ChatSync.getSnapSyncKey());
                builder.setLastChatboxKey(ChatSync.getChatboxSyncKey());
            }
        }

        builder.setLocalId(snap.getLocal_id());
        int snapType = snap.getType();
        // The stored type number picks the SnapType, and a number not listed here leaves it unset.
        // Media ids are sent only when positive, except the sticker image id, which is always
        // sent.
        switch (snapType) {
            case 1:
                builder.setSnapType(ImObject.Snap.SnapType.TXT_SNAP);
                builder.setTextContent(snap.getText_content());
                break;
            case 2:
                builder.setSnapType(ImObject.Snap.SnapType.IMG_SNAP);
                if (snap.getImg_id() > 0) builder.setImgId(snap.getImg_id());
                break;
            case 5:
                builder.setSnapType(ImObject.Snap.SnapType.VOICE_SNAP);
                if (snap.getVoice_id() > 0) builder.setVoiceId(snap.getVoice_id());
                break;
            case 0:
                builder.setSnapType(ImObject.Snap.SnapType.VIDEO_SNAP);
                if (snap.getVideo_id() > 0) builder.setVideoId(snap.getVideo_id());
                break;
            case 9:
                builder.setSnapType(ImObject.Snap.SnapType.STICKER_SNAP);
                builder.setImgId(snap.getImg_id());
                break;
            case 6:
                builder.setSnapType(ImObject.Snap.SnapType.JSON_SNAP);
                builder.setJsonContent(snap.getJson_content());
                break;
            case 8:
                builder.setSnapType(ImObject.Snap.SnapType.MULTI_IMG_SNAP);
                List<Long> imgIds = new ArrayList<>();
                // Multi-image snaps need a non-null image list, since it is iterated directly.
                for(ImageInfo imageInfo : snap.getMulti_images()) {
                    imgIds.add(imageInfo.getId());
                }
                builder.addAllMultiImgIds(imgIds);
                break;
            case 10:
                builder.setSnapType(ImObject.Snap.SnapType.LOCATION_SNAP);
                // Location snaps need a non-null location; its address is sent as the description.
                AuvObject.Location location = AuvObject.Location.newBuilder().
                        setName(snap.getLocation().getName()).
                        setDesc(snap.getLocation().getAddress()).
                        setLatitude(snap.getLocation().getLatitude()).
                        setLongitude(snap.getLocation().getLongitude()).
                        build();
                builder.setLocation(location);
            default:
                break;
        }

        if (snap.getReplied_snap_id() > 0) {
            builder.setRepliedSnapId(snap.getReplied_snap_id());
        }

        // JSON content is added whenever it is present, so a snap of any type can carry it, not
        // only a JSON snap.
        if (!TextUtils.isEmpty(snap.getJson_content())) {
            builder.setJsonContent(snap.getJson_content());
        }

        return SocketRequests.send(MessageFactory.createMessage(
                1, 400, builder.build()));
    }

    public static Observable<SocketRsp> getChatboxInfo(long chatboxId) {
        return SocketRequests.send(MessageFactory.createMessage(
                1,
                315,
                AuvChatbox.GetChatboxInfoReq.newBuilder().
                        setChatboxId(chatboxId).
                        setLastChatboxKey(ChatSync.getChatboxSyncKey()).
                        build()));
    }

    public static Observable<SocketRsp> removeChatboxes(List<Long> chatboxIds) {
        AuvChatbox.RemoveChatboxReq.Builder builder = AuvChatbox.RemoveChatboxReq.newBuilder();
        // A null or empty list still sends the request, with no ids but with the chatbox key.
        if (chatboxIds != null && !chatboxIds.isEmpty()) builder.addAllChatboxIds(chatboxIds);
        builder.setLastChatboxKey(ChatSync.getChatboxSyncKey());
        return SocketRequests.send(MessageFactory.createMessage(
                1,
                307,
                builder.build()));
    }

    public static Observable<SocketRsp> deleteSnap(long snapId) {
        // Deleting a snap carries both the snap and chatbox keys.
        AuvSnap.DeleteSnapReq req = AuvSnap.DeleteSnapReq.newBuilder()
                .setLastSnapKey(ChatSync.getSnapSyncKey())
                .setLastChatboxKey(ChatSync.getChatboxSyncKey())
                .setSnapId(snapId)
                .build();
        return SocketRequests.send(MessageFactory.createMessage(
                1,
                406,
                req));
    }

    public static Observable<SocketRsp> updateChatboxReadedStatus(long chatboxId) {
        AuvChatbox.UpdateChatboxReadedStatusReq req = AuvChatbox.UpdateChatboxReadedStatusReq.newBuilder()
                .setChatboxId(chatboxId)
                .setLastChatboxKey(ChatSync.getChatboxSyncKey())
                .setLastSnapKey(ChatSync.getSnapSyncKey())
                .build();
        return SocketRequests.send(MessageFactory.createMessage(
                1,
                313,
                req));
    }

    /**
     * This request carries no sync key; uids must not be null.
     */
    public static Observable<SocketRsp> getUserOnlineTime(List<Long> uids) {
        Club9Common.GetUserOnlineTimeReq req = Club9Common.GetUserOnlineTimeReq.newBuilder()
                .addAllUids(uids)
                .build();
        return SocketRequests.send(MessageFactory.createMessage(
                3, 2021, req
        ));
    }

}
