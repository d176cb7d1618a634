/*
 * Records a favorite entry with its ids, uid, type, creation time and optional StoreBean.
 */
package com.ixriren.goodshareparent.common.bean

data class FavoriteBean(
    var id: String? = null,
    var fkId: String? = null,
    var uid: String? = null,
    var type: Int? = null,
    var createTime: String? = null,
    var store: StoreBean? = null,
)
