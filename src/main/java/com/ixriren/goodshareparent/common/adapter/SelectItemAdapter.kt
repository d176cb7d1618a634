/*
 * Lists string options and gives each row's tvItem a background drawable chosen by the row's
 * position in the list.
 */
package com.ixriren.goodshareparent.common.adapter

import com.ixriren.goodshareparent.R
import com.ixriren.goodshareparent.common.base.BaseListAdapter
import com.ixriren.goodshareparent.common.ext.BaseViewHolder2

class SelectItemAdapter (list: List<String>?) :
    BaseListAdapter<String?>(R.layout.adapter_select_item, list) {

    override fun convert(holder: BaseViewHolder2, item: String?) {
        super.convert(holder, item)
        val itemCount = data.size
        val position = holder.adapterPosition
        holder.setBackgroundResource(
            R.id.tvItem, when {
                itemCount == 1 -> R.drawable.select_dialog_item_bg_only
                position == 0 -> R.drawable.select_dialog_item_bg_top
                position == itemCount - 1 -> R.drawable.select_dialog_item_bg_buttom
                else -> R.drawable.select_dialog_item_bg_center
            }
        )

    }

}
