/*
 * Holds the state for SMS-code login. A refresh-driven chain requests a code for phone and turns
 * the response into message and errorMessage text. submitSmsCode stores the code and fires
 * verifyTrigger, whose chain calls loginWithCode and saves the session. Both chains are lazy
 * LiveData, so they reach the API only while observed.
 */
package com.ixriren.goodshareparent.login

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.ixriren.goodshareparent.common.MyApp
import com.ixriren.goodshareparent.common.base.BaseViewModel
import com.ixriren.goodshareparent.common.bean.ResponseBean
import com.ixriren.goodshareparent.common.bean.UserBean
import com.ixriren.goodshareparent.common.util.SpUtil

class PhoneCodeVM : BaseViewModel() {
    val message: MutableLiveData<String?> = MutableLiveData<String?>()

    val errorMessage: MutableLiveData<String?> = MutableLiveData<String?>()
    var phone: String? = null
    /**
     * Last submitted code; the login request reads it, and it is saved to SpUtil on success.
     */
    private var smsCode: String? = null

    //**************************** 发送短信验证码 ********************************
    val sendResult: LiveData<Unit>

    //**************************** 登录 ********************************
    private val verifyTrigger: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>()

    val verifyResult: LiveData<Boolean>

    init {
        sendResult =
            Transformations.map(
                Transformations.switchMap(
                    getRefreshing(),
                    Function<Boolean, LiveData<ResponseBean<String?>>> {
                        apiService.getSmsCode(
                            phone
                        )
                    }),
                Function<ResponseBean<String?>, Unit> { sendBean ->
                    var ms = "验证码已发送至 " + phone
                    var err: String? = ""
                    if (!checkResponse(sendBean, false)) {
                        ms = "短信验证码发送失败，请点击重新获取验证码"
                        err = if (sendBean.msg == null) "" else sendBean.msg
                    } else if (sendBean.result == null) {
                        err = if (sendBean.msg == null) "" else sendBean.msg
                    }
                    message.setValue(ms)
                    errorMessage.setValue(err)
                    loading.setValue(false)
                })
        verifyResult = Transformations.map<ResponseBean<UserBean?>?, Boolean>(
            Transformations.switchMap<Boolean?, ResponseBean<UserBean?>?>(
                verifyTrigger,
                Function<Boolean?, LiveData<ResponseBean<UserBean?>?>?> {
                    apiService.loginWithCode(
                        phone,
                        smsCode
                    )
                }),
            Function<ResponseBean<UserBean?>?, Boolean> { result ->
                this.saveVerifyResult(
                    result!!
                )
            })
    }

    /**
     * On success, writes the token, phone, password and submitted code to SpUtil. MyApp's user is
     * replaced regardless of the outcome.
     */
    private fun saveVerifyResult(result: ResponseBean<UserBean?>): Boolean {
        val user = result.result
        MyApp.instance.user = user
        val isOK: Boolean = checkResponse(result)
        var err: String? = ""
        if (isOK) {
            SpUtil.accessToken = result.token?.accessToken
            SpUtil.phone = user?.phone
            SpUtil.password = user?.password
            SpUtil.smsCode = smsCode
        } else {
            err = if (result.msg == null) "" else result.msg
        }
        // Any error containing the wrong-code phrase becomes a fixed retry prompt. On success err
        // stays empty, which clears an earlier error.
        if (err!!.contains("验证码错误")) {
            err = "验证码错误，请重新输入"
        }

        errorMessage.setValue(err)
        return isOK
    }

    //提交短信验证码
    fun submitSmsCode(smsCode: String) {
        this.smsCode = smsCode
        // Loading is set here and cleared by the activity when the result arrives.
        loading.setValue(true)
        verifyTrigger.setValue(true)
    }
}
