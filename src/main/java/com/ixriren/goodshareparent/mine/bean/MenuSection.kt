/*
 * Holds a menu section's title and the grid items shown under it.
 */
package com.ixriren.goodshareparent.mine.bean

import com.ixriren.goodshareparent.common.bean.BaseBean
import com.ixriren.goodshareparent.common.bean.GridItemBean

class MenuSection(val title: String?, val gridItems: List<GridItemBean>?) : BaseBean()
