/*
 * Base fragment that builds its view from the ViewBinding type given as its generic argument.
 * onCreateView runs onPreCreateView, creates the binding through reflection, stores its root as
 * rootView and then calls initViews, so subclasses can use binding from initViews onward. The
 * instance is registered on the application event bus from onCreate to onDestroy. Each resume and
 * pause pair reports to AppTracker how long the page was visible. One CommonEmptyView is created
 * lazily and reused, and it can move between container views.
 */
package app.call

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.quabefen.app.R
import com.quabefen.app.UivaApplication
import com.quabefen.app.base.view.CommonEmptyView
import com.quabefen.app.data.event.UivaEventAppOverdueSession
import com.quabefen.base.BaseApplication
import fragment.BaseFragment
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import tracking.AppTracker
import util.DensityUtils
import java.lang.reflect.ParameterizedType

abstract class BindingFragment<VB : ViewBinding> : BaseFragment() {
    companion object

    private var emptyView: CommonEmptyView? = null
    /**
     * Null until createBinding succeeds; read it through binding, which throws while it is null.
     */
    private var viewBinding: VB? = null
    private var resumed: Boolean = false
    private var resumeTime: Long = 0

    /**
     * Adds the stored emptyView as the last child with MATCH_PARENT size (-1), so it draws over
     * the container's existing children.
     */
    private fun attachEmptyView(group: ViewGroup) {
        val lp = ViewGroup.LayoutParams(-1, -1)
        group.addView(emptyView, group.childCount, lp)
    }

    /**
     * For example, resumed at 10000 ms and paused at 13500 ms reports 3500 ms.
     */
    private fun reportDuration() {
        val pageName = AppTracker.getPageName(this)
        val duration = System.currentTimeMillis() - resumeTime
        AppTracker.trackPause(pageName, duration)
    }

    private fun startTiming() {
        resumeTime = System.currentTimeMillis()
        AppTracker.trackResume(AppTracker.getPageName(this))
    }

    /**
     * For class ListFragment : BindingFragment<FragmentListBinding>(), this calls the static
     * FragmentListBinding.inflate(inflater, container, false), which returns the root unattached.
     * Any reflection failure, such as a missing inflate method, becomes an IllegalStateException.
     */
    private fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VB {
        // Walk up to the class that directly extends BindingFragment to read its VB argument
        var clz: Class<*> = javaClass
        while (clz.getSuperclass() !== BindingFragment::class.java) {
            clz = clz.getSuperclass()
        }
        val type = clz.getGenericSuperclass()
        if (type !is ParameterizedType) {
            throw IllegalStateException("error UivaBindingFragment createViewBinding check <VB : ViewBinding>")
        } else {
            val typeArgument = type.actualTypeArguments[0] as Class<*>
            try {
                val inflateMethod = typeArgument.getMethod(
                    "inflate",
                    LayoutInflater::class.java,
                    ViewGroup::class.java,
                    java.lang.Boolean.TYPE
                )
                return inflateMethod.invoke(null, inflater, container, false) as VB
            } catch (e: Exception) {
                throw IllegalStateException("error UivaBindingFragment createViewBinding check <VB : ViewBinding>")
            }
        }
    }

    /**
     * Final and 0 because the view comes from the binding in onCreateView, not from a layout id.
     */
    protected final override fun getLayoutId(): Int {
        return 0
    }

    protected abstract fun initViews()

    open fun onPreCreateView(inflater: LayoutInflater, container: ViewGroup?) {
    }

    open fun onKeyEvent(keyCode: Int, event: KeyEvent?): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UivaApplication.getEventBus().register(this)
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        onPreCreateView(inflater, container)
        try {
            viewBinding = createBinding(inflater, container)
        } catch (e: Exception) {
            // binding stays null; getBinding() reports it below
        }
        // If createBinding failed, binding throws here, so a bad VB argument fails at view
        // creation.
        rootView = binding.root
        initViews()
        return rootView
    }

    override fun onDestroy() {
        UivaApplication.getEventBus().unregister(this)
        super.onDestroy()
    }

    /**
     * Gives the class a subscriber method, which greenrobot EventBus requires before the register
     * call in onCreate accepts the instance.
     */
    @Subscribe(
        threadMode = ThreadMode.MAIN
    )
    fun onEventMainThread(session: UivaEventAppOverdueSession?) {
    }

    override fun onPause() {
        super.onPause()
        reportDuration()
        resumed = false
    }

    override fun onResume() {
        super.onResume()
        startTiming()
        resumed = true
    }

    override fun startActivity(intent: Intent) {
        startActivityInternal(
            intent,
            R.anim.uiva_anim_slide_in_right,
            R.anim.uiva_anim_slide_out_right
        )
    }

    fun startActivityInternal(intent: Intent, enterAnim: Int, exitAnim: Int) {
        super.startActivity(intent)
    }

    override fun startActivityForResult(intent: Intent, requestCode: Int) {
        super.startActivityForResult(intent, requestCode)
    }

    /**
     * The first call creates and attaches the view. Later calls reattach it if it was removed, or
     * move it if it sits in a different container. It is then configured, made visible (0 is
     * View.VISIBLE) and returned so the caller can adjust it further.
     */
    protected fun showCommonEmptyView(
        containerView: ViewGroup,
        iconResId: Int,
        tipsText: String?,
        actionText: String? = null,
        listener: View.OnClickListener? = null
    ): CommonEmptyView {
        var emptyView = this.emptyView
        if (emptyView == null) {
            emptyView = CommonEmptyView(getActivity())
            // Must be stored before attachEmptyView runs, because that method reads the field and
            // not this local.
            this.emptyView = emptyView
            attachEmptyView(containerView)
        } else {
            val parent = emptyView!!.getParent()
            if (parent == null) {
                attachEmptyView(containerView)
            } else if (parent !== containerView) {
                (parent as ViewGroup).removeView(emptyView)
                attachEmptyView(containerView)
            }
        }
        emptyView!!.setIconResource(iconResId).setTipsText(tipsText).setActionText(actionText, listener).setVisibility(0)
        return emptyView
    }

    /**
     * Only detaches the view and keeps the instance, so the next showCommonEmptyView reuses it.
     */
    protected fun removeEmptyView() {
        if (emptyView != null && emptyView!!.getParent() != null) {
            val parent = emptyView!!.getParent() as ViewGroup
            parent.removeView(emptyView)
        }
    }

    val binding: VB
        get() = viewBinding ?: throw IllegalStateException("error UivaBindingFragment getBinding is null")

    open fun showLoading() {
        showLoading(getString(R.string.uiva_string_loading))
    }

    protected fun dpToPx(dp: Float): Int {
        return DensityUtils.dpToPx(BaseApplication.getInstance(), dp)
    }
}
