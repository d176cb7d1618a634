/*
 * Shows income figures for a date range picked by the type argument. Each resume or setDateRange
 * call copies the range into FinanceVM and sets incomeTrigger, and incomeData updates then reach
 * the binding through handleIncome.
 */
package com.ixriren.goodshareparent.mine.finance

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.ixriren.goodshareparent.R
import com.ixriren.goodshareparent.binding.IncomeBaseBinding
import com.ixriren.goodshareparent.common.base.BaseDBFragment
import com.ixriren.goodshareparent.common.bean.IncomeBean
import com.ixriren.goodshareparent.common.ext.fragmentArgLazy
import com.ixriren.goodshareparent.common.ext.withArguments
import java.util.Calendar
import java.util.Date

class FinanceFragment : BaseDBFragment<IncomeBaseBinding, FinanceVM>() {
    private val argData: Int? by fragmentArgLazy("ARG_DATA")
    /**
     * Both dates start as the moment the fragment is created. They stay that way when argData is
     * null or is neither 1 nor 2.
     */
    private var startDate = Date()
    private var endDate = Date()
    override val layoutId: Int
        get() = R.layout.fragment_mine_finance
    override val viewModel by viewModels<FinanceVM>()

    override fun initView() {
        super.initView()
        // 1: yesterday only, 2: the whole previous month
        when (argData) {
            1 -> {
                val cal = Calendar.getInstance()
                cal.add(Calendar.DAY_OF_MONTH, -1)
                startDate = cal.time
                // Start and end are the same instant: yesterday at the current time of day.
                endDate = cal.time
            }

            2 -> {
                val start = Calendar.getInstance()
                start.add(Calendar.MONTH, -1)
                // Example: on 15 March, start moves to 15 February and then to 1 February. End
                // moves to 1 March and back one day to the last day of February. Both keep the
                // current time of day.
                start[Calendar.DAY_OF_MONTH] = 1
                val end = Calendar.getInstance()
                end[Calendar.DAY_OF_MONTH] = 1
                end.add(Calendar.DAY_OF_MONTH, -1)
                startDate = start.time
                endDate = end.time
            }
        }
    }

    override fun initData() {
        super.initData()
        viewModel.incomeData.observe(this, Observer(::handleIncome))
    }

    override fun onResume() {
        super.onResume()
        loadData2()
    }

    private fun handleIncome(bean: IncomeBean?) {
        binding.setBean(bean)
        binding.executePendingBindings()
    }

    override fun loadData2() {
        viewModel.startDate = startDate
        viewModel.endDate = endDate
        // The dates go into the view model before the trigger is set, so the request that follows
        // uses the current range.
        viewModel.incomeTrigger.value = true
    }

    fun setDateRange(startDate: Date, endDate: Date) {
        this.startDate = startDate
        this.endDate = endDate
        loadData2()
    }

    companion object {
        fun newInstance(type: Int): FinanceFragment {
            val fragment = FinanceFragment()
            fragment.withArguments("ARG_DATA" to type)
            return fragment
        }
    }
}
