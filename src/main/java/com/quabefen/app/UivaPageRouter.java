/*
 * Static navigation helpers that build intents and open the app's screens: calls, media capture,
 * chats, profiles, login or main, the browser and in-app web pages. Call and chat routes may first
 * send an asynchronous socket request, observed on the main thread. Its success callback then
 * opens the screen, and the subscription is handed to the hosting activity's disposable tracking
 * when that activity supports it. Several routes start through startIntentSafely, which adds
 * FLAG_ACTIVITY_NEW_TASK for non-activity contexts and swallows start failures. The media-capture
 * routes ask for the permission first and retry once through a callback that reopens the screen
 * only if the permission was granted by then.
 */
package com.quabefen.app;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.auvchat.proto.club9.Club9Call;
import com.auvchat.proto.im.AuvChatbox;
import com.auvchat.proto.im.ImObject;
import com.quabefen.app.R;
import com.quabefen.app.base.H5PageAc;
import com.quabefen.app.base.UivaActivity;
import com.quabefen.app.data.ChatBox;
import com.quabefen.app.data.CheckCallRsp;
import com.quabefen.app.data.OnlineStatus;
import com.quabefen.app.data.User;
import com.quabefen.app.socket.rsp.SocketCommonObserver;
import com.quabefen.app.socket.rsp.SocketRsp;
import com.quabefen.app.ui.call.UivaPhoneCallActivity;
import com.quabefen.app.ui.chat.UivaPrivateChatActivity;
import com.quabefen.app.ui.login.UivaLoginActivity;
import com.quabefen.app.ui.media.UivaMediaCaptureActivity;
import com.quabefen.app.ui.profile.UivaEditProfileActivity;
import com.quabefen.app.ui.profile.UivaProfileDetailActivity;
import com.quabefen.app.ui.promotion.UivaPromptRechargeActivity;
import com.quabefen.base.ui.BaseActivity;

import app.message.ChatCallApi;
import app.message.ImRequests;
import app.message.ChatSync;

import app.call.AppPreferences;
import app.thread.ThreadUtils;

import app.view.ViewUtils;

import chatbox.store.ChatBoxManager;

import tracking.AppTracker;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import util.AppUtils;
import util.PermissionHelper;

import kotlin.Unit;

public abstract class UivaPageRouter {

    /**
     * Picks a call route from the user's online status; nothing happens when the user or the
     * status is null. A user marked on call takes the server check path first, even if also
     * online, so the busy case is reported there. An online user goes straight to the call screen
     * with the given type and track type. Any other user also goes through the check, which ends
     * in the offline branch unless the balance is short.
     */
    public static void routeCall(Activity context, User user, int type, int trackType) {
        if (user == null || user.getOnlineStatus() == null) {
            return;
        }
        OnlineStatus onlineStatus = user.getOnlineStatus();
        if (onlineStatus.isOn_call()) {
            // The check finishes later and reports its own outcome, including the tracking call.
            checkCallAndStart(context, user, onlineStatus, trackType);
        } else if (onlineStatus.isOnline()) {
            UivaPhoneCallActivity.CallParam param = new UivaPhoneCallActivity.CallParam(user, true, type);
            param.setTrackType(trackType);
            // The completion callback is noOpResult, so nothing runs after the call screen reports
            // back.
            UivaPhoneCallActivity.Companion.startPhoneCall(context, param, () -> noOpResult());
        } else {
            checkCallAndStart(context, user, onlineStatus, trackType);
        }
    }

    /**
     * Opens the capture screen in mode 1, with the result going to the activity. Without
     * permission it asks first. The permission callback re-enters here only if the permission is
     * now granted, so a second denial ends quietly instead of looping on requests.
     */
    public static void openMediaCapture(Activity activity, int requestCode) {
        if (PermissionHelper.isGranted(activity)) {
            Intent intent = new Intent(activity, UivaMediaCaptureActivity.class);
            intent.putExtra("SELECTED_TYPE_PARAM", 1);
            activity.startActivityForResult(intent, requestCode);
        } else {
            PermissionHelper.request(activity, requestCode, (permissions, grantResults) -> {
                retryMediaCapture(activity, requestCode, permissions, grantResults);
            });
        }
    }

