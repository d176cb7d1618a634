package com.ixriren.goodshareparent.common.view.filter

import android.text.InputFilter
import android.text.Spanned

/**
 * Trims typed text so that, by dest's current fraction length, no more than decimalPlaces digits
 * follow the dot.
 */
class DecimalDigitsInputFilter(private val decimalPlaces: Int) : InputFilter {

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {

        // An empty source is a deletion; null lets it through untouched.
        if ("" == source.toString()) {
            return null
        }
        val strings = dest.toString().split("\\.".toRegex()).toTypedArray()

        if (strings.size > 1 && dstart > strings[0].length) {
            // Example: decimalPlaces 2, dest "1.23" and one char typed after the dot: diff is
            // 2-0+1-2 = 1, so one char is cut from the end of the insert.
            val diff = strings[1].length - (dend - dstart) + (end - start) - decimalPlaces
            if (diff > 0) {
                return source.subSequence(start, maxOf(start, end - diff))
            }
        }
        return null
    }


}
