/*
 * Row holder whose view is bound by data binding when it is created; bindHolderData sets items
 * through it.
 */
package com.ixriren.goodshareparent.common.ext

import android.view.View
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class BaseViewHolder2(view: View) : BaseViewHolder(view) {
    @get:JvmName("getItemBinding")
    val binding: ViewDataBinding? = androidx.databinding.DataBindingUtil.bind<ViewDataBinding>(view)
}
