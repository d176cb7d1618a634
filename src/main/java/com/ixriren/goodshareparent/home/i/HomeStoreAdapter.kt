/*
 * Maps store items of type 0 to the store layout and type 1 to the list-item layout.
 */
package com.ixriren.goodshareparent.home.i

import com.ixriren.goodshareparent.R
import com.ixriren.goodshareparent.common.base.BaseMultiItemAdapter
import com.ixriren.goodshareparent.common.bean.StoreBean

class HomeStoreAdapter : BaseMultiItemAdapter<StoreBean>() {
    init {
        addItemType(0, R.layout.adapter_home_store)
        addItemType(1, R.layout.adapter_biz_list_item)
    }
}
