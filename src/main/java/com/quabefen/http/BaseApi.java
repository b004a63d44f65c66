/*
 * Declares the app's HTTP endpoints for Retrofit, each returning an RxJava Observable that
 * performs the call when subscribed. Relative paths resolve against the base URL of the Retrofit
 * instance that builds this interface. Most calls POST form fields and wrap their result in
 * CommonRsp<T>. A parallel group returns RawDataRsp instead, and two calls hand back the raw
 * retrofit Response for streaming downloads and body uploads.
 */
package com.quabefen.http;

import com.quabefen.http.model.CommonLoginData;
import com.quabefen.http.model.CommonUser;
import com.quabefen.http.model.SnsLoginData;
import com.quabefen.http.model.SocketUrl;
import com.quabefen.http.rsp.CommonRsp;
import com.quabefen.http.rsp.RawDataRsp;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface BaseApi {

    /**
     * POSTs with no body; the data maps each string key to a list of SocketUrl entries.
     */
    @POST("config")
    Observable<CommonRsp<Map<String, List<SocketUrl>>>> config();

    /**
     * Sends one form field, name, and returns the detail as a string-to-string map.
     */
    @POST("configs/detail")
    @FormUrlEncoded
    Observable<CommonRsp<Map<String, String>>> configsDetail(@Field("name") String name);

    /**
     * Retrofit leaves null field values out of the form, so a null captcha or password is not sent
     * at all. appType is a primitive and is always sent.
     */
    @POST("login")
    @FormUrlEncoded
    Observable<CommonRsp<CommonLoginData>> loginPhone(
        @Field("mobile") String mobile,
        @Field("captcha") String captcha,
        @Field("password") String password,
        @Field("client_info") String clientInfo,
        @Field("app_type") int appType);


    /**
     * 三方登陆 返回类型
     */
    @POST("login/sns")
    @FormUrlEncoded
    Observable<CommonRsp<SnsLoginData>> loginSns(
        @Field("account_type") int accountType,
        @Field("app_type") int appType,
        @Field("openid") String openid,
        @Field("access_token") String accessToken,
        @Field("wx_code") String wx_code,
        @Field("client_info") String clientInfo);


    /**
     * 微信登录单独接口
     */
    @POST("login/sns")
    @FormUrlEncoded
    Observable<CommonRsp<SnsLoginData>> loginWXSns(
        @Field("account_type") int accountType,
        @Field("app_type") int appType,
        @Field("wx_code") String wxCode,
        @Field("client_info") String clientInfo);

    /**
     * The raw CommonRsp type carries no typed data, so callers can only read the common envelope.
     */
    @POST("logout")
    Observable<CommonRsp> logout();

    /**
     * Shares its path with the uid overload below, but posts no fields at all.
     */
    @POST("user_info")
    Observable<CommonRsp<CommonLoginData>> userInfo();

    /**
     * uid is written as its decimal text, so 42 is sent as uid=42.
     */
    @POST("user_info")
    @FormUrlEncoded
    Observable<CommonRsp<CommonLoginData>> userInfo(
        @Field("uid") long uid
    );

    /**
     * 完善用户信息
     */
    @POST("user_info/fill")
    @FormUrlEncoded
    Observable<CommonRsp<CommonLoginData>> fillAccountInfo(
        @Field("nick_name") String nickName,
        @Field("avatar_id") String avatarId,
        @Field("gender") String gender,
        @Field("birthday") String birthday);

    /**
     * areaId and coverId are primitives and always sent, even when 0, while null string fields are
     * left out. The result is a CommonUser, not the login data that fillAccountInfo returns.
     */
    @POST("user_info/edit")
    @FormUrlEncoded
    Observable<CommonRsp<CommonUser>> userInfoEdit(
        @Field("nick_name") String nickname,
        @Field("avatar_id") String avatarId,
        @Field("area_id") long areaId,
        @Field("birthday") String birthday,
        @Field("cover_id") long coverId,
        @Field("signature") String signature);

    /**
     * 获取验证码
     */
    @POST("mobile/captcha")
    @FormUrlEncoded
    Observable<CommonRsp> getCaptcha(
        @Field("mobile") String mobile,
        @Field("type") String type);

    /**
     * 重置密码
     */
    @POST("reset_pwd")
    @FormUrlEncoded
    Observable<CommonRsp<CommonLoginData>> resetPwd(
        @Field("mobile") String mobile,
        @Field("captcha") String captcha,
        @Field("password") String password,
        @Field("app_type") int appType);

    /**
     * ==============================================    RawJson   ========================================
     */

    @GET()
    @Streaming
    Observable<Response<ResponseBody>> downloadFile(@Url String url);

    /**
     * The body is sent exactly as built, so the caller's RequestBody sets the content type.
     * Returning the retrofit Response exposes the status code and headers, including for non-2xx
     * replies.
     */
    @POST("upload/image")
    Observable<retrofit2.Response<ResponseBody>> upLoadFile(@Body RequestBody file);

    /**
     * 获取验证码
     */
    @POST("mobile/captcha")
    @FormUrlEncoded
    Observable<RawDataRsp> getCaptchaRawData(
        @Field("mobile") String mobile,
        @Field("type") String type);

    /**
     * 用户信息
     */
    @POST("user_info")
    Observable<RawDataRsp> userInfoRawData();

    /**
     * Captcha is sent as the text received, so "0123" keeps its leading zero.
     */
    @POST("register")
    @FormUrlEncoded
    Observable<RawDataRsp> registerRawData(
        @Field("mobile") String mobile,//手机号码
        @Field("captcha") String captcha,//验证码
        @Field("password") String password,//密码
        @Field("bind_token") String bindToken//绑定token
    );

    /**
     * 三方登陆 返回类型
     */
    @POST("login/sns")
    @FormUrlEncoded
    Observable<RawDataRsp> loginSnsRawData(
        @Field("account_type") int accountType,
        @Field("openid") String openid,
        @Field("access_token") String accessToken,
        @Field("wx_code") String wx_code,
        @Field("client_info") String clientInfo);

    /**
     * 校验验证码
     */
    @POST("mobile/check_captcha")
    @FormUrlEncoded
    Observable<RawDataRsp> checkCaptcha(
        @Field("mobile") String mobile,
        @Field("type") String type,
        @Field("captcha") String captcha);

    /**
     * Returns typed login data, unlike the RawDataRsp used by rebindPhone; bind_token carries the
     * same kind of token that registerRawData sends.
     */
    @POST("mobile/bind")
    @FormUrlEncoded
    Observable<CommonRsp<CommonLoginData>> bindPhone(
        @Field("mobile") String mobile,
        @Field("captcha") String captcha,
        @Field("bind_token") String bind_token);

    /**
     * 重新绑定接口，用于用户绑定新手机号码
     */
    @POST("mobile/rebind")
    @FormUrlEncoded
    Observable<RawDataRsp> rebindPhone(
        @Field("mobile") String mobile,//手机号码
        @Field("unbind_captcha") String unbind_captcha,//解绑时的验证码
        @Field("bind_captcha") String bind_captcha    //绑定时的验证码
    );
}
