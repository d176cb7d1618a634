/*
 * Banner adapter that inflates adapter_banner_image for each page, loads the path into its image
 * and overlays a page counter.
 */
package com.ixriren.goodshareparent.common.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.util.BannerUtils
import com.ixriren.goodshareparent.R
import com.ixriren.goodshareparent.common.ext.loadImage

class NumberBannerAdapter(mDatas: List<String>?): BannerAdapter<String, NumberBannerAdapter.BannerViewHolder>(mDatas) {

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val holder = BannerViewHolder(BannerUtils.getView(parent, R.layout.adapter_banner_image))
        return holder
    }

    override fun onBindView(holder: BannerViewHolder, data: String?, position: Int, size: Int) {
        // Position is zero-based, so the third of five pages reads 3/5.
        holder.numText.text = "${position + 1}/${size}"
        loadImage(holder.image, data)
    }

    /**
     * Looks up the counter and image views once per holder, so binding does not search the view
     * tree again.
     */
    class BannerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val numText: TextView = view.findViewById(R.id.tvNum)
        val image: ImageView = view.findViewById(R.id.ivImage)
    }
}
