/*
 * Binds each photo in a comment's horizontal strip and shapes its corners by where it sits in the
 * row. imageCount is the length given at construction, not read from the data. With several photos
 * the first and last items get different corner radii and the last one hides imgItem; a single
 * photo is rounded on all corners.
 */
package com.ixriren.goodshareparent.move.adapter

import android.view.View
import android.widget.ImageView
import com.ixriren.goodshareparent.R
import com.ixriren.goodshareparent.common.base.BaseListAdapter
import com.ixriren.goodshareparent.common.ext.BaseViewHolder2
import com.ixriren.goodshareparent.common.ext.logDebug
import com.ixriren.goodshareparent.common.view.SelectableRoundedImageView

class LineImageAdapter(private var imageCount: Int) :
    BaseListAdapter<String?>(R.layout.adapter_move_line_image) {
    init {
        addChildClickViewIds(R.id.imgPhoto)
    }

    override fun convert(holder: BaseViewHolder2, item: String?) {
        super.convert(holder, item)
        val img = holder.getView<SelectableRoundedImageView>(R.id.imgPhoto)
        val imgItem = holder.getView<ImageView>(R.id.imgItem)
        val position = holder.adapterPosition
        // getDimension returns the dp_2 value already converted to pixels.
        val radiusIds: Float = context.resources.getDimension(R.dimen.dp_2)

        // Reset on every bind; only the last of several photos hides it below.
        imgItem.visibility = View.VISIBLE
        logDebug("LineImgAdapter position : $position")
        // With imageCount 3, position 0 gets the first corner set, position 1 is not changed here,
        // and position 2 gets the opposite set and hides imgItem.
        if (imageCount > 1) {
            if (position == 0) {
                img.setCornerRadiiDP(radiusIds, 0f, radiusIds, 0f)
            } else if (position == imageCount - 1) {
                img.setCornerRadiiDP(0f, radiusIds, 0f, radiusIds)
                imgItem.visibility = View.GONE
            }
        } else if (imageCount == 1) {
            img.setCornerRadiiDP(radiusIds, radiusIds, radiusIds, radiusIds)

        }
    }

}
