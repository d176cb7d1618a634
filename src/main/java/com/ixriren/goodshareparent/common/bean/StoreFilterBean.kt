/*
 * Bundles store search filters and paging values into one object for Gson to serialize, renaming
 * sort, citySereen and location to order, address and personLocation.
 */
package com.ixriren.goodshareparent.common.bean

import com.google.gson.annotations.SerializedName

data class StoreFilterBean(
    val keyWord: String? = null,
    val type: Int? = null,
    val tagIds: List<Long>? = null,
    var pageNum: Int? = null,
    var pageSize: Int? = null,
    @SerializedName("order")
    var sort: String? = null,
    @SerializedName("address")
    var citySereen: String? = null,
    @SerializedName("personLocation")
    var location: PersonLocationBean? = null,
)
