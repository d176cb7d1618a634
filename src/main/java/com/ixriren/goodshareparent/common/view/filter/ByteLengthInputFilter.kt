/*
 * Caps a field at maxLength units, where a char below U+0080 counts 1 and any other char counts 2.
 * The kept text of dest is counted first, skipping the range being replaced, and source then fills
 * whatever room is left.
 */
package com.ixriren.goodshareparent.common.view.filter

import android.text.InputFilter
import android.text.Spanned

class ByteLengthInputFilter(private val maxLength: Int) : InputFilter {

    // 重写 filter 方法，用于处理输入字符串的过滤逻辑
    override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence {
        //计算原始字符串的字节数
        var i = 0
        var sourceLength = 0
        while (sourceLength <= maxLength && i < dest!!.length) {
            if (i >= dstart && i < dend) {
                i++
                continue
            }
            sourceLength += if (dest[i++] < '\u0080') {
                1
            } else 2
        }




        if (sourceLength > maxLength) {
            i--
            return dest!!.subSequence(0, i)
        }


        var j = 0
        while (sourceLength <= maxLength && j < source!!.length) {
            sourceLength += if (source[j++] < '\u0080') {
                1
            } else 2
        }










        // Drops the char that overflowed: with 1 unit left and source "ab", 'a' brings the count
        // to maxLength, 'b' passes it with j at 2, and j falls back to 1 so only "a" is kept.
        if (sourceLength > maxLength) {
            j--
        }


        return source!!.subSequence(0, j)




    }


}
