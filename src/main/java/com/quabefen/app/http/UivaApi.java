/*
 * Declares the app's backend calls as a Retrofit service interface. Each method maps one POST
 * endpoint, resolved against the base URL of the Retrofit instance, to an RxJava Observable of a
 * CommonRsp envelope. Methods marked FormUrlEncoded send their parameters as form fields under the
 * names given in Field; the unannotated ones post no fields. Several endpoints are reached by more
 * than one method, each sending a different subset of fields or binding a different payload type,
 * so the caller chooses the method by which fields should go out. The interface holds no state,
 * and no call depends on another having run first.
 */
package com.quabefen.app.http;

import com.google.gson.JsonObject;
import com.quabefen.app.data.AllPayOptions;
import com.quabefen.app.data.BatchPayOrders;
import com.quabefen.app.data.CallRecord;
import com.quabefen.app.data.ChargeOptionsResp;
import com.quabefen.app.data.CoinChargeData;
import com.quabefen.app.data.CommonUserResp;
import com.quabefen.app.data.ConfigRsp;
import com.quabefen.app.data.ConfigsBannerResp;
import com.quabefen.app.data.CouponResp;
import com.quabefen.app.data.DiscoverData;
import com.quabefen.app.data.DisturbResp;
import com.quabefen.app.data.FeedBulletItem;
import com.quabefen.app.data.FeedItem;
import com.quabefen.app.data.FollowResp;
import com.quabefen.app.data.GiftsResp;
import com.quabefen.app.data.GoldAwardResp;
import com.quabefen.app.data.NewPayDetailResp;
import com.quabefen.app.data.NewPayOptions;
import com.quabefen.app.data.OnlineStatus;
import com.quabefen.app.data.OperationalActivityVo;
import com.quabefen.app.data.PayDetailResp;
import com.quabefen.app.data.PayOptions;
import com.quabefen.app.data.PayOrderResp;
import com.quabefen.app.data.ProfileGift;
import com.quabefen.app.data.ProfileRegion;
import com.quabefen.app.data.QiNiuToken;
import com.quabefen.app.data.RandomAvatars;
import com.quabefen.app.data.RegionVO;
import com.quabefen.app.data.RspRecordsBillParams;
import com.quabefen.app.data.RspRecordsParams;
import com.quabefen.app.data.SignInListResp;
import com.quabefen.app.data.SignInRewardResp;
import com.quabefen.app.data.StartupResp;
import com.quabefen.app.data.SysNotifyLatestInfo;
import com.quabefen.app.data.TicketResp;
import com.quabefen.app.data.TopAnchorsResp;
import com.quabefen.app.data.TransType;
import com.quabefen.app.data.User;
import com.quabefen.app.data.UserAccountList;
import com.quabefen.app.data.UserAccountResp;
import com.quabefen.app.data.UserAccountTrans;
import com.quabefen.app.data.UserCommentsResp;
import com.quabefen.app.data.UserDiscoverResp;
import com.quabefen.app.data.UserGuest;
import com.quabefen.app.data.UserMediasResp;
import com.quabefen.app.data.UserSysnotify;
import com.quabefen.app.data.UserVisitor;
import com.quabefen.http.model.CommonLoginData;
import com.quabefen.http.rsp.CommonRsp;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Retrofit generates the implementation from these annotations. Every method returns an
 * io.reactivex Observable, so the Retrofit instance needs an RxJava 2 call adapter. With that
 * adapter, each subscription sends the request; calling the method alone does not.
 */
public interface UivaApi {

    /**
     * Posts the target uid, a numeric type and a free-text reason. The raw CommonRsp binds no
     * payload type, so only the envelope is of use to callers; the same holds for every other
     * method returning raw CommonRsp.
     */
    @FormUrlEncoded
    @POST("report_spam")
    Observable<CommonRsp> reportUser(@Field("target_uid") long uid,
                                     @Field("type") int type,
                                     @Field("reason") String reason);

