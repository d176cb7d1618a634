/*
 * Feeds a banner with image paths, loads each one into the holder's ImageView through loadImage,
 * and exposes the banner's list through getDatas.
 */
package com.ixriren.goodshareparent.common.adapter

import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.ixriren.goodshareparent.common.ext.loadImage

class ImageBannerAdapter(data: List<String>? = null) : BannerImageAdapter<String>(data) {

    override fun onBindView(
        holder: BannerImageHolder,
        path: String?,
        position: Int,
        size: Int
    ) {
        loadImage(holder.imageView, path)
    }

    fun getDatas(): List<String> = mDatas

}
