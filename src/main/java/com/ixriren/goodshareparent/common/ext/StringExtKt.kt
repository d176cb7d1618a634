package com.ixriren.goodshareparent.common.ext

import android.text.Spanned
import androidx.core.text.HtmlCompat
import java.security.MessageDigest
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import java.util.UUID

fun String?.isHttpUrl() = this?.startsWith("http://") == true
        || this?.startsWith("https://") == true

/**
 * Non-numeric text is not valid. The minimum is 0.01, so "0.01" is valid and "0.009" is not.
 */
fun CharSequence?.isValidPrice() = this?.isNotBlank() == true && (this.toString().toDoubleOrNull() ?: 0.0) >= 0.01

fun CharSequence?.orEmpty() = this ?: ""

fun CharSequence?.toHtml(): Spanned = HtmlCompat.fromHtml(this?.toString() ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)

/**
 * 生成32位uuid
 */
fun generateUuid() = UUID.randomUUID().toString().replace("-", "")

fun CharSequence?.lowercase(): String? = this?.toString()?.lowercase(Locale.ROOT)

fun CharSequence?.uppercase(): String? = this?.toString()?.uppercase(Locale.ROOT)

/**
 * Trailing zeros are dropped: 2.50 gives "2.5" and 3.0 gives "3". The decimal point is a dot in
 * every locale, because the text is parsed back into numbers and sent in payment requests.
 */
fun Number.toOneDecimals(): String = DecimalFormat("0.#", DecimalFormatSymbols(Locale.ROOT)).format(this)

fun Number.toTwoDecimals(): String = DecimalFormat("0.##", DecimalFormatSymbols(Locale.ROOT)).format(this)

// 保留两位小数后，Float 仍返回 Float，其余返回 Double
@Suppress("UNCHECKED_CAST")
fun <T : Number> Number.toTwoDecimalsVal(): T = when (this) {
    is Float -> toTwoDecimals().toFloat()
    else -> toTwoDecimals().toDouble()
} as T

/**
 * 返回大写十六进制的 MD5，空白内容原样返回
 */
fun CharSequence?.md5Hex(): String? {
    if (isNullOrBlank()) return this?.toString()

    return try {
        val digits = charArrayOf(
                '0', '1', '2', '3', '4', '5', '6', '7',
                '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'
        )

        val btInput = toString().toByteArray()
        val mdInst = MessageDigest.getInstance("MD5")
        mdInst.update(btInput)
        val md = mdInst.digest()
        val j = md.size
        val str = CharArray(j * 2)
        var k = 0
        for (i in 0 until j) {
            val byte0 = md[i]
            // Each byte becomes two hex characters, high nibble first: 0x3C gives "3C". 16 digest
            // bytes give 32 characters.
            str[k++] = digits[byte0.toInt() ushr 4 and 0xf]
            str[k++] = digits[byte0.toInt() and 0xf]
        }
        String(str)
    } catch (e: Exception) {
        logThrowable(e)
        null
    }
}

/**
 * Blank input is passed through unchanged rather than hashed.
 */
fun CharSequence?.md5(): String? = md5Hex()?.lowercase()

/**
 * 11-digit mainland mobile number starting with 1.
 */
fun String?.isValidPhone() = this?.matches(Regex("1\\d{10}")) == true

/**
 * 6 to 16 letters or digits.
 */
fun String?.isValidPassword() = this?.matches(Regex("[A-Za-z0-9]{6,16}")) == true

/**
 * Trims and upper-cases, so a trailing check letter x becomes X.
 */
fun String.normalizeIdCard() = trim().uppercase(Locale.ROOT)

/**
 * 18-character resident id: 17 digits, a valid birth date and the weighted mod-11 check character.
 */
fun String?.isValidIdCard(): Boolean {
    if (this == null || !matches(Regex("\\d{17}[\\dX]"))) return false
    val format = java.text.SimpleDateFormat("yyyyMMdd").apply { isLenient = false }
    if (runCatching { format.parse(substring(6, 14)) }.isFailure) return false
    val weights = intArrayOf(7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2)
    val sum = (0 until 17).sumOf { (this[it] - '0') * weights[it] }
    return "10X98765432"[sum % 11] == this[17]
}

/**
 * IM password of a user, derived from the phone number.
 */
val String?.imPassword: String?
    get() = md5()