    /**
     * No FormUrlEncoded and no parameters, so the POST has no form body. The payload is bound to
     * GiftsResp.
     */
    @POST("live/gifts")
    Observable<CommonRsp<GiftsResp>> gifts();

    @FormUrlEncoded
    @POST("user_skill/discover_detail")
    Observable<CommonRsp<UserDiscoverResp>> getUserDetail(@Field("uid")long uid);

    /**
     * Page-based listing that sends page and page_size exactly as given. Records come back as User
     * items inside RspRecordsParams, the paged shape that the other user, feed and notification
     * lists also use.
     */
    @FormUrlEncoded
    @POST("profile/black_list")
    Observable<CommonRsp<RspRecordsParams<User>>> userBlockList(@Field("page")int page,
                                                                @Field("page_size") int pageSize);

    /**
     * Same endpoint and field as unblockUser further down. This method binds the payload as a
     * string-to-integer map, while unblockUser reads only the envelope.
     */
    @FormUrlEncoded
    @POST("profile/remove_black")
    Observable<CommonRsp<Map<String,Integer>>> unBlock(@Field("target_uid") long uid);

    @FormUrlEncoded
    @POST("profile/latest_ratings")
    Observable<CommonRsp<UserCommentsResp>> userComments(@Field("uid")long uid);

    /**
     * The score is a boxed Float. Retrofit leaves out a Field whose value is null, so passing null
     * sends the request with no score field at all.
     */
    @FormUrlEncoded
    @POST("profile/rate_app")
    Observable<CommonRsp> rateApp(@Field("score") Float score);

    /**
     * The name field chooses which configs/detail entry is returned, and the payload is bound to
     * ConfigsBannerResp.
     */
    @FormUrlEncoded
    @POST("configs/detail")
    Observable<CommonRsp<ConfigsBannerResp>> bannerList(@Field("name")String name);

    /**
     * Sends only time_zone, as a string. getReward sends the same single field to
     * sign_in/get_reward.
     */
    @FormUrlEncoded
    @POST("sign_in/list")
    Observable<CommonRsp<SignInListResp>> signInList(@Field("time_zone")String timeZone);

    /**
     * The payload stays a Gson JsonObject, so callers read its members by name instead of through
     * a bound type.
     */
    @POST("sign_in/stats")
    Observable<CommonRsp<JsonObject>> signInStats();

    @FormUrlEncoded
    @POST("sign_in/get_reward")
    Observable<CommonRsp<SignInRewardResp>> getReward(@Field("time_zone") String timeZone);

    /**
     * encode_return_url is sent as an int beside return_url. The payload is a string map, the same
     * type verifyCheck returns for a certify_id.
     */
    @FormUrlEncoded
    @POST("alipay_certify/certifyid_url")
    Observable<CommonRsp<Map<String,String>>> getCertifyInfo(@Field("cert_name") String certName,
                                                             @Field("cert_no") String certNo,
                                                             @Field("biz_code") String bizCode,
                                                             @Field("return_url") String returnUrl,
                                                             @Field("encode_return_url") int encodeReturnUrl);

    @FormUrlEncoded
    @POST("alipay_certify/query")
    Observable<CommonRsp<Map<String,String>>> verifyCheck(@Field("certify_id") String certifyId);

    /**
     * appId is a boxed Long, so a null id drops app_id from the form while package_name and
     * version are still sent. ticket posts the same two string fields to common/ticket.
     */
    @FormUrlEncoded
    @POST("common/stats_app_startup")
    Observable<CommonRsp<StartupResp>> appStartup(@Field("app_id") Long appId,
                                                  @Field("package_name")String packageName,@Field("version") String version);

    @POST("activities/latest")
    Observable<CommonRsp<Map<String,String>>> latestActivities();

    /**
     * One of four calls that bind CommonLoginData, along with loginOhters, loginDevice and
     * fillUserInfo. This one sends two int type codes, an access token and the client_info string.
     */
    @FormUrlEncoded
    @POST("login/sns")
    Observable<CommonRsp<CommonLoginData>> loginPlatform(@Field("app_type") int app_type,@Field("account_type") int account_type,
                                                         @Field("access_token") String access_token,
                                                         @Field("client_info")String client_info);

