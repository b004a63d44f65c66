/*
 * Shows the user's call history as a paged list with pull-to-refresh and load-more, and reloads
 * from the first page each time the screen resumes. loadCallRecords asks for pages of 20 and keeps
 * the next page number in nextPage, which is set to -1 after the last page. Each load that starts
 * at page 1 opens a new generation. Replies from an older generation are dropped, so a slow reply
 * cannot overwrite a newer list. onEnd stops the indicators and chooses between the list and an
 * empty view after a first-page load.
 */
package com.quabefen.app.ui.profile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.coin.CallRecordAdapter
import app.databinding.CallRecordsBinding
import com.quabefen.app.R
import com.quabefen.app.UivaApplication
import com.quabefen.app.base.UivaActivity
import com.quabefen.app.data.RspRecordsParams
import com.quabefen.app.data.CallRecord
import com.quabefen.http.rsp.CommonRsp
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import network.BaseObserver

class UivaCallRecordsActivity : UivaActivity() {
    private lateinit var binding: CallRecordsBinding
    lateinit var mAdapter: CallRecordAdapter
    private var nextPage = 1
    // Advanced on every first-page request so responses from an earlier list are ignored.
    private var loadGeneration = 0

    companion object Launcher {
        fun start(c: Context?) {
            val intent = Intent(c, UivaCallRecordsActivity::class.java)
            c?.startActivity(intent)
        }
    }

    private fun loadCallRecords() {
        val currentPage = nextPage
        // For example, if loadGeneration is 3, a refresh raises it to 4 and tags its request with
        // 4. A later load-more for page 2 also uses 4. A page-1 reply still tagged 3 then fails
        // the check below and is ignored.
        val generation = if (currentPage == 1) ++loadGeneration else loadGeneration
        if (currentPage == -1) {
            binding.refreshLayout.finishLoadMore()
            return
        }
        addDisposable(
            UivaApplication.getInstance().getUivaApi().callRecordList(currentPage, 20)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(object : BaseObserver<Any>() {
                    override fun onData(o: Any?) {
                        handleResponse(o as CommonRsp<*>?)
                    }

                    fun handleResponse(rsp: CommonRsp<*>?) {
                        if (generation != loadGeneration) return
                        if (rsp != null) {
                            if (rsp.code == 0) {
                                // The choice between replacing and appending depends on nextPage
                                // when the reply arrives, not on currentPage.
                                if (nextPage == 1) {
                                    mAdapter.setItems((rsp.data as RspRecordsParams<CallRecord>).records)
                                } else {
                                    mAdapter.appendItems((rsp.data as RspRecordsParams<CallRecord>).records)
                                }
                                // A reply for page 2 with has_more true sets nextPage to 3. With
                                // has_more false it sets -1, so the next load-more returns at
                                // once.
                                nextPage = if ((rsp.data as RspRecordsParams<CallRecord>).has_more) {
                                    (rsp.data as RspRecordsParams<CallRecord>).page + 1
                                } else {
                                    -1
                                }
                            }
                        }
                    }

                    override fun onEnd() {
                        super.onEnd()
                        binding.refreshLayout.finishRefresh()
                        binding.refreshLayout.finishLoadMore()
                        if (currentPage == 1) {
                            if (mAdapter.isEmpty()) {
                                binding.refreshLayout.setEnableLoadMore(false)
                                binding.refreshLayout.setEnableRefresh(false)
                                showEmptyViewById(R.id.empty_container, R.drawable.uiva_drawable_ic_empty_common, getString(R.string.uiva_string_no_data))
                            } else {
                                // A non-empty first page turns both gestures back on, so a reload
                                // that finds data restores paging after an earlier empty result
                                // had switched it off.
                                binding.refreshLayout.setEnableLoadMore(true)
                                binding.refreshLayout.setEnableRefresh(true)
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
     * Does the same as the refresh listener, for use from onResume.
     */
    private fun reloadFromStart() {
        nextPage = 1
        loadCallRecords()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CallRecordsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        mAdapter = CallRecordAdapter(this)
        binding.callList.layoutManager = LinearLayoutManager(this)
        binding.callList.adapter = mAdapter
        binding.refreshLayout.setEnableRefresh(true)
        // Resetting to 1 starts a new generation and makes the reply replace the current list.
        binding.refreshLayout.setOnRefreshListener {
            nextPage = 1
            loadCallRecords()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            //加载更多
            loadCallRecords()
        }
        // Back simply finishes the activity.
        binding.back.setOnClickListener { finish() }
    }

    override fun onResume() {
        super.onResume()
        // This also runs on the first show after onCreate, which is why onCreate starts no load
        // itself. Every return to this screen rebuilds the list from page 1.
        reloadFromStart()
    }
}
