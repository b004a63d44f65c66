/*
 * Provides shared plumbing for RecyclerView adapters: a context, an inflater, dp and colour
 * helpers, and one item-click callback. onBindViewHolder casts every holder to ClickableViewHolder
 * and hands it to bindItem, which gives the holder the current callback and its position;
 * subclasses override bindItem and call super.
 */
package com.quabefen.app.base

import android.content.Context
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.call.ClickableViewHolder
import com.quabefen.base.BaseApplication
import util.DensityUtils

abstract class UivaRecyclerAdapter(mContext: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    protected val context: Context = mContext
    protected val inflater: LayoutInflater = LayoutInflater.from(mContext)
    @JvmField
    protected var itemClickListener: (Int, Any) -> Unit = { _, _ -> }

    protected fun dpToPx(dpValue: Float): Int {
        // Density comes from the application context, not the adapter's own context.
        return DensityUtils.dp2px(BaseApplication.getAppContext(), dpValue)
    }

    protected fun resolveColor(value: Int): Int {
        return ContextCompat.getColor(context, value)
    }

    fun isEmpty(): Boolean = itemCount <= 0

    open fun bindItem(holder: ClickableViewHolder, position: Int) {
        holder.setItemClickCallback(itemClickListener)
        holder.bindPosition(position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder a subclass creates must be a ClickableViewHolder, or this cast throws.
        bindItem(holder as ClickableViewHolder, position)
    }

    fun setItemClickListener(callback: (Int, Any) -> Unit) {
        // Holders receive the listener only at bind time, so a new callback reaches only the items
        // bound after this call.
        itemClickListener = callback
    }
}
