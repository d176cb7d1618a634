/*
 * Builds and signs Alipay app-payment order strings and issues trade refunds, reporting each
 * outcome to a caller callback as an error message, or null on success. pay gathers order fields
 * with buildOrderParams, turns them into a URL-encoded query with joinParams, appends the RSA2
 * signature from signParams, and hands the result to the SDK's PayTask on the IO dispatcher.
 * refund instead calls the OpenAPI gateway through DefaultAlipayClient and parses the JSON reply.
 * Both run in the activity's lifecycleScope, so the callback runs on the main thread and is
 * skipped if that scope is cancelled first.
 */
package com.ixriren.goodshareparent.common.util

import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import com.alipay.api.DefaultAlipayClient
import com.alipay.api.domain.AlipayTradeRefundModel
import com.alipay.api.request.AlipayTradeRefundRequest
import com.alipay.api.response.AlipayTradeRefundResponse
import com.alipay.sdk.app.PayTask
import com.ixriren.goodshareparent.common.ext.logDebugWithTag
import com.ixriren.goodshareparent.common.ext.logThrowable
import com.ixriren.goodshareparent.common.ext.formatAymdhms
import com.ixriren.goodshareparent.common.ext.toTwoDecimals
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.ArrayList
import java.util.Collections
import java.util.Date
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

object AliPayUtil {
    //appid
    private const val APPID = "YOUR_APP_ID"

    //rsa私钥
    private const val RSA2_PRIVATE = "YOUR_RSA2_PRIVATE_KEY"

    //rsa公钥
    private const val RSA2_PUBLIC =
        "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAjUUFNZ6lVguhTX7TIRyX33b2s4QIoJJ69VrwfWXfREvioezNUylxuFLMWl/fktnzZfbKwzSpO1MueYm4yhGdnN5FnIajEddSHVhIDGhjsxh5qDDWijhB7juUhnQxq0fW75oiQPvDtzAflG93HNuo7Ezb21ipgblpXPkZBLQwaToi54MdUKQZfnFrzEXMs40iRPr0zVq1Er0x+wQaePEAzuCTHJ5dt2Ot8xCTlX5W7EPQc81KPmvHZuaeKvbWjpyqqIajJu7sCZ9wgGn4zL3CNa4fz0JTmGvab1l0YafwR7WKAlxk4lffLASwYPHJiw8stkEFj1uzgwjfgOVtZBp68wIDAQAB"

    private const val APP_CHARSET = "utf-8"
    private const val SIGN_TYPE = "RSA2"


    // 使用私钥对应用（商户）请求参数签名，字典序排序
    private fun signParams(map: Map<String, String>): String {
        // Stays empty if signing or encoding throws, so the result is then just "sign=".
        var app_sign = ""
        val keys = ArrayList(map.keys)
        // Signs over keys in sorted order, e.g. {version=1.0, app_id=x} gives
        // "app_id=x&version=1.0"; values stay raw here, unlike in joinParams.
        Collections.sort(keys)
        val sb = StringBuilder()
        // Every key but the last gets a trailing "&", and the last is appended after the loop, so
        // the map must be non-empty; buildOrderParams always supplies seven entries.
        for (i in 0 until keys.size - 1) {
            val key = keys[i]
            val content = map[key]
            sb.append(encodeKeyValue(key, content, false)).append("&")
        }
        sb.append(encodeKeyValue(keys[keys.size - 1], map[keys[keys.size - 1]], false))

        try {
            val oriSign = RsaSigner.sign(sb.toString(), RSA2_PRIVATE)
            // 仅需对sign做URL编码
            app_sign = URLEncoder.encode(oriSign ?: "", "UTF-8")
        } catch (e: Exception) {
            logThrowable(e)
        }

        // 完整签名参数拼接
        return "sign=$app_sign"
    }

    // 组装参数并对value做URLEncode
    private fun joinParams(map: Map<String, String>): String {
        // Keeps the map's own iteration order rather than sorting; only values are encoded.
        val keys = ArrayList(map.keys)
        val sb = StringBuilder()

        for (i in 0 until keys.size - 1) {
            val key = keys[i]
            val content = map[key]
            sb.append(encodeKeyValue(key, content, true))
                .append("&")
        }
        sb.append(encodeKeyValue(keys[keys.size - 1], map[keys[keys.size - 1]], true))

        return sb.toString()
    }

    // 拼接键值对
    private fun encodeKeyValue(key: String, value: String?, encode: Boolean): String {
        val sb = StringBuilder()

        sb.append(key).append("=")
        // Keys are written as is; if encoding throws, the raw value is kept.
        if (encode)
        // 对参数值做URLEncode。key不做URLEncode
            try {
                sb.append(URLEncoder.encode(value, APP_CHARSET))
            } catch (e: UnsupportedEncodingException) {
                sb.append(value)
            }
        else
            sb.append(value)

        return sb.toString()
    }

