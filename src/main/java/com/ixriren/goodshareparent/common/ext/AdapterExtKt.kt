/*
 * Helpers for BaseQuickAdapter lists: binding an item into a data-binding holder, creating
 * holders, and driving the load-more module and the empty view. initLoadMore wires the listener
 * once, setDataList replaces the rows after each load, and setLoadMore then switches the footer
 * state.
 */
package com.ixriren.goodshareparent.common.ext

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DimenRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.util.getItemView
import com.ixriren.goodshareparent.R

fun <T> bindHolderData(holder: BaseViewHolder2, data: T) {
    // Nothing is bound when the holder has no binding; executePendingBindings applies the item at
    // once, so a recycled row never shows the previous item for a frame.
    holder.binding?.run {
        // 14 为绑定变量的 id
        setVariable(14, data)
        executePendingBindings()
    }
}

fun createViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder2 {
    // viewType is used directly as the layout resource id to inflate.
    return BaseViewHolder2(parent.getItemView(viewType))
}

fun BaseQuickAdapter<*, *>.getDimension(@DimenRes resId: Int): Float {
    return recyclerView.context.resources.getDimension(resId)
}

fun BaseQuickAdapter<*, *>.initLoadMore(action: (() -> Unit)?) {
    loadMoreModule.setOnLoadMoreListener(object : OnLoadMoreListener {
        override fun onLoadMore() {
            action?.invoke()
        }
    })
    // Loads the next page automatically when the list scrolls near its end, but never while the
    // first page does not fill the screen.
    loadMoreModule.isAutoLoadMore = true
    loadMoreModule.isEnableLoadMoreIfNotFullPage = false
}

fun <T> BaseQuickAdapter<T, *>.setDataList(list: List<T>?, showEmptyIfNull: Boolean = false, action: (() -> Unit)? = null) {
    // Without either flag no empty view is built, so any earlier one stays in place.
    if (showEmptyIfNull || action != null) {
        val emptyView = LayoutInflater.from(recyclerView.context).inflate(R.layout.empty_view, recyclerView, false).also {
            it.setOnClickListener { action?.invoke() }
        }
        val imageView = emptyView.findViewById<ImageView>(R.id.ivIcon)
        val tvText = emptyView.findViewById<TextView>(R.id.tvText)
        // A null list is treated as a failed request and gets the error icon; an empty list keeps
        // the layout's own icon. With a retry action the text becomes, for example, "没有数据，点击重试"
        // and the whole view is clickable.
        var emptyText = if (list == null) {
            imageView.setImageResource(R.drawable.ic_net_error)
            "网络错误"
        } else "没有数据"
        if (action != null) emptyText += "，点击重试"
        tvText.text = emptyText

        setEmptyView(emptyView)
    }

    // The list is copied into a new mutable list, so later changes to the caller's list do not
    // reach the adapter.
    setNewInstance(list?.toMutableList())
}

// 根据 endLoadMore 的取值切换加载更多的状态
fun BaseQuickAdapter<*, *>.setLoadMore(hasMore: Boolean = false, endLoadMore: Int? = null) {
    loadMoreModule.isEnableLoadMore = hasMore
    // Any other value, including null, changes only the enable flag.
    when (endLoadMore) {
        1 -> loadMoreModule.loadMoreComplete()
        0 -> loadMoreModule.loadMoreEnd()
        2 -> loadMoreModule.loadMoreFail()
    }
}
