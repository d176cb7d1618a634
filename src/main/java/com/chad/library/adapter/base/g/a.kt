package com.chad.library.adapter.base.g

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Open base class whose two methods, taking a RecyclerView and a BaseViewHolder, do nothing.
 */
open class a {

    fun a(view: RecyclerView) {

    }

    fun b(viewHolder: BaseViewHolder) {

    }
}
