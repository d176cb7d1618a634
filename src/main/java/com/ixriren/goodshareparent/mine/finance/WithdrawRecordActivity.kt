/*
 * Shows withdrawal records for a chosen date range, with a count and amount total that follow a
 * state filter. On startup the range runs from the first day of the current month to now. The view
 * model is also observed, and a first fetch is requested. Each list the view model posts is cached
 * in records and passed through refreshList. refreshList applies stateFilter, then feeds both the
 * summary binding and the adapter. The radio buttons only change stateFilter and filter the cached
 * list again. Picking a new range in the date dialog sends the dates to the view model and fetches
 * again.
 */
package com.ixriren.goodshareparent.mine.finance

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import com.ixriren.goodshareparent.R
import com.ixriren.goodshareparent.binding.AbstractRadioFilterBinding
import com.ixriren.goodshareparent.common.base.BaseDBActivity
import com.ixriren.goodshareparent.common.base.BaseItemAdapter
import com.ixriren.goodshareparent.common.bean.WithdrawBean
import com.ixriren.goodshareparent.common.dialog.DateRangeDialog
import com.ixriren.goodshareparent.common.ext.bundleOf
import com.ixriren.goodshareparent.common.ext.formatAymd
import com.ixriren.goodshareparent.common.ext.getItemDecoration
import com.ixriren.goodshareparent.common.ext.setDataList
import com.ixriren.goodshareparent.common.ext.toTwoDecimals
import kotlinx.android.synthetic.main.activity_mine_withdraw_record.*
import java.util.Calendar
import java.util.Date

class WithdrawRecordActivity : BaseDBActivity<AbstractRadioFilterBinding, FinanceVM>() {
    companion object WithdrawRecordLauncher {
        /**
         * Does nothing when context is null; otherwise it opens the screen with an empty extras
         * bundle.
         */
        fun start(context: Context?) {
            if (context != null) {
                val intent = Intent()
                intent.setClass(context, WithdrawRecordActivity::class.java)
                intent.putExtras(bundleOf())
                context.startActivity(intent)
            }
        }
    }

    /**
     * Both dates start as the moment of creation; initView then moves startDate back to the first
     * of the month.
     */
    private var startDate: Date = Date()
    private var endDate: Date = Date()
    private val adapter = BaseItemAdapter<WithdrawBean>(R.layout.adapter_withdraw_title, R.layout.adapter_withdraw)
    override val viewModel: FinanceVM by viewModels()
    override val layoutId: Int = R.layout.activity_mine_withdraw_record

    // 4 shows every state; any other value keeps only records with that state (or without a state)
    private var stateFilter: Int = 4
    /**
     * The last unfiltered list from the view model; every filter change starts from this copy, so
     * switching tabs never fetches again.
     */
    private var records: List<WithdrawBean> = listOf()

    override fun initView() {
        super.initView()
        // Only the day of month changes, so the time of day stays. For example, on the 15th at
        // 09:30 the start becomes the 1st of the same month at 09:30.
        startDate = Calendar.getInstance().apply { set(Calendar.DATE, 1) }.time
        updateDateRangeLabel()
        rvList.adapter = adapter
        rvList.addItemDecoration(getItemDecoration(R.dimen.dp_10))
        viewModel.withdrawList.observe(this) {
            // Replaces the cache and re-applies whichever state filter is currently selected.
            records = it!!
            refreshList()
        }
        // Requests the first load with the default range.
        onRefreshData()
    }

    private fun updateDateRangeLabel() {
        tvDateRange.text = "${startDate.formatAymd()}  ~  ${endDate.formatAymd()}"
    }

