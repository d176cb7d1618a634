/*
 * Builds the partner links. Both auth links append the same signed query, whose signature depends
 * on the current user's phone and on the time in seconds, so each call produces fresh parameters.
 */
package com.ixriren.goodshareparent.common.util

import com.ixriren.goodshareparent.common.MyApp
import java.net.URLEncoder
import org.apache.commons.codec.binary.Hex
import org.apache.commons.codec.digest.DigestUtils

object ShareUrlUtil {

    fun getAuthUrl(): String {
        return "https://m.haodf.com/openplatform/auth${buildQueryParams()}"
    }

    fun getJumpAuthUrl(): String {
        // The jump target is URL-encoded with GBK, not UTF-8.
        return "https://m.haodf.com/openplatform/authForJump${buildQueryParams()}&jumpUrl=${URLEncoder.encode("https://m.haodf.com/nopen/cooperation/guahaoHosList.html", "GBK")}"
    }

    fun getActivityUrl(): String {
        return "https://m.haodf.com/nopen/activity?partnerkey=YOUR_PARTNER_KEY"
    }

    private fun currentTimeSeconds(): Long {
        return System.currentTimeMillis() / 1000
    }

    private fun buildQueryParams(): String {
        val userInfo = MyApp.instance.user
        // With no user, the phone is empty, so partnerUserId and mobile are blank and add nothing
        // to the signed text.
        val mobile = userInfo?.phone ?: ""
        val timestamp = currentTimeSeconds()
        return "?partnerKey=YOUR_PARTNER_KEY&timestamp=${timestamp}&partnerUserId=$mobile&mobile=$mobile&signature=${createSignature(timestamp, listOf(mobile, mobile))}"
    }

    private fun createSignature(timestamp: Long, param: List<String>?): String {
        val partnerSecret = "YOUR_PARTNER_SECRET"
        val partnerKey = "YOUR_PARTNER_KEY"
        val paramList = ArrayList<String>()
        paramList.add(partnerSecret)
        paramList.add(timestamp.toString())
        paramList.add(partnerKey)
        param?.let { paramList.addAll(it) } // null 会忽略
        // Plain string sorting makes the result independent of input order. The values are then
        // joined with no separator, hashed with SHA-1 and hex-encoded in lowercase.
        paramList.sort() // 排序
        val str = paramList.joinToString("")
        val sha1: ByteArray = DigestUtils.sha1(str)
        val hex = Hex.encodeHex(sha1)
        return String(hex)
    }

}
