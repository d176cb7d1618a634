/*
 * Shows each search history term as text in a TextView inflated from a layout. If the layout's
 * root is not a TextView, the view is null.
 */
package com.ixriren.goodshareparent.home.i

import android.view.View
import android.widget.TextView
import com.ixriren.goodshareparent.R
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

class SearchTagAdapter(list: List<String>) : TagAdapter<String>(list) {
    override fun getView(parent: FlowLayout?, position: Int, t: String?): View? {
        return (View.inflate(parent?.context, R.layout.adapter_search_tag, null) as? TextView)?.apply {
            text = t
        }
    }
}
