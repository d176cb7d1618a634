package com.ixriren.goodshareparent.common.adapter

import com.ixriren.goodshareparent.R
import com.ixriren.goodshareparent.common.base.BaseListAdapter
import com.ixriren.goodshareparent.common.bean.GridItemBean

/**
 * 格式item
 */
class GridItemAdapter(list: List<GridItemBean>?) :
    BaseListAdapter<GridItemBean>(R.layout.adapter_grid, list)
