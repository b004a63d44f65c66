/*
 * Shows the user's liked users as a paged two-column grid loaded from uivaApi.likeUsers, 20
 * records per request. The page field is shared by every request path: onResume and
 * pull-to-refresh reset it to 1, and load-more reuses whatever value the last response left there.
 * requestLikeUsers replaces the adapter items for page 1 and appends them for later pages. It then
 * stores the next page number, or -1 once the server reports no more. Its onEnd callback stops
 * both refresh indicators and chooses between the empty view and the list.
 */
package app.coupon

import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import app.call.BindingFragment
import app.databinding.FragmentLikedBinding
import app.discover.DiscoverAdapter
import app.ui.dialog.GridSpacingDecoration
import com.quabefen.app.R
import com.quabefen.app.UivaApplication
import com.quabefen.app.UivaPageRouter
import com.quabefen.app.data.CollectAnchorData
import com.quabefen.app.data.DiscoverData
import com.quabefen.app.data.RspRecordsParams
import com.quabefen.app.data.User
import com.quabefen.app.data.event.UivaEventExperienceCard
import com.quabefen.app.ui.home.UivaAnchorSpecialityCollectActivity
import com.quabefen.http.rsp.CommonRsp
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import network.BaseObserver
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.scwang.smart.refresh.layout.api.RefreshLayout

class LikesFragment : BindingFragment<FragmentLikedBinding>() {
    /**
     * Built in initViews, so the event handler and request callbacks rely on initViews having run
     * before they fire.
     */
    lateinit var mAdapter: DiscoverAdapter
    /**
     * Holds the next page to request: 1 means the items are replaced, a larger value means they
     * are appended, and -1 stops all further requests.
     */
    var page: Int = 1

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: UivaEventExperienceCard?) {
        mAdapter.notifyDataSetChanged()
    }

    override fun onResume() {
        super.onResume()
        // Returning to the fragment always reloads from the first page, and load-more is
        // re-enabled because an earlier pass that reached -1 turned it off.
        page = 1
        binding.refreshLayout.setEnableLoadMore(true)
        requestLikeUsers()
    }

    override fun initViews() {
        mAdapter = DiscoverAdapter(
            requireActivity(),
            true
        )


        // The span count of 2 here must match the 2 given to GridSpacingDecoration below, or the
        // spacing is computed for the wrong column count.
        val layoutManager = GridLayoutManager(context, 2)
        binding.recyclerView.setLayoutManager(layoutManager)
        binding.recyclerView.setItemViewCacheSize(20)
        binding.recyclerView.setAdapter(mAdapter)
        binding.recyclerView.addItemDecoration(GridSpacingDecoration(requireContext(), 8f, 2))

        // Item clicks go to openClickedItem, which picks a destination by the clicked object's
        // type.
        mAdapter.setItemClickListener { adapter1, clickedItem ->
            openClickedItem(clickedItem)
        }

        mAdapter.setItemClickListener { adapter1, clickedItem -> openClickedItem(clickedItem) }
        mAdapter.setItemClickListener { adapter1, clickedItem -> openClickedItem(clickedItem) }
        binding.refreshLayout.setEnableRefresh(true)
        binding.refreshLayout.setOnRefreshListener { onRefresh(it) }
        binding.refreshLayout.setOnLoadMoreListener { onLoadMore(it) }
    }

    /**
     * Pull-to-refresh takes the same reset as onResume: back to page 1 so the response replaces
     * the list instead of appending to it.
     */
    private fun onRefresh(it: RefreshLayout) {
        binding.refreshLayout.setEnableRefresh(true)
        binding.refreshLayout.setEnableLoadMore(true)
        page = 1
        requestLikeUsers()
    }

    private fun onLoadMore(it: RefreshLayout) {
        requestLikeUsers()
    }

    /**
     * A User opens its profile and a CollectAnchorData opens the collect screen with the data as
     * an extra; any other type does nothing.
     */
    private fun openClickedItem(data: Any) {
        if (data is User) {
            UivaPageRouter.openUserProfile(context, data)
        } else if (data is CollectAnchorData) {
            val intent = Intent(activity, UivaAnchorSpecialityCollectActivity::class.java)
            intent.putExtra(UivaAnchorSpecialityCollectActivity.EXTRA_FILTER_DATA, data)
            startActivity(intent)
        }
    }

    private fun requestLikeUsers() {
        // -1 marks that there are no more pages
        if (page == -1) {
            return
        }
        // Work is subscribed on the io scheduler and observed on the main thread, so onData and
        // onEnd can touch the adapter and views directly.
        val disposable: Disposable =
            UivaApplication.getInstance().uivaApi.likeUsers(page, 20)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(object : BaseObserver<Any>() {
                    override fun onData(data: Any?) {
                        data?.let {
                            val rsp = data as CommonRsp<*>?
                            if (rsp != null && rsp.code == 0) {
                                // Each record is wrapped as a TYPE_USER item; null records give an
                                // empty list, which on page 1 clears the adapter.
                                val users = ArrayList<DiscoverData>()
                                val data = rsp.data as RspRecordsParams<User>
                                data.records?.forEach {
                                    users.add(DiscoverData(DiscoverData.TYPE_USER, it))
                                }
                                if (page == 1) {
                                    mAdapter.setItems(users)
                                } else {
                                    mAdapter.addItems(users)
                                }
                                val params = rsp.data as RspRecordsParams<User>
                                // The next page comes from the server's echoed page, not the local
                                // field: a response for page 2 with has_more true sets 3, and
                                // has_more false sets -1.
                                page = if (params.has_more) {
                                    params.page + 1
                                } else {
                                    -1
                                }
                            }
                        }
                    }

                    // Stops both indicators, whichever one started the request, then shows the
                    // empty view and disables load-more when the adapter has no items. Otherwise
                    // it removes the empty view and disables load-more only after the last page.
                    override fun onEnd() {
                        super.onEnd()
                        binding.refreshLayout.finishRefresh()
                        binding.refreshLayout.finishLoadMore()
                        if (mAdapter.isEmpty()) {
                            binding.refreshLayout.setEnableLoadMore(false)
                            showCommonEmptyView(
                                binding.emptyContainer,
                                R.drawable.uiva_drawable_ic_empty_common,
                                getString(R.string.uiva_string_no_data)
                            )
                        } else {
                            removeEmptyView()
                            if (page == -1) {
                                binding.refreshLayout.setEnableLoadMore(false)
                            }
                        }
                    }
                })
        addDisposable(disposable)
    }
}
