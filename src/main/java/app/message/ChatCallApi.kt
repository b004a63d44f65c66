/*
 * Builds call-related protobuf requests and sends them over the socket, each method returning the
 * Observable from SocketRequests.sendPacket so the caller subscribes to receive the SocketRsp.
 * Every method takes the same path: it fills a request builder from its arguments, wraps the built
 * request with MessageFactory.createMessage using category 3 and a message type of its own, then
 * hands the packet to SocketRequests. The class holds no state, and all members sit in the
 * companion object, so they are called on the class itself.
 */
package app.message

import convert.MessageFactory
import com.auvchat.proto.club9.Club9Call
import com.auvchat.proto.club9.Club9Call.CancelChatCallMatchReq
import com.auvchat.proto.club9.Club9Call.ChatCallMatchReq
import com.auvchat.proto.club9.Club9Call.ChatCallReq
import com.auvchat.proto.club9.Club9Call.CheckCallReq
import com.auvchat.proto.club9.Club9Call.GetOnlineAnchorsReq
import com.auvchat.proto.club9.Club9Call.RateChatCallReq
import com.auvchat.proto.club9.Club9Call.SendChatCallGiftReq
import com.quabefen.app.data.VideoPlaySummary
import com.quabefen.app.socket.rsp.SocketRsp
import io.reactivex.Observable
import rtc.QualityConfig

abstract class ChatCallApi {
    companion object {

        /**
         * The opt number goes through ChatCallReq.Opt.forNumber, so it must match a constant of
         * that enum; forNumber returns null for a number with no constant, and the protobuf
         * builder does not accept null.
         */
        fun sendAiCall(id: Long, chatId: Long, type: Int, opt: Int, rejectReason: Int, duration: Int, videoPlaySummary: VideoPlaySummary?): Observable<SocketRsp> {
            val builder = Club9Call.AiCallReq.newBuilder()
                .setId(id)
                .setChatId(chatId)
                .setType(type)
                .setOpt(Club9Call.ChatCallReq.Opt.forNumber(opt))
                .setRejectReason(rejectReason)
                .setDuration(duration)
            // The summary is optional: when it is null the field is left unset rather than sent
            // empty.
            if (videoPlaySummary != null) {
                builder.setVideoPlaySummary(videoPlaySummary.toProtoObject())
            }
            val message = MessageFactory.createMessage(3, 2071, builder.build())
            return SocketRequests.sendPacket(message)
        }

        fun sendCancelMatch(): Observable<SocketRsp> {
            val message = MessageFactory.createMessage(3, 2064, CancelChatCallMatchReq.newBuilder().build())

            return SocketRequests.sendPacket(message)
        }

        fun sendGift(callId: Long, giftId: Long, quantity: Int, toUid: Long, begId: Long): Observable<SocketRsp> {
            val message = MessageFactory.createMessage(3, 2056, SendChatCallGiftReq.newBuilder()
                    .setCallId(callId)
                    .setGiftId(giftId)
                    .setQuantity(quantity)
                    .setToUid(toUid)
                    .setBegId(begId)
                    .build())
            return SocketRequests.sendPacket(message)
        }

        /**
         * Takes no arguments: every match request carries type 2 and match type 0.
         */
        fun sendMatch(): Observable<SocketRsp> {
            val message = MessageFactory.createMessage(3, 2061, ChatCallMatchReq.newBuilder()
                    .setType(2)
                    .setMatchType(0)
                    .build())
            return SocketRequests.sendPacket(message)
        }

        /**
         * sourceType, sourceId and quality default to 0, so callers may pass only the first five
         * arguments.
         */
        fun sendChatCall(id: Long, chatId: Long, media: Int, opt: Int, subscriberId: Long, sourceType:Int = 0,
                         sourceId:Long = 0,
                         quality:Int = 0): Observable<SocketRsp> {
            StringBuilder().append("sendChatCallReq id:").append(id).append(" chat_id:").append(chatId)
                .append(" opt:").append(opt).append(" quality:").append(quality)
            var quality = quality
            // A quality that QualityConfig does not list as supported is replaced by 0 before
            // sending; for example, passing 5 when the supported list lacks 5 sends quality 0.
            if(QualityConfig.supportedQualities().contains(quality) == false){
                quality = 0
            }
            val message = MessageFactory.createMessage(3, 2036, ChatCallReq.newBuilder()
                    .setId(id)
                    .setChatId(chatId)
                    .setMedia(media)
                    .setOpt(ChatCallReq.Opt.forNumber(opt))
                    .setSubscriberId(subscriberId)
                    .setSourceType(sourceType)
                    .setSourceId(sourceId)
                    .setQualityValue(quality)
                    .build())
            return SocketRequests.sendPacket(message)
        }

        fun sendCheckCall(toUid: Long): Observable<SocketRsp> {
            val message = MessageFactory.createMessage(3, 2059, CheckCallReq.newBuilder()
                    .setToUid(toUid)
                    .build())
            return SocketRequests.sendPacket(message)
        }

        fun sendGetOnlineAnchors(uid: Long): Observable<SocketRsp> {
            return SocketRequests.sendPacket(MessageFactory.createMessage(3, 2078, GetOnlineAnchorsReq.newBuilder()
                .setUid(uid)
                .build()))
        }

        /**
         * Tag ids are appended to the repeated field in list order; an empty list sends a rating
         * with no tags.
         */
        fun sendRateCall(callId: Long, snapId: Long, rating: Int, tag_ids: List<Long>): Observable<SocketRsp> {
            val message = MessageFactory.createMessage(3, 2058, RateChatCallReq.newBuilder()
                    .setCallId(callId)
                    .setSnapId(snapId)
                    .setRating(rating)
                    .addAllTagIds(tag_ids)
                    .build())
            return SocketRequests.sendPacket(message)
        }
    }
}
