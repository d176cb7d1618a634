/*
 * Shows a vertical list of fixed AskItem entries: initView fills an AskAdapter from
 * AskItem.getItems and attaches it to the rvList RecyclerView inside activity_ask_list.
 */
package com.ixriren.goodshareparent.diary

import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixriren.goodshareparent.R
import com.ixriren.goodshareparent.binding.ListBaseBinding
import com.ixriren.goodshareparent.common.base.BaseDBActivity
import com.ixriren.goodshareparent.common.ext.setDataList
import com.ixriren.goodshareparent.diary.c.AskAdapter
import com.ixriren.goodshareparent.diary.d.AskItem

class AskListActivity : BaseDBActivity<ListBaseBinding, DiaryViewModel>() {
    private val diaryViewModel by viewModels<DiaryViewModel>()

    override fun initView() {
        val adapter = AskAdapter()
        adapter.setDataList(AskItem.getItems())
        // Inside this block `this` is the RecyclerView, so the activity is named
        // this@AskListActivity, and the view property is written this.adapter because the bare
        // name adapter means the local val.
        with(findViewById<RecyclerView>(R.id.rvList)) {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(this@AskListActivity)
            this.adapter = adapter
        }
    }

    override val layoutId: Int get() = R.layout.activity_ask_list

    override val viewModel: DiaryViewModel get() = diaryViewModel
}
