/*
 * Shows a wallet account's balance and a paged list of its revenue records, filtered by month and
 * transaction type. On creation it builds the collapsing toolbar, list and refresh controls, sets
 * the month to the current one, and requests the balance and the first page of records. Records
 * are paged by a cursor, `lastRecordId`: 0 asks for the first page and replaces the list, while
 * any other value appends the page after that record. Pull-to-refresh, a new month and a new type
 * each reset the cursor to 0 before reloading. The type picker offers only the types that came
 * back with the last records response.
 */
package com.quabefen.app.ui.profile

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.quabefen.app.R
import com.quabefen.app.UivaApplication
import com.quabefen.app.base.UivaActivity
import com.quabefen.app.data.RspRecordsBillParams
import com.quabefen.app.data.TransType
import com.quabefen.app.data.UserAccount
import com.quabefen.app.data.UserAccountResp
import com.quabefen.app.data.UserAccountTrans
import app.databinding.EarningsBinding
import com.quabefen.app.ui.profile.adapter.EarningsAdapter
import com.quabefen.http.rsp.CommonRsp
import network.BaseObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import statusbar.StatusBarHelper

class UivaEarningsActivity : UivaActivity() {

    private lateinit var binding: EarningsBinding

    private lateinit var userAccount: UserAccount

    /**
     * Transaction type filter sent with each records request; 0 is what the type picker stores for
     * its "all" option.
     */
    private var transTypeId: Long = 0L
    /**
     * Paging cursor: 0 requests the first page, otherwise the id of the last record received.
     */
    private var lastRecordId: Long = 0
    /**
     * Month filter as a "yyyy-MM" string; the same pattern is used to show it, to send it and to
     * parse it back in the date picker.
     */
    private var month: String = ""
    private var pageSize: Int = 50
    /**
     * Filled from the `trans_types` of records responses, so it stays empty until one arrives.
     */
    private var transTypes: List<TransType> = listOf()