    /**
     * Defaults the capture mode to 1.
     */
    public static void openMediaCaptureFragment(Fragment fragment, int requestCode) {
        openMediaCaptureFragment(fragment, requestCode, 1);
    }

    /**
     * captureType is the capture screen's mode: 1 photos only, 3 photos and videos.
     */
    public static void openMediaCaptureFragment(Fragment fragment, int requestCode, int captureType) {
        // The fragment is expected to be attached, because its activity supplies both the
        // permission check and the intent's context. The result goes to the fragment itself, so
        // the fragment's onActivityResult receives requestCode.
        if (PermissionHelper.isGranted(fragment.getActivity())) {
            Intent intent = new Intent(fragment.getActivity(), UivaMediaCaptureActivity.class);
            intent.putExtra("SELECTED_TYPE_PARAM", captureType);
            fragment.startActivityForResult(intent, requestCode);
        } else {
            // The request runs on the activity, while the retry keeps the fragment and the chosen
            // captureType, so a second attempt opens the same mode.
            PermissionHelper.request(fragment.getActivity(), requestCode, (permissions, grantResults) -> {
                retryMediaCaptureFragment(fragment, requestCode, captureType, permissions, grantResults);
            });
        }
    }

    /**
     * Shared by openOrCreateChat for both existing and newly created chat boxes. The action and
     * type keys pass through unchanged; openChatWithSource supplies -1 for both.
     */
    private static void openPrivateChat(Context context, long chatBoxId, int actionKey, int typeKey) {
        Intent intent = new Intent(context, UivaPrivateChatActivity.class);
        intent.putExtra("get_chatbox_key", chatBoxId);
        intent.putExtra("get_object_action_key", actionKey);
        intent.putExtra("get_object_type_key", typeKey);
        UivaPageRouter.startIntentSafely(context, intent);
    }

    /**
     * permissions and grantResults are not inspected; the permission state is read again instead,
     * so the outcome follows the helper's own check.
     */
    private static void retryMediaCapture(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        if (PermissionHelper.isGranted(activity)) {
            UivaPageRouter.openMediaCapture(activity, requestCode);
        }
    }

    private static void retryMediaCaptureFragment(Fragment fragment, int requestCode, int captureType, String[] permissions, int[] grantResults) {
        if (PermissionHelper.isGranted(fragment.getActivity())) {
            UivaPageRouter.openMediaCaptureFragment(fragment, requestCode, captureType);
        }
    }

    // Result callback of the call screen; nothing to do here.
    private static Unit noOpResult() {
        return null;
    }

