/*
 * Shows a paged list of users related to the uid extra. A sourceType of 1 requests followers; any
 * other value requests follows, and 0 and 2 only change the title. onResume, pull-to-refresh and
 * load-more all call loadData, which replaces or appends adapter rows and stores the next page
 * number, or -1 when there are no more records. Outside the followers list, a right swipe menu
 * item calls unfollowUser, which removes the row when the reply code is 0. After each request,
 * onEnd stops the refresh spinners and switches between the empty view and the list.
 */
package com.quabefen.app.ui.profile

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.coin.FollowListAdapter
import app.databinding.UserRelationBinding
import com.quabefen.app.R
import com.quabefen.app.UivaApplication
import com.quabefen.app.UivaPageRouter
import com.quabefen.app.base.UivaActivity
import com.quabefen.app.data.RspRecordsParams
import com.quabefen.app.data.User
import com.quabefen.http.rsp.CommonRsp
import com.yanzhenjie.recyclerview.swipe.SwipeMenu
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import network.BaseObserver

/**
 * User relation list; the title and the requested list depend on the
 * sourceType extra.
 */
class UivaUserRelationActivity : UivaActivity() {

    private lateinit var binding: UserRelationBinding
    private lateinit var adapter: FollowListAdapter
    private var uid: Long = 0L
    private var sourceType: Int = 0
    /**
     * The next page to request. Page 1 replaces all rows. -1 means the server reported no more
     * records, so loadData only stops the load-more spinner.
     */
    private var page = 1

    companion object {
        /**
         * Only this value selects the followers endpoint and hides the swipe menu. Every other
         * sourceType, including 0 and 2, requests follows.
         */
        private const val SOURCE_FOLLOWERS = 1

        /**
         * Puts uid and sourceType into the intent under the same keys that readIntentExtras reads.
         */
        fun start(context: Context, uid: Long, sourceType: Int) {
            val intent = Intent(context, UivaUserRelationActivity::class.java)
            intent.putExtra("uid", uid)
            intent.putExtra("sourceType", sourceType)
            context.startActivity(intent)
        }
    }

    private val swipeMenuCreator = SwipeMenuCreator { _, swipeRightMenu, _ ->
        createSwipeMenu(swipeRightMenu)
    }

