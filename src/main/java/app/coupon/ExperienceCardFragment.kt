/*
 * Runs the matching screen: three images pulse one after another, a daily free-match count shows
 * until the user has recharged, and an experience card scales in when a coupon response reports a
 * chat-call experience card. The companion's cachedCoupon is shared state: fetchCoupons fills it
 * from the API and posts UivaEventExperienceCard, while onResume and that event's handler read it
 * to show or hide the card. onResume posts the image runnables and stores them in pendingRunnables
 * by view id, so onPause can remove them.
 */
package app.coupon

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.widget.ImageView
import app.call.AppPreferences
import app.call.BindingFragment
import app.databinding.MatchingFragmentBinding
import app.gift.PulseAnimations
import app.view.ViewUtils
import tracking.AppTracker
import com.quabefen.app.R
import com.quabefen.app.UivaApplication
import com.quabefen.app.data.CouponResp
import com.quabefen.app.data.event.UivaEventExperienceCard
import com.quabefen.app.data.event.UivaEventHangupCall
import com.quabefen.app.data.event.UivaEventProfileUserInfoChanged
import com.quabefen.app.ui.call.match.UivaMatchActivity
import com.quabefen.app.ui.promotion.UivaPromptRechargeActivity
import com.quabefen.http.rsp.CommonRsp
import org.greenrobot.eventbus.Subscribe
import com.github.florent37.viewanimator.ViewAnimator
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import network.BaseObserver
import org.greenrobot.eventbus.ThreadMode

class ExperienceCardFragment : BindingFragment<MatchingFragmentBinding>() {

    /**
     * Lazy, so binding is read only on first use; that first use must come after the binding
     * exists.
     */
    private val imageViews: List<ImageView> by lazy {
        collectImageViews()
    }
    /**
     * Keyed by view id, so each resume overwrites the entry for an image and cancelImageAnimations
     * can remove exactly the runnable last posted for it.
     */
    private val pendingRunnables = HashMap<Int, Runnable>()

    private var cardAnimating = false

    private fun collectImageViews(): List<ImageView> {
        val imageViews = listOf(
            binding.animationView1,
            binding.animationView2,
            binding.animationView3
        )
        return imageViews
    }

    private fun requestCoupons() {
        addDisposable(
            ExperienceCardFragment.fetchCoupons(4) {
                onCouponsAvailable(it)
            }
        )
    }

    /**
     * Null and false both hide the card; fetchCoupons only ever passes true or null.
     */
    private fun onCouponsAvailable(available: Boolean?) {
        if (available == true) {
            showCard()
        } else {
            binding.viewExperienceCard.visibility = View.GONE
        }
    }

    /**
     * The delay is passed through as the pulse's third argument, and the pulse repeats until
     * PulseAnimations.clearAnimations is called on the view.
     */
    private fun createBlinkAnimation(delay: Long): AnimationSet {
        val blinkAnimation = PulseAnimations.createPulseAnimation(3f, 0f, delay)
        blinkAnimation.repeatCount = Animation.INFINITE
        return blinkAnimation
    }

    /**
     * Matching opens when the user has recharged or today's remaining "match" count (default 10)
     * is above zero; otherwise the recharge prompt opens.
     */
    private fun onMatchClick(view: View) {
        if (UivaApplication.getInstance().currentUser.extend?.hasRecharge() == true || AppPreferences.getRemainingTimesToday(
                "match",
                10
            ) > 0
        ) {
            UivaMatchActivity.start(requireActivity())
        } else {
            UivaPromptRechargeActivity.start(requireActivity(), 0L, 13)
        }
    }

    private fun showCard() {
        // Skips a repeat while the 800 ms delay or the animation is pending; the flag is cleared
        // only by the callback passed to onStop.
        if (cardAnimating) {
            return
        }
        cardAnimating = true
        // Starting hidden at scale 3 lets startCardAnimation shrink the card to normal size after
        // the 800 ms wait.
        binding.viewExperienceCard.visibility = View.GONE
        binding.viewExperienceCard.scaleX = 3f
        binding.viewExperienceCard.scaleY = 3f
        binding.viewExperienceCard.postDelayed({
            startCardAnimation()
        }, 800)
    }

    /**
     * Scales from 3 to 1 over 240 ms and shows the card only when the animation starts, so it
     * stays hidden during the wait.
     */
    private fun startCardAnimation() {
        val animator = ViewAnimator.animate(binding.viewExperienceCard)
            .scale(1f)
            .duration(240)
        animator.onStart {
            binding.viewExperienceCard.visibility = View.VISIBLE
        }
        animator.onStop {
            cardAnimating = false
        }
        animator.start()
    }

    /**
     * Staggers the starts at 1000, 2000 and 3000 ms for the three images; clearing first keeps a
     * repeated resume from stacking animations.
     */
    private fun scheduleImageAnimations() {
        var delay = 0L
        for (imageView in imageViews) {

            PulseAnimations.clearAnimations(imageView)
            imageView.visibility = View.VISIBLE

            val runnable = Runnable {
                animateImage(imageView, 1000)
            }

            pendingRunnables[imageView.id] = runnable
            imageView.postDelayed(runnable, 1000 + delay)
            delay += 1000
        }
    }

