/*
 * Runs the sign-in screen in one of two modes, password or phone code, chosen by the
 * ARG_LOGIN_TYPE extra. On start it may show a blocking agreement dialog, submits saved
 * credentials automatically, and asks for a fixed set of runtime permissions through
 * EasyPermissions. A password login goes from onBtnLogin into the view model's phone and password
 * fields and refresh(). A true loginResult then calls commonVm.registerChatUser, and any
 * commonVm.loadingState emission leads to onLoginResult, which opens MainActivity and closes this
 * screen. Switching modes relaunches this activity with the opposite flag instead of changing
 * views in place.
 */
package com.ixriren.goodshareparent.login

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.activity.viewModels
import com.ixriren.goodshareparent.R
import com.ixriren.goodshareparent.binding.LoginBaseBinding
import com.ixriren.goodshareparent.common.CommonVM
import com.ixriren.goodshareparent.common.MyApp
import com.ixriren.goodshareparent.common.base.BaseDBActivity
import com.ixriren.goodshareparent.common.dialog.ConfirmDialog
import com.ixriren.goodshareparent.common.ext.buildClickableSpan
import com.ixriren.goodshareparent.common.ext.getColorCompat
import com.ixriren.goodshareparent.common.ext.md5
import com.ixriren.goodshareparent.common.ext.getTrimmedText
import com.ixriren.goodshareparent.common.ext.isValidPhone
import com.ixriren.goodshareparent.common.ext.activityArgLazy
import com.ixriren.goodshareparent.common.ext.setColorSpanText
import com.ixriren.goodshareparent.common.ext.showToast
import com.ixriren.goodshareparent.common.ext.bundleOf
import com.ixriren.goodshareparent.common.util.SpUtil
import com.ixriren.goodshareparent.common.web.WebActivity
import com.ixriren.goodshareparent.home.MainActivity
import kotlinx.android.synthetic.main.activity_login.*
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions

class LoginActivity : BaseDBActivity<LoginBaseBinding, LoginVM>(), EasyPermissions.PermissionCallbacks {
    override val viewModel: LoginVM by viewModels()
    /**
     * Only a value equal to true selects password mode; false and null both mean phone-code mode.
     */
    private val loginTypeArg: Boolean? by activityArgLazy("ARG_LOGIN_TYPE", false)

    override val layoutId = R.layout.activity_login
    private val commonVm=CommonVM()

    override fun initView() {
        super.initView()

        // When an existing instance is brought to the front, this copy finishes before any
        // observers, auto-login or permission requests are set up.
        if((intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0){
            finish()
            return
        }
        SpUtil.apply {
            if (showPrivacyDialog) {
                // Clears the stored password before it is read below, so auto-login is skipped
                // while the agreement dialog is still pending.
                password=null
                showAgreementDialog()
            }
        }
        //登录回调
        viewModel.loginResult.observe(this) {
            // Recorded on every result, success or failure; start() uses this flag as its default
            // mode.
            SpUtil.passwordLogin = true
            when (it) {
                // Success goes on to chat registration; the final step arrives through
                // commonVm.loadingState, not here.
                true -> commonVm.registerChatUser(MyApp.instance.user)
                else -> {
                    // On failure, stops the loading state and re-enables the button that
                    // onBtnLogin disabled.
                    viewModel.loading.value = false
                    btnLogin.isEnabled = true
                }
            }

        }
        // Every emission, whatever its value, ends the login, because onLoginResult ignores its
        // argument.
        commonVm.loadingState.observe(this){
            onLoginResult(it)
        }
        val phone = SpUtil.phone
        val password = SpUtil.password
        etPhone.setText(phone ?: "")
        // Auto-login needs both a saved phone and a saved password; the password goes to the view
        // model exactly as stored.
        if (!phone.isNullOrBlank() && !password.isNullOrBlank()) {
            viewModel.phone = phone
            viewModel.password = password
            viewModel.refresh()
        }
        checkPermission()
        // tvLogin is labelled with the other mode, since tapping it switches to that mode.
        if (loginTypeArg == true){
            tvPhoneTip.visibility = View.GONE
            etPassword.visibility = View.VISIBLE
            tbPassShow.visibility = View.VISIBLE
            btnLogin.setText(R.string.login)
            tvLogin.setText(R.string.code_login)
        }else{
            tvPhoneTip.visibility = View.VISIBLE
            etPassword.visibility = View.GONE
            tbPassShow.visibility = View.GONE
            btnLogin.setText(R.string.get_phone_code)
            tvLogin.setText(R.string.pass_login)
        }
        // The two listeners open the user agreement and the privacy policy pages.
        tvAgreement.setColorSpanText(
            "登录代表同意好享爸妈用户协议、隐私政策，并授权使用您的好享爸妈账号信息（如昵称、头像、收货地址）以便您统一管理",
            arrayListOf("好享爸妈用户协议", ""), arrayOf(
                View.OnClickListener {
                    openUserAgreement()
                },
                View.OnClickListener {
                    openPrivacyPolicy()
                }
            )
        )
    }

    /**
     * 显示隐私协议弹窗
     */
    private fun showAgreementDialog() {
        // The dialog cannot be dismissed, so the user must choose: agreeing stores the flag so the
        // dialog is not shown again, and declining finishes the login screen.
        val dialog = ConfirmDialog.newInstance("", "用户协议和隐私政策", true, "", "")
        dialog.apply {
            setContentText(
                    buildClickableSpan("请你务必审慎阅读、充分理解“好享爸妈用户协议”和“隐私政策”各条款，包括但不限于：为了向你提供即时通讯、内容分享等服务，我们需要收集你的设备信息、操作日志等个人信息。你可以在”设置“中查看、变更、删除个人信息并管理你的授权。你可阅读《好享爸妈用户协议》和《隐私政策》了解详细信息。如你同意，请点击”同意“开始接受我们的服务。",
                            arrayListOf("好享爸妈用户协议", "") ,*arrayOf(View.OnClickListener{
                        openUserAgreement()
                    },View.OnClickListener{
                        openPrivacyPolicy()
                    })
                    ,color = mThis.getColorCompat(R.color.colorPrimary))
            )
            setCancelable(false)
            confirmAction = {
                SpUtil.showPrivacyDialog = false
                dismiss()
            }
            cancelAction = {
                finish()
            }
            showInActivity(mThis)
        }
    }

    /**
     * 用户协议
     */
    private fun openUserAgreement() {
        WebActivity.start(this, "", "")
    }

    /**
     * 隐私政策
     */
    private fun openPrivacyPolicy() {
        WebActivity.start(this, "", "")
    }

    /**
     * EasyPermissions calls this method again once every permission under request code 100 is
     * granted; hasAllPermissions is then true, so nothing more is requested.
     */
    @AfterPermissionGranted(100)
    private fun checkPermission() {
        val hasPermissions = hasAllPermissions()
        if (!hasPermissions) {
            EasyPermissions.requestPermissions(this, "需要获取文件读写和定位权限", 100, *permissions)
        }

    }

    /**
     * 检验权限是否赋予
     */
    private fun hasAllPermissions(): Boolean {
        // Returns true only if all nine permissions in the companion array are granted.
        val hasPermissions = EasyPermissions.hasPermissions(this, *permissions)
        return hasPermissions
    }

    private fun onLoginResult(result:Int?){
        viewModel.loading.value = false
        // Passes this activity's extras, or an empty bundle, on to MainActivity.
        MainActivity.launcher.start(this, Intent().apply { putExtras(intent.extras ?: Bundle()) })
        close()
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        // Some permissions have been granted
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        // Some permissions have been denied
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            AppSettingsDialog.Builder(this).build().show()
        }
    }