    /**
     * Identifies the item by activity id and won-result id together. Both are required primitives,
     * so neither field can be left out.
     */
    @FormUrlEncoded
    @POST("lottery/confirmUserWonItem")
    Observable<CommonRsp> confirmUserWonItem(@Field("activity_id") long activityId,
                                             @Field("won_result_id") long wonResultId);

    /**
     * featureId is boxed, so a null id omits feature_id and only the two paging fields are posted.
     */
    @FormUrlEncoded
    @POST("webcasters/feature_users")
    Observable<CommonRsp<RspRecordsParams<User>>> featureUsers(@Field("feature_id") Long featureId,
                                                              @Field("page") int page,
                                                              @Field("page_size") int pageSize);

    @POST("top_coin/anchors")
    Observable<CommonRsp<TopAnchorsResp>> getCoinsAnchors();

    @POST("profile/guest_tip")
    Observable<CommonRsp<UserGuest>> getUserGuest();

    @POST("profile/pic_video_list")
    Observable<CommonRsp<UserMediasResp>> userMedias();

    /**
     * profile/edit is the target of five methods: nick_name here, then pic_videos, birthday,
     * signature and voice_id. Each request carries only its own single field.
     */
    @FormUrlEncoded
    @POST("profile/edit")
    Observable<CommonRsp<CommonUserResp>> editUserName(@Field("nick_name") String nickName);

    /**
     * Posts its String argument under pic_videos, whatever the parameter is called. Unlike the
     * other profile/edit calls, it does not bind CommonUserResp.
     */
    @FormUrlEncoded
    @POST("profile/edit")
    Observable<CommonRsp> editPics(@Field("pic_videos") String nickName);

    @FormUrlEncoded
    @POST("profile/edit")
    Observable<CommonRsp<CommonUserResp>> editUserBirthday(@Field("birthday") String birthday);

    /**
     * Gender goes to its own endpoint, profile/update_gender, and is not sent through
     * profile/edit.
     */
    @FormUrlEncoded
    @POST("profile/update_gender")
    Observable<CommonRsp<CommonUserResp>> editUserGender(@Field("gender") int gender);

    @FormUrlEncoded
    @POST("profile/edit")
    Observable<CommonRsp<CommonUserResp>> editUserSignature(@Field("signature") String signature);

    /**
     * Height and weight share profile/edit_figure. Each call sends only one int field, so one
     * request never changes both.
     */
    @FormUrlEncoded
    @POST("profile/edit_figure")
    Observable<CommonRsp<CommonUserResp>> editUserHeight(@Field("height") int height);

    @FormUrlEncoded
    @POST("profile/edit_figure")
    Observable<CommonRsp<CommonUserResp>> editUserWeight(@Field("weight") int weight);

    @FormUrlEncoded
    @POST("profile/edit")
    Observable<CommonRsp<CommonUserResp>> editUserVoice(@Field("voice_id") long voiceId);

    /**
     * Same endpoint and field as updateCountry below. This method binds CommonUserResp, while
     * updateCountry reads only the envelope.
     */
    @FormUrlEncoded
    @POST("profile/update_country")
    Observable<CommonRsp<CommonUserResp>> editUserLocation(@Field("country_region_id") long countryRegionId);

    @FormUrlEncoded
    @POST("profile/update_country")
    Observable<CommonRsp> updateCountry(@Field("country_region_id") long countryRegionId);

    /**
     * The payload is a map from string keys to lists of OperationalActivityVo, so callers fetch
     * the list they need by key.
     */
    @POST("operational_activity/list")
    Observable<CommonRsp<Map<String,List<OperationalActivityVo>>>> getOperationalActivity();

    /**
     * follow and unFollow post the same target_uid field, one to follow/yes and one to follow/no,
     * and both bind FollowResp.
     */
    @FormUrlEncoded
    @POST("follow/yes")
    Observable<CommonRsp<FollowResp>> follow(@Field("target_uid") long uid);

