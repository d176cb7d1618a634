/*
 * Holds one record attached to a task as Gson parses it, with @SerializedName mapping snake_case
 * JSON keys onto camelCase properties. Every property is nullable, so a JSON key that is absent
 * leaves null instead of failing the parse.
 */
package com.ixriren.goodshareparent.common.bean

import com.google.gson.annotations.SerializedName

/**
 * picUrls and praises are var mutable lists, so callers can replace or edit them after parsing;
 * the other properties are read-only vals.
 */
data class MoveRecordBean(val id: Long?,
                          val aid: Long?,
                          @SerializedName("user_id") val userId: Long?,
                          @SerializedName("task_id") val taskId: Long?,
                          @SerializedName("task_no") val taskNo: Int?,
                          @SerializedName("mark_content") val markContent: String?,
                          var picUrls: MutableList<String>?,
                          @SerializedName("check_status") val checkStatus: Int?,
                          @SerializedName("check_result") val checkResult: String? = null,
                          @SerializedName("record_time") val recordTime: String? = null,
                          @SerializedName("record_type") val recordType: Int? = null,
                          @SerializedName("upload_pic") val uploadPic: String? = null,
                          val userInfo: UserBean? = null,
                          var praises: MutableList<PraiseBean>? = null
                          )
