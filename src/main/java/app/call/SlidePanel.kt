/*
 * Overlay panel that inflates a layout into the host Activity's content view and slides its
 * content_container in from the bottom. The constructor inflates and wires the root view. show
 * attaches the root and plays the enter animation. dismiss plays the exit animation, and when it
 * ends the root is removed and onDismiss runs. The panel counts as showing exactly while its root
 * has a parent, and it is registered as an event listener on a UivaActivity host while shown.
 */
package app.call

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.quabefen.app.R
import com.quabefen.app.base.UivaActivity
import com.quabefen.base.ui.BaseActivity
import navbar.NavBarHelper
import io.reactivex.disposables.Disposable
import java.lang.ref.WeakReference

open class SlidePanel(context: Context, private var layoutResId: Int = 0) {
    companion object {
        /**
         * Only a BaseActivity takes the disposable; for any other activity it is not tracked.
         */
        fun addDisposable(activity: Activity, disposable: Disposable) {
            if (activity is BaseActivity) {
                activity.addDisposable(disposable)
            }
        }
    }

    /**
     * Held weakly so an open panel does not keep its Activity alive; the animation loaders return
     * null once the Activity is gone.
     */
    private val contextRef = WeakReference(context)
    private val mainHandler = Handler(Looper.getMainLooper())
    private var cancelable = true
    private var initView: (View, SlidePanel) -> Unit = { view, panel ->
        ignoreInit(
            view,
            panel
        )
    }
    var onShow: (SlidePanel) -> Unit = { panel -> ignorePanel(panel) }

    // Returning true consumes the back key without dismissing the panel
    private var canDismiss: (SlidePanel) -> Boolean = { panel -> denyDismiss(panel) }
    var onDismiss: () -> Unit = {
        noOp()
    }

    private var contentView: ViewGroup? = null
    lateinit var rootView: ViewGroup
    var enterAnimation: Animation? = null
    var exitAnimation: Animation? = null

    /**
     * Kotlin runs initializers in declaration order, so this runs before exitListener and exiting
     * are set, and nothing called here may use them.
     */
    init {
        setUpPanel()
        loadAnimations()
        onInitialized()
    }

    private val exitListener: Animation.AnimationListener = object : Animation.AnimationListener {
        override fun onAnimationEnd(animation: Animation) {
            // Posted so removal happens on a later main-loop pass, outside the animation callback.
            mainHandler.post { removeView() }
        }

        override fun onAnimationRepeat(animation: Animation) {
        }

        override fun onAnimationStart(animation: Animation) {
        }
    }

    private var exiting = false

    private fun attachView(view: View) {
        contentView!!.addView(view)
        onShow(this)
        val contentView: LinearLayout = rootView.findViewById(R.id.content_container)
        contentView.startAnimation(enterAnimation)
    }

    private fun removeView() {
        contentView!!.removeView(rootView)
        onDismiss()
    }

    /**
     * Stops a second dismiss during the exit animation from restarting it; show clears the flag.
     */
    private fun startExitAnimation() {
        if (exiting) {
            return
        }
        exitAnimation!!.setAnimationListener(exitListener)
        val contentView: LinearLayout = rootView.findViewById(R.id.content_container)
        contentView.startAnimation(exitAnimation)
        exiting = true
    }

    private fun getContext(): Context? {
        return contextRef.get()
    }

    private fun createEnterAnimation(): Animation? {
        val context = getContext()
        if (context == null) {
            return null
        }
        return AnimationUtils.loadAnimation(context, R.anim.uiva_anim_slide_in_bottom)
    }

    private fun createExitAnimation(): Animation? {
        val context = getContext()
        if (context == null) {
            return null
        }
        return AnimationUtils.loadAnimation(context, R.anim.uiva_anim_slide_out_bottom)
    }

    private fun loadAnimations() {
        enterAnimation = createEnterAnimation()
        exitAnimation = createExitAnimation()
    }

    private fun onInitialized() {
    }

    private fun ignoreInit(view: View, panel: SlidePanel) {
    }

