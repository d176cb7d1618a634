/*
 * Carries coordinates and address parts as a LiveEvent; every field is nullable and defaults to
 * null.
 */
package com.ixriren.goodshareparent.common.bean

import com.jeremyliao.liveeventbus.core.LiveEvent

data class LocationBean(
    var latitude: Double? = null,
    var longitude: Double? = null,
    var province: String? = null,
    var city: String? = null,
    var district: String? = null,
    var address: String? = null,
): LiveEvent
