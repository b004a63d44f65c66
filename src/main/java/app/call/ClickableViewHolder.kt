package app.call

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class ClickableViewHolder(private val contentView: View) : RecyclerView.ViewHolder(contentView) {

    var viewTypeFactory: (Int, Any) -> Unit

    fun setOnItemClickListener(onClickListener: View.OnClickListener) {
        contentView.setOnClickListener(onClickListener)
    }

    /** Position this holder was last bound at, set by the adapter. */
    var boundPosition: Int = RecyclerView.NO_POSITION
        private set

    /** The adapter's item-click callback, called with the position and the item. */
    fun setItemClickCallback(callback: (Int, Any) -> Unit) {
        viewTypeFactory = callback
    }

    fun bindPosition(position: Int) {
        boundPosition = position
    }

    private fun defaultViewType(viewType: Int, o: Any) {

    }

    /**
     * initView is called during base construction, before any subclass properties are initialized.
     * viewTypeFactory starts as a no-op.
     */
    init {
        viewTypeFactory = { v, o -> defaultViewType(v, o) }
        initView()
    }

    fun initView() {}

    abstract fun onBind(position: Int)
}
