package com.ixriren.goodshareparent.mine.finance

import android.content.Context
import android.content.Intent
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.f.d_2
import com.ixriren.goodshareparent.R
import com.ixriren.goodshareparent.ViewIds
import com.ixriren.goodshareparent.binding.IndexSideBarBaseBinding
import com.ixriren.goodshareparent.common.base.BaseDBActivity
import com.ixriren.goodshareparent.common.base.BaseListAdapter
import com.ixriren.goodshareparent.common.constant.Bank
import com.ixriren.goodshareparent.common.ext.bundleOfPairs
import com.ixriren.goodshareparent.common.ext.itemDecoration
import com.ixriren.goodshareparent.common.ext.setNewList
import com.ixriren.goodshareparent.common.ext.setResultData
import com.ixriren.goodshareparent.common.view.IndexSideBar
import com.ixriren.goodshareparent.mine.finance.bean.BankBean

class BankListActivity : BaseDBActivity<IndexSideBarBaseBinding, FinanceVM>() {
    companion object {
        fun startForResult(
            context: Context?,
            launcher: ActivityResultLauncher<Intent>?
        ) {
            // With a null launcher nothing happens. With a null context, launch is still called,
            // with a null intent.
            if (launcher != null) {
                val intent = if (context != null) {
                    Intent().apply {
                        setClass(context, BankListActivity::class.java)
                        putExtras(bundleOfPairs())
                    }
                } else {
                    null
                }
                launcher.launch(intent)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_bank_list
    }

    override val viewModel: FinanceVM by viewModels()
    private val adapter = BaseListAdapter<BankBean>(R.layout.adapter_bank)
    override fun initView() {
        super.initView()
        // One list feeds both the side bar and the adapter, so their positions line up.
        val bankList = Bank.bankNameList.map { BankBean(it) }
        // A single instance is shared by the RecyclerView and the index side bar.
        val linearLayoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(ViewIds.rvList)?.apply {
            layoutManager = linearLayoutManager
            adapter = this@BankListActivity.adapter
            addItemDecoration(context.itemDecoration(R.dimen.dp_1, R.color.color_background))
        }
        findViewById<IndexSideBar>(ViewIds.indexBar).apply {
            k(this@BankListActivity.findViewById<TextView>(ViewIds.tvSideBarHint))//设置HintTextView
            i(true)
            j(linearLayoutManager)//设置RecyclerView的LayoutManager
        }
        // The side bar gets the bank list, then is redrawn.
        findViewById<IndexSideBar>(ViewIds.indexBar).apply {
            l(bankList)
            invalidate()
        }
        adapter.setNewList(bankList)
    }

    override fun initData() {
        super.initData()
        adapter.X(d_2 { _, _, position ->
            setResultData("RESULT_DATA" to (adapter.B(position) as BankBean).name)
            close()
        })
    }
}
