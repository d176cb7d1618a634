/*
 * Adapts the section-list quick adapter so that headers and ordinary items are bound by the same
 * shared bindHolderData routine, which dispatches on the item. View holders are created by the
 * shared createViewHolder, so every row uses BaseViewHolder2. LoadMoreModule adds load-more
 * support, and zero layout ids with a null list are the defaults.
 */
package com.ixriren.goodshareparent.common.base

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.entity.SectionEntity
import com.chad.library.adapter.base.module.LoadMoreModule
import com.ixriren.goodshareparent.common.ext.BaseViewHolder2
import com.ixriren.goodshareparent.common.ext.bindHolderData
import com.ixriren.goodshareparent.common.ext.createViewHolder

open class BaseItemAdapter<T : SectionEntity>(
    @LayoutRes headResId: Int = 0, @LayoutRes layoutResId: Int = 0, list: MutableList<T>? = null
) : com.chad.library.adapter.base.BaseSectionQuickAdapter<T, BaseViewHolder2>(headResId, layoutResId, list), LoadMoreModule {

    override fun convert(holder: BaseViewHolder2, item: T) {
        bindHolderData(holder, item)
    }

    override fun convertHeader(holder: BaseViewHolder2, item: T) {
        bindHolderData(holder, item)
    }

    override fun createBaseViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder2 {
        return com.ixriren.goodshareparent.common.ext.createViewHolder(parent, viewType)
    }
}
