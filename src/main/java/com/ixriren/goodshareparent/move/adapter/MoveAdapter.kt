/*
 * Binds an activity row, choosing between the price and free labels and setting the state text.
 */
package com.ixriren.goodshareparent.move.adapter

import android.widget.TextView
import com.ixriren.goodshareparent.R
import com.ixriren.goodshareparent.common.base.BaseListAdapter
import com.ixriren.goodshareparent.common.bean.MoveBean
import com.ixriren.goodshareparent.common.ext.BaseViewHolder2
import com.ixriren.goodshareparent.common.ext.setTextAsString
import com.ixriren.goodshareparent.common.ext.setVisible

class MoveAdapter : BaseListAdapter<MoveBean>(R.layout.adapter_move) {

    override fun convert(holder: BaseViewHolder2, item: MoveBean) {
        super.convert(holder, item)
        val free = holder.getView<TextView>(R.id.tvFree)
        val pay = holder.getView<TextView>(R.id.tvPay)
        val state = holder.getView<TextView>(R.id.tvState)
        // Only payMode 1 shows the charge with a yuan sign, so a charge of 20 reads "¥20"; any
        // other mode shows the free label instead.
        if (item.payMode == 1) {
            setTextAsString(pay, "¥${item.charge}")
            setVisible(pay, true)
            setVisible(free, false)
        } else {
            setVisible(pay, false)
            setVisible(free, true)
        }
        // States 0, 1 and 2 map to not started, in progress and ended; any other value leaves the
        // text unchanged.
        when (item.activityState) {
            0 -> {
                setTextAsString(state, "活动未开始")
            }
            1 -> {
                setTextAsString(state, "活动正在进行中")
            }
            2 -> {
                setTextAsString(state, "活动已结束")
            }
        }
    }

}