    /**
     * Each button in the group has the same listener shape: when checked it gets the
     * bg_withdraw_rab drawable, bold text and its filter code, then refreshes. When unchecked it
     * only reverts its look. A switch between buttons therefore refreshes once, from the newly
     * checked one.
     */
    fun bindFilterListeners() {
        allRb.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                allRb.setCompoundDrawablesWithIntrinsicBounds(null, null, null, resources.getDrawable(R.drawable.bg_withdraw_rab));
                allRb.setTextAppearance(this,R.style.radioButton_text_bold)
                stateFilter = 4
                refreshList()
            } else {
                allRb.setCompoundDrawablesWithIntrinsicBounds(null, null, null, resources.getDrawable(R.drawable.bg_common_white_circular));
                allRb.setTextAppearance(this,R.style.radioButton_text_normal)
            }
        }
        reviewRb.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                reviewRb.setCompoundDrawablesWithIntrinsicBounds(null, null, null, resources.getDrawable(R.drawable.bg_withdraw_rab));
                reviewRb.setTextAppearance(this,R.style.radioButton_text_bold)
                stateFilter = 0
                refreshList()
            } else {
                reviewRb.setCompoundDrawablesWithIntrinsicBounds(null, null, null, resources.getDrawable(R.drawable.bg_common_white_circular));
                reviewRb.setTextAppearance(this,R.style.radioButton_text_normal)
            }
        }
        adoptRb.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                adoptRb.setCompoundDrawablesWithIntrinsicBounds(null, null, null, resources.getDrawable(R.drawable.bg_withdraw_rab));
                adoptRb.setTextAppearance(this,R.style.radioButton_text_bold)
                stateFilter = 1
                refreshList()
            } else {
                adoptRb.setCompoundDrawablesWithIntrinsicBounds(null, null, null, resources.getDrawable(R.drawable.bg_common_white_circular));
                adoptRb.setTextAppearance(this,R.style.radioButton_text_normal)
            }
        }
        payRb.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                payRb.setCompoundDrawablesWithIntrinsicBounds(null, null, null, resources.getDrawable(R.drawable.bg_withdraw_rab));
                payRb.setTextAppearance(this,R.style.radioButton_text_bold)
                stateFilter = 3
                refreshList()
            } else {
                payRb.setCompoundDrawablesWithIntrinsicBounds(null, null, null, resources.getDrawable(R.drawable.bg_common_white_circular));
                payRb.setTextAppearance(this,R.style.radioButton_text_normal)
            }
        }
    }

    /**
     * Rows with isHeader set are dropped, so the count and total cover only real records. A null
     * amount counts as 0. For example, amounts 10.5 and 2 plus a header give a count of 2 and a
     * sum of 12.5 before toTwoDecimals. A null list gives 0 and an empty string.
     */
    fun updateSummary(list:List<WithdrawBean>?){
        val data = list?.filter { !it.isHeader }
        binding.setSelectedType(data?.size?:0)
        binding.setFilterValue(data?.fold(0.0) { acc, item -> acc + (item.amount?.toDouble() ?: 0.0) }?.toTwoDecimals()?:"")
        // Pushes the new values into the views at once, instead of at the next frame.
        binding.executePendingBindings()
    }

    fun refreshList() {
        // Entries whose state is null pass every filter, so they show under each tab.
        val rv = if(stateFilter != 4) records.filter { it.state == null || it.state == stateFilter } else records
        // The summary and the adapter get the same filtered list, so the totals always match the
        // visible rows.
        updateSummary(rv)
        adapter.setDataList(rv)
    }

    override fun initData() {
        super.initData()
        bindFilterListeners()
    }

    override fun onRefreshData() {
        // The dates are set before the trigger, so whatever reacts to the trigger reads the
        // current range.
        viewModel.startDate = startDate
        viewModel.endDate = endDate
        viewModel.withdrawListTrigger.value = true
    }
    /*
    * 日期范围
    * */
    fun onDateRange(v: View) {
        val dialog = DateRangeDialog.newInstance(startDate, endDate)
        // The new range replaces the old one and the label is updated. Then the dialog closes and
        // a new fetch runs; the current state filter is applied when the result arrives.
        dialog.onRangeSelected = { range ->
            startDate = range.first
            endDate = range.second!!
            updateDateRangeLabel()
            dialog.dismiss()
            onRefreshData()
        }
        dialog.showInActivity(this)
    }


}
