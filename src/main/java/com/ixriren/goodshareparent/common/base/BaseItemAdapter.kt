package com.ixriren.goodshareparent.common.base

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.section.b
import com.chad.library.adapter.base.helper.d_2
import com.ixriren.goodshareparent.common.ext.BaseViewHolder2
import com.ixriren.goodshareparent.common.ext.bindItem
import com.ixriren.goodshareparent.common.ext.createViewHolder

/**
 * Layout ids default to 0, and the list is passed through uncopied, unlike BaseMultiItemAdapter.
 */
open class BaseItemAdapter<T : b>(
    @LayoutRes headResId: Int = 0, @LayoutRes layoutResId: Int = 0, list: MutableList<T>? = null
) : com.chad.library.adapter.base.c<T, BaseViewHolder2>(headResId, layoutResId, list), d_2 {

    override fun convert(holder: BaseViewHolder2, item: T) {
        bindItem(holder, item)
    }

    /**
     * c0 binds through the same bindItem as convert, so both item kinds share one binding path.
     */
    override fun c0(holder: BaseViewHolder2, item: T) {
        bindItem(holder, item)
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder2 {
        return createViewHolder(parent, viewType)
    }
}
