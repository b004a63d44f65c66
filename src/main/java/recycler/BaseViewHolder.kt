package recycler

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * View holder of the RecyclerAdapterBase lists: binds its item by position and takes the row's
 * click listener.
 */
abstract class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /** Reports a click on the item at position. */
    fun interface OnItemClickListener<T> {
        fun onItemClick(position: Int, item: T)
    }

    fun setOnItemClickListener(listener: View.OnClickListener?) {
        itemView.setOnClickListener(listener)
    }

    abstract fun bind(position: Int)
}