    @FormUrlEncoded
    @POST("follow/no")
    Observable<CommonRsp<FollowResp>> unFollow(@Field("target_uid") long uid);

    /**
     * coupon_id is an int here, while receiveCoupon sends a long user_coupon_id. Both bind
     * CouponResp.
     */
    @FormUrlEncoded
    @POST("profile/coupons")
    Observable<CommonRsp<CouponResp>> coupons(@Field("coupon_id") int coupon_id);

    @FormUrlEncoded
    @POST("profile/receive_coupon")
    Observable<CommonRsp<CouponResp>> receiveCoupon(@Field("user_coupon_id") long user_coupon_id);

    @FormUrlEncoded
    @POST("webcasters/like")
    Observable<CommonRsp<RspRecordsParams<User>>> likeUsers(@Field("page") int page,
                                                            @Field("page_size") int pageSize);

    /**
     * regions travels as one string field. Because Retrofit omits null fields, a null regions
     * value sends only the paging fields.
     */
    @FormUrlEncoded
    @POST("webcasters/hot")
    Observable<CommonRsp<RspRecordsParams<User>>> hotUsers(@Field("page") int page,
                                                           @Field("page_size") int pageSize,
                                                           @Field("regions") String regions);

    @FormUrlEncoded
    @POST("webcasters/list_customers")
    Observable<CommonRsp<RspRecordsParams<User>>> customersUsers(@Field("type")int type,
                                                                 @Field("page") int page,
                                                                 @Field("page_size") int pageSize);

    /**
     * Same endpoint as discoverRegionFeatures without the regions field. Both bind pages of
     * DiscoverData.
     */
    @FormUrlEncoded
    @POST("webcasters/explore")
    Observable<CommonRsp<RspRecordsParams<DiscoverData>>> discoverFeatures(@Field("page")int page,
                                                                           @Field("page_size") int pageSize);

    @FormUrlEncoded
    @POST("webcasters/explore")
    Observable<CommonRsp<RspRecordsParams<DiscoverData>>> discoverRegionFeatures(@Field("page")int page,
                                                                                 @Field("page_size") int pageSize,
                                                                                 @Field("regions") String regions);


    /**
     * Same endpoint as discoverUsersByRegion without regions. Both return pages of User.
     */
    @FormUrlEncoded
    @POST("webcasters/discover")
    Observable<CommonRsp<RspRecordsParams<User>>> discoverUsers(@Field("page")int page,
                                                  @Field("page_size") int pageSize);

    @FormUrlEncoded
    @POST("webcasters/discover")
    Observable<CommonRsp<RspRecordsParams<User>>> discoverUsersByRegion(@Field("page")int page,
                                                                                 @Field("page_size") int pageSize,
                                                                                 @Field("regions") String regions);

    /**
     * The no-disturb setting is sent as an int, and the payload is bound to DisturbResp.
     */
    @FormUrlEncoded
    @POST("profile/update_no_disturb")
    Observable<CommonRsp<DisturbResp>> disturb(@Field("no_disturb") int noDisturb);

    /**
     * Pages through the feed items of one uid. feedsRecommend uses the same paging fields without
     * a uid.
     */
    @FormUrlEncoded
    @POST("feedx/feeds_god")
    Observable<CommonRsp<RspRecordsParams<FeedItem>>> feedsUser(@Field("uid") long uid,@Field("page") int page,
                                                                                @Field("page_size") int pageSize);
    @FormUrlEncoded
    @POST("feedx/feeds_recommend")
    Observable<CommonRsp<RspRecordsParams<FeedItem>>> feedsRecommend(@Field("page") int page,
                                                                                @Field("page_size") int pageSize);
    @POST("feedx/bullets")
    Observable<CommonRsp<Map<String,List<FeedBulletItem>>>> feedBullets();

    /**
     * Sends the feed id and file id together. Both are primitive longs, so both fields are always
     * present.
     */
    @FormUrlEncoded
    @POST("feedx/pay")
    Observable<CommonRsp> feedPay(@Field("feed_id") long feedId,
                                  @Field("file_id") long fileId);

