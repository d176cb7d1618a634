/*
 * Event carrying two integer counts, posted and observed through LiveEventBus.
 */
package com.ixriren.goodshareparent.mine.order.bean

import com.jeremyliao.liveeventbus.core.LiveEvent

data class TabCountEvent(val num1: Int, val num2: Int) : LiveEvent
