/*
 * Shows the reserve layout as a dialog pinned to the bottom of the screen. It takes no input:
 * newInstance attaches an empty arguments bundle.
 */
package com.ixriren.goodshareparent.home.dialog

import android.os.Bundle
import android.view.Gravity
import android.widget.Button
import com.ixriren.goodshareparent.R
import com.ixriren.goodshareparent.ViewIds
import com.ixriren.goodshareparent.common.base.BaseDialogFragment

class ReserveDialog : BaseDialogFragment() {
    override val layoutId: Int = R.layout.dialog_biz_reserve

    companion object {
        fun newInstance(): ReserveDialog {
            val fragment = ReserveDialog()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    override fun initView() {
        super.initView()

        // The reserve button has no action
        requireView().findViewById<Button>(ViewIds.btnReserve).setOnClickListener {

        }
    }

    /**
     * Bottom gravity makes this dialog slide up as a sheet.
     */
    override val gravity: Int = Gravity.BOTTOM
}
