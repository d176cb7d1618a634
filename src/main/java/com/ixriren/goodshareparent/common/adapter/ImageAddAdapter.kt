/*
 * Binds a list of images in which a null entry shows the add-image placeholder. A tap goes first
 * to the caller's item-click listener, then opens PhotoShowActivity when the position falls within
 * the non-null items. The delete icon is registered as a child-click view, so the caller handles
 * removal.
 */
package com.ixriren.goodshareparent.common.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.ixriren.goodshareparent.R
import com.ixriren.goodshareparent.common.base.BaseListAdapter
import com.ixriren.goodshareparent.common.ext.BaseViewHolder2
import com.ixriren.goodshareparent.common.ui.PhotoShowActivity

class ImageAddAdapter(list: List<Any?>?) :
    BaseListAdapter<Any?>(R.layout.adapter_image_add, list) {
    init {
        addChildClickViewIds(R.id.ivDel)
    }

    override fun setOnItemClick(v: View, position: Int) {
        ItemClickWrapper(getOnItemClickListener()).onItemClick(this, v, position)
    }

    override fun convert(holder: BaseViewHolder2, item: Any?) {
        // A null item is bound as the add-image drawable resource, so the placeholder goes through
        // the same binding path as real images.
        super.convert(holder, item ?: R.mipmap.ic_add_image)
    }

    // 先回调外部监听，点击已有图片时再打开图片预览
    private inner class ItemClickWrapper constructor(private val listener: OnItemClickListener?) : OnItemClickListener {
        override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            listener?.onItemClick(adapter, view, position)
            val dataList = data.filterNotNull()
            // With items [a, b, null], a tap at position 2 fails this check and opens no preview.
            if (position < dataList.size) {
                PhotoShowActivity.start(context, dataList as? List<String>, position)
            }
        }
    }

}