    @POST("webcasters/list_regions")
    Observable<CommonRsp<Map<String,List<RegionVO>>>> regionList();

    /**
     * Page-based list of CallRecord entries in the shared RspRecordsParams shape.
     */
    @FormUrlEncoded
    @POST("call/list_calls_for_user")
    Observable<CommonRsp<RspRecordsParams<CallRecord>>> callRecordList(@Field("page")int page,
                                                                 @Field("page_size") int pageSize);

    /**
     * Identical to getUserBalance: same endpoint, same type field, same UserAccountResp payload.
     */
    @FormUrlEncoded
    @POST("wallet/account")
    Observable<CommonRsp<UserAccountResp>> walletAccount(@Field("type")int type);

    /**
     * Uses cursor paging instead of page numbers. max_id and count go out with an account type, a
     * trans_type and a month string. walletRevenue posts the same five fields to wallet/revenue
     * and binds the same RspRecordsBillParams pairing UserAccountTrans records with TransType
     * entries.
     */
    @FormUrlEncoded
    @POST("wallet/bill")
    Observable<CommonRsp<RspRecordsBillParams<UserAccountTrans,TransType>>> walletBill(@Field("account_type")int account_type,
                                                                                       @Field("trans_type")long trans_type,
                                                                                       @Field("month")String month,
                                                                                       @Field("max_id")long max_id,
                                                                                       @Field("count")int count);

    @FormUrlEncoded
    @POST("wallet/revenue")
    Observable<CommonRsp<RspRecordsBillParams<UserAccountTrans,TransType>>> walletRevenue(@Field("account_type")int account_type,
                                                                                          @Field("trans_type")long trans_type,
                                                                                          @Field("month")String month,
                                                                                          @Field("max_id")long max_id,
                                                                                          @Field("count")int count);

    @POST("wallet/accounts")
    Observable<CommonRsp<UserAccountList>> getUserAccounts();

    @FormUrlEncoded
    @POST("wallet/account")
    Observable<CommonRsp<UserAccountResp>> getUserBalance(@Field("type")int type);

    @FormUrlEncoded
    @POST("profile/list_guest")
    Observable<CommonRsp<RspRecordsParams<UserVisitor>>> userGuestList(@Field("page")int page,
                                                                   @Field("page_size") int pageSize);

    /**
     * Binds a string-to-integer map, the same payload type unBlock uses for profile/remove_black.
     */
    @FormUrlEncoded
    @POST("profile/to_black")
    Observable<CommonRsp<Map<String,Integer>>> block(@Field("target_uid") long uid);

    @FormUrlEncoded
    @POST("profile/remove_black")
    Observable<CommonRsp> unblockUser(@Field("target_uid") long uid);

    /**
     * sys_notify/list is reached three ways: min_id with page_size here, max_id alone in
     * newsSysNotifyList, and page with page_size in sysNotifyList. Each request carries only its
     * own fields.
     */
    @FormUrlEncoded
    @POST("sys_notify/list")
    Observable<CommonRsp<RspRecordsParams<UserSysnotify>>> oldsSysNotifyList(@Field("min_id") long minId,
                                                                             @Field("page_size") int pageSize);

    @FormUrlEncoded
    @POST("sys_notify/list")
    Observable<CommonRsp<RspRecordsParams<UserSysnotify>>> newsSysNotifyList(@Field("max_id") long maxId);

    @POST("sys_notify/latest_info")
    Observable<CommonRsp<SysNotifyLatestInfo>> sysNotifyLatestInfo();

    /**
     * chat_type is sent as a long. The payload maps string keys to lists of integers.
     */
    @FormUrlEncoded
    @POST("profile/chat_prices")
    Observable<CommonRsp<Map<String,List<Integer>>>> profileChatPrices(@Field("chat_type") long chatType);

    @FormUrlEncoded
    @POST("profile/gifts")
    Observable<CommonRsp<Map<String,List<ProfileGift>>>> profileGifts(@Field("uid") long uid);

