/*
 * A screen that shows a paged list of users for the collection passed in the launching intent,
 * requesting 20 per page from the feature-users API. page holds the next page to request: 1
 * restarts the list and -1 means no more pages. onResume and pull-to-refresh reset it to 1,
 * load-more continues from it, and the response handler replaces or appends records and then
 * advances it. Load-more is enabled only for VIP users. For non-VIP users, tapping the last row
 * opens the membership dialog instead of a profile.
 */
package com.quabefen.app.ui.home

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.quabefen.app.R
import com.quabefen.app.UivaApplication
import com.quabefen.app.UivaPageRouter
import com.quabefen.app.base.UivaActivity
import com.quabefen.app.data.CollectAnchorData
import com.quabefen.app.data.RspRecordsParams
import com.quabefen.app.data.User
import com.quabefen.app.data.event.UivaEventProfileUserInfoChanged
import com.quabefen.app.ui.profile.GetMemberShipDialogActivity
import com.quabefen.http.rsp.CommonRsp
import app.databinding.AnchorSpecialityBinding
import app.discover.CollectAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import network.BaseObserver
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class UivaAnchorSpecialityCollectActivity : UivaActivity() {

    private lateinit var binding: AnchorSpecialityBinding
    private lateinit var collectData: CollectAnchorData
    private lateinit var adapter: CollectAdapter
    /**
     * This is the 1-based page for the next request, and it becomes -1 once the server reports no
     * more records.
     */
    private var page = 1

    private fun readIntentData() {
        // The !! assertion means starting this screen without the extra throws a
        // NullPointerException before any views are set up.
        collectData = intent.getParcelableExtra(EXTRA_FILTER_DATA)!!
    }

    private fun initViews() {
        binding.closeButton.setOnClickListener { view -> closeOnClick(this, view) }

        binding.titleView.text = collectData.name

        adapter = CollectAdapter(this)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter

        adapter.setItemClickListener{ position, item -> onItemClicked(this, position, item) }

        // Only VIP users can page past the first response.
        binding.refreshLayout.setEnableLoadMore(isVipUser())
        binding.refreshLayout.setOnRefreshListener {
            // A refresh restarts from page 1 and rechecks VIP status, because that status may have
            // changed since the screen opened.
            page = 1
            binding.refreshLayout.setEnableLoadMore(isVipUser())
            loadFeatureUsers()
        }
        binding.refreshLayout.setOnLoadMoreListener { loadFeatureUsers() }
    }

    private fun closeOnClick(activity: UivaAnchorSpecialityCollectActivity, view: View) {
        activity.finish()
    }

    private fun onItemClicked(activity: UivaAnchorSpecialityCollectActivity, position: Int, clickedItem: Any) {
        activity.onUserItemClick(position, clickedItem)
    }

    private fun isVipUser(): Boolean {
        return  UivaApplication.getApplicationInstance().currentUser.isVip
    }

    private fun onUserItemClick(i: Int, o: Any?) {
        // A non-VIP tap on the last row opens the membership dialog. Any other tap opens a profile
        // only when the item is a User, and other item types are ignored.
        if (i == adapter.itemCount - 1 && !isVipUser()) {
            GetMemberShipDialogActivity.start(this)
        }
        else if (o != null) {
            if (o is User) {
                UivaPageRouter.openProfileDetail(this, o.uid)
            }
        }
    }

    private fun loadFeatureUsers() {
        val api = UivaApplication.getInstance().uivaApi
        val observable = api.featureUsers(collectData.id, page, 20)

        // The observable is built first, but when page is -1 nothing subscribes to it, so no
        // request is made until a refresh or resume resets page.
        if (page == -1) return

        val observer: DisposableObserver<Any> = object : BaseObserver<Any>() {
            override fun onData(any: Any?) {
                handleResponse(any as CommonRsp<*>?)
            }

            private fun handleResponse(rsp: CommonRsp<*>?) {
                // A null response or a non-zero code leaves both the list and page unchanged.
                if (rsp != null && rsp.code == 0) {
                    // Page 1 replaces the adapter's data, and later pages append to it.
                    if (page == 1) {
                        adapter.setData((rsp.data as RspRecordsParams<User>).records)
                    } else {
                        adapter.addData((rsp.data as RspRecordsParams<User>).records)
                    }

                    // The next page comes from the server's page field, not the local counter. For
                    // example, a response for page 2 with has_more true sets page to 3, and
                    // has_more false sets it to -1.
                    page = if ((rsp.data as RspRecordsParams<User>).has_more) (rsp.data as RspRecordsParams<User>).page + 1
                    else -1
                }
            }

            override fun onEnd() {
                super.onEnd()

                // Both indicators are stopped whichever one started this load.
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()

                // An empty list turns off load-more and shows the empty view. Otherwise load-more
                // is turned off only after the last page, when page is -1.
                if (adapter.isEmpty()) {
                    binding.refreshLayout.setEnableLoadMore(false)

                    showEmptyView(binding.emptyContainer, R.drawable.uiva_drawable_ic_empty_common, getString(R.string.uiva_string_no_data))
                } else {
                    removeEmptyView()

                    if (page == -1) {
                        binding.refreshLayout.setEnableLoadMore(false)
                    }
                }
            }
        }
        // The request runs on the io scheduler and results arrive on the main thread. The
        // subscription is handed to addDisposable.
        addDisposable(observable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribeWith(observer as DisposableObserver<Any>))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = AnchorSpecialityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        readIntentData()

        initViews()
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, not only after creation, and reloads from the first page.
        page = 1
        binding.refreshLayout.setEnableLoadMore(isVipUser())
        loadFeatureUsers()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: UivaEventProfileUserInfoChanged) {
        // Rows are redrawn only when the user is now VIP, and load-more is not re-enabled here
        // until the next refresh or resume.
        if (UivaApplication.getApplicationInstance().currentUser.isVip) {
            adapter.notifyDataSetChanged()
        }
    }

    companion object {
        //extra
        const val EXTRA_FILTER_DATA = "anchor_speciality_collect_activity_filter_data"
    }
}
