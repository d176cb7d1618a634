/*
 * Lists strings for multiple selection and reports checkbox taps through the child-click listener
 * instead of the item click.
 */
package com.ixriren.goodshareparent.common.adapter

import com.ixriren.goodshareparent.R
import com.ixriren.goodshareparent.common.base.BaseListAdapter

/**
 * 多选adapter
 */
class SelectorAdapter(list: List<String>?) :
    BaseListAdapter<String>(R.layout.adapter_selector, list)
    {

    init {
        addChildClickViewIds(R.id.checkbox)
    }

}
