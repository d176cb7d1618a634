/*
 * Shows an editable list of move tasks and lets the user add, rename or delete them. Row buttons
 * open a dialog, and the dialog's confirm callback changes the adapter's data in place. The add
 * button appends a default task. getTasks hands the adapter's own list to callers, so they read
 * whatever edits were made here.
 */
package com.ixriren.goodshareparent.mine.move

import androidx.recyclerview.widget.LinearLayoutManager
import com.ixriren.goodshareparent.R
import com.ixriren.goodshareparent.common.base.BaseFragment
import com.ixriren.goodshareparent.common.bean.MoveTaskBean
import com.ixriren.goodshareparent.common.ext.setDataList
import com.ixriren.goodshareparent.common.view.itemdecoration.DividerItemDecoration
import com.ixriren.goodshareparent.mine.move.e.DeleteMoveDialog
import com.ixriren.goodshareparent.mine.move.e.UpdateMoveDialog
import com.ixriren.goodshareparent.move.adapter.MoveTaskAdapter
import kotlinx.android.synthetic.main.fragment_move_add_task.*

class MoveAddTaskFragment : BaseFragment() {
    override val layoutId: Int get() = R.layout.fragment_move_add_task
    // Created with the fragment rather than the view, so the task list is kept in this field for
    // as long as the fragment instance exists.
    private val adapter = MoveTaskAdapter(true)
    override fun initView() {
        super.initView()
        rvList.let {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = adapter
            // run returns the result of build(), and the let below only adds the decoration when
            // that result is non-null. A transparent colour with dp_10 size gives gaps between
            // rows and no visible line.
            DividerItemDecoration.DividerBuilder(it.context).run {
                color(R.color.color_transparent)
                size(R.dimen.dp_10)
                build()
            }?.let()
            {
                itemDecoration ->
                it.addItemDecoration(itemDecoration)
            }
        }
    }

    override fun initEvent() {
        super.initEvent()
        adapter.setOnItemChildClickListener{
                _, view, position ->
                when(view.id){
                    R.id.btnDelete->{
                        DeleteMoveDialog.newInstance().apply {
                            // The closure captures the position from the click and removes that
                            // row once the user confirms.
                            confirmAction = {
                                this.dismiss()
                                adapter.removeAt(position)
                            }
                        }.showInFragment(this@MoveAddTaskFragment)
                    }
                    R.id.btnModify->{
                        val item = adapter.getItem(position)
                        UpdateMoveDialog.newInstance(item).apply {
                            // Only taskName is copied back from the dialog's result. A null result
                            // sets the name to null.
                            onConfirm = {
                                this.dismiss()
                                item.taskName = it?.taskName
                                adapter.notifyItemChanged(position)
                            }
                        }.showInFragment(this@MoveAddTaskFragment)
                    }
                }

            }
        btnAdd.setOnClickListener {
            // The second argument is the current item count, so with three tasks the new one gets
            // 3, which is its own index.
            adapter.data.add(MoveTaskBean(null, adapter.itemCount, "前往签到处签到"))
            adapter.setDataList(adapter.data)
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // Returns the adapter's live list, not a copy, so callers see and can change the displayed
    // data.
    fun getTasks(): MutableList<MoveTaskBean> = adapter.data
}
