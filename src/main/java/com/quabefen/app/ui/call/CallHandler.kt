/*
 * Routes call events that come from other users. A new call (status 0) either opens the
 * promotional call screen or fetches the caller's profile and then opens the call notify screen.
 * An ended call whose id equals currentCallId runs and clears pendingCallback, hides the call
 * notification, resets the foreground manager and posts a finish event. The companion object also
 * holds a permission check that asks for audio first, then video, and a socket request helper that
 * reports call operations back on the main thread.
 */
package com.quabefen.app.ui.call

import android.annotation.SuppressLint
import android.app.Activity
import app.call.CallEventHandler
import com.auvchat.proto.club9.Club9Call
import com.quabefen.app.R
import com.quabefen.app.UivaApplication
import com.quabefen.app.data.ChatCall
import com.quabefen.app.data.User
import com.quabefen.app.data.event.UivaEventFinishNotifyActivity
import com.quabefen.app.socket.rsp.SocketCommonObserver
import com.quabefen.app.socket.rsp.SocketRsp
import com.quabefen.app.ui.promotion.UivaPromotionalCallActivity
import com.quabefen.base.BaseApplication
import com.quabefen.base.ui.BaseActivity
import com.quabefen.http.model.CommonLoginData
import com.quabefen.http.rsp.CommonRsp
import app.gift.CallForegroundManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import app.message.ChatCallApi
import network.BaseObserver
import tracking.AppTracker
import util.AppUtils
import util.GsonUtils
import util.PermissionHelper
import com.quabefen.app.base.NotificationHelper

@SuppressLint("CheckResult")
abstract class CallHandler {
	companion object {
		/**
		 * Run at most once: finishCall reads it and clears it before invoking it.
		 */
		var pendingCallback: (() -> Unit)? = null

		/**
		 * Zero means no tracked call. handleCall acts on an ended call only when its id equals
		 * this value, and then resets it to zero.
		 */
		var currentCallId: Long = 0L

		/**
		 * 处理来电逻辑
		 */
		@JvmStatic
		fun handleCall(chatCall: ChatCall, activity: Activity) {
			"handleCall chatCallId:$currentCallId chatCall:${
				GsonUtils.toJson(
					chatCall
				)
			}".log_call()
			// Events for calls the current user placed are ignored.
			if (chatCall.from != UivaApplication.getInstance().uid) {
				if (chatCall.status == 0) {
					// 来电
					if (chatCall.is_induce) {
						UivaPromotionalCallActivity.start(activity, chatCall)
					} else {
						// The arrival time is passed down so that every tracking event, retries
						// included, reports the time since the call first came in.
						fetchCallUser(System.currentTimeMillis(), activity, chatCall)
					}
				} else if (chatCall.isEnd && currentCallId == chatCall.id) {
					// An end event for any other call id is ignored, so a stale end cannot close a
					// newer call's screen.
					finishCall()
					currentCallId = 0L
				}
			}
		}

		/**
		 * 来电提醒显示了吗
		 */
		@JvmStatic
		fun isCallNotifyShowing(): Boolean {
			return UivaPhoneCallNotifyActivity.isNotifyActive
		}


		fun addDisposable(activity: Activity, disposable: Disposable) {
			if (activity is BaseActivity) {
				activity.addDisposable(disposable)
			}
		}

		/**
		 * 取消来电
		 */
		private fun finishCall() {
			// pendingCallback runs once, before the finish event, as the notify screen runs it.
			val callback = pendingCallback.also { pendingCallback = null }
			callback?.invoke()
			// Reason "5" keeps this path apart from the "6" that fetchCallUser posts before it
			// opens a new notify screen.
			finishCallWithReason("5")
		}

		/**
		 * 申请权限
		 */
		private fun requestPermissions(
			activity: Activity,
			callback: BaseActivity.PermissionCallback,
		) {
			// For an activity that is not a BaseActivity, nothing is requested and the callback
			// never fires.
			if (activity is BaseActivity) {
				PermissionHelper.request(activity, 1, callback)
			}
		}

		private fun requestPermissionsDialog(
			activity: Activity,
			callback: BaseActivity.PermissionCallback,
		) {
			if (activity is BaseActivity) {
				PermissionHelper.requestWithDialog(activity, 2, callback)
			}
		}

