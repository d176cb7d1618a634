package com.ixriren.goodshareparent.common.bean

import com.google.gson.annotations.SerializedName

/**
 * 活动动态留言--Comment留言/评论
 * "aid":"活动ID",
 * "uid":"评论员id",
 * "create_date":"评论日期",
 * "content":"评论内容",
 * "photo_urls":"图片组"
 */
data class MComment(
    @SerializedName("aid")
    val moveId: Long?,
    val content: String?,
    var create_date: String?,
    var photo_urls: List<String>?,
    val uid: Long?,
    val id: Int? = null,
    var like_count: Int?= null,
    val state: Int?= null,
    var picUrls:List<String>?=null, //图片List
)
