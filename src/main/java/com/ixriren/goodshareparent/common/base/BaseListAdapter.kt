package com.ixriren.goodshareparent.common.base

import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.helper.d_2
import com.ixriren.goodshareparent.common.ext.BaseViewHolder2
import com.ixriren.goodshareparent.common.ext.bindItem
import com.ixriren.goodshareparent.common.ext.inflateHolder

open class BaseListAdapter<T>(
    layoutResId: Int = 0,
    list: List<T>? = null
) :
    BaseQuickAdapter<T, BaseViewHolder2>(layoutResId, list?.toMutableList()), d_2 {
    override fun convert(holder: BaseViewHolder2, item: T) {
        bindItem(holder, item)
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder2 {
        return inflateHolder(parent, viewType)
    }

}
