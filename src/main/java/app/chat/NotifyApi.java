/*
 * Retrofit declarations for posting a user's reply to a system notification and for deleting one.
 * Every send method posts form-encoded fields to the same save endpoint and differs only in its
 * payload fields, and each carries the caller's snap_type and a local_id. The request runs when
 * the returned Observable is subscribed.
 */
package app.chat;

import com.quabefen.app.data.UserSysnotify;
import com.quabefen.http.rsp.CommonRsp;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface NotifyApi {

    /**
     * The server learns the kind of message only from the type argument, so the value passed must
     * match the payload fields.
     */
    @FormUrlEncoded
    @POST("sys_notify/save_user_reply")
    Observable<CommonRsp<UserSysnotify>> sendTextMessage(@Field("snap_type") int type, @Field("content") String text, @Field("local_id") long localId);

    @FormUrlEncoded
    @POST("sys_notify/save_user_reply")
    Observable<CommonRsp<UserSysnotify>> sendImageMessage(@Field("snap_type") int type, @Field("img_id") long imageId, @Field("local_id") long localId);

    /**
     * Sends the same img_id field as the image call, so only the type value tells a GIF from a
     * still image.
     */
    @FormUrlEncoded
    @POST("sys_notify/save_user_reply")
    Observable<CommonRsp<UserSysnotify>> sendGifMessage(@Field("snap_type") int type, @Field("img_id") long gifId, @Field("local_id") long localId);

    @FormUrlEncoded
    @POST("sys_notify/save_user_reply")
    Observable<CommonRsp<UserSysnotify>> sendLocationMessage(@Field("snap_type") int type, @Field("location_name") String locationName, @Field("location_desc") String locationAddress, @Field("location_latitude") double latitude, @Field("location_longitude") double longitude, @Field("local_id") long localId);

    @FormUrlEncoded
    @POST("sys_notify/save_user_reply")
    Observable<CommonRsp<UserSysnotify>> sendVoiceMessage(@Field("snap_type") int type, @Field("voice_id") long voiceId, @Field("local_id") long localId);

    @FormUrlEncoded
    @POST("sys_notify/save_user_reply")
    Observable<CommonRsp<UserSysnotify>> sendVideoMessage(@Field("snap_type") int type, @Field("video_id") long videoId, @Field("local_id") long localId);

    /**
     * Deletes by the server-side id and returns a CommonRsp with no payload type.
     */
    @FormUrlEncoded
    @POST("sys_notify/delete_user_reply")
    Observable<CommonRsp> sendDeleteMessage(@Field("id") long id);
}
