/*
 * Turns app events into pipe-delimited strings tagged with a numeric type code. When the service
 * connection is up it sends them through SocketRequests, and otherwise it holds them in an
 * in-memory queue. Every public track method funnels into sendOrQueue, which first asks
 * shouldTrack whether the configured track_types include the type. flushPending drains the queue
 * one record at a time. The state shared across calls is the queue, the cached type list and
 * lastTrackTime, which sendDeviceInfo sets at launch and trackCrash reads to report elapsed
 * seconds.
 */
package tracking

import android.app.ActivityManager
import android.net.wifi.WifiManager
import android.os.Build
import androidx.core.content.ContextCompat
import app.call.AppPreferences
import app.coupon.DiscoverFragment
import app.coupon.ExperienceCardFragment
import app.coupon.LikesFragment
import app.coupon.MessageFragment
import app.coupon.ProfileFragment
import app.message.SocketRequests
import app.recharge.RechargeDialog
import app.ui.dialog.OnlineAnchorsDialog
import app.ui.dialog.SignInRewardDialog
import app.view.ThreadHelper
import com.quabefen.app.UivaApplication
import com.quabefen.app.UivaMainActivity
import com.quabefen.app.UivaSplashActivity
import com.quabefen.app.ui.call.UivaPhoneCallActivity
import com.quabefen.app.ui.call.UivaPhoneCallNotifyActivity
import com.quabefen.app.ui.call.match.UivaMatchActivity
import com.quabefen.app.ui.chat.UivaPrivateChatActivity
import com.quabefen.app.ui.login.UivaLoginActivity
import com.quabefen.app.ui.pay.UivaPayHandlerActivity
import com.quabefen.app.ui.profile.TransactionsActivity
import com.quabefen.app.ui.profile.UivaBalanceActivity
import com.quabefen.app.ui.profile.UivaEditProfileActivity
import com.quabefen.app.ui.profile.UivaGetVipActivity
import com.quabefen.app.ui.profile.UivaProfileDetailActivity
import com.quabefen.app.ui.profile.UivaSettingActivity
import com.quabefen.app.ui.promotion.UivaPromotionalCallActivity
import io.reactivex.schedulers.Schedulers
import java.io.PrintWriter
import java.io.StringWriter
import java.util.Collections
import java.util.Locale
import java.util.TimeZone
import util.AppUtils

object AppTracker {

	/**
	 * Set each time a launch record is built. trackCrash reports seconds since this moment, and it
	 * stays 0 until some launch is tracked.
	 */
	private var lastTrackTime: Long = 0
	/**
	 * Cached track_types from the app config. It is loaded on first use and looked up again on
	 * every call while it is still null.
	 */
	private var trackTypes: List<Int>? = null

	/**
	 * Collections.synchronizedList guards each single add and removeAt, so tracking calls and the
	 * delayed flush on the io scheduler can touch it from different threads. Nothing limits its
	 * size.
	 */
	private val pendingRecords: MutableList<TrackRecordData> = Collections.synchronizedList(mutableListOf())

	/**
	 * A record rejected by shouldTrack stops here; shouldTrack itself queues the record when the
	 * type list is not yet known. An accepted record goes out at once if connected, and otherwise
	 * joins the end of the queue.
	 */
	private fun sendOrQueue(type: Int, content: String, time: Long) {
		if (!shouldTrack(type, content, time)) return
		if (UivaApplication.getServiceManager().isConnected()) {
			// log message is built but not written anywhere
			StringBuilder().append("sendAppTrackRecord type:").append(type).append(", content:").append(content)
			SocketRequests.sendAppTrackRecord(type, content, time)
		} else {
			pendingRecords.add(TrackRecordData(type, content, time))
			StringBuilder().append("saveWhenNotConnect type:").append(type).append(", content:").append(content)
		}
	}

	/**
	 * Sends only the oldest record per call, then schedules another call 200 ms later while
	 * records remain, so a queue of 5 drains over about 800 ms. The resent record passes through
	 * sendOrQueue again, so it is queued anew if the type list is still missing, and that keeps
	 * the rescheduling going while connected. Being disconnected ends the pass, and any exception
	 * also ends it without a trace.
	 */
	fun flushPending() {
		try {
			if (!UivaApplication.getServiceManager().isConnected()) return
			if (pendingRecords.size > 0) {
				val record = pendingRecords.removeAt(0)
				sendOrQueue(record.type, record.content, record.time)
				if (pendingRecords.size > 0) {
					ThreadHelper.runDelayed({ flushPending() }, Schedulers.io(), 200L)
				}
			}
		} catch (ex: Exception) {
		}
	}

