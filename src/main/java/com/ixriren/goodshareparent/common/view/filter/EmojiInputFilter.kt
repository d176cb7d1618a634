/*
 * Blocks an insertion when any inserted char is a surrogate half or of category OTHER_SYMBOL, and
 * shows a toast.
 */
package com.ixriren.goodshareparent.common.view.filter

import android.text.InputFilter
import android.text.Spanned
import com.ixriren.goodshareparent.common.ext.showToast

class EmojiInputFilter : InputFilter {

    override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {

        if (source == null) {
            return null
        }

        // 遍历输入的字符串
        for (i in start until end) {
            val type = Character.getType(source[i])



            // 判断字符是否是表情符号
            if (type == Character.SURROGATE.toInt() || type == Character.OTHER_SYMBOL.toInt()) {
                showToast("不支持输入表情")
                // An empty result discards the whole insertion, not only the offending char.
                return ""
            }
        }


        // Null tells the framework to keep source as typed.
        return null
    }


}