    /**
     * With three images and a duration of 1000, the pulse gets 3000.
     */
    private fun animateImage(imageView: ImageView, duration: Long) {
        imageView.startAnimation(createBlinkAnimation(duration * imageViews.size))
    }

    override fun onResume() {
        super.onResume()
        updateRechargeHint()
        scheduleImageAnimations()

        // 检查并显示体验卡
        val local = cachedCoupon
        // A cached true shows the card at once; a cached false leaves it as it is.
        val hasCard = local?.hasChatCallExperienceCard()
        if (hasCard == true) {
            showCard()
        } else {
            // Fetches only when there is no cached answer, so a cached false does not trigger a
            // new request.
            if (local?.hasChatCallExperienceCard() == null) {
                requestCoupons()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        cancelImageAnimations()
    }

    /**
     * Only removes callbacks; the map entries stay and are replaced on the next schedule.
     */
    private fun cancelImageAnimations() {
        for (imageView in imageViews) {
            PulseAnimations.clearAnimations(imageView)
            pendingRunnables[imageView.id]?.let {
                imageView.removeCallbacks(it)
            }
        }
    }

    /**
     * Text shows the remaining free matches for today, using 10 as the default.
     */
    private fun updateRechargeHint() {
        if (UivaApplication.getInstance().currentUser.extend?.hasRecharge() == true) {
            binding.txtFreeTimes.visibility = View.GONE
        } else {
            binding.txtFreeTimes.visibility = View.VISIBLE
            val freeTimes = AppPreferences.getRemainingTimesToday("match", 10)
            binding.txtFreeTimes.text = getString(R.string.uiva_string_match_free_x, freeTimes)
        }
    }

    override fun initViews() {
        binding.startMatchView.setOnClickListener {
            onMatchClick(it)
        }
        ViewUtils.applyTwoToneGradient(binding.txtMatching)
        val descText = binding.txtMatchDesc15s.text
        // Colours the first "15" found, covering two characters, e.g. "Talk 15s" spans indices 5
        // to 7.
        val index = descText.indexOf("15")
        // Any match, including one at position 0, is coloured.
        if (index >= 0) {
            val spannableString = SpannableStringBuilder(descText)
            val color = ForegroundColorSpan(Color.parseColor("#FE5F88"))
            spannableString.setSpan(color, index, index + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.txtMatchDesc15s.text = spannableString
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: UivaEventHangupCall?) {
        event?.apply {
            // Re-fetches after a hangup only while the cache shows a card, so a card used in the
            // call is checked again.
            if (cachedCoupon?.hasChatCallExperienceCard() == true) {
                requestCoupons()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: UivaEventProfileUserInfoChanged?) {
        event?.apply {
            updateRechargeHint()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: UivaEventExperienceCard?) {
        event?.apply {
            // Reads the cache that fetchCoupons sets just before posting this event.
            val local = cachedCoupon
            val hasCard = local?.hasChatCallExperienceCard()
            if (hasCard == true) {
                showCard()
            } else {
                binding.viewExperienceCard.visibility = View.GONE
            }
        }
    }

    companion object {
        /**
         * Shared by every instance and overwritten on each response, set to null when the data is
         * not a CouponResp.
         */
        var cachedCoupon: CouponResp? = null

        /**
         * Calls coupons(1) on the io scheduler and handles the result on the main thread; type is
         * used only as the tracking label. onResult runs only when code is 0 and data is a
         * CouponResp, so after an error or a non-zero code callers keep their previous state. Each
         * tracking call reports the milliseconds elapsed since t1.
         */
        fun fetchCoupons(type: Int, onResult: (Boolean?) -> Unit): Disposable {
            val t1 = System.currentTimeMillis()
            return UivaApplication.getInstance().uivaApi.coupons(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(object : BaseObserver<Any>() {
                    override fun onData(rsp: Any?) {
                        val ret = rsp as? CommonRsp<*>
                        cachedCoupon = ret?.data as? CouponResp
                        val cachedCoupon = ret?.data as? CouponResp
                        if (ret?.code == 0 && cachedCoupon != null) {
                            if (cachedCoupon.availableExperienceCard() != null)
                                AppTracker.trackRequestCoupon(type, "1", System.currentTimeMillis()- t1)
                            if (cachedCoupon.hasChatCallExperienceCard()) {
                                AppTracker.trackRequestCoupon(type, "2", System.currentTimeMillis()- t1)
                            }
                            // A null list and an empty list are tracked with different labels.
                            if (cachedCoupon.coupons == null) {
                                AppTracker.trackRequestCoupon(type, "0", System.currentTimeMillis()- t1)
                            } else if (cachedCoupon.coupons!!.isEmpty()) {
                                AppTracker.trackRequestCoupon(type, "3", System.currentTimeMillis()- t1)
                            }
                            // Only a card is reported as true; otherwise the callback gets null
                            onResult(if (cachedCoupon.hasChatCallExperienceCard()) true else null)
                            // Posted after onResult so every subscribed fragment also refreshes
                            // its card.
                            UivaApplication.getEventBus().post(UivaEventExperienceCard())
                        }else {
                            AppTracker.trackRequestCoupon(type, "8", System.currentTimeMillis()- t1)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        AppTracker.trackRequestCoupon(type, "9", System.currentTimeMillis()- t1)
                    }
                })
        }
    }
}
