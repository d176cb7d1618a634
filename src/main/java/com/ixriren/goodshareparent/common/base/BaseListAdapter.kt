/*
 * Base list adapter on BaseQuickAdapter with load-more support; it sends binding and holder
 * creation to the shared bindHolderData and createViewHolder helpers.
 */
package com.ixriren.goodshareparent.common.base

import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.ixriren.goodshareparent.common.ext.BaseViewHolder2
import com.ixriren.goodshareparent.common.ext.bindHolderData
import com.ixriren.goodshareparent.common.ext.createViewHolder

open class BaseListAdapter<T>(
    layoutResId: Int = 0,
    list: List<T>? = null
) :
    BaseQuickAdapter<T, BaseViewHolder2>(layoutResId, list?.toMutableList()), LoadMoreModule {
    override fun convert(holder: BaseViewHolder2, item: T) {
        bindHolderData(holder, item)
    }

    override fun createBaseViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder2 {
        return com.ixriren.goodshareparent.common.ext.createViewHolder(parent, viewType)
    }

}
