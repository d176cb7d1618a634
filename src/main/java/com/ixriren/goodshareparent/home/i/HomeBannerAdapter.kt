/*
 * Loads each banner entry's picUrl into the slide image with rounded corners. It starts with no
 * data, so the entries must be supplied later.
 */
package com.ixriren.goodshareparent.home.i

import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.ixriren.goodshareparent.common.bean.BannerBean
import com.ixriren.goodshareparent.common.ext.loadImage

class HomeBannerAdapter : BannerImageAdapter<BannerBean>(null) {
    override fun onBindView(holder: BannerImageHolder, data: BannerBean?, position: Int, size: Int) {
        loadImage(holder.imageView, data?.picUrl,
            roundCorners = true)
    }
}
