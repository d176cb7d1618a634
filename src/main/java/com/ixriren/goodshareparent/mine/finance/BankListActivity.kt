/*
 * Lets the user pick a bank from a fixed list of names and returns the chosen name to the caller
 * as an activity result. initView wraps each name from Bank.bankNameList in a BankBean and gives
 * that one list to both the RecyclerView adapter and the IndexSideBar. It also gives the side bar
 * the same LinearLayoutManager that the RecyclerView uses. initData wires the item tap that sets
 * the result and closes the screen.
 */
package com.ixriren.goodshareparent.mine.finance

import android.content.Context
import android.content.Intent
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.ixriren.goodshareparent.R
import com.ixriren.goodshareparent.ViewIds
import com.ixriren.goodshareparent.binding.IndexSideBarBaseBinding
import com.ixriren.goodshareparent.common.base.BaseDBActivity
import com.ixriren.goodshareparent.common.base.BaseListAdapter
import com.ixriren.goodshareparent.common.constant.Bank
import com.ixriren.goodshareparent.common.ext.bundleOf
import com.ixriren.goodshareparent.common.ext.getItemDecoration
import com.ixriren.goodshareparent.common.ext.setDataList
import com.ixriren.goodshareparent.common.ext.setResultWithParams
import com.ixriren.goodshareparent.common.view.IndexSideBar
import com.ixriren.goodshareparent.mine.finance.bean.BankBean

class BankListActivity : BaseDBActivity<IndexSideBarBaseBinding, FinanceVM>() {
    companion object {
        fun startForResult(
            context: Context?,
            launcher: ActivityResultLauncher<Intent>?
        ) {
            // Without a launcher the call does nothing, because the result must come back through
            // that launcher.
            if (launcher != null) {
                val intent = if (context != null) {
                    Intent().apply {
                        setClass(context, BankListActivity::class.java)
                        putExtras(bundleOf())
                    }
                } else {
                    null
                }
                launcher.launch(intent)
            }
        }
    }

    override val layoutId: Int get() {
        return R.layout.activity_bank_list
    }

    override val viewModel: FinanceVM by viewModels()
    private val adapter = BaseListAdapter<BankBean>(R.layout.adapter_bank)
    override fun initView() {
        super.initView()
        // Built once and given to both the adapter and the side bar, so both work from identical
        // entries in the same order.
        val bankList = Bank.bankNameList.map { BankBean(it) }
        // Kept in a local so the RecyclerView and the side bar receive this same layout manager
        // instance.
        val linearLayoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(ViewIds.rvList)?.apply {
            layoutManager = linearLayoutManager
            adapter = this@BankListActivity.adapter
            // Dividers here use an explicit 1dp height and the background colour, unlike the
            // no-argument decoration used on the card list.
            addItemDecoration(context.getItemDecoration(R.dimen.dp_1, R.color.color_background))
        }
        findViewById<IndexSideBar>(ViewIds.indexBar).apply {
            setmPressedShowTextView(this@BankListActivity.findViewById<TextView>(ViewIds.tvSideBarHint))//设置HintTextView
            setNeedRealIndex(true)
            setmLayoutManager(linearLayoutManager)//设置RecyclerView的LayoutManager
        }
        // invalidate is called after the source data is set so the side bar redraws with the new
        // entries.
        findViewById<IndexSideBar>(ViewIds.indexBar).apply {
            setmSourceDatas(bankList)
            invalidate()
        }
        adapter.setDataList(bankList)
    }

    override fun initData() {
        super.initData()
        adapter.setOnItemClickListener(OnItemClickListener { _, _, position ->
            setResultWithParams("RESULT_DATA" to (adapter.getItem(position) as BankBean).name)
            close()
        })
    }
}