    private lateinit var earningsAdapter: EarningsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = EarningsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        StatusBarHelper.transparentStatusBar(this)
        StatusBarHelper.padStatusBar(this, binding.earningsToolbar)
        // Expanded shows white icons and text on a transparent toolbar. Collapsed and every other
        // state show dark text on a white toolbar.
        binding.appBarLayout.addOnOffsetChangedListener(object : AppBarOffsetListener() {
            override fun onStateChanged(
                appBarLayout: AppBarLayout,
                state: AppBarOffsetListener.OffsetState
            ) {
                when (state) {
                    AppBarOffsetListener.OffsetState.EXPANDED -> {
                        binding.earningsBack.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN)
                        binding.earningsTitle.setTextColor(Color.WHITE)
                        binding.earningsWithdraw.setTextColor(Color.WHITE)
                        binding.earningsToolbar.background = null
                    }
                    AppBarOffsetListener.OffsetState.COLLAPSED -> {
                        binding.earningsBack.setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN)
                        binding.earningsTitle.setTextColor(Color.BLACK)
                        binding.earningsWithdraw.setTextColor(Color.parseColor("#5A5ADA"))
                        binding.earningsToolbar.setBackgroundColor(Color.WHITE)
                    }
                    else -> {
                        binding.earningsBack.setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN)
                        binding.earningsTitle.setTextColor(Color.BLACK)
                        binding.earningsWithdraw.setTextColor(Color.parseColor("#5A5ADA"))
                        binding.earningsToolbar.setBackgroundColor(Color.WHITE)
                    }
                }
            }

        })

        earningsAdapter = EarningsAdapter(this)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = earningsAdapter
        // Gives each row, including the first, 17 dp of space above it.
        binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                outRect.top = dpToPixels(17.0f)
            }
        })

        binding.refreshLayout.setEnableRefresh(true)
        // Resets the cursor so the reload replaces the list instead of appending to it. Both the
        // balance and the records are requested again.
        binding.refreshLayout.setOnRefreshListener {
            lastRecordId = 0L
            this.loadAccount()
            this.loadRecords()
        }

        // Load-more keeps the current cursor, so it asks for the page after the last record shown.
        binding.refreshLayout.setOnLoadMoreListener {
            this.loadRecords()
        }

        binding.earningsBack.setOnClickListener {
            exitActivity()
        }

        binding.layoutMonth.setOnClickListener {
            this.showDatePicker()
        }

        binding.layoutTransType.setOnClickListener {
            this.showTypePicker()
        }

        month =
            SimpleDateFormat("yyyy-MM", Locale.getDefault()).format(Date())
        binding.btnMonth.setText(month)
        loadAccount()
        loadRecords()
    }

    /**
     * Requests the account of wallet type 3, the same type passed to the records request. On code
     * 0 with data, the formatted amount is shown.
     */
    private fun loadAccount() {
        addDisposable(
            UivaApplication.getInstance().uivaApi.walletAccount(3)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(object : BaseObserver<Any>() {
                    override fun onData(data: Any?) {
                        onResult(data as CommonRsp<*>)
                    }

                    fun onResult(rsp: CommonRsp<*>?) {
                        if (rsp != null && rsp.code == 0 && rsp.data != null) {
                            val userAccountResp = rsp.data as UserAccountResp
                            // If the response has no account, this returns before assigning, so
                            // `userAccount` keeps its previous value or stays uninitialised.
                            userAccount = userAccountResp.account ?: return
                            binding.earningsAmount.setText(userAccount.formatAmount)
                        }
                    }

                })
        )
    }

    private fun loadRecords() {
        // Captures the cursor at send time. The callbacks use it to tell a first-page request (0)
        // from a later page and to detect stale responses.
        val lastRecordIdInner = lastRecordId
        addDisposable(
            UivaApplication.getInstance().uivaApi.walletRevenue(
                3,
                transTypeId,
                month,
                lastRecordId,
                pageSize
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(object : BaseObserver<Any>() {
                    override fun onData(data: Any?) {
                        onResult(data as CommonRsp<*>)
                    }

                    fun onResult(rsp: CommonRsp<*>?) {
                        if (rsp != null && rsp.code == 0) {
                            // A later page whose cursor was reset or moved on meanwhile is dropped.
                            if (lastRecordIdInner != 0L && lastRecordId != lastRecordIdInner) {
                                return
                            }
                            val accounts = rsp.data as RspRecordsBillParams<UserAccountTrans, TransType>
                            // A first page replaces the adapter's items. A later page is appended
                            // after them.
                            if (lastRecordIdInner == 0L) {
                                earningsAdapter.setItems(accounts.records)
                            } else {
                                earningsAdapter.addItems(accounts.records)
                            }
                            // The new cursor is the id of the page's last record. An empty page
                            // leaves the cursor unchanged, so another load-more sends the same
                            // cursor again.
                            if (!accounts.records.isNullOrEmpty()) {
                                lastRecordId = accounts.records!!.last().id
                            }
                            // A response without types keeps the previous list, so the type picker
                            // still works after such a page.
                            if (accounts.trans_types != null) {
                                transTypes = accounts.trans_types!!
                            }
                        }
                    }

                    // Closes the matching indicator when the request ends, whatever `onResult`
                    // did. A first-page request also decides whether load-more is allowed and
                    // whether the empty view is shown.
                    override fun onEnd() {
                        super.onEnd()
                        if (lastRecordIdInner == 0L) {
                            binding.refreshLayout.finishRefresh()
                            // An empty list after a first page disables load-more, so no follow-up
                            // request is sent with cursor 0. A non-empty list re-enables it and
                            // removes any empty view left from before.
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
                })
        )
    }

    /**
     * Opens a year-month picker preset to the current filter, with a range from 2010 up to the
     * current date. A confirmed pick replaces the filter and reloads from the first page.
     */
    private fun showDatePicker() {
        val selectedDate = Calendar.getInstance()
        val startDate = Calendar.getInstance()
        val endDate = Calendar.getInstance()
        val dateFormat = SimpleDateFormat("yyyy-MM", Locale.getDefault())
        // If parsing yields null, the picker opens at the current date instead.
        val parsedDate = dateFormat.parse(month)
        if (parsedDate != null) {
            selectedDate.time = parsedDate
        }
        // Kotlin's indexed set on a Calendar calls set(year, month, day) with a zero-based month,
        // so this is 1 January 2010.
        startDate[2010, 0] = 1

        // Year-month picker ranging from January 2010 to today
        val pickerView = com.bigkoo.pickerview.builder.TimePickerBuilder(
            this
        ) { date, v ->
            val dateFormatInner = SimpleDateFormat("yyyy-MM", Locale.getDefault())
            month = dateFormatInner.format(date)
            binding.btnMonth.setText(month)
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
            .setLineSpacingMultiplier(2.0f)
            .setTextColorCenter(Color.BLACK)
            .setTextColorOut(-0x666667)
            .setDate(selectedDate)
            .setRangDate(startDate, endDate)
            .setLabel("", "", "", "", "", "")
            .setType(booleanArrayOf(true, true, false, false, false, false))
            .build()

        pickerView.show()
    }

    /**
     * Does nothing until a records response has supplied types. Otherwise it lists "all" followed
     * by each type's description in response order.
     */
    private fun showTypePicker() {
        if (transTypes.isEmpty()) {
            return
        }
        // The first option stands for all transaction types
        val types = mutableListOf<String>()
        types.add(getString(R.string.uiva_string_all))

        // `selected` ends as the list position of the current filter, or 0 ("all") when no type id
        // matches. For example, with type ids [5, 9] and `transTypeId` 9, the labels are [all,
        // desc5, desc9] and `selected` is 2.
        var selected = 0
        var index = 0
        transTypes.forEach { transType ->
            index += 1
            types.add(transType.type_desc)
            if (transTypeId == transType.id) {
                selected = index
            }
        }

        // On confirm, option 0 stores 0L and option n stores the id of `transTypes[n - 1]`,
        // because the labels are shifted by one for the "all" entry. The label is shown and the
        // records reload from the first page.
        val pickerView = com.bigkoo.pickerview.builder.OptionsPickerBuilder(
            this
        ) { options1: Int, option2: Int, options3: Int, v: View? ->

            transTypeId =
                if (options1 == 0 && transTypes.size > (options1 - 1)) 0L else transTypes[options1 - 1].id

            binding.btnTransType.setText(types[options1])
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
            .setLineSpacingMultiplier(2.0f)
            .setTextColorCenter(Color.BLACK)
            .setTextColorOut(-0x666667)
            .build<String>()
        pickerView.setPicker(types)
        // Opens the wheel on the current filter instead of always on "all".
        pickerView.setSelectOptions(selected)

        pickerView.show()
    }

    companion object {
        /**
         * Launches the screen. It needs no extras because the month and type filters are set up in
         * `onCreate`.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, UivaEarningsActivity::class.java))
        }
    }

}
