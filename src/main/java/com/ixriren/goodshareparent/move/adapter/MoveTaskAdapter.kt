/*
 * Binds task rows and passes each row an editable flag so the layout can show or hide its
 * controls. Modify and delete are reported through child clicks.
 */
package com.ixriren.goodshareparent.move.adapter

import androidx.databinding.ViewDataBinding
import com.ixriren.goodshareparent.R
import com.ixriren.goodshareparent.common.base.BaseListAdapter
import com.ixriren.goodshareparent.common.bean.MoveTaskBean
import com.ixriren.goodshareparent.common.ext.BaseViewHolder2

class MoveTaskAdapter(private var editable: Boolean) :
    BaseListAdapter<MoveTaskBean>(R.layout.adapter_move_task) {
    init {
        addChildClickViewIds(R.id.btnModify, R.id.btnDelete)
    }

    override fun convert(holder: BaseViewHolder2, item: MoveTaskBean) {
        // 4 is the data-binding variable id that receives the editable flag
        holder.getBinding<ViewDataBinding>()?.setVariable(4, editable)
        // The flag is set before the base bind runs.
        super.convert(holder, item)
    }
}
