/*
 * Draws each filter tag as a TextView inflated from a layout and shows the tag's name. A null tag
 * or a null name shows empty text, and a layout whose root is not a TextView yields a null view.
 */
package com.ixriren.goodshareparent.home.i

import android.view.View
import android.widget.TextView
import com.ixriren.goodshareparent.R
import com.ixriren.goodshareparent.common.bean.StoreTagBean
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

class FilterTagAdapter(list: List<StoreTagBean?>?) : TagAdapter<StoreTagBean?>(list) {
    override fun getView(parent: FlowLayout?, position: Int, t: StoreTagBean?): View? {
        return (View.inflate(parent?.context, R.layout.adapter_biz_filter_tag, null) as? TextView)?.apply {
            text = t?.name ?: ""
        }
    }
}
