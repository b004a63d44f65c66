/*
 * Shows a two-column, paged grid of profile visitors fetched from the API, 20 per request.
 * initViews wires the toolbar, grid, refresh layout and a cover overlay, then loads page 1.
 * loadVisitors reads and advances the shared page counter, and each response's onEnd settles the
 * load-more state, the empty view and the cover. Non-VIP users see the cover over a non-empty list
 * and can open only the first visitor's profile; other taps open the membership dialog. A
 * profile-change event redraws the list and recomputes the cover.
 */
package com.quabefen.app.ui.profile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.databinding.UserVisitorsBinding
import app.ui.dialog.GridSpacingDecoration
import org.greenrobot.eventbus.Subscribe
import com.quabefen.app.R
import com.quabefen.app.UivaApplication
import com.quabefen.app.UivaPageRouter
import com.quabefen.app.base.UivaActivity
import com.quabefen.app.data.RspRecordsParams
import com.quabefen.app.data.User
import com.quabefen.app.data.UserVisitor
import com.quabefen.app.data.event.UivaEventProfileUserInfoChanged
import com.quabefen.app.ui.profile.adapter.UserVisitorAdapter
import com.quabefen.http.rsp.CommonRsp
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import network.BaseObserver
import org.greenrobot.eventbus.ThreadMode

class UivaUserVisitorsActivity : UivaActivity() {

    companion object {
        /** The toolbar shows the visitor count once the list's total arrives. */
        fun start(context: Context) {
            context.startActivity(Intent(context, UivaUserVisitorsActivity::class.java))
        }
    }

    private lateinit var binding: UserVisitorsBinding
    private lateinit var adapter: UserVisitorAdapter
    // -1 marks that no more pages are available
    private var page = 1

    private fun prepareState() {}

    private fun initViews() {
        binding.toolbarBack.setOnClickListener { finish() }
        // start() puts no extras on its Intent, so this reads 0 when launched through it, and the
        // title shows 0 until a response reports a positive total.
        val count = intent.getIntExtra("visitor_count", 0)
        binding.toolbarTitle.text = getString(R.string.uiva_string_likes_you_count, count)

        adapter = UserVisitorAdapter(this)

        binding.coverBg.setOnClickListener {
            GetMemberShipDialogActivity.start(this, 9)
        }

        // GAP_HANDLING_NONE stops the staggered grid from moving items between columns to fill
        // gaps.
        val layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        layoutManager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
        binding.visitorList.layoutManager = layoutManager
        binding.visitorList.adapter = adapter
        binding.visitorList.addItemDecoration(GridSpacingDecoration(this, 8f, 2))
        adapter.setItemClickListener { index, item -> handleUserClick(index, item) }

        // Pull-to-refresh is turned off, so a pull gesture never reaches the refresh listener
        // below; paging goes through load more.
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setOnRefreshListener { page = 1; loadVisitors() }
        binding.refreshLayout.setOnLoadMoreListener { loadVisitors() }

        page = 1
        loadVisitors()
    }

    private fun checkVipStatus(): Boolean =
        UivaApplication.getApplicationInstance().currentUser.isVip

    private fun loadVisitors() {
        // Once paging is exhausted, no request is made; only the load-more spinner is stopped.
        if (page == -1) {
            binding.refreshLayout.finishLoadMore()
            return
        }
        // Keeps the requested page number, because onData replaces page before onEnd runs, and
        // onEnd must know whether this was the first page.
        val currentPage = page
        addDisposable(
            UivaApplication.getInstance().uivaApi.userGuestList(currentPage, 20)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(object : BaseObserver<Any>() {
                    override fun onData(data: Any?) {
                        val rsp = data as CommonRsp<*>?
                        if (rsp != null && rsp.code == 0) {
                            val params = rsp.data as RspRecordsParams<UserVisitor>
                            if (params.total > 0) {
                                binding.toolbarTitle.text =
                                    getString(R.string.uiva_string_likes_you_count, params.total)
                            }
                            // page still holds the requested page here, so page 1 replaces the
                            // list and later pages append to it.
                            if (page == 1) adapter.setItems(params.records)
                            else adapter.addItems(params.records)
                            // The next page comes from the server's own page number. For example,
                            // page 2 with has_more gives 3, and no has_more gives -1, which ends
                            // paging.
                            page = if (params.has_more) params.page + 1 else -1
                        }
                    }

                    override fun onEnd() {
                        super.onEnd()
                        binding.refreshLayout.finishLoadMore()
                        binding.refreshLayout.finishRefresh()
                        // Turns off load more once the last page has arrived, so no further
                        // load-more triggers occur.
                        if (page == -1) binding.refreshLayout.setEnableLoadMore(false)
                        // The empty view and the cover are settled only after the first page,
                        // whether the request succeeded or failed.
                        if (currentPage == 1) {
                            if (adapter.isEmpty()) {
                                binding.refreshLayout.setEnableLoadMore(false)
                                showEmptyViewById(
                                    R.id.empty_container,
                                    R.drawable.uiva_drawable_ic_empty_common,
                                    getString(R.string.uiva_string_no_data)
                                )
                                binding.coverBg.visibility = View.GONE
                            } else {
                                removeEmptyView()
                                // Non-VIP users get the cover over the list, and tapping it opens
                                // the membership dialog.
                                binding.coverBg.visibility = if (checkVipStatus()) View.GONE else View.VISIBLE
                            }
                        }
                    }
                })
        )
    }

    private fun handleUserClick(index: Int, item: Any) {
        // VIP users can open any visitor, and non-VIP users only the first one; items that are not
        // User always lead to the membership dialog.
        if (item is User && (checkVipStatus() || index == 0)) {
            UivaPageRouter.openProfileDetail(this, item.uid)
        } else {
            GetMemberShipDialogActivity.start(this, 9)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before initViews, which reads every view through it.
        binding = UserVisitorsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        prepareState()
        initViews()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: UivaEventProfileUserInfoChanged) {
        // Rebinds every item so the list reflects the changed user info.
        adapter.notifyDataSetChanged()
        // The cover hides when the user is VIP or when there is nothing to cover.
        binding.coverBg.visibility =
            if (checkVipStatus() || adapter.isEmpty()) View.GONE else View.VISIBLE
    }
}
