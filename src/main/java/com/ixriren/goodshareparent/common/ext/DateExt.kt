/*
 * Converts between Date and strings in several fixed patterns through extension functions on
 * nullable String and Date. Each pattern has one lazily created SimpleDateFormat, held at file
 * level and reused by every call to its functions. Null input gives null output, and a failed
 * parse is logged and returns null instead of throwing.
 */
package com.ixriren.goodshareparent.common.ext

import java.text.SimpleDateFormat
import java.util.Date

private val formatAymd by lazy { SimpleDateFormat("yyyy-MM-dd") }// 2019-09-09
private val formatBymd by lazy { SimpleDateFormat("yyyyMMdd") }// 20190909
private val formatAymdhms by lazy { SimpleDateFormat("yyyy-MM-dd HH:mm:ss") }//2019-09-09 09:09:09
private val formatBymdhms by lazy { SimpleDateFormat("yyyyMMddHHmmss") }//20190909090909
private val formatCym by lazy { SimpleDateFormat("yyyy年MM月") }// 2019年09月
/**
 * Pattern letter z writes the time zone as text, and formatRFC3339 removes any "GMT" from the
 * formatted string afterwards.
 */
private val formatRFC3339 by lazy { SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssz") }

fun String?.parseAymd(): Date? {
    if (this == null) {
        return null
    }
    var date: Date? = null
    try {
        date = formatAymd.parse(this)
    } catch (e: Exception) {
        logThrowable(e)
    }
    return date
}

fun Date?.formatAymd(): String? {
    return if (this == null) {
        null
    } else formatAymd.format(this)
}

fun String?.parseAymdhms(): Date? {
    if (this == null) {
        return null
    }
    var date: Date? = null
    try {
        date = formatAymdhms.parse(this)
    } catch (e: Exception) {
        logThrowable(e)
    }
    return date
}

fun Date?.formatAymdhms(): String? {
    return if (this == null) {
        null
    } else formatAymdhms.format(this)
}

fun Date?.formatBymdhms(): String? {
    return if (this == null) {
        null
    } else formatBymdhms.format(this)
}

fun Date?.formatCym(): String? {
    return if (this == null) {
        null
    } else formatCym.format(this)
}

// 去掉时区中的 GMT
fun Date?.formatRFC3339(): String? {
    return if (this == null) {
        null
    } else formatRFC3339.format(this).replace("GMT", "")
}
