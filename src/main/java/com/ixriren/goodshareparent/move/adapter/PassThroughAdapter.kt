/*
 * Lists the rank rows built by the statistics view model. Binding is left to the base adapter, and
 * only the avatar is reported as a child click.
 */
package com.ixriren.goodshareparent.move.adapter

import com.ixriren.goodshareparent.R
import com.ixriren.goodshareparent.common.base.BaseListAdapter
import com.ixriren.goodshareparent.move.model.MoveRankItem

class PassThroughAdapter : BaseListAdapter<MoveRankItem>(R.layout.adapter_move_pass_through) {
    init {
        addChildClickViewIds(R.id.ivUserImage)
    }
}
