/*
 * Shows a full-screen dialog that says the chosen person is unavailable and offers two online
 * hosts to call instead. On create it fills the header from the optional user, then asks the
 * socket layer for online anchors and retries on failure up to a limit. Each returned anchor fills
 * one of two cards. A card shows a free badge when an experience card was cached at construction;
 * otherwise a user-info request decides later whether a price appears. Tapping a card's call
 * button starts a phone call and closes the dialog.
 */
package app.ui.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager

import androidx.core.content.ContextCompat

import com.auvchat.proto.club9.Club9Call
import com.quabefen.app.R
import com.quabefen.app.UivaApplication
import com.quabefen.app.base.UivaActivity
import com.quabefen.app.data.OnlineStatus
import com.quabefen.app.data.User
import com.quabefen.app.socket.rsp.SocketCommonObserver
import com.quabefen.app.socket.rsp.SocketRsp
import com.quabefen.app.ui.call.UivaPhoneCallActivity
import com.quabefen.app.ui.home.view.TrackDialog

import app.message.ChatCallApi
import app.message.SocketRequestException
import app.coupon.ExperienceCardFragment
import app.databinding.RecommendDialogBinding
import app.databinding.RecommendUserBinding
import app.view.ViewUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import image.ImageLoader
import screen.ScreenUtils

class OnlineAnchorsDialog(private val activity: UivaActivity, private val user: User?) : TrackDialog(activity) {


    private val binding = RecommendDialogBinding.inflate(LayoutInflater.from(activity))

    /**
     * Counts failed anchor requests and is never reset, so the limit covers the dialog's whole
     * life.
     */
    private var retryCount = 0;
    private var hasExperienceCard = false

    /**
     * Read once at construction, so a coupon cached later does not change how cards are bound.
     */
    init {
        hasExperienceCard = ExperienceCardFragment.cachedCoupon?.hasChatCallExperienceCard() == true
    }

    /**
     * 获取在线主播
     */
    private fun requestOnlineAnchorsWithRetry(uid: Long) {
        // The counter starts at zero, so attempts run at counts 0 to 3, which makes four requests;
        // the fourth failure raises the count to 4 and ends here.
        if (retryCount > 3) {
            // 重试超过三次后退出
            ViewUtils.showToast(R.string.uiva_string_network_error)
            dismiss()
            return
        }
        activity.addDisposable(ChatCallApi.sendGetOnlineAnchors(uid)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : SocketCommonObserver() {
                override fun onFailure(e: SocketRequestException?) {
                    super.onFailure(e)
                    // The retry is sent at once with no delay, after the base observer's own
                    // failure handling.
                    retryCount++
                    requestOnlineAnchorsWithRetry(uid)
                }

                override fun onSuccess(resp: SocketRsp) {
                    val rsp = resp.getRsp(Club9Call.GetOnlineAnchorsRsp::class.java)
                    // Fewer than two anchors, or a response that does not parse, binds nothing and
                    // leaves both cards as they were; only the first two anchors are used.
                    if (rsp != null && rsp.anchorsCount >= 2) {
                        bindAnchorView(binding.user0, rsp.getAnchors(0))
                        bindAnchorView(binding.user1, rsp.getAnchors(1))
                    }
                }
            }) as Disposable
        )
    }

    /**
     * Every converted anchor is marked online, so the call screen receives an online user.
     */
    private fun toUser(anchor: Club9Call.Anchor): User {
        return User().apply {
            uid = anchor.uid
            nick_name = anchor.nickName
            avatar_url = anchor.avatarUrl
            val status = OnlineStatus();
            status.setOnline(true)
            onlineStatus = status;
        }
    }
    /**
     * 绑定推荐主播
     */
    private fun bindAnchorView(itemBinding : RecommendUserBinding, anchor :Club9Call.Anchor) {
        val user = toUser(anchor);
        itemBinding.progressBar.visibility = View.GONE;
        itemBinding.onlineView.visibility = View.VISIBLE
        itemBinding.onlineView.setStatus(OnlineStatus().apply {
            setOnline(true)
        })
        itemBinding.oncallLay.visibility = View.VISIBLE;
        // The price row is hidden in both branches; without an experience card, UserInfoObserver
        // may show it later once the chat price is known.
        if (hasExperienceCard) {
            itemBinding.freeBg.visibility = View.VISIBLE
            itemBinding.priceLay.visibility = View.GONE;
        } else {
            itemBinding.freeBg.visibility = View.GONE;
            itemBinding.priceLay.visibility = View.GONE;

            activity.addDisposable(UivaApplication.getInstance()
                .baseApi
                .userInfo(user.uid)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(UserInfoObserver(itemBinding)))
        }
        ImageLoader.load(user.avatar_url, itemBinding.headView, ScreenUtils.dp(140f), ScreenUtils.dp(224f))
        itemBinding.nickname.text = user.nick_name;
        // Track type 6 tags calls started from this dialog; the passed callback does nothing, and
        // the dialog closes right after the call screen is started.
        itemBinding.oncallLay.setOnClickListener {
            val param = UivaPhoneCallActivity.CallParam(user, true, 1);
            param.trackType = 6
            UivaPhoneCallActivity.startPhoneCall(activity, param) {}
            dismiss();
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requestFeature has to come before setContentView. The window then fills its parent so
        // the dimmed background covers the screen.
        window?.requestFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
        window?.setWindowAnimations(R.style.bottomDialogStyle)
        window?.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(context, R.color.black_60p)))
        window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )

        ViewUtils.run {
            makeBold(binding.textDesc)
            makeBold(binding.recommend)
            makeBold(binding.time)
        }

        // With a null user the header is hidden and only the busy text shows. A non-null user gets
        // the busy text when on a call and the offline text otherwise.
        if (user==null) {
            binding.userHead.visibility = View.GONE
            binding.nickname.visibility = View.GONE
            binding.textDesc.text = activity.getString(R.string.uiva_string_busy_try_others)

        } else {
            binding.userHead.visibility = View.VISIBLE
            binding.nickname.visibility = View.VISIBLE
            ImageLoader.load(user.avatar_url, binding.userHead, ScreenUtils.dp(96f), ScreenUtils.dp(96f));
            binding.nickname.text = user.nick_name
            if (user.onlineStatus?.isOn_call == true) {
                binding.textDesc.text = activity.getString(R.string.uiva_string_busy_try_others)
            } else {
                binding.textDesc.text = activity.getString(R.string.uiva_string_the_girl_is_offline_now)
            }
        }

        binding.more.setOnClickListener {
            dismiss()
        }

        // With no user, 0 is sent as the uid.
        requestOnlineAnchorsWithRetry(user?.uid ?: 0L);
    }


}
