/*
 * Shows the user's finance summary on four date-tab pages and sends the user to the bank-card or
 * withdrawal screens. Each financeData emission from FinanceVM is stored in financeBean and bound
 * to the layout, and the card and withdraw handlers choose their target from that stored bean's
 * cardNo. Setting financeTrigger on every resume asks the view model to load again. Tabs 0 to 2
 * get fixed FinanceFragment pages, while tab 3 holds the kept fragment, whose date range comes
 * from a DateRangeDialog.
 */
package com.ixriren.goodshareparent.mine.finance

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.ixriren.goodshareparent.R
import com.ixriren.goodshareparent.ViewIds
import com.ixriren.goodshareparent.binding.FinanceBinding
import com.ixriren.goodshareparent.common.base.BaseDBActivity
import com.ixriren.goodshareparent.common.bean.FinanceBean
import com.ixriren.goodshareparent.common.dialog.DateRangeDialog
import com.ixriren.goodshareparent.common.ext.bundleOf
import com.ixriren.goodshareparent.common.ext.configViewPager
import com.ixriren.goodshareparent.common.ext.formatAymd
import com.ixriren.goodshareparent.common.ext.setTabText
import com.ixriren.goodshareparent.common.ext.showToast

class FinanceActivity : BaseDBActivity<FinanceBinding, FinanceVM>() {
    companion object {
        fun start(context: Context?) {
            if (context != null) {
                val intent = Intent()
                intent.setClass(context, FinanceActivity::class.java)
                intent.putExtras(bundleOf())
                context.startActivity(intent)
            }
        }
    }

    private var financeBean: FinanceBean? = null
    override val layoutId = R.layout.activity_mine_finance
    override val viewModel: FinanceVM by viewModels()
    /**
     * The order matches the fragments added in initView: index 3 is the custom-range tab that
     * opens the date dialog.
     */
    private val tabTitles = listOf("今天", "昨天", "上月", "其他时间")
    private val dateRangeDialog by lazy { DateRangeDialog.newInstance() }
    override fun initView() {
        super.initView()
        val fragments = ArrayList<Fragment>()
        fragments.add(FinanceFragment.newInstance(0))
        fragments.add(FinanceFragment.newInstance(1))
        fragments.add(FinanceFragment.newInstance(2))
        // The fourth page is the fragment field rather than a new instance, so showDateRangeDialog
        // can pass the chosen range to the page shown under tab 3.
        fragments.add(fragment)
        val tabLayout = findViewById<TabLayout>(ViewIds.tabLayout)
        findViewById<ViewPager2>(ViewIds.viewPager).configViewPager(this, tabTitles, fragments, tabLayout)
        tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
        // Handling reselect as well as select lets the user reopen the date dialog by tapping the
        // custom tab while it is already selected.
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(p0: TabLayout.Tab?) {
                showDateRangeDialog(p0?.position)
            }

            override fun onTabUnselected(p0: TabLayout.Tab?) {
            }

            override fun onTabSelected(p0: TabLayout.Tab?) {
                showDateRangeDialog(p0?.position)
            }
        })
    }

    private fun showDateRangeDialog(position: Int?) {
        // Only tab 3 opens the dialog; selecting tab 1, or a null tab that gives a null position,
        // does nothing.
        if (position != null && position == 3) {
            // The callback is replaced on every open. It renames tab 3 to the start and end dates
            // joined by 至, dismisses the dialog and passes the range to the tab 3 page.
            dateRangeDialog.onRangeSelected = {
                val title = "${it.first.formatAymd()}至${it.second.formatAymd()}"
                findViewById<TabLayout>(ViewIds.tabLayout).setTabText(position, title)
                dateRangeDialog.dismiss()
                fragment.setDateRange(it.first, it.second!!)
            }
            dateRangeDialog.showInActivity(this)
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.financeTrigger.value = true
    }

    /**
     * Takes a View so it can serve as a click handler. With no bean yet, or a blank card number,
     * the user goes to add a card; otherwise the user goes to the card list.
     */
    fun onShowCard(v: View) {
        if (financeBean?.cardNo.isNullOrBlank()) {
            BankCardAddActivity.start(this)
        } else {
            BankCardListActivity.start(this)
        }
    }

    /**
     * Uses the same check as onShowCard, but a missing card first shows a toast before opening the
     * add screen; otherwise the current financeBean is passed to the withdrawal screen.
     */
    fun onWithdraw(v: View) {
        if (financeBean?.cardNo.isNullOrBlank()) {
            showToast("未绑定银行卡，请先绑定银行卡")
            BankCardAddActivity.start(this)
        } else {
            WithdrawActivity.start(this, financeBean)
        }
    }

    override fun initData() {
        super.initData()
        viewModel.financeData.observe(this, Observer {
            updateFinance(it)
        })
    }

    private fun updateFinance(bean: FinanceBean?) {
        financeBean = bean
        // executePendingBindings applies the new values to the views right away instead of waiting
        // for the next frame.
        binding.setFinance(bean)
        binding.executePendingBindings()
    }

    /**
     * Initialized when the activity object is constructed; initView and showDateRangeDialog both
     * use this one instance.
     */
    private val fragment = FinanceFragment.newInstance(3)
}
