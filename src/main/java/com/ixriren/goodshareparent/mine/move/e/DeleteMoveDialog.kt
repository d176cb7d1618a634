/*
 * Confirmation dialog for deleting a move task: cancel dismisses it, and confirm runs
 * confirmAction if one is set.
 */
package com.ixriren.goodshareparent.mine.move.e

import android.widget.Button
import com.ixriren.goodshareparent.R
import com.ixriren.goodshareparent.ViewIds
import com.ixriren.goodshareparent.common.base.BaseDialogFragment

class DeleteMoveDialog : BaseDialogFragment() {
    override val layoutId = R.layout.dialog_move_task_delete

    var confirmAction: (() -> Unit)? = null


    override fun initData() {
        super.initData()
        requireView().findViewById<Button>(ViewIds.btnCancel).setOnClickListener { dismiss() }
        // Confirm does not dismiss the dialog itself, and if confirmAction is unset the tap does
        // nothing.
        requireView().findViewById<Button>(ViewIds.btnConfirm).setOnClickListener { confirmAction?.invoke() }
    }

    companion object {
        fun newInstance() = DeleteMoveDialog()
    }
}
