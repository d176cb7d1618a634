/*
 * Binds a list of grid items to the mine grid cell layout through the shared list adapter.
 */
package com.ixriren.goodshareparent.mine.adapter

import com.ixriren.goodshareparent.R
import com.ixriren.goodshareparent.common.base.BaseListAdapter
import com.ixriren.goodshareparent.common.bean.GridItemBean

class GridAdapter(list: List<GridItemBean>?) : BaseListAdapter<GridItemBean>(R.layout.adapter_mine_grid, list)