	/**
	 * Builds the type 0 launch record: logType, package, version name, the fixed ANDROID tag,
	 * brand, model, OS release, language_country, the time zone's US-English display name, screen
	 * width and height in pixels, total memory and Wi-Fi SSID, all joined by '|'.
	 */
	private fun sendDeviceInfo(logType: String) {
		lastTrackTime = System.currentTimeMillis()
		val application = UivaApplication.getInstance()
		val content = StringBuilder(logType)
				.append("|")
				.append(application.getPackageName())
				.append("|")
				.append(AppUtils.getVersionName(application))
				.append("|")
				.append("ANDROID")
				.append("|")
				.append(Build.BRAND)
				.append("|")
				.append(Build.MODEL)
				.append("|")
				.append(Build.VERSION.RELEASE)
				.append("|")
				.append(Locale.getDefault().getLanguage() + "_" + Locale.getDefault().getCountry())
				.append("|")
				.append(TimeZone.getDefault().getDisplayName(Locale.US))
				.append("|")
				.append(application.getResources().getDisplayMetrics().widthPixels)
				.append("|")
				.append(application.getResources().getDisplayMetrics().heightPixels)

		val am = ContextCompat.getSystemService(UivaApplication.getInstance(), ActivityManager::class.java)
		var totalMemMb: Long = 0
		if (am != null) {
			val mi = ActivityManager.MemoryInfo()
			am.getMemoryInfo(mi)
			// Bytes are divided by 1,000,000, so 3,950,000,000 bytes reports 3950. The value stays
			// 0 when no ActivityManager service is returned.
			totalMemMb = mi.totalMem / 1000000
		}
		content
				.append("|")
				.append(totalMemMb)

		val wifi = ContextCompat.getSystemService(UivaApplication.getInstance(), WifiManager::class.java)
		// This is null when WifiManager or its connection info is missing, and StringBuilder then
		// appends the text null.
		val ssid = wifi?.connectionInfo?.ssid
		content
				.append("|")
				.append(ssid)

		sendOrQueue(0, content.toString(), System.currentTimeMillis())
	}

	/**
	 * Returns true only when the loaded list contains the type; a loaded list without the type
	 * drops the record. While the list is null, the record is queued and false is returned, so
	 * flushPending retries it later through sendOrQueue.
	 */
	private fun shouldTrack(type: Int, content: String, time: Long): Boolean {
		if (trackTypes == null) {
			trackTypes = UivaApplication.getInstance().getConfig()?.track_types
		}
		val hasConfig = if (trackTypes == null) null else trackTypes!!.contains(type)
		return when (hasConfig) {
			true -> true
			false -> false
			null -> {
				pendingRecords.add(TrackRecordData(type, content, time))
				StringBuilder().append("checkType saveWhenNotConnect type:").append(type).append(", content:").append(content)
				false
			}
		}
	}

	@JvmStatic
	fun trackAppLaunch(warm: Boolean): Boolean {
		if (AppPreferences.getDeviceGuid().firstStart) {
			sendDeviceInfo("FIRST_START")
		} else {
			if (warm) {
				sendDeviceInfo("WARM_RESTART")
			} else {
				sendDeviceInfo("COLD_RESTART")
			}
		}
		// A trace that trackException saved while disconnected is sent here as a CRASH record and
		// then cleared, so each saved trace is reported once.
		val crashLog = AppPreferences.getCrashLog()
		if (crashLog != null) {
			trackCrash("CRASH", crashLog)
			AppPreferences.saveCrashLog(null)
		}
		return true
	}

	@JvmStatic
	fun trackHomeEnd() {
		// Reuses the type 1 crash format with HOME_END as the label and an empty error log.
		trackCrash("HOME_END")
	}

	fun trackFlagEvent() {
		sendOrQueue(3, "", System.currentTimeMillis())
	}

