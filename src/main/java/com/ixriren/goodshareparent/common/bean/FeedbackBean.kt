/*
 * Holds one feedback record whose fields all default to null; Gson fills createTime from the JSON
 * key create_time.
 */
package com.ixriren.goodshareparent.common.bean

import com.google.gson.annotations.SerializedName

data class FeedbackBean(
    var id:String?= null,
    var uid:String? = null,
    var type:Int? = null,
    var phone:String? = null,
    var suggest:String? = null,
    var urls:List<String>? = null,
    @SerializedName("create_time")
    var createTime:String? = null
)
