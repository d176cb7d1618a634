package com.ixriren.goodshareparent.common.ext

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DimenRes
import com.chad.library.adapter.base.a
import com.chad.library.adapter.base.f.f
import com.chad.library.adapter.base.view.a
import com.ixriren.goodshareparent.R

fun <T> bindHolderData(holder: BaseViewHolder2, data: T) {
    holder.binding?.run {
        // 14 为绑定变量的 id
        setVariable(14, data)
        m()
    }
}

fun createViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder2 {
    return BaseViewHolder2(parent.a(viewType))
}

fun a<*, *>.getDimension(@DimenRes resId: Int): Float {
    return E().context.resources.getDimension(resId)
}

fun a<*, *>.initLoadMore(action: (() -> Unit)?) {
    C().y(object : f {
        override fun a() {
            action?.invoke()
        }
    })
    C().v(true)
    C().x(false)
}

/**
 * The empty view is built only when showEmptyIfNull is set or a retry action is given; otherwise
 * only the list is handed over.
 */
fun <T> a<T, *>.setDataList(list: List<T>?, showEmptyIfNull: Boolean = false, action: (() -> Unit)? = null) {
    if (showEmptyIfNull || action != null) {
        val emptyView = LayoutInflater.from(E().context).inflate(R.layout.empty_view, E(), false).also {
            it.setOnClickListener { action?.invoke() }
        }
        val imageView = emptyView.findViewById<ImageView>(R.id.ivIcon)
        val tvText = emptyView.findViewById<TextView>(R.id.tvText)
        // A null list counts as a failed load and swaps in the error icon; an empty non-null list
        // keeps the layout's own icon.
        var emptyText = if (list == null) {
            imageView.setImageResource(R.drawable.ic_net_error)
            "网络错误"
        } else "没有数据"
        if (action != null) emptyText += "，点击重试"
        tvText.text = emptyText

        Q(emptyView)
    }

    // Null stays null; otherwise a new mutable copy is passed, not the caller's list.
    S(list?.toMutableList())
}

// 根据 endLoadMore 的取值切换加载更多的状态
fun a<*, *>.setLoadMore(hasMore: Boolean = false, endLoadMore: Int? = null) {
    C().w(hasMore)
    // Any other value, including null, leaves the load-more end state as it is.
    when (endLoadMore) {
        1 -> C().p()
        0 -> C().r()
        2 -> C().s()
    }
}
