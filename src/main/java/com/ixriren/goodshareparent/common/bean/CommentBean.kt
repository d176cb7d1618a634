/*
 * Models a review with its author, service and replies; Gson maps snake_case keys, and helpers
 * derive display dates and HTML reply text.
 */
package com.ixriren.goodshareparent.common.bean

import com.google.gson.annotations.SerializedName

data class CommentBean(
    var id: String? = null,
    var uid: String? = null,

    @SerializedName("order_id")
    var orderId: String? = null,

    @SerializedName("store_id")
    var storeId: String? = null,

    @SerializedName("service_id")
    var serviceId: String? = null,

    @SerializedName("photo_count")
    var photoCount: Int? = null,
    var comment: String? = null,
    var score: Int? = null,
    var urls: List<String>? = null,

    @SerializedName("create_time")
    var createTime: String? = null,
    var service: ServiceBean? = null,
    var userInfo: UserBean? = null,

    val reply:List<CommentReplyBean>? = null,

    @SerializedName("reply_state")
    val replyState:Int? = null,

    @SerializedName("state")
    val commentState:Int? = null
) {

    /**
     * 获取评价日期
     */
    fun getCommentDate(): String? {
        // Keeps the first ten characters, so yyyy-MM-dd HH:mm:ss yields yyyy-MM-dd; a shorter
        // string makes substring throw.
        return createTime?.substring(0, 10)
    }

    fun getReplyDate(): String? {
        // Only the first reply's time counts; no replies gives "" rather than null.
        if (reply != null && reply.size >= 1) {
            return reply.get(0).createTime?.substring(0, 10)
        } else {
            return ""
        }
    }

    fun getReplyContent(): String? {
        // Newlines inside contents become <br/> too, not only the separators; a null reply list
        // gives null.
        return reply?.map { it.content }?.joinToString("\n")?.replace("\n", "<br/>")
    }
}
