/*
 * Shows a list of regions fetched from the server, sorted by a shared comparator and indexed by
 * letter, and returns the chosen region's id to the caller. onCreate wires the views before
 * loading because the response handler and onEnd use the adapter and list created in initViews. A
 * touch on the letter bar scrolls to that letter's first item. A tap on a region ends the screen
 * with RESULT_OK and the id in the "regionlistactivity_country_region_id" extra.
 */
package com.quabefen.app.ui.profile

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.quabefen.app.R
import com.quabefen.app.UivaApplication
import com.quabefen.app.base.UivaActivity
import com.quabefen.app.data.ProfileRegion
import app.databinding.RegionListBinding
import app.index.LetterIndexDecoration
import app.index.RegionComparator
import com.quabefen.app.ui.profile.adapter.RegionAdapter
import com.quabefen.http.rsp.CommonRsp
import network.BaseObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Collections

class UivaRegionListActivity : UivaActivity() {
    companion object {
        /**
         * Held in the companion, so every instance and any caller of getRegionComparator share one
         * comparator object.
         */
        private val regionComparator = RegionComparator()

        fun getRegionComparator(): RegionComparator {
            return regionComparator
        }

        /**
         * The caller receives the result in onActivityResult under request code 1009; with a null
         * activity nothing starts.
         */
        fun start(activity: Activity?) {
            val intent = Intent(activity, UivaRegionListActivity::class.java)
            activity?.startActivityForResult(intent, 1009)
        }
    }

    private lateinit var binding: RegionListBinding
    lateinit var mAdapter: RegionAdapter
    /**
     * Created empty in initViews, then cleared, filled and sorted by each successful load.
     */
    lateinit var dataList: ArrayList<ProfileRegion>


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RegionListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initViews()
        initData()
    }

    private fun initData() {
        loadRegionData()
    }

    private fun initViews() {
        dataList = ArrayList()
        val layout = LinearLayoutManager(this)
        // findPositionBySection gives -1 for a letter with no items, which leaves the list where
        // it is; otherwise offset 0 puts the section's first item at the top.
        binding.regionBar.setOnTouchLetterChangeListener { letter ->
            val position = mAdapter.findPositionBySection(letter!!)
            if (position != -1) {
                layout.scrollToPositionWithOffset(position, 0)
            }
        }
        mAdapter = RegionAdapter(this)
        mAdapter.setOnItemClickListener { _, item ->
            onItemClick(item)
        }
        binding.regionList.setLayoutManager(layout)
        binding.regionList.setAdapter(mAdapter)
        binding.backButton.setOnClickListener{
            exitActivity()
        }
    }

    private fun loadRegionData() {
        val api = UivaApplication.getInstance().getUivaApi()
        addDisposable(
            api.loadRegitionList(UivaApplication.getApplicationInstance().getUid())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(object : BaseObserver<Any>() {
                    override fun onData(data: Any) {
                        handleResponse(data as CommonRsp<*>)
                    }

                    fun handleResponse(rsp: CommonRsp<*>?) {
                        if (rsp != null) {
                            if (rsp.code == 0) {
                                // On code 0 the data is read as a map, and the regions sit under
                                // the "countryRegions" key; if that key is absent the list is
                                // cleared but setItems is not called.
                                val map: Map<String, List<ProfileRegion>> = rsp.data as Map<String, List<ProfileRegion>>
                                val regions: List<ProfileRegion>? = map.get("countryRegions")
                                StringBuilder().append(javaClass.name).append("  loadRegionData ")
                                    .append(regions?.size)
                                dataList.clear()
                                if (regions != null) {
                                    dataList.addAll(regions)
                                    // Sorting comes before the decoration and the adapter receive
                                    // the list, so letter headers and section positions follow the
                                    // comparator order.
                                    Collections.sort(dataList, getRegionComparator())
                                    binding.regionList.addItemDecoration(
                                        LetterIndexDecoration(
                                            this@UivaRegionListActivity,
                                            dataList
                                        )
                                    )
                                    mAdapter.setItems(dataList)
                                }
                            }
                        }
                    }

                    override fun onEnd() {
                        super.onEnd()
                        // Checks the adapter after the request ends, so a load that set no items,
                        // such as one with a code other than 0, shows the empty view; a load with
                        // items removes it.
                        if (mAdapter.isEmpty()) {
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

    private fun onItemClick(item: Any?) {
        // Clicks on items that are not ProfileRegion are ignored.
        if (item is ProfileRegion) {
            returnSelectedRegion(item.id)
        }
    }

    private fun returnSelectedRegion(regionId: Long) {
        val intent = Intent()
        intent.putExtra("regionlistactivity_country_region_id", regionId)
        setResult(RESULT_OK, intent)
        finish()
    }
}