			/**
		 * 检查音视频权限并申请
		 */
		fun checkPermissionsThen(activity: Activity, onHaveAllPermission: () -> Unit): Boolean {
			// Returns true only when both permissions are already held and the action has run
			// synchronously. Otherwise it requests the first missing permission, audio before
			// video (video through a dialog). The callback ignores its arguments and calls this
			// method again, so the action runs later once both are granted.
			if ((PermissionHelper.hasAudioPermission(activity) &&
							PermissionHelper.hasVideoPermission(activity))) {
				onHaveAllPermission.invoke()
				return true
			}
			if (!PermissionHelper.hasAudioPermission(activity)) {
				requestPermissions(activity) { _, _ ->
					checkPermissionsThen(activity, onHaveAllPermission)
				}
				return false
			} else if (!PermissionHelper.hasVideoPermission(activity)) {
				requestPermissionsDialog(activity) { _, _ ->
					checkPermissionsThen(activity, onHaveAllPermission)
				}
				return false
			}
			return false
		}

		fun finishCallWithReason(reason: String) {
			// The system notification is hidden only while the notify screen reports itself
			// active. The foreground reset and the event post always happen.
			if (isCallNotifyShowing()) {
				NotificationHelper.hideCallNotification(BaseApplication.getInstance(), NotificationHelper.CALL_NOTIFICATION_ID)
			}
			CallForegroundManager.reset()
			UivaApplication.getEventBus().post(UivaEventFinishNotifyActivity(reason))
		}

		/**
		 * 发送消息
		 */
		fun sendChatCallRequest(
			peer: Long,
			tortId: Long,
			calltype: Int,
			opt: Int,
			roomId: Long,
			onSuccess: ((ChatCall) -> Unit) = {},
		): Disposable {
			"sendChatCallReq opt${opt}".log_call()
			return ChatCallApi.sendChatCall(peer, tortId, calltype, opt, roomId).observeOn(
					AndroidSchedulers.mainThread())
					.subscribeOn(AndroidSchedulers.mainThread())
					.subscribeWith(object : SocketCommonObserver() {
						override fun onSuccess(resp: SocketRsp) {
							val it = resp.getRsp(Club9Call.ChatCallRsp::class.java)

							// With no ChatCallRsp in the reply, a failure toast is shown and
							// onSuccess is skipped. A call that fromProtoObj maps to null is
							// dropped without a toast.
							if (it == null) {
								AppUtils.showResToast(R.string.uiva_string_opt_fail)
								return
							}

							"sendChatCallReq onSuccess opt${opt}".log_call()
							ChatCall.fromProtoObj(it.call)?.also { chatCall ->
								onSuccess(chatCall)
							}
						}
					})
		}

		private fun fetchCallUser(
			startTime: Long,
			activity: Activity,
			chatCall: ChatCall,
		) {
			// retryTimes is stored on the ChatCall itself. Starting from 0, fetches run at counts
			// 0 through 3, four in all. The next call then tracks "4" and stops.
			if (chatCall.retryTimes > 3) {
				// 超过最大尝试请求次数
				AppTracker.trackShowCallIn("4",
						System.currentTimeMillis() - startTime)
				return
			}
			val disposable = UivaApplication.getInstance().baseApi.userInfo(chatCall.from)
					.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
					.subscribeWith(object : BaseObserver<Any>() {
						override fun onData(any: Any?) {
							// The payload is cast without a check to the login-data response type.
							onCallResponse(any as CommonRsp<CommonLoginData>?)
						}

						fun onCallResponse(rsp: CommonRsp<CommonLoginData>?) {
							// A null response or a non-zero code is neither tracked nor retried.
							if (rsp != null && rsp.code == 0) {
								val currentCall =
										CallEventHandler.getCurrentCallById(chatCall.id)
								// Re-reads the live call, so a call that ended during the fetch
								// does not open the notify screen. That case is tracked as "2".
								if (currentCall != null && currentCall.status == 0) {
									val user = User(rsp.data.user)
									// Any notify screen already open is finished with reason "6"
									// before the new one is launched.
									finishCallWithReason("6")
									UivaPhoneCallNotifyActivity.launch(activity, chatCall, user)
									AppTracker.trackShowCallIn("0",
											System.currentTimeMillis() - startTime)
								} else {
									AppTracker.trackShowCallIn("2",
											System.currentTimeMillis() - startTime)
								}
							}
						}

						override fun onFailure(msg: String?) {
							super.onFailure(msg)
							AppTracker.trackShowCallIn("3",
									System.currentTimeMillis() - startTime)
							chatCall.retryTimes++
							val currentCall =
									CallEventHandler.getCurrentCallById(chatCall.id)
							// Retries only while the live call keeps the status it arrived with.
							// startTime is reused, so the reported time keeps growing.
							if (currentCall != null && currentCall.status == chatCall.status) {
								fetchCallUser(startTime, activity, chatCall)
							}
						}
					})
			// The request is tied to the activity's lifetime only when the activity is a
			// BaseActivity.
			addDisposable(activity, disposable)
		}
	}
}