    /**
     * Sends a uid and binds a map whose lists hold ProfileRegion entries.
     */
    @FormUrlEncoded
    @POST("profile/country_regions")
    Observable<CommonRsp<Map<String,List<ProfileRegion>>>> loadRegitionList(@Field("uid") long uid);

    @FormUrlEncoded
    @POST("profile/update_chat_price")
    Observable<CommonRsp> profileUpdateChatPrice(@Field("chat_price") int chatPrice);

    /**
     * chargeOptions also posts to pay/options, sending only account_type. This method adds
     * platform and binds a map of CoinChargeData lists, while chargeOptions binds
     * ChargeOptionsResp.
     */
    @FormUrlEncoded
    @POST("pay/options")
    Observable<CommonRsp<Map<String,List<CoinChargeData>>>> payOptions(@Field("account_type") long account_type,
                                                                             @Field("platform") int platform);
    @POST("pay/all_options")
    Observable<CommonRsp<AllPayOptions>> allPayOptions();

    @FormUrlEncoded
    @POST("pay/options")
    Observable<CommonRsp<ChargeOptionsResp>> chargeOptions(@Field("account_type") long accountType);

    /**
     * option_detail and option_detail_discount take the same option_id but bind different types,
     * PayDetailResp and NewPayDetailResp.
     */
    @FormUrlEncoded
    @POST("pay/option_detail")
    Observable<CommonRsp<PayDetailResp>> payDetails(@Field("option_id") long optionId);

    @FormUrlEncoded
    @POST("pay/option_detail_discount")
    Observable<CommonRsp<NewPayDetailResp>> newPayDetails(@Field("option_id") long optionId);

    /**
     * The discount variant of allPayOptions, binding NewPayOptions instead of AllPayOptions.
     * Neither sends any fields.
     */
    @POST("pay/all_options_discount")
    Observable<CommonRsp<NewPayOptions>> newPayOptions();

    /**
     * Sends the pay mode, an option id and a free-form extra string, and binds PayOrderResp.
     */
    @FormUrlEncoded
    @POST("pay/order")
    Observable<CommonRsp<PayOrderResp>> payOrder(@Field("pay_mode")int pay_mode,
                                                 @Field("option_id")long option_id,
                                                 @Field("extra") String extra);

    /**
     * payCheck and updateReceipt post the same three fields (pay_mode, order_id and receipt_info)
     * to different endpoints. payCheck binds a string map; updateReceipt reads only the envelope.
     */
    @FormUrlEncoded
    @POST("pay/check")
    Observable<CommonRsp<Map<String,String>>> payCheck(@Field("pay_mode") int pay_mode,
                                                       @Field("order_id") long order_id,
                                                       @Field("receipt_info") String receipt_info);

    @FormUrlEncoded
    @POST("pay/update_receipt")
    Observable<CommonRsp> updateReceipt(@Field("pay_mode") int pay_mode,
                                         @Field("order_id") long order_id,
                                         @Field("receipt_info") String receipt_info);

    @FormUrlEncoded
    @POST("profile/update_ad_info")
    Observable<CommonRsp> uploadAdjustInfo(@Field("ad_info") String adInfo);

    @POST("pay/popup_pay_options")
    Observable<CommonRsp<PayOptions>> popupPayOptions();

    /**
     * orders goes out as one string field, so any set of orders has to be encoded by the caller
     * into that string.
     */
    @FormUrlEncoded
    @POST("pay/batch_check")
    Observable<CommonRsp<BatchPayOrders>> batchPayCheck(@Field("orders") String orders);

    @POST("profile/random_avatars")
    Observable<CommonRsp<RandomAvatars>> randomAvatars();

    /**
     * getCaptcha and checkCaptcha both send type as a string beside the mobile number, and both
     * bind a string map.
     */
    @FormUrlEncoded
    @POST("mobile/captcha")
    Observable<CommonRsp<Map<String,String>>> getCaptcha(@Field("mobile") String mobile,
                                                         @Field("type")String type);

