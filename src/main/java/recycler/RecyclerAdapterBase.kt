package recycler

import android.content.Context
import android.view.ViewGroup
import com.quabefen.base.ui.BaseActivity
import io.reactivex.disposables.Disposable
import androidx.recyclerview.widget.RecyclerView
import screen.ScreenUtils

/**
 * Base of the lists whose rows are BaseViewHolders: keeps the item-click listener and the selected
 * row, which is drawn selected when bound.
 */
abstract class RecyclerAdapterBase : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @JvmField
    protected var itemClickListener: BaseViewHolder.OnItemClickListener<Any?>? = null

    /** Row that was clicked last, or -1. */
    var selectedPosition = -1

    /** True while the list has no rows. */
    fun isEmpty(): Boolean = itemCount <= 0

    fun setOnItemClickListener(listener: BaseViewHolder.OnItemClickListener<Any?>?) {
        itemClickListener = listener
    }

    abstract override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        onBindViewHolder(holder as BaseViewHolder, position)
    }

    open fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        bindItemViewHolder(holder, position)
    }

    /** Common part of binding a row; subclasses call it before binding their item. */
    open fun bindItemViewHolder(holder: BaseViewHolder, position: Int) {
        holder.itemView.isSelected = position == selectedPosition
    }

    protected fun dpToPx(dp: Float): Int = ScreenUtils.dp(dp)

    /** Ties a row's background work to the screen, which disposes of it when it closes. */
    protected open fun addDisposable(context: Context, disposable: Disposable) {
        (context as? BaseActivity)?.addDisposable(disposable)
    }
}
