/*
 * Shows the user's wallet transactions for one month as a paged list with pull-to-refresh and
 * load-more. Every fetch goes through loadRecords, which sends the chosen month and the cursor
 * lastRecordId. A cursor of 0 asks for a first page that replaces the list, and any other value
 * appends the next page. Refresh and picking a new month reset the cursor to 0 before loading,
 * while load-more keeps it. loadSerial lets only the newest request's data reach the adapter, and
 * onEnd stops the matching spinner and toggles the empty view after first-page loads.
 */
package com.quabefen.app.ui.profile

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.ActivityTransactionsBinding
import com.quabefen.app.R
import com.quabefen.app.UivaApplication
import com.quabefen.app.base.UivaActivity
import com.quabefen.app.data.RspRecordsBillParams
import com.quabefen.app.data.TransType
import com.quabefen.app.data.UserAccountTrans
import com.quabefen.app.ui.profile.adapter.EarningsAdapter
import com.quabefen.http.rsp.CommonRsp
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import network.BaseObserver

class TransactionsActivity : UivaActivity() {

    private lateinit var binding: ActivityTransactionsBinding
    /**
     * Page size sent with every request; nothing here changes it.
     */
    private var pageSize = 50
    /**
     * Id of the last record received, sent as the cursor for the next page; 0 means the next load
     * starts again from the first page.
     */
    private var lastRecordId = 0L
    /**
     * Incremented on every request so that data from an older request that arrives after a newer
     * one was sent can be recognised and dropped.
     */
    private var loadSerial = 0
    private var userId: Long = 0L
    /**
     * The screen lists every kind of transaction; 0 stands for all types, as on the earnings
     * screen.
     */
    private var transTypeId: Long = 0L
    /**
     * Month filter in "yyyy-MM" form, sent with each request; onCreate sets it to the current
     * month before the first load, and the picker replaces it.
     */
    private var month: String = ""
    private lateinit var earningsAdapter: EarningsAdapter

    private fun loadRecords() {
        // Cursor at request time decides whether refresh or load-more is finished
        val localLastId = lastRecordId
        // Example: a refresh sends request 3, then a month change sends request 4; when request
        // 3's data arrives, serial 3 no longer equals loadSerial 4, so it is ignored.
        val serial = ++loadSerial
        addDisposable(UivaApplication.getInstance().uivaApi
            .walletBill(1, transTypeId, month, lastRecordId, pageSize)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribeWith(object : BaseObserver<Any>() {
                override fun onData(data: Any?) {
                    val commonRsp = data as CommonRsp<RspRecordsBillParams<UserAccountTrans, TransType>>?
                    if (serial != loadSerial) return
                    if (commonRsp != null && commonRsp.code == 0) {
                        // A first-page request replaces the adapter's items, so old months or
                        // stale rows disappear; later pages are appended.
                        if (localLastId == 0L) {
                            earningsAdapter.setItems(commonRsp.data.records)
                        } else {
                            earningsAdapter.addItems(commonRsp.data.records)
                        }
                        // The cursor only moves when the page had records: if a first page ends
                        // with id 900, the next load-more sends 900, and an empty page leaves 900
                        // in place.
                        if (!commonRsp.data.records.isNullOrEmpty()) {
                            lastRecordId = commonRsp.data.records!!.last().id
                        }
                    }
                }

                override fun onEnd() {
                    super.onEnd()
                    // The spinner to stop depends on the cursor at request time. Only first-page
                    // results decide the empty view and whether load-more stays enabled.
                    if (localLastId == 0L) {
                        binding.refreshLayout.finishRefresh()
                        if (earningsAdapter.isEmpty()) {
                            binding.refreshLayout.setEnableLoadMore(false)
                            showEmptyViewById(
                                R.id.empty_container,
                                R.drawable.uiva_drawable_ic_empty_common,
                                getString(R.string.uiva_string_no_data)
                            )
                        } else {
                            binding.refreshLayout.setEnableLoadMore(true)
                            removeEmptyView()
                        }
                    } else {
                        binding.refreshLayout.finishLoadMore()
                    }
                }
            }))
    }

    private fun showMonthPicker() {
        val calendar = Calendar.getInstance()
        val startCalendar = Calendar.getInstance()
        val endCalendar = Calendar.getInstance()
        val sdf = SimpleDateFormat("yyyy-MM", Locale.getDefault())
        // Parses the current filter so the picker opens on the month already shown.
        val monthDate = sdf.parse(month)
        if (monthDate != null)
            calendar.setTime(monthDate)
        // The selectable range starts at 1 January 2010 (month index 0 is January) and ends now,
        // because endCalendar keeps the current time.
        startCalendar[2010, 0] = 1
        com.bigkoo.pickerview.builder.TimePickerBuilder(this) { date, _ ->
            val sdf = SimpleDateFormat("yyyy-MM", Locale.getDefault())
            month = sdf.format(date)
            binding.btnMonth.setText(month)
            // A new month must start from the first page, so the list is replaced rather than
            // appended to.
            lastRecordId = 0L
            loadRecords()
        }
            .setCancelText(getString(R.string.uiva_string_cancel))
            .setSubmitText(getString(R.string.uiva_string_confirm))
            .setContentTextSize(16)
            .setCancelColor(Color.BLACK)
            .setSubmitColor(-0x7d990c)
            .setTitleSize(20)
            .setBgColor(Color.WHITE)
            .setTitleBgColor(Color.WHITE)
            .setItemVisibleCount(5)
            .setLineSpacingMultiplier(2f)
            .setTextColorCenter(Color.BLACK)
            .setTextColorOut(-0x666667)
            .setDate(calendar)
            .setRangDate(startCalendar, endCalendar)
            .setLabel("", "", "", "", "", "")
            .setType(booleanArrayOf(true, true, false, false, false, false))
            .build()
            .show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTransactionsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        earningsAdapter = EarningsAdapter(this)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = earningsAdapter
        binding.refreshLayout.setEnableRefresh(true)
        binding.refreshLayout.setOnRefreshListener {
            lastRecordId = 0L
            loadRecords()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            loadRecords()
        }
        binding.transBack.setOnClickListener {
            exitActivity()
        }
        binding.layoutMonth.setOnClickListener {
            showMonthPicker()
        }
        // The month must be set before the first loadRecords, because it is sent as the filter.
        month = SimpleDateFormat("yyyy-MM", Locale.getDefault()).format(Date())
        binding.btnMonth.setText(month)
        loadRecords()
    }

    companion object {
        fun start(context: Context?) {
            val starter = Intent(context, TransactionsActivity::class.java)
            context?.startActivity(starter)
        }
    }

}
