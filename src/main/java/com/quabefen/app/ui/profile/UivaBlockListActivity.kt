/*
 * Shows the user's blocked accounts as a paged list with pull-to-refresh and load-more, and
 * unblocks an account when its row is tapped. loadBlockList asks the server for pages of 20 on an
 * IO thread and handles the reply on the main thread. The nextPage field links each request to the
 * one after it. The first page replaces the adapter's contents and later pages are appended to it.
 * onEnd then stops the indicators and switches between the list and an empty view. Every request
 * is registered through addDisposable.
 */
package com.quabefen.app.ui.profile

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BlockListBinding
import com.quabefen.app.R
import com.quabefen.app.UivaApplication
import com.quabefen.app.base.UivaActivity
import com.quabefen.app.data.RspRecordsParams
import com.quabefen.app.data.User
import com.quabefen.app.ui.profile.adapter.BlockListUserAdapter
import com.quabefen.http.rsp.CommonRsp
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import network.BaseObserver

class UivaBlockListActivity : UivaActivity() {
    private lateinit var binding: BlockListBinding
    lateinit var blockedUserAdapter: BlockListUserAdapter
    /**
     * Next page to request. 1 means start over, and -1 means the server reported has_more false,
     * so further load-more requests end at once.
     */
    private var nextPage = 1

    companion object Launcher {
        fun start(c: Context?) {
            val intent = Intent(c, UivaBlockListActivity::class.java)
            c?.startActivity(intent)
        }
    }


    private fun loadBlockList() {
        // Captured so the callbacks still know which page this request was for after nextPage
        // moves on, for example when a refresh resets it to 1.
        val currentPage = nextPage
        // When the last page has already been read, the load-more indicator is still closed;
        // otherwise it would keep spinning with no request behind it.
        if (currentPage == -1) {
            binding.refreshLayout.finishLoadMore()
            return
        }
        addDisposable(
            UivaApplication.getInstance().getUivaApi().userBlockList(currentPage, 20)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(object : BaseObserver<Any>() {
                    override fun onData(o: Any?) {
                        handleResponse(o as CommonRsp<*>?)
                    }

                    fun handleResponse(rsp: CommonRsp<*>?) {
                        if (rsp != null) {
                            // A response for a page other than the one now expected is outdated
                            // and is skipped.
                            if (rsp.code == 0 && currentPage == nextPage) {
                                // For example, page 1 with 20 records replaces whatever the list
                                // showed before, and page 2 adds its records after those.
                                if (currentPage == 1) {
                                    blockedUserAdapter.setItems((rsp.data as RspRecordsParams<User>).records)
                                } else {
                                    blockedUserAdapter.addItems((rsp.data as RspRecordsParams<User>).records)
                                }
                                // The next page comes from the page number in the response, not
                                // from currentPage. A reply for page 2 with has_more true sets
                                // nextPage to 3; has_more false sets -1.
                                nextPage = if ((rsp.data as RspRecordsParams<User>).has_more) (rsp.data as RspRecordsParams<User>).page + 1 else -1
                            }
                        }
                    }

                    // Stops both indicators. After a first-page request it then shows either the
                    // list or the empty view, depending on whether the adapter holds anything.
                    override fun onEnd() {
                        super.onEnd()
                        binding.refreshLayout.finishRefresh()
                        binding.refreshLayout.finishLoadMore()
                        if (currentPage == 1) {
                            if (blockedUserAdapter.isEmpty()) {
                                // Once the first page comes back empty, both gestures are turned
                                // off, so this screen sends no more list requests.
                                binding.refreshLayout.setEnableLoadMore(false)
                                binding.refreshLayout.setEnableRefresh(false)
                                showEmptyViewById(
                                    R.id.empty_container,
                                    R.drawable.uiva_drawable_ic_empty_common,
                                    getString(R.string.uiva_string_no_data)
                                )
                            } else {
                                removeEmptyView()
                            }
                        } else {
                            binding.refreshLayout.finishLoadMore()
                        }
                    }
                })
        )
    }

    /**
     * The reply body is not examined. The row was already removed by the click listener, so only
     * the empty state is refreshed here from what the adapter still holds.
     */
    private fun unblockUser(user: User) {
        addDisposable(
            UivaApplication.getInstance().getUivaApi().unblockUser(user.uid)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(object : BaseObserver<Any>() {
                    override fun onData(o: Any?) {
                        handleResponse(o as CommonRsp<*>)
                    }

                    fun handleResponse(resp: CommonRsp<*>) {
                    }

                    override fun onEnd() {
                        super.onEnd()
                        if (blockedUserAdapter.isEmpty()) {
                            showEmptyViewById(
                                R.id.empty_container,
                                R.drawable.uiva_drawable_ic_empty_common,
                                getString(R.string.uiva_string_no_data)
                            )
                        } else {
                            removeEmptyView()
                        }
                    }
                })
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before the adapter, decoration and listeners below are attached
        // to its views.
        binding = BlockListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        blockedUserAdapter = BlockListUserAdapter(this)
        binding.blockingList.layoutManager = LinearLayoutManager(this)
        binding.blockingList.adapter = blockedUserAdapter
        binding.blockingList.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // Adds a 17dp gap, converted to pixels, under every row.
                outRect.bottom = dpToPixels(17f)
            }
        })
        blockedUserAdapter.setListener(object : BlockListUserAdapter.OnUserClickListener {
            override fun onUserClick(position: Int, user: User) {
                // The row leaves the adapter at once, before the server call starts.
                blockedUserAdapter.removeItem(position)
                unblockUser(user)
            }
        })
        binding.refreshLayout.setEnableRefresh(true)
        binding.refreshLayout.setOnRefreshListener {
            // Resetting to 1 makes the next reply replace the list instead of appending to it. It
            // also restarts paging after nextPage had reached -1.
            nextPage = 1
            loadBlockList()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            //加载更多
            loadBlockList()
        }
        // The first load runs once, from onCreate.
        loadBlockList()
        binding.backButton.setOnClickListener {
            exitActivity()
        }
    }
}
