package com.ixriren.goodshareparent.common.util

import com.ixriren.goodshareparent.common.ext.formatBymdhms
import java.util.Date
import kotlin.random.Random

object DeviceUtils {
    /**
     * Order number: the channel prefix ("W" WeChat, "A" Alipay, or none), the time to the second
     * and four random digits, e.g. W202401021530451234.
     */
    fun newId(prefix: String = ""): String = prefix + Date().formatBymdhms() + (1000 + Random.nextInt(9000))
}
