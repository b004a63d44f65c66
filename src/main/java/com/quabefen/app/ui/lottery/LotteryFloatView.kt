/*
 * A draggable floating entry shows either a lottery or a first-charge promotion, chosen by the
 * bound OperationalActivityVo, and opens the matching SlidePanel when tapped. bindActivity must
 * run before the container is clicked or any panel is shown, because it sets the lateinit
 * currOperationalActivity and installs the click listener. Each promotion runs a once-per-second
 * Flowable countdown on the main thread, kept in a public Disposable field and passed to
 * DrawableUtils.bindLifecycle. When the lottery countdown reaches zero, it posts
 * UivaEventLotteryActivityChange. releaseResources dismisses both panels and disposes both
 * countdowns.
 */
package com.quabefen.app.ui.lottery

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import com.quabefen.app.R
import com.quabefen.app.UivaApplication
import com.quabefen.app.data.FirstChargeActivityVO
import com.quabefen.app.data.LotteryActivityVO
import com.quabefen.app.data.OperationalActivityVo
import com.quabefen.app.data.event.UivaEventLotteryActivityChange
import com.quabefen.base.BaseApplication
import com.quabefen.base.ui.BaseActivity
import app.call.AppPreferences
import app.call.SlidePanel
import com.github.florent37.viewanimator.ViewAnimator
import app.databinding.FirstChargePanelBinding
import app.databinding.LotteryFloatViewBinding
import app.databinding.LotteryViewBinding
import util.DensityUtils
import app.view.DrawableUtils
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.subscribers.DisposableSubscriber
import java.util.concurrent.TimeUnit
import screen.ScreenUtils

/**
 * @see OperationalActivityVo
 */
class LotteryFloatView : FrameLayout {

