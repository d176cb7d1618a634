/*
 * Binds rows of joined users: the base adapter fills the shared fields, then the photo view is
 * loaded from the item's url.
 */
package com.ixriren.goodshareparent.mine.move.d

import android.widget.ImageView
import com.ixriren.goodshareparent.R
import com.ixriren.goodshareparent.common.base.BaseListAdapter
import com.ixriren.goodshareparent.common.bean.MoveJoinBean
import com.ixriren.goodshareparent.common.ext.BaseViewHolder2
import com.ixriren.goodshareparent.common.ext.loadImage

class MoveJoinAdapter : BaseListAdapter<MoveJoinBean>(R.layout.adapter_move_join) {

    override fun convert(holder: BaseViewHolder2, item: MoveJoinBean) {
        super.convert(holder, item)
        loadImage(holder.getView<ImageView>(R.id.imgPhoto), item.url, true)

    }

}
