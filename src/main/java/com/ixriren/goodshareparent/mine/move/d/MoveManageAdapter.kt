/*
 * Binds move rows in one of two modes chosen by manageMode. In both modes, payMode 1 shows the
 * charge and hides the free label, and any other value does the reverse. Manage mode shows the
 * cancel button, maps reviewState to status text and edit-button visibility, and styles the status
 * with color_169bd5 at 16sp. Otherwise the status shows the join-limit text in color_666666 at
 * 13sp. Taps on cancel and edit reach the host through child click listeners.
 */
package com.ixriren.goodshareparent.mine.move.d

import android.widget.TextView
import com.ixriren.goodshareparent.R
import com.ixriren.goodshareparent.common.base.BaseListAdapter
import com.ixriren.goodshareparent.common.bean.MoveBean
import com.ixriren.goodshareparent.common.ext.BaseViewHolder2
import com.ixriren.goodshareparent.common.ext.setTextAsString
import com.ixriren.goodshareparent.common.ext.setTextColorRes
import com.ixriren.goodshareparent.common.ext.setVisible

class MoveManageAdapter(private var manageMode: Boolean) : BaseListAdapter<MoveBean>(R.layout.adapter_move_manager_item) {
    init {
        // Lets the host handle taps on these two views through the adapter's child click callback.
        addChildClickViewIds(R.id.btnCancle, R.id.tvEdit)
    }

    override fun convert(holder: BaseViewHolder2, item: MoveBean) {
        super.convert(holder, item)
        val tvFree = holder.getView<TextView>(R.id.tvFree)
        val tvPay = holder.getView<TextView>(R.id.tvPay)
        val tvState = holder.getView<TextView>(R.id.tvState)

        //支付
        val payMode = item.payMode
        // A null payMode counts as free, the same as any value other than 1.
        if (payMode != null && payMode == 1) {//付费
            // The charge gets a yen sign in front, so a charge of 20 shows as "¥20".
            setTextAsString(tvPay, "¥${item.charge}")
            setVisible(tvPay, true)
            setVisible(tvFree, false)
        } else {//免费
            setVisible(tvPay, false)
            setVisible(tvFree, true)
        }

        if (manageMode) {
            val btnCancle = holder.getView<TextView>(R.id.btnCancle)
            val tvEdit = holder.getView<TextView>(R.id.tvEdit)
            val tvState = holder.getView<TextView>(R.id.tvState)

            setVisible(btnCancle, true)
            val reviewState = item.reviewState
            // Any other reviewState clears tvState text and hides tvEdit, so a recycled view
            // keeps nothing from its last row.
            when {
                reviewState == 2 -> {//已驳回
                    setVisible(tvEdit, true)
                    tvState.text = "已驳回"
                }
                reviewState == 0 -> {//审核中
                    tvState.text = "审核中"
                    setVisible(tvEdit, false)
                }
                else -> {
                    tvState.text = ""
                    setVisible(tvEdit, false)
                }
            }

            // Color and size are set in both branches, so a recycled view never keeps the other
            // mode's style.
            setTextColorRes(tvState, R.color.color_169bd5)
            tvState.textSize = 16f
        } else {
            setTextColorRes(tvState, R.color.color_666666)
            tvState.textSize = 13f
            setTextAsString(tvState, item.getLimitJoinText())
        }
    }

    /**
     * Only stores the flag: rows that are already bound keep their look until they are bound
     * again.
     */
    fun setManageMode(manageMode: Boolean) {
        this.manageMode = manageMode
    }

}