    private fun buildOrderParams(outTradeNo: String?, totalAmount: Double?, subject: String?, body: String?): Map<String, String> {
        // biz_content is a hand-built JSON string with a 30-minute timeout; a null body or
        // outTradeNo ends up as the text null.
        val keyValues = HashMap<String, String>()
        // 应用ID
        keyValues["app_id"] = APPID
        // 业务请求参数的集合
        keyValues["biz_content"] = ("{\"timeout_express\":\"30m\",\"product_code\":\"QUICK_MSECURITY_PAY\""
                + ",\"total_amount\":\"" + totalAmount?.toTwoDecimals() + "\""
                + ",\"subject\":\"" + subject + "\""
                + ",\"body\":\"" + body + "\""
                + ",\"out_trade_no\":\"" + outTradeNo + "\"}")
        // 请求使用的编码格式
        keyValues["charset"] = APP_CHARSET
        // 调用的接口方法名
        keyValues["method"] = "alipay.trade.app.pay"
        // 签名算法类型
        keyValues["sign_type"] = SIGN_TYPE
        // 发送请求的时间
        keyValues["timestamp"] = Date().formatAymdhms() ?: ""
        // 调用的接口版本
        keyValues["version"] = "1.0"
        return keyValues
    }

    /**
     * 发起支付
     * body 为商品的描述信息
     * subject 为商品的标题/交易标题/订单标题/订单关键字等
     * orderNo 为订单号
     * totalAmount 为订单总价
     */
    fun pay(
        activity: ComponentActivity?,
        orderNo: String?,
        totalAmount: Double?,
        subject: String?,
        body: String?,
        callBack: ((String?) -> Unit)?
    ) {
        // orderNo and body may be null; only these three are required, and without them the
        // callback gets an error text and no payment starts.
        if (activity == null || totalAmount == null || subject == null) {
            callBack?.invoke("支付参数错误！")
            return
        }
        // 构建业务参数
        val keyValues = buildOrderParams(orderNo, totalAmount, subject, body)

        // 构造订单参数字符串
        val orderParam = joinParams(keyValues)

        // 生成签名参数
        val sign = signParams(keyValues)

        // 拼接订单参数与签名
        val orderInfo = "$orderParam&$sign"

        activity.lifecycleScope.launch {
            // payV2 blocks while the Alipay payment flow runs, so it is kept off the main thread;
            // true asks the SDK to show its loading indicator.
            val alipayXStream = withContext(Dispatchers.IO) {
                val alipay = PayTask(activity)
                alipay.payV2(orderInfo, true)
            }
            logDebugWithTag("AliPayUtil", alipayXStream.toString())
            val msg = if (alipayXStream == null) {
                "支付失败！"
            } else {
                // resultStatus 9000 counts as success and yields null; any other status passes on
                // memo, or a generic failure text when memo is absent.
                if (alipayXStream["resultStatus"] == "9000") null else alipayXStream["memo"] ?: "支付失败！"
            }
            callBack?.invoke(msg)
        }
    }

    /**
     * 发起退款
     */
    fun refund(activity: ComponentActivity?, outTradeNo: String?, totalAmount: Double?, callBack: ((String?) -> Unit)?) {
        // outTradeNo may be null and is passed to the refund model unchanged.
        if (activity == null || totalAmount == null) {
            callBack?.invoke("退款参数错误！")
            return
        }

        activity.lifecycleScope.launch {
            val bodyData = withContext(Dispatchers.IO) {
                // Any exception from building the client or executing the request is logged and
                // turned into an empty body.
                runCatching {
                    val alipayClient = DefaultAlipayClient("https://openapi.alipay.com/gateway.do",
                        APPID,
                        RSA2_PRIVATE,
                        "json",
                        APP_CHARSET,
                        RSA2_PUBLIC,
                        "RSA2")
                    val request = AlipayTradeRefundRequest()
                    val model = AlipayTradeRefundModel()
                    model.outTradeNo = outTradeNo
                    // totalAmount is requested as the refund amount, formatted by toTwoDecimals.
                    model.refundAmount = totalAmount.toTwoDecimals()
                    request.bizModel = model
                    val response = alipayClient.execute(request) as AlipayTradeRefundResponse
                    response.body
                }.onFailure {
                    logThrowable(it)
                }.getOrElse { "" }
            }

            logDebugWithTag("AliPayUtil", bodyData)
            // A blank body stands for a failed call.
            val msg = if (bodyData.isBlank()) {
                "退款失败"
            } else {
                try {
                    // Reply code 10000 counts as success and yields null; otherwise sub_msg is
                    // reported, and a missing field or malformed JSON falls through to the generic
                    // failure text.
                    val bodyJson = JSONObject(bodyData).getJSONObject("alipay_trade_refund_response")
                    if (bodyJson.getString("code") != "10000") {
                        bodyJson.getString("sub_msg")
                    } else {
                        null
                    }
                } catch (e: Exception) {
                    "退款失败"
                }
            }
            callBack?.invoke(msg)
        }
    }
}