    /**
     * Looks up a chat box in the local ChatBoxManager cache, using uid as the chat box id. On a
     * miss it fetches the box from the server, stores it through ChatSync and opens the stored
     * copy. Loading UI and disposable tracking apply only when the context is a BaseActivity. For
     * any other context the request runs untracked and without a spinner.
     */
    public static void openChatWithUid(Context context, long uid) {
        ChatBox cachedBox = ChatBoxManager.getInstance().getChatBoxById(uid);
        if (cachedBox == null) {
            // Computed once, so the callbacks and the tracking step below agree on the same cast.
            boolean isBaseActivity = context instanceof BaseActivity;
            Disposable disposable = ImRequests.getChatboxInfo(uid)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new SocketCommonObserver() {
                        @Override
                        public void onEnd() {
                            super.onEnd();
                            if (isBaseActivity) {
                                ((BaseActivity) context).dismissLoading();
                            }
                        }

                        @Override
                        protected void onStart() {
                            super.onStart();
                            if (isBaseActivity) {
                                ((BaseActivity) context).showLoading();
                            }
                        }

                        @Override
                        public void onSuccess(SocketRsp rsp) {
                            // A null response, or any code other than 0, shows a toast and opens
                            // nothing. The toast carries the server message, or the generic
                            // failure string when there is no response at all.
                            AuvChatbox.GetChatboxInfoRsp response = rsp.getRsp(AuvChatbox.GetChatboxInfoRsp.class);
                            if (response == null || response.getCode() != 0) {
                                String message = response != null ? response.getMsg() : context.getString(R.string.uiva_string_operate_failure);
                                AppUtils.showToast(message);
                                return;
                            }
                            ImObject.Chatbox chatboxProto = response.getChatboxInfo();
                            // The saved ChatBox is opened rather than the raw proto. If the save
                            // returns null, openChatBox simply does nothing.
                            ChatBox chatBox = ChatSync.saveChatbox(chatboxProto);
                            UivaPageRouter.openChatBox(context, chatBox);
                        }
                    });
            if (isBaseActivity) {
                ((BaseActivity) context).addDisposable(disposable);
            }
        } else {
            UivaPageRouter.openChatBox(context, cachedBox);
        }
    }

    /**
     * Only type 0 boxes open, in the private chat screen; null and every other type are ignored
     * without feedback.
     */
    public static void openChatBox(Context context, ChatBox chatBox) {
        if (chatBox == null) {
            return;
        }
        if (chatBox.getType() == 0) {
            Intent intent = new Intent(context, UivaPrivateChatActivity.class);
            intent.putExtra("get_chatbox_key", chatBox.getId());
            startIntentSafely(context, intent);
        }
    }

    public static void openChatWithSource(Context context, long uid, AuvChatbox.CreateChatboxReq.SourceType source) {
        openOrCreateChat(context, uid, source, -1, -1);
    }

    /**
     * Looks for an existing chat box with this uid through ChatBoxManager and opens it; otherwise
     * asks the server to create one. The member list holds the peer first, then the signed-in user
     * from UivaApplication. Once the box is created, the proto is saved and its id is opened with
     * the action and type keys. The two request branches differ only in context handling: a
     * BaseActivity gets loading UI and tracks the subscription, while any other context gets
     * neither.
     */
    public static void openOrCreateChat(Context context, long uid, AuvChatbox.CreateChatboxReq.SourceType source, int actionKey, int typeKey) {
        ChatBox existingBox = ChatBoxManager.getInstance().findChatBoxForUid(uid);
        if (existingBox == null) {
            ArrayList<Long> targetUids = new ArrayList<>();
            targetUids.add(uid);
            targetUids.add(UivaApplication.getInstance().getUid());
            if (context instanceof BaseActivity) {
                BaseActivity baseActivity = (BaseActivity) context;
                // Apart from members and source, the request passes 0L, null, false and empty
                // strings, and both branches send the same request.
                Disposable disposable = ImRequests.createChatbox(0L, null, targetUids, source, 0L, false, "", "")
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new SocketCommonObserver() {
                            @Override
                            public void onEnd() {
                                super.onEnd();
                                baseActivity.dismissLoading();
                            }

                            @Override
                            protected void onStart() {
                                super.onStart();
                                baseActivity.showLoading();
                            }

                            @Override
                            public void onSuccess(SocketRsp rsp) {
                                AuvChatbox.CreateChatboxRsp response = rsp.getRsp(AuvChatbox.CreateChatboxRsp.class);
                                // A null response or a non-zero code shows the server message, or
                                // the generic failure string, and opens nothing.
                                if (response == null || response.getCode() != 0) {
                                    String message = response != null ? response.getMsg() : baseActivity.getString(R.string.uiva_string_operate_failure);
                                    AppUtils.showToast(message);
                                    return;
                                }
                                ImObject.Chatbox chatboxProto = response.getChatbox();
                                // Saved before the screen opens, so the stored box already exists
                                // when its id is passed on.
                                ChatSync.saveChatbox(chatboxProto);
                                UivaPageRouter.openPrivateChat(baseActivity, chatboxProto.getId(), actionKey, typeKey);
                            }
                        });
                baseActivity.addDisposable(disposable);
            } else {
                // The subscription is not kept anywhere, so nothing disposes it before the
                // response arrives.
                ImRequests.createChatbox(0L, null, targetUids, source, 0L, false, "", "")
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new SocketCommonObserver() {
                            @Override
                            public void onSuccess(SocketRsp rsp) {
                                AuvChatbox.CreateChatboxRsp response = rsp.getRsp(AuvChatbox.CreateChatboxRsp.class);
                                if (response == null || response.getCode() != 0) {
                                    String message = response != null ? response.getMsg() : context.getString(R.string.uiva_string_operate_failure);
                                    AppUtils.showToast(message);
                                    return;
                                }
                                ImObject.Chatbox chatboxProto = response.getChatbox();
                                ChatSync.saveChatbox(chatboxProto);
                                UivaPageRouter.openPrivateChat(context, chatboxProto.getId(), actionKey, typeKey);
                            }
                        });
            }
        } else {
            UivaPageRouter.openPrivateChat(context, existingBox.getId(), actionKey, typeKey);
        }
    }

    /**
     * Routes through openChatWithSource with FROM_UNKNOWN, which may create a chat box. chatWith
     * below only looks up or fetches an existing one.
     */
    public static void openChat(UivaActivity context, long uid) {
        UivaPageRouter.openChatWithSource(context, uid, AuvChatbox.CreateChatboxReq.SourceType.FROM_UNKNOWN);
    }

    public static void chatWith(UivaActivity context, long uid) {
        UivaPageRouter.openChatWithUid(context, uid);
    }

    /**
     * The signed-in user's own uid opens the edit screen, and any other uid opens the detail
     * screen. openProfileDetail below skips this check.
     */
    public static void openProfile(Context context, long uid) {
        long currentUserId = UivaApplication.getInstance().getUid();
        if (currentUserId == uid) {
            UivaEditProfileActivity.Companion.start(context);
        } else {
            UivaProfileDetailActivity.Companion.openById(context, uid);
        }
    }

    public static void openProfileDetail(Context context, long uid) {
        UivaProfileDetailActivity.Companion.openById(context, uid);
    }

    /**
     * Asks the server about calling the user and reports the outcome on the main thread. The
     * recharge prompt wins when the result cannot be built, or when the balance is below the chat
     * price and there is no experience card. For example, balance 30, price 50 and no card opens
     * the prompt. Otherwise an on-call user is reported busy and anyone else offline. Each case
     * shows the recommend dialog on a UivaActivity, or a toast elsewhere, and is then tracked with
     * the code shown.
     */
    private static void checkCallAndStart(Activity activity, User user, OnlineStatus onlineStatus, int trackType) {
        if (activity == null || user == null || onlineStatus == null) {
            return;
        }
        // Even though observeOn comes before subscribeOn, the request still runs on io and results
        // arrive on the main thread, since subscribeOn acts upstream wherever it sits.
        Disposable disposable = ChatCallApi.Companion.sendCheckCall(user.getUid())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new SocketCommonObserver() {
                    @Override
                    public void onSuccess(SocketRsp rsp) {
                        Club9Call.CheckCallRsp proto = rsp.getRsp(Club9Call.CheckCallRsp.class);
                        // A missing response or a non-zero code returns without any UI and without tracking.
                        if (proto == null || proto.getCode() != 0) {
                            return;
                        }
                        CheckCallRsp checkCallRsp = CheckCallRsp.Companion.fromProtoObj(proto);
                        if (checkCallRsp == null || (checkCallRsp.getBalance() < checkCallRsp.getChatPrice() && !checkCallRsp.hasChatCallExperienceCard())) {
                            UivaPromptRechargeActivity.Launcher.start(activity, user.getUid(), 1);
                            AppTracker.INSTANCE.trackCallOut(trackType, "4");
                        } else if (onlineStatus.isOn_call()) {
                            if (activity instanceof UivaActivity) {
                                ((UivaActivity) activity).showRecommendDialog(user);
                            } else {
                                ViewUtils.Companion.showShortToast(R.string.uiva_string_the_user_is_busy);
                            }
                            AppTracker.INSTANCE.trackCallOut(trackType, "1");
                        } else {
                            if (activity instanceof UivaActivity) {
                                ((UivaActivity) activity).showRecommendDialog(user);
                            } else {
                                ViewUtils.Companion.showShortToast(R.string.uiva_string_the_girl_is_offline_now);
                            }
                            AppTracker.INSTANCE.trackCallOut(trackType, "2");
                        }
                    }
                });
        // Hands the subscription to ThreadUtils, keyed by the activity.
        ThreadUtils.addDisposable(activity, disposable);
    }

    /**
     * Unlike startIntentSafely, a failed start is not caught here and reaches the caller.
     */
    public static void startActivityOfClass(Context context, Class targetClass) {
        Intent intent = new Intent(context, targetClass);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * ComponentName takes the package from the context, so className must be a full activity class
     * name within this app's package. An empty or null name returns at once, and a start failure
     * such as an unknown class is printed and ignored.
     */
    public static void startActivityByName(Context context, String className) {
        if (TextUtils.isEmpty(className)) {
            return;
        }
        try {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName(context, className));
            context.startActivity(intent);
            // Transition 0, 0 turns off the open animation when the start comes from an activity.
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(0, 0);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Non-activity contexts get FLAG_ACTIVITY_NEW_TASK, because starting an activity from outside
     * an activity task requires it. Any exception from the start is printed and dropped, so
     * callers never see a failure.
     */
    public static void startIntentSafely(Context context, Intent intent) {
        try {
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Checks run in order. Without a valid user, the login screen opens. With a user but no AES
     * authorization from AppPreferences, the session is marked overdue on the application and
     * login opens. Only when both checks pass does the main screen open.
     */
    public static void startMainActivity(Context context) {
        boolean hasValidUser = UivaApplication.getApplicationInstance().hasValidUser();
        new StringBuilder("UivaPageRouter startMainActivity userSessionValid ").append(hasValidUser);
        if (!hasValidUser) {
            Intent loginIntent = new Intent(context, UivaLoginActivity.class);
            UivaPageRouter.startIntentSafely(context, loginIntent);
            return;
        }
        if (!AppPreferences.isAesAuthorized()) {
            UivaApplication.getInstance().onSessionOverdue();
            Intent loginIntent = new Intent(context, UivaLoginActivity.class);
            UivaPageRouter.startIntentSafely(context, loginIntent);
            return;
        }
        Intent mainIntent = new Intent(context, UivaMainActivity.class);
        UivaPageRouter.startIntentSafely(context, mainIntent);
    }

    /**
     * Always adds FLAG_ACTIVITY_NEW_TASK, so any context works; a null URL, or one no app handles,
     * is dropped silently.
     */
    public static void openUrlInBrowser(Context context, String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse(url));
            context.startActivity(intent);
        } catch (Exception exception) {
        }
    }

    public static void openUserProfile(Context context, User user) {
        UivaProfileDetailActivity.Companion.openWithUser(context, user);
    }

    /**
     * Adds no FLAG_ACTIVITY_NEW_TASK and catches nothing, so callers are expected to pass an
     * Activity context. The URL goes to H5PageAc under the common URL key, with source 0.
     */
    public static void openH5Page(Context context, String url) {
        Intent intent = new Intent(context, H5PageAc.class);
        intent.putExtra("webview_url_common_key", url);
        intent.putExtra("webview_url_common_from", 0);
        context.startActivity(intent);
    }
}
