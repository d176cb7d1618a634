/*
 * Opens a screen for a tapped grid item, picked by its type. Type 6 opens HealthActivity, 9 opens
 * DeviceActivity and 10 opens WelfareActivity. Any other type, a null type or a missing item falls
 * through to BizItemActivity. The item is read from the grid adapter given at construction, not
 * from the adapter passed to the callback.
 */
package com.ixriren.goodshareparent.home.i

import android.content.Context
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.ixriren.goodshareparent.common.adapter.GridItemAdapter
import com.ixriren.goodshareparent.home.BizItemActivity
import com.ixriren.goodshareparent.home.DeviceActivity
import com.ixriren.goodshareparent.home.HealthActivity
import com.ixriren.goodshareparent.home.WelfareActivity

internal class GridItemClickListener(
    private val gridAdapter: GridItemAdapter,
    private val context: Context
) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = gridAdapter.getItem(position)
        when (item?.type) {
            6 -> HealthActivity.start(context, item)
            9 -> DeviceActivity.start(context, item)
            10 -> WelfareActivity.start(context, item)
            else -> BizItemActivity.start(context, item)
        }
    }
}