    /**
     * Delegates with defStyleAttr 0 so that layout inflation, which uses this two-argument form,
     * goes through the full setup below.
     */
    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)
    /**
     * Inflates the content without attaching it, then adds it once with wrap_content. The drag
     * bounds are fixed here: x may go down to 0dp, and y stays at least 100dp from the top.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        binding = LotteryFloatViewBinding.inflate(LayoutInflater.from(context), this, false)
        // Resolves the frame drawables by name, in order 1 to 12, so the frame animation plays
        // them in numeric sequence.
        lotteryFrames = (1..12).mapTo(ArrayList()) {
            BaseApplication.getInstance().resources.getIdentifier(
                "uiva_drawable_lottery_floating_bg_animation_$it",
                "drawable",
                BaseApplication.getInstance().packageName
            )
        }
        val rootParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        addView(binding.root, rootParams)
        setupTouchListener()
        minX = DensityUtils.dp2px(BaseApplication.getAppContext(), 0f).toFloat()
        minY = DensityUtils.dp2px(BaseApplication.getAppContext(), 100f).toFloat()
    }

    /**
     * The lottery panel currently shown. bindActivity clears it when the activity switches to
     * first-charge.
     */
    var lotteryPanel: SlidePanel? = null
    /**
     * The lottery countdown. It is replaced on every restart, and LotteryCountdownSubscriber sets
     * it to null once time runs out.
     */
    var startCountDownObserver: Disposable? = null
    private val binding: LotteryFloatViewBinding
    var firstChargePanel: SlidePanel? = null
    /**
     * The last* values hold the previous event's position, so MOVE applies only the change since
     * then. The down* values keep where the press started, which the tap-or-drag test on UP uses.
     */
    private var lastRawX = 0F
    private var lastRawY = 0F
    private var downRawX = 0F
    private var downRawY = 0F
    private val lotteryFrames: ArrayList<Int>
    var firstChargeCountDownObserver: Disposable? = null
    /**
     * Width and height stay 0 until the first non-empty layout. That makes the corner placement in
     * onLayout happen once, so later layouts keep a dragged position.
     */
    private var layoutWidth: Int = 0
    private var layoutHeight: Int = 0
    private var minX = 0f
    private var minY = 0f

    /**
     * Read by clicks, updateVisibility and both panel builders. Reading it before bindActivity
     * throws UninitializedPropertyAccessException.
     */
    lateinit var currOperationalActivity: OperationalActivityVo

    /**
     * On the first layout with a size, the container is pinned to the bottom-right corner. With
     * left and top at 0, a 1080x1920 view and a 200x200 container give x=880 and y=1720. If the
     * size is still 0, this repeats on the next layout.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (layoutHeight == 0 || layoutWidth == 0) {
            "LotteryFloatView onLayout width:$width == height:$height".apply {
            }
            layoutHeight = height
            layoutWidth = width
            val newLeft = right - binding.container.width
            val newTop = bottom - binding.container.height
            binding.container.x = newLeft.toFloat()
            binding.container.y = newTop.toFloat()
        }
    }

    /**
     * Stores the activity and refreshes the float's content. It dismisses a panel of the other
     * kind, rebinds an open lottery panel to the new data, and, when reload is true, opens the
     * panel for the current kind if none is showing.
     */
    fun bindActivity(lotteryActivityVO: OperationalActivityVo, reload: Boolean) {
        currOperationalActivity = lotteryActivityVO
        binding.container.setOnClickListener {
            onFloatClick(this, it)
        }

        updateVisibility()
        if (currOperationalActivity.isFirstCharge && lotteryPanel != null) {
            lotteryPanel?.dismiss()
            lotteryPanel = null
        }

        if (currOperationalActivity.isLottery && firstChargePanel != null) {
            firstChargePanel?.dismiss()
            firstChargePanel = null
        }

        // A local snapshot lets the null and isShowing checks smart-cast. It is taken after the
        // dismiss above, so a cleared field reads as null here.
        val lotteryPanel = lotteryPanel
        if (lotteryPanel != null && lotteryPanel.isShowing()) {
            val lottery = currOperationalActivity.lottery
            if (lottery != null) {
                lotteryPanel.rootView.findViewById<LotteryView>(R.id.lottery_view)
                    .bindActivity(lottery)
            }
        }
        if (currOperationalActivity.isLottery && (lotteryPanel == null || !lotteryPanel.isShowing()) && reload) {
            showLotteryPanel()
        }
        //首充活动展示出来 直接弹框
        if (currOperationalActivity.isFirstCharge && (firstChargePanel == null || !firstChargePanel!!.isShowing()) && reload) {
            // Waits one second, then checks that the host activity is still resumed before showing
            // the panel.
            postDelayed({
                showFirstChargePanelIfAble(this)
            }, 1000)
        }
    }

    /**
     * Disposes both countdowns and sets them to null, so a later start begins with no subscription
     * left over.
     */
    fun releaseResources() {
        lotteryPanel?.dismiss()
        DrawableUtils.dispose(startCountDownObserver)
        startCountDownObserver = null
        firstChargePanel?.dismiss()
        DrawableUtils.dispose(firstChargeCountDownObserver)
        firstChargeCountDownObserver = null
    }

    /**
     * Does nothing if there is no lottery data. Each call inflates a fresh LotteryViewBinding.
     * Showing the panel records the lottery id as shown, and dismissing it stops that view's
     * countdown.
     */
    fun showLotteryPanel() {
        val activity = currOperationalActivity.lottery ?: return
        val binding = LotteryViewBinding.inflate(
            LayoutInflater.from(context),
            this, false
        )
        val slidePanel = SlidePanel(context)
            .withCustomView(binding.layout) { view, dialog ->
                setupLotteryPanel(binding, activity, view, dialog)
            }
        slidePanel.onShow = { dialog -> markLotteryShown(activity, dialog) }
        slidePanel.onDismiss = { startLotteryAnimation(binding) }
        slidePanel.enterAnimation = AnimationUtils.loadAnimation(context, R.anim.uiva_anim_slide_in_bottom_right)
        slidePanel.exitAnimation = AnimationUtils.loadAnimation(context, R.anim.uiva_anim_slide_out_bottom_right)
        lotteryPanel = slidePanel.show()
    }

    /**
     * Wires the view's close event to dismiss this panel, binds the data, and sets the panel's
     * outmost_container to the black_80p backdrop.
     */
    private fun setupLotteryPanel(
        binding: LotteryViewBinding,
        activity: LotteryActivityVO,
        view: View,
        auvCommonPanel: SlidePanel
    ) {
        binding.lotteryView.setCloseEvent {
            dismissLotteryPanel(auvCommonPanel, it)
        }
        binding.lotteryView.bindActivity(activity)
        auvCommonPanel.rootView.findViewById<View>(R.id.outmost_container)
            .setBackgroundColor(BaseApplication.resolveColor(R.color.black_80p))
    }

    /**
     * Saves the shown flag in AppPreferences under the lottery's id. The panel argument is not
     * used.
     */
    private fun markLotteryShown(vo: LotteryActivityVO, panel: SlidePanel) {
        AppPreferences.saveLotteryShown(vo.id, true)
    }

    private fun dismissLotteryPanel(auvCommonPanel: SlidePanel, view: View) {
        auvCommonPanel.dismiss()
    }

    /**
     * Runs on dismiss and stops the countdown inside the panel's LotteryView.
     */
    private fun startLotteryAnimation(binding: LotteryViewBinding) {
        binding.lotteryView.stopCountDown()
    }

    /**
     * Keeps exactly one float visible. Any activity that is not a lottery takes the first-charge
     * branch, even if isFirstCharge is false.
     */
    private fun updateVisibility() {
        if (currOperationalActivity.isLottery) {
            binding.firstChargeFloat.visibility = View.GONE
            binding.lotteryFloat.visibility = View.VISIBLE
            showLotteryView()
        } else {
            binding.firstChargeFloat.visibility = View.VISIBLE
            binding.lotteryFloat.visibility = View.GONE
            showFirstChargeView()
        }
    }

    /**
     * Does nothing when first_charge is null. Otherwise it starts the countdown and shrinks the
     * float to 60% on both axes.
     */
    private fun showFirstChargeView() {
        currOperationalActivity.first_charge ?: return
        startFirstChargeCountDown()
        binding.firstChargeFloat.scaleX = 0.6f
        binding.firstChargeFloat.scaleY = 0.6f
    }

    /**
     * Participants see the slogan. Everyone else sees a countdown from remainDisplayTime, which
     * the subscriber treats as milliseconds.
     */
    private fun showLotteryView() {
        val lottery = currOperationalActivity.lottery ?: return
        if (lottery.participated) {
            binding.lotteryFloatCountDown.visibility = View.GONE
            binding.lotteryFloatSlogonText.visibility = View.VISIBLE
        } else {
            binding.lotteryFloatCountDown.visibility = View.VISIBLE
            binding.lotteryFloatSlogonText.visibility = View.GONE
            startLotteryCountDown(lottery.remainDisplayTime)
        }
        // The frames are stopped before being set, so rebinding restarts the animation instead of
        // stacking it. At 200 ms each, the 12 frames make a 2.4 s cycle.
        binding.lotteryFloatBg.stopFrames()
        binding.lotteryFloatBg.setFrames(lotteryFrames, 200)
        binding.lotteryFloatBg.startFrames(true)
    }

    /**
     * The listener is attached once, in the constructor. It only moves the container and does not
     * read currOperationalActivity.
     */
    private fun setupTouchListener() {
        binding.container.setOnTouchListener { v: View?, event: MotionEvent ->
            onFloatTouch(this, v!!, event)
        }
    }

    /**
     * DOWN and MOVE return false, so the click listener still sees the gesture. UP returns true,
     * which consumes it and suppresses the click, when the finger ended more than 10 px from where
     * it went down on either axis. Example: down at (500,800) and up at (506,812) gives dy=12, so
     * no click.
     */
    private fun onFloatTouch(
        floatView: LotteryFloatView,
        v: View,
        event: MotionEvent
    ): Boolean {
        var handled = false
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                floatView.lastRawX = event.rawX
                floatView.lastRawY = event.rawY
                floatView.downRawX = event.rawX
                floatView.downRawY = event.rawY
            }
            // Each move shifts the container by the change since the previous event. x is kept at
            // minX or above, and y stays within [minY, height - minY]. With a height of 2000 and
            // minY of 300, y stays between 300 and 1700.
            MotionEvent.ACTION_MOVE -> {
                // 计算手指移动了多少
                val slideX = event.rawX - floatView.lastRawX
                val slideY = event.rawY - floatView.lastRawY
                var mfloatX = v.x + slideX

                if (mfloatX < floatView.minX) {
                    mfloatX = floatView.minX
                }
                if (mfloatX > floatView.width - DensityUtils.dp2px(context, 0f) - floatView.minX){
                    mfloatX = (floatView.width - DensityUtils.dp2px(context, 0f) - floatView.minX).toFloat()
                }
                v.x = mfloatX
                var mfloatY = v.y + slideY
                if (mfloatY < floatView.minY) {
                    mfloatY = floatView.minY
                }
                if (mfloatY > floatView.height - DensityUtils.dp2px(context, 0f) - floatView.minY){
                    mfloatY = (floatView.height - DensityUtils.dp2px(context, 0f) - floatView.minY).toFloat()
                }
                v.y = mfloatY
                floatView.lastRawX = event.rawX
                floatView.lastRawY = event.rawY
                handled = Math.abs(slideX) > 10 || Math.abs(slideY) > 10
            }
            // Snaps only horizontally, to whichever side the container's left edge is nearer. Past
            // the middle, it goes to width - 100dp - minX; at 1080 px wide and a density of 3,
            // that is x=780.
            MotionEvent.ACTION_UP -> {
                handled =
                    (Math.abs(event.rawX - floatView.downRawX) > 10
                            || Math.abs(event.rawY - floatView.downRawY) > 10)
                if (v.x < floatView.width / 2) {
                    v.x = floatView.minX
                } else {
                    v.x = floatView.width.toFloat() - DensityUtils.dp2px(context, 100f) - floatView.minX
                }
            }
        }
        return if (event.action == MotionEvent.ACTION_UP) {
            handled
        } else {
            false
        }
    }

    /**
     * Runs after the one-second delay. It skips the panel if the context is not a BaseActivity or
     * the activity is finishing or no longer resumed.
     */
    private fun showFirstChargePanelIfAble(floatView: LotteryFloatView) {
        if (context !is BaseActivity) {
            return
        }
        val baseAcitivity = context as BaseActivity
        if (baseAcitivity.isFinishing || !baseAcitivity.isResumed) {
            return
        }

        floatView.showFirstChargePanel()
    }

    /**
     * Lottery is checked first. Each tap that opens a panel also reports an analytics event with a
     * count of 1.
     */
    private fun onFloatClick(view: LotteryFloatView, v: View) {
        if (view.currOperationalActivity.isLottery) {
            view.showLotteryPanel()
            UivaApplication.getInstance().reportEvent("click_on_lottery_entry", 1)
        } else if (view.currOperationalActivity.isFirstCharge) {
            view.showFirstChargePanel()
            UivaApplication.getInstance().reportEvent("click_on_first_recharge_video", 1)
        }
    }

    /**
     * 首充回馈
     */
    private fun showFirstChargePanel() {
        // Works like showLotteryPanel, but for first-charge. On show, the container is stretched
        // to the screen height. On dismiss, the view's player is released.
        val firstCharge = currOperationalActivity.first_charge ?: return
        val firstChargeBinding = FirstChargePanelBinding.inflate(
            LayoutInflater.from(context),
            this, false
        )
        val slidePanel = SlidePanel(context)
            .withCustomView(firstChargeBinding.container) { view, dialog ->
                setupFirstChargePanel(firstChargeBinding, firstCharge, view, dialog)
            }
        slidePanel.onShow = {
            adjustFirstChargeHeight(firstChargeBinding, it)
        }
        //停止动画
        slidePanel.onDismiss = {
            stopFirstChargeAnimation(firstChargeBinding)
        }
        slidePanel.enterAnimation = AnimationUtils.loadAnimation(context, R.anim.uiva_anim_slide_in_bottom_right)
        slidePanel.exitAnimation = AnimationUtils.loadAnimation(context, R.anim.uiva_anim_slide_out_bottom_right)
        firstChargePanel = slidePanel.show()
    }

    /**
     * Wires close to dismiss this panel, binds the data, and uses the lighter black_60p backdrop.
     */
    private fun setupFirstChargePanel(
        firstChargeBinding: FirstChargePanelBinding,
        activity: FirstChargeActivityVO,
        view: View,
        auvCommonPanel: SlidePanel
    ) {
        firstChargeBinding.firstChargeView.setCloseEvent {
            dismissFirstChargePanel(auvCommonPanel, it)
        }
        firstChargeBinding.firstChargeView.bindActivity(activity)
        auvCommonPanel.rootView.findViewById<View>(R.id.outmost_container)
            .setBackgroundColor(BaseApplication.resolveColor(R.color.black_60p))
    }

    private fun dismissFirstChargePanel(auvCommonPanel: SlidePanel, view: View) {
        auvCommonPanel.dismiss()
    }

    /**
     * Sets the layout height only after the panel is shown. The panel argument is not used.
     */
    private fun adjustFirstChargeHeight(
        firstChargeBinding: FirstChargePanelBinding,
        it: SlidePanel
    ) {
        firstChargeBinding.container.layoutParams.height = ScreenUtils.getScreenHeight()
    }

    private fun stopFirstChargeAnimation(firstChargeBinding: FirstChargePanelBinding) {
        firstChargeBinding.firstChargeView.releasePlayer()
    }

    /**
     * Cancels any previous first-charge countdown, then ticks every second, starting at once. Each
     * tick shows the value of the static FirstChargeActivityVO.countDownDuration rather than
     * subtracting the tick count, and errors are ignored.
     */
    fun startFirstChargeCountDown() {
        DrawableUtils.dispose(firstChargeCountDownObserver)
        firstChargeCountDownObserver =
            Flowable.interval(0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSubscriber<Long>() {
                    override fun onNext(t: Long) {
                        // Integer division drops the milliseconds, so 90500 ms is shown as 90 s.
                        val remainSeconds = (FirstChargeActivityVO.countDownDuration / 1000)
                        binding.firstChargeFloatCountDown.text =
                            DrawableUtils.formatSeconds(remainSeconds)
                        // The ViewAnimator chain runs on ticks 0, 6, 12, and so on, which is once every six
                        // seconds.
                        if (t % 6 == 0L) {
                            ViewAnimator
                                .animate(binding.firstChargeImg)
                                .scale(1.0f, 1.3f, 1.0f)
                                .duration(1500)
                                .start()
                        }
                    }

                    override fun onComplete() {
                    }

                    override fun onError(t: Throwable) {
                    }
                })
        DrawableUtils.bindLifecycle(context, firstChargeCountDownObserver)
    }

    /**
     * duration is in milliseconds. Restarting cancels the previous lottery countdown first.
     */
    fun startLotteryCountDown(duration: Long) {
        DrawableUtils.dispose(startCountDownObserver)
        startCountDownObserver =
            Flowable.interval(0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(
                    LotteryCountdownSubscriber(
                        duration,
                        this@LotteryFloatView
                    )
                )
        DrawableUtils.bindLifecycle(context, startCountDownObserver)
    }

    /**
     * A nested class that gets the view through a constructor argument. Because it is nested
     * inside LotteryFloatView, it can reach the private binding.
     */
    class LotteryCountdownSubscriber(
        private val durationMillis: Long,
        private val floatView: LotteryFloatView
    ) :
        DisposableSubscriber<Long>() {
        override fun onNext(t: Long) {
            // Remaining time is duration - t*1000. With a duration of 5500: t=0 shows 5 s, t=5
            // shows 0 s, and at t=6 the value is -500, so the countdown ends. A duration of 0 or
            // less ends it on the first tick.
            val remainMillis = durationMillis - t * 1000
            if (remainMillis <= 0) {
                // Disposing the countdown through the view's field stops further ticks, so the
                // change event is posted once per countdown.
                DrawableUtils.dispose(floatView.startCountDownObserver)
                floatView.startCountDownObserver = null
                UivaApplication.getEventBus()
                    .post(UivaEventLotteryActivityChange())
                return
            }
            floatView.binding.lotteryFloatCountDown.text =
                DrawableUtils.formatSeconds(remainMillis / 1000)
        }

        override fun onComplete() {
        }

        override fun onError(t: Throwable) {
        }
    }
}
