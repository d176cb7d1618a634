/*
 * Holds a latitude and longitude pair as Doubles, each null by default.
 */
package com.ixriren.goodshareparent.common.bean

data class PersonLocationBean(
    val lat: Double? = null,
    val lng: Double? = null,
)
