package com.ixriren.goodshareparent.common.bean

import com.google.gson.annotations.SerializedName

/**
 * 活动动态留言--Comment留言/评论
 *  "id": 评论ID,
"aid":"活动ID",
"uid"："评论者ID"，
"like_count": 0,
"state": 0,
"create_date":"评论日期"，
"content":"评论内容"，
"photo_urls":"图片组"，
"userInfo": 用户信息
 */
data class MoveCommentBean(
    @SerializedName("aid")
    val moveId: Long?,
    val content: String?,
    var create_date: String?,
    var photo_urls: List<String>?,
    val uid: Long?,
    val id: Int? = null,
    val like_count: Int?= null,
    val state: Int?= null,
    var userInfo: UserBean? = null,
    var activityComment: MComment?= null,  //回复comment
)
