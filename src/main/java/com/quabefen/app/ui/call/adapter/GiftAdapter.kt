/*
 * Shows gifts as horizontal pages. Each GiftType adds pageCount pages. A position is mapped to a
 * type and a page within it, and each page is a GiftPageView as wide as the screen. Selection
 * covers all types: the flat gifts list, rebuilt by setGiftTypes, is used to clear every flag
 * before the tapped gift is marked and all pages redraw.
 */
package com.quabefen.app.ui.call.adapter

import recycler.BaseViewHolder
import recycler.RecyclerAdapterBase
import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.quabefen.app.data.Gift
import com.quabefen.app.data.GiftType
import com.quabefen.app.ui.call.view.GiftPageView
import app.view.DrawableUtils

class GiftAdapter(private val context: Context) : RecyclerAdapterBase() {
	private val gifts = arrayListOf<Gift>()
	private var giftTypes = mutableListOf<GiftType>()

	override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
		super.onBindViewHolder(holder, position)
		holder.bind(position)
	}

	override fun getItemCount(): Int {
		var ret = 0
		giftTypes.forEach {
			ret += it.pageCount
		}
		return ret
	}

	/**
	 * Sums pageCount of the types before typeIndex. For counts [2, 3, 1] and typeIndex 2, the
	 * result is 5.
	 */
	fun getPageStartIndex(typeIndex: Int): Int {
		var startIndex = 0
		for (i in 0 until typeIndex) {
			startIndex += giftTypes[i].pageCount
		}
		return startIndex
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
		return GiftViewHolder(
			GiftPageView(
				context
			)
		)
	}

	inner class GiftViewHolder(contentView: View) : BaseViewHolder(contentView), View.OnClickListener {

		private val pageView: GiftPageView = itemView as GiftPageView
		private var position : Int = 0

		init {
			DrawableUtils.setViewWidth(itemView, context.resources.displayMetrics.widthPixels)
			setOnItemClickListener(this)
		}

		override fun bind(position: Int) {
			// Set again on every bind, so a recycled page uses this adapter's current gifts list.
			pageView.onClickItemLayout = { selectGift ->
				gifts.forEach {
					it.selected = false
				}
				selectGift.selected = true
				notifyDataSetChanged()
			}
			DrawableUtils.setViewWidth(itemView, context.resources.displayMetrics.widthPixels)
			this.position = position
			var index = 0
			for (i in giftTypes) {
				index += i.pageCount
				if (position < index) {
					// For counts [2, 3] and position 3, the running index reaches 5 at the second
					// type, giving page 3 − 5 + 3 = 1.
					pageView.bindGifts(i.getPageData(position - index + i.pageCount))
					break
				}
			}
		}

		override fun onClick(v: View?) {
			notifyDataSetChanged()
		}
	}

	fun setGiftTypes(types: MutableList<GiftType>) {
		// The caller's list is kept by reference, not copied.
		giftTypes = types
		gifts.clear()
		for (i in types) {
			i.gifts?.also {
				gifts.addAll(it)
			}
		}
		notifyDataSetChanged()
	}

}
