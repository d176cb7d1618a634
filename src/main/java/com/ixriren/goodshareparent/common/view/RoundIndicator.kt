package com.ixriren.goodshareparent.common.view

import android.content.Context
import com.youth.banner.indicator.RectangleIndicator

/**
 * Banner indicator of bars with fully rounded ends.
 */
class RoundIndicator(context: Context) : RectangleIndicator(context) {
    init {
        config.radius = config.height / 2
    }
}
