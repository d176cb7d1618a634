/*
 * Shows the task list for one move, whose id arrives as a Long extra under "ARG_MOVE" and defaults
 * to 0. initView hands that id to the view model and binds it to the layout. The view model
 * reloads on every onResume, and its taskItems are observed in initData. Each emitted list fills
 * the adapter and updates the progress text. start() is the way in: it builds the intent with that
 * same key.
 */
package com.ixriren.goodshareparent.move

import android.content.Context
import android.content.Intent
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.ixriren.goodshareparent.R
import com.ixriren.goodshareparent.ViewIds
import com.ixriren.goodshareparent.binding.TaskListBaseBinding
import com.ixriren.goodshareparent.common.base.BaseDBActivity
import com.ixriren.goodshareparent.common.base.BaseListAdapter
import com.ixriren.goodshareparent.common.ext.activityArgLazy
import com.ixriren.goodshareparent.common.ext.setDataList
import com.ixriren.goodshareparent.common.view.itemdecoration.DividerItemDecoration.DividerBuilder
import com.ixriren.goodshareparent.move.model.MoveTaskRecord

class CurrentTaskActivity : BaseDBActivity<TaskListBaseBinding, MoveTaskListViewModel>() {

    override val viewModel: MoveTaskListViewModel by viewModels()

    private val taskAdapter: BaseListAdapter<MoveTaskRecord?> by lazy {
        BaseListAdapter<MoveTaskRecord?>(R.layout.adapter_move_my_task)
    }

    private val moveId: Long by activityArgLazy("ARG_MOVE", 0L)

    override val layoutId: Int
        get() = R.layout.activity_current_task

    override fun initView() {
        super.initView()
        // The move id taken from the launching intent is given to the view model here; the refresh
        // calls in onResume then run against it.
        viewModel.moveId = moveId
        binding.setTask(viewModel)
        binding.executePendingBindings()

        findViewById<RecyclerView>(ViewIds.rvList).apply {
            adapter = taskAdapter
            addItemDecoration(
                    DividerBuilder(context)
                            .size(R.dimen.dp_10)
                            .color(R.color.color_transparent)
                            .build()!!
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads each time the screen comes back to the foreground, so changes made on other
        // screens appear on return.
        viewModel.refresh()
    }

    override fun initData() {
        super.initData()
        viewModel.taskItems.observe(this, Observer { list: List<MoveTaskRecord?>? -> renderTaskList(list) })
    }

    private fun renderTaskList(list: List<MoveTaskRecord?>?) {
        taskAdapter.setDataList(list)
        // The count is of entries with a non-null taskId, out of the list size. For example, 5
        // items with 3 taskIds show 3/5, and a null list shows 0/0. Null entries count toward the
        // total but never toward the first number.
        findViewById<TextView>(ViewIds.tvTaskProgress).text = "闯关进度${list?.count { it?.taskId() != null } ?: 0}/${list?.size ?: 0}"
    }

    companion object {
        fun start(context: Context?, moveId: Long?) {
            // Returns without starting anything if either the id or the context is null.
            moveId ?: return
            context ?: return
            val intent = Intent(context, CurrentTaskActivity::class.java)
            intent.putExtra("ARG_MOVE", moveId)
            context.startActivity(intent)
        }
    }
}