    private val swipeMenuItemClickListener = SwipeMenuItemClickListener { menuBridge ->
        menuBridge.closeMenu()
        val direction = menuBridge.direction
        val adapterPosition = menuBridge.adapterPosition

        // -1 is the right-side swipe menu
        if (direction == -1) {
            unfollowUser(adapterPosition)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = UserRelationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        readIntentExtras()
        initViews()
    }

    private fun readIntentExtras() {
        // If the extras are missing, both fall back to 0: uid 0 with the following title and the
        // follows request.
        uid = intent.getLongExtra("uid", 0)
        sourceType = intent.getIntExtra("sourceType", 0)
    }

    private fun initViews() {
        binding.toolbarBack.setOnClickListener { finish() }

        // Any sourceType outside 0 to 2 keeps the title set in the layout.
        when (sourceType) {
            0 -> binding.toolbarTitle.setText(getString(R.string.uiva_string_following))
            1 -> binding.toolbarTitle.setText(getString(R.string.uiva_string_followers))
            2 -> binding.toolbarTitle.setText(getString(R.string.uiva_string_visitor))
        }

        adapter = FollowListAdapter(this, sourceType)
        binding.relationList.layoutManager = LinearLayoutManager(this)
        // The swipe menu removes a follow, so only the follows list has it; it must be set before
        // the adapter, which the list wraps with it.
        if (sourceType != SOURCE_FOLLOWERS) {
            binding.relationList.setSwipeMenuCreator(swipeMenuCreator)
            binding.relationList.setSwipeMenuItemClickListener(swipeMenuItemClickListener)
        }
        adapter.setOnItemClickListener { _: Int, item: Any? ->
            openUserProfile(item)
        }
        binding.relationList.adapter = adapter
        // Adds 17dp above every row, including the first one.
        binding.relationList.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                outRect.top = dpToPixels(17f)
            }
        })

        // Refresh resets page to 1 so the reply replaces the rows. Load more keeps the page that
        // handleResult set last, so the reply is appended.
        binding.refreshLayout.setOnRefreshListener {
            page = 1
            loadData(sourceType)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            loadData(sourceType)
        }
    }

    private fun loadData(type: Int) {
        if (page == -1) {
            binding.refreshLayout.finishLoadMore()
            return
        }
        // Both endpoints take the same arguments: uid, the page, and a page size of 20.
        val observable = if (type == SOURCE_FOLLOWERS) {
            UivaApplication.getInstance().uivaApi.userFollowers(uid, page, 20)
        } else {
            UivaApplication.getInstance().uivaApi.userFollows(uid, page, 20)
        }
        // Captures the page at request time, because handleResult overwrites page before onEnd
        // runs. For example, requesting page 1 with a reply of page 1 and has_more true sets page
        // to 2, but requestPage stays 1, so onEnd still updates the empty view.
        val requestPage = page
        addDisposable(observable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribeWith(object : BaseObserver<Any>() {
                override fun onData(data: Any?) {
                    handleResult(data as CommonRsp<*>?)
                }

                private fun handleResult(rsp: CommonRsp<*>?) {
                    // A null reply or a nonzero code leaves the rows and page unchanged. onEnd
                    // still stops the spinners.
                    if (rsp != null && rsp.code == 0) {
                        val params = rsp.data as RspRecordsParams<User>
                        if (requestPage == 1) {
                            adapter.setUsers(params.records)
                        } else {
                            adapter.addUsers(params.records)
                        }
                        // A reply of page 3 with has_more true sets the next request to page 4.
                        // With has_more false, page becomes -1 and further load-more calls stop
                        // early.
                        page = if (params.has_more) params.page + 1 else -1
                    }
                }

                override fun onEnd() {
                    super.onEnd()
                    binding.refreshLayout.finishLoadMore()
                    binding.refreshLayout.finishRefresh()

                    // Load-more and the empty view are toggled only after a first-page request.
                    // Appended pages leave them as they are.
                    if (requestPage == 1) {
                        if (adapter.isEmpty()) {
                            binding.refreshLayout.setEnableLoadMore(false)
                            showEmptyViewById(R.id.empty_container, R.drawable.uiva_drawable_ic_empty_common, getString(R.string.uiva_string_no_data))
                        } else {
                            binding.refreshLayout.setEnableLoadMore(true)
                            removeEmptyView()
                        }
                    }
                }
            })
        )
    }

    override fun onResume() {
        super.onResume()
        // Every resume reloads the first page, so the list is refreshed on return from a profile.
        page = 1
        loadData(sourceType)
    }

    private fun createSwipeMenu(swipeRightMenu: SwipeMenu) {
        // Adds one red remove item, 66dp wide and the full row height, to the right menu.
        val width = dpToPixels(66f)
        swipeRightMenu.addMenuItem(SwipeMenuItem(this)
            .setBackground(R.color.uiva_color_FF5757)
            .setTextColor(getColorCompat(com.yanzhenjie.recyclerview.swipe.R.color.white))
            .setText(getString(R.string.uiva_string_remove))
            .setWidth(width)
            .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
        )
    }

    private fun openUserProfile(item: Any?) {
        // Clicks on items that are not a User do nothing.
        if (item != null && item is User) {
            UivaPageRouter.openProfileDetail(this, item.uid)
        }
    }

    private fun unfollowUser(position: Int) {
        // Reads the user before the request. The position is kept so the row can be removed when
        // the reply arrives.
        val user = adapter.getUser(position)
        showLoading()
        addDisposable(UivaApplication.getInstance().uivaApi.unFollow(user.uid)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribeWith(object : BaseObserver<Any>() {
                override fun onData(data: Any?) {
                    handleResult(data as CommonRsp<*>)
                }

                private fun handleResult(resp: CommonRsp<*>) {
                    // The message is shown for any reply that reaches onData; the row is removed
                    // only when the code is 0.
                    showResponseMessage(resp)
                    if (resp.code == 0) {
                        adapter.removeAt(position)
                    }
                }

                // Hides the loading shown at the start of unfollowUser and rechecks the empty
                // state, since removing the last row leaves the list empty.
                override fun onEnd() {
                    super.onEnd()
                    dismissLoading()
                    if (adapter.isEmpty()) {
                        showEmptyViewById(R.id.empty_container, R.drawable.uiva_drawable_ic_empty_common, getString(R.string.uiva_string_no_data))
                    } else {
                        removeEmptyView()
                    }
                }
            })
        )
    }
}