	fun trackCrash(type: String, errorLog: String = "") {
		// Type 1 content is label|uid|seconds since lastTrackTime|log. With lastTrackTime at
		// 10,000 ms and the clock at 75,500 ms, the middle field is 65.
		sendOrQueue(
				1,
				StringBuilder(type)
						.append("|")
						.append(UivaApplication.getInstance().getUid())
						.append("|")
						.append((System.currentTimeMillis() - lastTrackTime) / 1000)
						.append("|")
						.append(errorLog)
						.toString(),
				System.currentTimeMillis()
		)
	}

	fun trackOauth(type: String, oauthName: String = "") {
		sendOrQueue(2, StringBuilder(type).append("|").append(oauthName).toString(), System.currentTimeMillis())
	}

	/**
	 * Type 9 content is label|channel id|call id or result|duration. The connect, disconnect, auth
	 * and error-log methods all go through here.
	 */
	private fun trackCallEvent(type: String, applicationChannelId: Int, callId: String, duration: Long) {
		sendOrQueue(
				9,
				StringBuilder(type)
						.append("|")
						.append(applicationChannelId)
						.append("|")
						.append(callId)
						.append("|")
						.append(duration)
						.toString(),
				System.currentTimeMillis()
		)
	}

	@JvmStatic
	fun trackConnect(defaultServer: Int, result: String) {
		trackCallEvent("CONNECT", defaultServer, result, 0)
	}

	@JvmStatic
	fun trackDisconnect(appChannelId: Int) {
		trackCallEvent("DISCONNECT", appChannelId, "0", 0)
	}

	@JvmStatic
	fun trackAuth(appChannelId: Int, result: String) {
		trackCallEvent("AUTH", appChannelId, result, 0)
	}

	@JvmStatic
	fun trackPause(name: String, duration: Long) {
		// PAUSE|name|duration here and RESUME|name below share type code 4.
		sendOrQueue(
				4,
				StringBuilder("PAUSE")
						.append("|")
						.append(name)
						.append("|")
						.append(duration)
						.toString(),
				System.currentTimeMillis()
		)
	}

	@JvmStatic
	fun trackResume(name: String) {
		sendOrQueue(4, StringBuilder("RESUME").append("|").append(name).toString(), System.currentTimeMillis())
	}

	@JvmStatic
	fun getPageName(current: Any): String {
		var simpleName: String = current.javaClass.getSimpleName()
		if (current is UivaSplashActivity) {
			simpleName = "SPLASH"
		} else if (current is UivaLoginActivity) {
			simpleName = "LOGIN"
		} else if (current is UivaMainActivity) {
			simpleName = "MAIN"
		} else if (current is DiscoverFragment) {
			simpleName = "DISCOVER"
		} else if (current is LikesFragment) {
			simpleName = "FOLLOWING"
		} else if (current is OnlineAnchorsDialog) {
			simpleName = "RECOMMEND"
		} else if (current is ExperienceCardFragment || current is UivaMatchActivity) {
			simpleName = "MATCH"
		} else if (current is SignInRewardDialog) {
			simpleName = "SIGN_IN"
		} else if (current is MessageFragment) {
			simpleName = "SESSION_LIST"
		} else if (current is UivaPrivateChatActivity) {
			simpleName = "MESSAGE_DETAIL"
		} else if (current is UivaProfileDetailActivity) {
			simpleName = "PROFILE"
		} else if (current is UivaPhoneCallNotifyActivity) {
			simpleName = "CALL_IN"
		} else if (current is UivaPromotionalCallActivity) {
			simpleName = "AI_CALL_IN"
		} else if (current is UivaPhoneCallActivity) {
			simpleName = "PHONE_CALL"
		} else if (current is RechargeDialog) {
			simpleName = "FIRST_RECHARGE"
		} else if (current is UivaGetVipActivity) {
			simpleName = "VIP"
		} else if (current is UivaPayHandlerActivity) {
			simpleName = "PAY"
		} else if (current is ProfileFragment) {
			simpleName = "ME"
		} else if (current is UivaEditProfileActivity) {
			simpleName = "EDIT"
		} else if (current is UivaBalanceActivity) {
			simpleName = "ACCOUNT"
		} else if (current is TransactionsActivity) {
			simpleName = "TRANSACTIONS"
		} else if (current is UivaSettingActivity) {
			simpleName = "SETTING"
		}
		return simpleName
	}

