package com.ixriren.goodshareparent.common.base

import android.view.ViewGroup
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.section.a
import com.chad.library.adapter.base.helper.d_2
import com.ixriren.goodshareparent.common.ext.BaseViewHolder2
import com.ixriren.goodshareparent.common.ext.bindItem
import com.ixriren.goodshareparent.common.ext.createViewHolder

/**
 * The list is copied with toMutableList, so changes made through the adapter leave the caller's
 * list unchanged.
 */
abstract class BaseMultiItemAdapter<T : a>(list: List<T>? = null) :
    BaseMultiItemQuickAdapter<T, BaseViewHolder2>(list?.toMutableList()), d_2 {

    /**
     * Binding and holder creation both go through the shared bindItem and createViewHolder
     * extensions.
     */
    override fun convert(holder: BaseViewHolder2, item: T) {
        bindItem(holder, item)
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder2 {
        return createViewHolder(parent, viewType)
    }
}