    /**
     * The phone number is checked and saved before the mode branch, so both modes keep the last
     * valid number.
     */
    fun onBtnLogin(v: View) {
        val phone = etPhone.getTrimmedText()
        if (phone.isValidPhone().not()) {
            showToast("手机号格式不正确")
            return
        }
        SpUtil.phone = phone
        if (loginTypeArg==true) {
            // The button stays disabled until loginResult reports a failure or the password turns
            // out to be blank.
            btnLogin.isEnabled = false
            val pass = etPassword.getTrimmedText()
            if (pass.isNullOrBlank()) {
                showToast("")
                btnLogin.isEnabled = true
            } else {
                viewModel.phone = phone
                // Only the MD5 hash of the trimmed password is passed to the view model.
                viewModel.password = pass.md5()
                viewModel.refresh()
            }
        } else {
            // Code mode hands the checked number to PhoneCodeActivity and does not touch the view
            // model.
            PhoneCodeActivity.start(this, phone!!)
        }
    }

    fun onTvLogin(v: View) {
        val phone = etPhone.getTrimmedText()
        SpUtil.phone = phone
        // The phone is saved even if it is invalid, so the new instance can prefill it at startup;
        // passing the opposite of the current flag flips the mode.
        start(this,loginTypeArg != true)
        close()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // This forwarding lets EasyPermissions deliver the granted and denied callbacks and rerun
        // the annotated method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * Showing the password swaps the transformation method on etPassword; hiding it restores the
     * masking.
     */
    override fun initData() {
        super.initData()
        //控制输入框显示或隐藏输入的密码
        tbPassShow.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) etPassword.transformationMethod =
                HideReturnsTransformationMethod.getInstance() else etPassword.transformationMethod =
                PasswordTransformationMethod.getInstance()
        }
    }

    companion object {
        private val permissions = arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.RECEIVE_SMS,
                Manifest.permission.READ_SMS
        )

        /**
         * When loginType is not given, the last mode saved in SpUtil is used. isRestart adds
         * FLAG_ACTIVITY_NEW_TASK for callers outside an activity, and a null context launches
         * nothing.
         */
        fun start(mContext: Context?,loginType:Boolean = SpUtil.passwordLogin ,isRestart: Boolean=false) {
            Intent().apply {
                if (isRestart)addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                if (mContext != null) {
                    setClass(mContext, LoginActivity::class.java)
                    putExtras(bundleOf("ARG_LOGIN_TYPE" to loginType))
                    mContext.startActivity(this)
                }
            }
        }
    }
}
