/*
 * Carries share content (title, text, image URL, link) between Android components as a Parcelable
 * and converts it into the JiGuang share SDK's ShareParams for sending. The four strings are
 * written and read back in one fixed order, so writeToParcel and Creator must change together.
 */
package com.ixriren.goodshareparent.common.bean

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import cn.jiguang.share.android.api.ShareParams

/**
 * 第三方分享数据载体
 */
@SuppressLint("ParcelCreator")
data class ShareParamBean(
    val title: String?,
    val text: String?,
    val imageUrl: String?,
    val url: String?
) : ParcelableBean() {
    /**
     * Builds a fresh ShareParams on each call with shareType fixed at 3 and copies title, text and
     * url into it; null values pass through unchanged.
     */
    fun toShareParams(): ShareParams {
        val shareParams = ShareParams()
        shareParams.shareType = 3
        shareParams.title = title
        shareParams.text = text
        shareParams.url = url
        return shareParams
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(text)
        dest.writeString(imageUrl)
        dest.writeString(url)
    }

    class Creator : Parcelable.Creator<ShareParamBean> {
        override fun createFromParcel(source: Parcel): ShareParamBean {
            return ShareParamBean(
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString()
            )
        }

        override fun newArray(size: Int): Array<ShareParamBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShareParamBean> = Creator()
    }
}