	/**
	 * Type 7 content is event|action|param|duration. For example, trackAskPermission(true, 3)
	 * sends ASK_PERMISSION|3|1|0.
	 */
	private fun trackWithParams(eventType: String, action: String, param: String, duration: Long) {
		sendOrQueue(
				7,
				StringBuilder(eventType)
						.append("|")
						.append(action)
						.append("|")
						.append(param)
						.append("|")
						.append(duration)
						.toString(),
				System.currentTimeMillis()
		)
	}

	fun trackAutoReceiveCoupon(result: String, duration: Long) {
		trackWithParams("AUTO_RECEIVE_COUPON", "0", result, duration)
	}

	fun trackRequestCoupon(code: Int, result: String, requestTime: Long) {
		trackWithParams("REQUEST_COUPON", code.toString(), result, requestTime)
	}

	@JvmStatic
	fun trackAskPermission(result: Boolean, type: Int) {
		trackWithParams("ASK_PERMISSION", type.toString(), if (result) "1" else "0", 0)
	}

	fun trackPickUpResult(result: String = "0") {
		trackWithParams("PICK_UP_RESULT", "0", result, 0)
	}

	fun trackAutoQuickLogin(result: String, duration: Long) {
		trackWithParams("AUTO_QUICK_LOGIN", "0", result, duration)
	}

	fun trackCouponDialog() {
		trackWithParams("COUPON_DIALOG", "1", "0", 0)
	}

	fun trackCallInBusy(type: String, callType: Int) {
		trackWithParams("CALL_IN_BUSY", type, callType.toString(), 0)
	}

	fun trackShowCallIn(result: String = "0", duration: Long = 0L) {
		trackWithParams("SHOW_CALL_IN", "0", result, duration)
	}

	fun trackHandleCallIn(result: String = "NULL", duration: Long = 0L) {
		trackWithParams("HANDLE_CALL_IN", "0", result, duration)
	}

	fun trackCallOut(outcome: Int, result: String = "0") {
		trackWithParams("CALL_OUT", outcome.toString(), result, 0)
	}

	fun trackShowAiCallIn(code: Int, result: String) {
		trackWithParams("SHOW_AI_CALL_IN", code.toString(), result, 0)
	}

	fun trackHandleAiCallIn(action: Int, result: String, duration: Long) {
		trackWithParams("HANDLE_AI_CALL_IN", action.toString(), result, duration)
	}

	fun trackCouponDialogDelayed(duration: Long) {
		trackWithParams("COUPON_DIALOG", "2", "0", duration)
	}

	@JvmStatic
	fun trackError(e: Throwable) {
		// Sent as a type 9 call event with channel 0, the formatted trace in the call-id field and
		// duration 0.
		trackCallEvent("ERROR_LOG", 0, formatStackTrace(e), 0)
	}

	/**
	 * When disconnected, the trace goes to AppPreferences instead of the in-memory queue, and
	 * trackAppLaunch sends it on the next launch.
	 */
	fun trackException(e: Throwable) {
		if (UivaApplication.getServiceManager().isConnected()) {
			trackCrash("CRASH", formatStackTrace(e))
		} else {
			AppPreferences.saveCrashLog(formatStackTrace(e))
		}
	}

	/**
	 * Produces message|stack trace with every newline replaced by <br />, so the whole record
	 * stays on one line. A null message prints as null.
	 */
	private fun formatStackTrace(exception: Throwable): String {
		val writer = StringWriter()
		val printWriter = PrintWriter(writer)
		printWriter.print(exception.message)
		printWriter.print("|")
		exception.printStackTrace(printWriter)
		return writer.toString().replace("\n", "<br />")
	}

	/**
	 * The time comes from the first tracking call and is passed along unchanged, so a record
	 * resent from the queue keeps that original moment.
	 */
	data class TrackRecordData(val type: Int, val content: String, val time: Long)

	/**
	 * The device's stored id; firstStart is true only on the call that created it.
	 */
	data class Guid(val guid: String, val firstStart: Boolean)

	data class GUID(val id: String, val firstStart: Boolean)
}
