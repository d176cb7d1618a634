/*
 * Adapts the multi-type quick adapter to the same shared binding and holder creation used by the
 * section adapter, with load-more support. The incoming list is copied with toMutableList, so
 * callers may pass a read-only list, and a null list stays null for the base class.
 */
package com.ixriren.goodshareparent.common.base

import android.view.ViewGroup
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.module.LoadMoreModule
import com.ixriren.goodshareparent.common.ext.BaseViewHolder2
import com.ixriren.goodshareparent.common.ext.bindHolderData
import com.ixriren.goodshareparent.common.ext.createViewHolder

abstract class BaseMultiItemAdapter<T : MultiItemEntity>(list: List<T>? = null) :
    BaseMultiItemQuickAdapter<T, BaseViewHolder2>(list?.toMutableList()), LoadMoreModule {

    override fun convert(holder: BaseViewHolder2, item: T) {
        bindHolderData(holder, item)
    }

    override fun createBaseViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder2 {
        return com.ixriren.goodshareparent.common.ext.createViewHolder(parent, viewType)
    }
}
