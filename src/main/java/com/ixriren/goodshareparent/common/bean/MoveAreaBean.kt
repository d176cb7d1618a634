/*
 * Carries a city name as a LiveEvent; city defaults to null.
 */
package com.ixriren.goodshareparent.common.bean

import com.jeremyliao.liveeventbus.core.LiveEvent

data class MoveAreaBean(
    var city: String? = null,
): LiveEvent
