/*
 * Handles SMS-code login for the phone number passed to start. initData registers the observers,
 * starts SMS auto-reading and clipboard pasting into the code view, then calls refresh on the VM.
 * Filling the code view submits the code. A successful verifyResult registers the chat user
 * through CommonVM, and the next loadingState value ends loading and opens the home screen. The
 * clipboard listener added during setup is removed in onDestroy.
 */
package com.ixriren.goodshareparent.login

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.github.gongw.VerifyCodeView
import com.github.gongw.sms.SmsVerifyCodeFilter
import com.ixriren.goodshareparent.R
import com.ixriren.goodshareparent.binding.LoginBinding
import com.ixriren.goodshareparent.common.CommonVM
import com.ixriren.goodshareparent.common.MyApp
import com.ixriren.goodshareparent.common.base.BaseDBActivity
import com.ixriren.goodshareparent.common.ext.logThrowable
import com.ixriren.goodshareparent.common.ext.activityArgLazy
import com.ixriren.goodshareparent.common.ext.bundleOf
import com.ixriren.goodshareparent.common.util.SpUtil
import com.ixriren.goodshareparent.home.MainActivity

/**
 * @for     登录界面
 */
class PhoneCodeActivity : BaseDBActivity<LoginBinding, PhoneCodeVM>() {
    override val layoutId: Int
        get() = R.layout.activity_phone_code

    /**
     * Phone from the launch extras, or empty when the extra is absent.
     */
    private val phoneArg by activityArgLazy(ARG_DATA, "")

    // 剪贴板管理器，获取失败时为 null
    private var clipboardManager: ClipboardManager? = null
    /**
     * Held directly by this activity rather than obtained from a ViewModel provider.
     */
    private val commonVM = CommonVM()
    override val viewModel: PhoneCodeVM by viewModels()

    // 监听剪贴板内容变化
    private var clipListener: ClipboardManager.OnPrimaryClipChangedListener? = null

    companion object Launcher {
        private const val ARG_DATA = "ARG_DATA"
        /**
         * A null context starts nothing.
         */
        fun start(context: Context?, phone: String) {
            if (context != null) {
                val args = bundleOf(ARG_DATA to phone)
                val intent = Intent().setClass(context, PhoneCodeActivity::class.java).putExtras(args)
                context.startActivity(intent)
            }
        }
    }

    override fun initView() {
        super.initView()
        // The VM reads phone when it builds both the SMS request and the login request.
        viewModel.phone = this.phoneArg
    }

    override fun onDestroy() {
        super.onDestroy()
        val manager = clipboardManager
        val listener = clipListener
        if (manager != null && listener != null) {
            manager.removePrimaryClipChangedListener(listener)
        }
    }
    override fun initData() {
        super.initData()
        // LiveData transformations only run while observed, so this observer is what lets
        // sendResult call the API.
        viewModel.sendResult.observe(this, NoopObserver)
        viewModel.verifyResult.observe(this, { isOK ->
            loginSuccess(isOK)
        })
        commonVM.loadingState.observe(this, { status ->
            onChatUserRegistered(status)
        })
        // Errors while setting up SMS reading are logged and ignored, so the listeners below are
        // still installed.
        try {
            findViewById<VerifyCodeView>(R.id.vcv).apply {
                // Only messages with the configured prefix and keyword match, and the code taken
                // from them has the same length as the view's input count.
                val vcSms = SmsVerifyCodeFilter().apply {
                    setSmsBodyStart("【示例公司】")
                    setSmsBodyContains("验证码")
                    setVerifyCodeCount(this@PhoneCodeActivity.findViewById<VerifyCodeView>(R.id.vcv).vcTextCount)
                }
                startListen(vcSms)
            }
        } catch (e: Exception) {
            logThrowable(e)
        }
        findViewById<VerifyCodeView>(R.id.vcv).setOnAllFilledListener { verifyCode -> // 验证码全部输入完成后
            viewModel.submitSmsCode(verifyCode) //提交短信验证码
        }
        setupClipboardListener()
        viewModel.refresh()
    }

    //处理验证码登录结果，成功后注册聊天用户
    private fun loginSuccess(isOK: Boolean) {
        // Marks the last login as code-based, even when verification failed.
        SpUtil.passwordLogin = false
        if (!isOK) {
            // On failure only the spinner stops; the error text reaches the screen through
            // PhoneCodeVM.errorMessage.
            viewModel.loading.setValue(false)
            return
        }
        commonVM.registerChatUser(MyApp.instance.user)
    }

    //聊天用户注册有结果后，结束加载并跳转首页
    private fun onChatUserRegistered(status: Int?) {
        // The status value is not inspected, so any emission from loadingState ends loading and
        // navigates home.
        viewModel.loading.setValue(false)
        navigateToHome()
    }

    //跳转首页
    private fun navigateToHome() {
        MainActivity.launcher.start(this)
        MyApp.instance.finishActivities()
    }

    /**
     * Whenever the primary clip changes, the text of its first item is put into the code view. The
     * listener is kept in a field so onDestroy can remove it, and it is not registered when the
     * clipboard service is unavailable.
     */
    private fun setupClipboardListener() {
        val manager = getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        clipboardManager = manager
        val listener = ClipboardManager.OnPrimaryClipChangedListener {
            val clipData = clipboardManager!!.primaryClip
            if (clipboardManager!!.hasPrimaryClip() && (clipData!!.itemCount
                        > 0)
            ) {
                // 获取剪贴板中的内容
                findViewById<VerifyCodeView>(R.id.vcv).setVcText(clipData.getItemAt(0).text.toString())
            }
        }
        clipListener = listener
        manager?.addPrimaryClipChangedListener(listener)
    }

    /**
     * Empty observer that only keeps sendResult active.
     */
    private val NoopObserver: Observer<Unit> = Observer {}
}