    /**
     * The context must be an Activity. If it is already gone, this returns early and rootView
     * stays unassigned. A layoutResId of 0 selects the common panel layout, and focus is requested
     * so the back-key listener receives events.
     */
    private fun setUpPanel() {
        val context = getContext() ?: return
        val layoutInflater = LayoutInflater.from(context)
        val window = (context as Activity).window
        val decotorView = window.decorView
        val contentView = decotorView.findViewById<View>(android.R.id.content) as ViewGroup
        this.contentView = contentView

        if (layoutResId == 0) {
            layoutResId = R.layout.uiva_layout_panel_common
        }
        this.rootView = layoutInflater.inflate(layoutResId, contentView, false) as ViewGroup
        rootView.isFocusable = true
        rootView.isFocusableInTouchMode = true
        rootView.requestFocus()
        rootView.setOnKeyListener { view, keyCode, keyEvent ->
            handleKeyEvent(
                this,
                view,
                keyCode,
                keyEvent
            )
        }
        // The content container gets its own empty click listener, so taps inside it are consumed
        // and never reach this dismissing listener.
        rootView.setOnClickListener { view -> onOutsideClick(this, view) }
        rootView.findViewById<LinearLayout>(R.id.content_container)
            .setOnClickListener { view -> onContentClick(view) }

        // Raises the outer container by the navigation bar height so the bar does not cover the
        // panel.
        if (NavBarHelper.hasNavigationBar(context)) {
            val containerLayoutParams = rootView.findViewById<ConstraintLayout>(
                R.id.outmost_container
            ).layoutParams as ViewGroup.MarginLayoutParams
            containerLayoutParams.bottomMargin = NavBarHelper.getNavigationBarHeight(context)
        }
    }

    private fun handleKeyEvent(
        panel: SlidePanel,
        view: View?,
        keyCode: Int,
        keyEvent: KeyEvent
    ): Boolean {
        // Only the back key's down event is handled; its up event returns false.
        return if (keyEvent.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) panel.dismissIfAllowed() else false
    }

    private fun onOutsideClick(panel: SlidePanel, view: View?) {
        if (panel.cancelable) {
            panel.dismiss()
        }
    }

    private fun onContentClick(view: View?) {
    }

    private fun noOp() {
    }

    private fun denyDismiss(panel: SlidePanel): Boolean {
        return false
    }

    private fun ignorePanel(panel: SlidePanel) {
    }

    /**
     * Returns true whenever the panel is showing, so the back key is consumed whether or not the
     * panel closes; the default canDismiss returns false, so a back press dismisses.
     */
    fun dismissIfAllowed(): Boolean {
        if (isShowing()) {
            if (canDismiss(this)) {
                return true
            }
            dismiss()
            return true
        }
        return false
    }

    /**
     * Runs the callback with rootView, not the passed view, so lookups inside it can search the
     * whole panel.
     */
    fun withCustomView(view: View, initView: (View, SlidePanel) -> Unit): SlidePanel {
        this.initView = initView
        rootView.findViewById<FrameLayout>(
            R.id.custom_content
        ).removeAllViews()
        rootView.findViewById<FrameLayout>(R.id.custom_content).addView(view)
        this.initView(rootView, this)
        return this
    }

    fun setCancelable(cancelable: Boolean): SlidePanel {
        this.cancelable = cancelable
        return this
    }

    open fun show(): SlidePanel {
        exiting = false
        if (isShowing()) {
            return this
        }
        attachView(rootView)
        if (getContext() is UivaActivity) {
            val activity = getContext() as UivaActivity
            activity.addEventListener(this)
        }
        return this
    }

    /**
     * isShowing stays true until the exit animation ends, so repeated calls rely on exiting; the
     * event listener is removed as soon as the exit starts.
     */
    fun dismiss() {
        if (isShowing()) {
            startExitAnimation()
            if (getContext() is UivaActivity) {
                val activity = getContext() as UivaActivity
                activity.removeEventListener(this)
            }
        }
    }

    fun isShowing(): Boolean {
        return rootView.parent != null
    }
}
