/*
 * Holds a participant's details on BaseBean; Gson reads name from the alias key and url from
 * head_portrait.
 */
package com.ixriren.goodshareparent.common.bean

import com.google.gson.annotations.SerializedName

class MoveJoinBean(
    var id: Long?,
    @SerializedName("alias")
    var name: String?,
    var phone: String?,
    @SerializedName("head_portrait")
    var url: String?,
    var introduction: String?,
    var birth:String?,
    var ctype:String?
) : BaseBean() {
    companion object
}
