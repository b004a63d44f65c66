/*
 * Shows, in a three-column grid, the gifts a user has received, loaded once by the profileGifts
 * call when the screen is created. onCreate reads the uid extra, builds the adapter and grid, then
 * calls loadGifts. The reply is turned from ProfileGift entries into UserGift items and given to
 * the adapter on the main thread. When the request ends, onEnd shows or removes the shared empty
 * view based on what the adapter holds.
 */
package com.quabefen.app.ui.profile

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.GiftReceivedActivityBinding
import com.quabefen.app.R
import com.quabefen.app.UivaApplication
import com.quabefen.app.base.UivaActivity
import com.quabefen.app.data.ProfileGift
import com.quabefen.app.data.UserGift
import com.quabefen.app.ui.profile.adapter.GiftReceivedAdapter
import com.quabefen.http.rsp.CommonRsp
import statusbar.StatusBarHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import network.BaseObserver

/**
 * Grid of gifts received by the user given in the "uid" extra.
 */
class UivaGiftReceivedActivity : UivaActivity() {
    private lateinit var binding: GiftReceivedActivityBinding
    private var uid: Long = 0L
    /**
     * Assigned in onCreate before loadGifts runs, because both the reply handler and onEnd read
     * it; any earlier access throws UninitializedPropertyAccessException.
     */
    lateinit var giftReceivedAdapter: GiftReceivedAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = GiftReceivedActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        StatusBarHelper.applyDefault(this);
        StatusBarHelper.attachToolbar(this, binding.toolbar)

        // Without the extra, the request is made for uid 0.
        uid = intent.getLongExtra("uid", 0L)

        giftReceivedAdapter = GiftReceivedAdapter(this)

        binding.giftList.apply {
            // Three columns per row, with spacing added only by the item decoration below.
            layoutManager = GridLayoutManager(this@UivaGiftReceivedActivity, 3)
            adapter = giftReceivedAdapter
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    super.getItemOffsets(outRect, view, parent, state)
                    // Each cell gets 8dp above and to its left only, so there is no gap after the
                    // last column or below the last row.
                    outRect.top = dpToPixels(8f)
                    outRect.left = dpToPixels(8f)
                }
            })
        }

        binding.back.setOnClickListener { onCloseClick(it) }

        loadGifts()
    }

    private fun loadGifts() {
        addDisposable(
            UivaApplication.getInstance().uivaApi.profileGifts(uid)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(object : BaseObserver<Any>() {
                    override fun onData(data: Any?) {
                        handleGifts(data as CommonRsp<*>?)
                    }

                    private fun handleGifts(rsp: CommonRsp<*>?) {
                        // A null reply or a non-zero code is ignored. The empty-view choice is
                        // still made in onEnd.
                        if (rsp == null || rsp.code != 0) {
                            return
                        }
                        // The reply data is read as a map whose "gifts" entry holds a list of
                        // ProfileGift; the casts are unchecked.
                        val data = rsp.data as Map<String, Any?>
                        // A missing "gifts" key gives null, which map passes through as null to
                        // setItems; otherwise each entry is copied into a UserGift with its id,
                        // name, icon and total_count.
                        val giftList = data["gifts"] as List<ProfileGift>?
                        giftReceivedAdapter.setItems(giftList?.map { UserGift(it.id, it.name, it.icon, it.total_count) })

                    }

                    override fun onEnd() {
                        super.onEnd()
                        // The choice depends only on what the adapter holds, not on whether the
                        // request succeeded.
                        if (giftReceivedAdapter.isEmpty()) {
                            showEmptyViewById(
                                R.id.empty_container,
                                R.drawable.uiva_drawable_ic_empty_common,
                                getString(R.string.uiva_string_no_data)
                            )
                        } else {
                            // Gifts are present, so any empty view shown earlier is taken down.
                            removeEmptyView()
                        }
                    }
                })
        )
    }

    private fun onCloseClick(v: View?) {
        exitActivity()
    }

    companion object {
        /**
         * The uid put here under "uid" is the value onCreate reads back, defaulting to 0 when
         * absent.
         */
        fun start(context: Context, uid: Long) {
            val intent = Intent(context, UivaGiftReceivedActivity::class.java)
            intent.putExtra("uid", uid)
            context.startActivity(intent)
        }
    }
}
