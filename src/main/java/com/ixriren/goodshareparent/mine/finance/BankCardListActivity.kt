/*
 * Shows the user's bound bank cards in a list and opens the card editor for the card that is
 * tapped. Every resume calls refresh on FinanceVM, and the bankCards LiveData observed in initData
 * pushes each new list into the adapter. Pull-to-refresh is switched off, so reloads in this
 * screen come only from resuming, for example after returning from the editor.
 */
package com.ixriren.goodshareparent.mine.finance

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.ixriren.goodshareparent.R
import com.ixriren.goodshareparent.ViewIds
import com.ixriren.goodshareparent.binding.TitleViewBaseBinding
import com.ixriren.goodshareparent.common.base.BaseDBActivity
import com.ixriren.goodshareparent.common.base.BaseListAdapter
import com.ixriren.goodshareparent.common.bean.BankCardBean
import com.ixriren.goodshareparent.common.ext.bundleOf
import com.ixriren.goodshareparent.common.ext.getItemDecoration
import com.ixriren.goodshareparent.common.ext.setDataList
import com.ixriren.goodshareparent.common.view.TitleView

class BankCardListActivity : BaseDBActivity<TitleViewBaseBinding, FinanceVM>() {
    companion object {
        /**
         * When the context is null, nothing happens; the extras bundle is built with no entries.
         */
        fun start(context: Context?) {
            if (context != null) {
                val intent = Intent()
                intent.setClass(context, BankCardListActivity::class.java)
                intent.putExtras(bundleOf())
                context.startActivity(intent)
            }
        }
    }

    override val layoutId: Int get() {
        return R.layout.activity_title_recycler_view
    }

    override val viewModel: FinanceVM by viewModels()

    /**
     * The adapter is created with the activity, so initView can attach it to the RecyclerView and
     * initData can attach the click listener to the same instance.
     */
    private val adapter = BaseListAdapter<BankCardBean>(R.layout.adapter_bank_card)

    private fun setList(list: List<BankCardBean>?) {
        adapter.setDataList(list)
    }

    override fun initView() {
        super.initView()
        findViewById<TitleView>(ViewIds.titleView).setTitle("我的银行卡")
        findViewById<SwipeRefreshLayout>(ViewIds.refreshLayout).isEnabled = false
        findViewById<RecyclerView>(ViewIds.rvList)?.apply {
            adapter = this@BankCardListActivity.adapter
            addItemDecoration(this@BankCardListActivity.getItemDecoration())
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshing here rather than once in initData means changes made in BankCardAddActivity
        // show up after the user comes back.
        viewModel.refresh()
    }

    override fun initData() {
        super.initData()
        viewModel.bankCards.observe(this, Observer {
            setList(it)
        })
        // The item is cast to BankCardBean because this adapter only holds that type, and the
        // tapped card is handed to the editor.
        adapter.setOnItemClickListener(OnItemClickListener { _, _, position ->
            BankCardAddActivity.start(mThis, adapter.getItem(position) as BankCardBean)
        })
    }
}
