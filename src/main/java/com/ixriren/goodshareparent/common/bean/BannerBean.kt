/*
 * Holds one banner entry as immutable, all-nullable fields with data-class equality and copy.
 */
package com.ixriren.goodshareparent.common.bean

data class BannerBean(val id:String?,
                      val storeId:Long?,
                      val picUrl:String?,
                      val createTime:String?,
                      val picName:String?,
                      val enable:Int?){


}
