/*
 * Dialog for renaming a move task that is passed in as a parcelable argument. initView shows the
 * task's number text and current name. On confirm, the edited name is trimmed and blank input is
 * rejected with the field's hint as a toast. Otherwise the name is written into the task, which is
 * then handed to onConfirm. Build the dialog with newInstance so the argument is present.
 */
package com.ixriren.goodshareparent.mine.move.e

import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import com.ixriren.goodshareparent.R
import com.ixriren.goodshareparent.ViewIds
import com.ixriren.goodshareparent.common.base.BaseDialogFragment
import com.ixriren.goodshareparent.common.bean.MoveTaskBean
import com.ixriren.goodshareparent.common.ext.fragmentArgLazy
import com.ixriren.goodshareparent.common.ext.showToast
import com.ixriren.goodshareparent.common.view.CleanableEditText

class UpdateMoveDialog : BaseDialogFragment() {
    override val layoutId = R.layout.dialog_move_task_update

    /**
     * Read under the same key that newInstance writes.
     */
    private val taskArg = fragmentArgLazy<MoveTaskBean?>("ARG_TASK")

    var onConfirm: ((MoveTaskBean?) -> Unit)? = null

    override fun initView() {
        super.initView()
        requireView().findViewById<TextView>(ViewIds.tvNo).text = getTask()?.getNoText()
        requireView().findViewById<CleanableEditText>(ViewIds.etTaskName).setText(getTask()?.taskName)
    }

    override fun initData() {
        super.initData()
        requireView().findViewById<Button>(ViewIds.btnCancel).setOnClickListener { dismiss() }
        requireView().findViewById<Button>(ViewIds.btnConfirm).setOnClickListener {
            val taskName = requireView().findViewById<CleanableEditText>(ViewIds.etTaskName).text.toString().trim()
            // The text is trimmed first, so input made only of spaces is also rejected.
            if (taskName.isBlank()) {
                showToast(requireView().findViewById<CleanableEditText>(ViewIds.etTaskName).hint)
                return@setOnClickListener
            }
            // Sets the name on the task from getTask and passes that task on; confirm does not
            // dismiss the dialog.
            getTask()?.taskName = taskName
            onConfirm?.invoke(getTask())
        }
    }

    private fun getTask() = taskArg.value as MoveTaskBean?

    companion object {
        fun newInstance(bean: MoveTaskBean) = UpdateMoveDialog().apply {
            // The key has to match the one that taskArg reads.
            arguments = Bundle().apply { putParcelable("ARG_TASK", bean) }
        }
    }

}
