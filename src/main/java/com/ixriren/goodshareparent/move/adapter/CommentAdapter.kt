/*
 * Binds each activity comment row and fills its horizontal strip of comment photos. The shared row
 * binding runs first, then the photo list is shown or hidden. When shown, it gets a new
 * LineImageAdapter, which is told the photo count so it can shape the end items. Tapping a photo
 * opens the full-screen viewer at that photo.
 */
package com.ixriren.goodshareparent.move.adapter

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixriren.goodshareparent.R
import com.ixriren.goodshareparent.common.base.BaseListAdapter
import com.ixriren.goodshareparent.common.bean.MoveCommentBean
import com.ixriren.goodshareparent.common.ext.BaseViewHolder2
import com.ixriren.goodshareparent.common.ext.setDataList
import com.ixriren.goodshareparent.common.ext.getItemDecoration
import com.ixriren.goodshareparent.common.ui.PhotoShowActivity

/**
 *评论
 */
class CommentAdapter : BaseListAdapter<MoveCommentBean?>(R.layout.adapter_move_comment) {

    init {
        // The like button and avatar are reported through the host's child-click listener.
        addChildClickViewIds(R.id.tvAddLike, R.id.ivUserImage)
    }

    override fun convert(holder: BaseViewHolder2, item: MoveCommentBean?) {
        super.convert(holder, item)
        val rvImgList = holder.getView<RecyclerView>(R.id.rvImgList)
        // Rows are recycled, so visibility is reset to visible on every bind before the checks
        // below may hide it again.
        rvImgList.visibility = View.VISIBLE

        // The count is null when the comment or its URL list is missing; both null and zero hide
        // the strip.
        val imageCount = item?.activityComment?.photo_urls?.size
        if (imageCount != null) {
            if (imageCount != 0) {

                val adapter = LineImageAdapter(imageCount)
                // The old adapter is cleared first, so the check below always passes and every
                // bind gets a fresh adapter.
                if (rvImgList.adapter != null) {
                    rvImgList.adapter = null
                }
                if (rvImgList.adapter == null) {
                    rvImgList.adapter = adapter
                    rvImgList.layoutManager =
                        LinearLayoutManager(rvImgList.context, LinearLayoutManager.HORIZONTAL, false)

                    // A recycled view keeps its decoration, so spacing is added only once.
                    if (rvImgList.itemDecorationCount == 0) {
                        rvImgList.addItemDecoration(context.getItemDecoration(R.dimen.dp_10))
                    }

                    adapter.setDataList(item?.activityComment?.photo_urls)
                    // The viewer gets the non-null URLs and the tapped position.
                    adapter.setOnItemChildClickListener { _, _, position ->
                        PhotoShowActivity.start(context, adapter.data.filterNotNull(), position)
                    }
                }
            } else {
                rvImgList.visibility = View.GONE
            }
        } else {
            rvImgList.visibility = View.GONE
        }

    }


}