    @FormUrlEncoded
    @POST("mobile/check_captcha")
    Observable<CommonRsp<Map<String,String>>> checkCaptcha(@Field("mobile") String mobile,
                                                         @Field("captcha")String captcha,@Field("type") String type);

    /**
     * Sends mobile, password and client_info, and binds CommonLoginData like the other login
     * calls.
     */
    @FormUrlEncoded
    @POST("login")
    Observable<CommonRsp<CommonLoginData>> loginOhters(@Field("mobile") String mobile,
                                                       @Field("password")String password,
                                                       @Field("client_info") String client_info);

    /**
     * Sends only client_info and binds CommonLoginData.
     */
    @FormUrlEncoded
    @POST("login/device")
    Observable<CommonRsp<CommonLoginData>> loginDevice( @Field("client_info") String client_info);

    /**
     * Sends mobile, captcha, the new password and an int app_type.
     */
    @FormUrlEncoded
    @POST("reset_pwd")
    Observable<CommonRsp> resetPassword(@Field("mobile") String mobile,
                                        @Field("captcha")String captcha,
                                        @Field("password") String password,
                                        @Field("app_type") int app_type);

    /**
     * Sends nickname, int gender, birthday string and avatar id, and binds CommonLoginData rather
     * than CommonUserResp.
     */
    @FormUrlEncoded
    @POST("user_info/fill")
    Observable<CommonRsp<CommonLoginData>> fillUserInfo(@Field("nick_name")String nickName,
                                                        @Field("gender")int gender,
                                                        @Field("birthday")String birthday,
                                                        @Field("avatar_id")long avatarId);

    @POST("qiniu_token")
    Observable<CommonRsp<QiNiuToken>> qiniuToken();

    /**
     * client_info is the same field name the login calls send.
     */
    @FormUrlEncoded
    @POST("config")
    Observable<CommonRsp<ConfigRsp>> config(@Field("client_info") String client_info);

    @FormUrlEncoded
    @POST("common/ticket")
    Observable<CommonRsp<TicketResp>> ticket(@Field("package_name")String package_name,@Field("version") String version);

    /**
     * uids is one string field, not a list, so the caller encodes the ids into it. The payload is
     * a map of OnlineStatus lists.
     */
    @FormUrlEncoded
    @POST("user_info/users_status")
    Observable<CommonRsp<Map<String,List<OnlineStatus>>>> userInfoStatus(@Field("uids") String uids);

    /**
     * userFollowers and userFollows send the same uid and paging fields to different endpoints.
     */
    @FormUrlEncoded
    @POST("user_info/followers")
    Observable<CommonRsp<RspRecordsParams<User>>> userFollowers(@Field("uid") long uid,@Field("page") int page,
                                                                @Field("page_size") int pageSize);

    @FormUrlEncoded
    @POST("user_info/follows")
    Observable<CommonRsp<RspRecordsParams<User>>> userFollows(@Field("uid") long uid,@Field("page") int page,
                                                              @Field("page_size") int pageSize);

    /**
     * logout and disableAccount post no fields and read only the envelope.
     */
    @POST("logout")
    Observable<CommonRsp> logout();

    @POST("profile/close")
    Observable<CommonRsp> disableAccount();

    /**
     * Image ids travel as a single string, together with an int type, the content and an email.
     */
    @FormUrlEncoded
    @POST("feedback/add")
    Observable<CommonRsp> feedback(@Field("type")int type,@Field("content")String content,
                                   @Field("img_ids") String image_ids,@Field("email")String email);

    @FormUrlEncoded
    @POST("sys_notify/list")
    Observable<CommonRsp<RspRecordsParams<UserSysnotify>>> sysNotifyList(@Field("page")int page,
                                                                        @Field("page_size") int pageSize);


    /**
     * checkGoldAward and getGoldAwardDetail both post no fields and both bind GoldAwardResp.
     */
    @POST("old_user_reward/check")
    Observable<CommonRsp<GoldAwardResp>> checkGoldAward();

    @POST("old_user_reward/get_reward")
    Observable<CommonRsp<GoldAwardResp>> getGoldAwardDetail();

}
