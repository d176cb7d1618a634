/*
 * A single-line text view that scrolls as a marquee without end. Reporting itself as always
 * focused keeps the marquee running without real focus, and a repeat limit of -1 means no limit.
 */
package com.ixriren.goodshareparent.common.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Single-line text that scrolls without end, focused or not.
 */
class MarqueeTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {

    init {
        isSingleLine = true
        ellipsize = TextUtils.TruncateAt.MARQUEE
        marqueeRepeatLimit = -1
    }

    override fun isFocused() = true
}
