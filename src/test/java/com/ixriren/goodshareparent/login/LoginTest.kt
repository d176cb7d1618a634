/*
 * Covers login against the test server: the agreement dialog on first start, password and SMS-code
 * login, automatic login from saved input, logout, phone validation, server error messages, token
 * refresh and a relaunch from the launcher. The helpers chain: agreed launches the login screen
 * and confirms the agreement, passwordMode then opens a second login activity, and type fills the
 * fields and presses login. Results are read from the next activity, toasts, SpUtil, MyApp and the
 * chat client's current user.
 */
package com.ixriren.goodshareparent.login

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.lifecycle.Observer
import cn.jpush.im.android.api.JMessageClient
import com.github.gongw.VerifyCodeView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ixriren.goodshareparent.AppTest
import com.ixriren.goodshareparent.AppTest.click
import com.ixriren.goodshareparent.AppTest.dialogs
import com.ixriren.goodshareparent.AppTest.launch
import com.ixriren.goodshareparent.AppTest.loginAs
import com.ixriren.goodshareparent.AppTest.next
import com.ixriren.goodshareparent.AppTest.screenTexts
import com.ixriren.goodshareparent.AppTest.server
import com.ixriren.goodshareparent.AppTest.waitUntil
import com.ixriren.goodshareparent.R
import com.ixriren.goodshareparent.common.MyApp
import com.ixriren.goodshareparent.common.bean.ResponseBean
import com.ixriren.goodshareparent.common.ext.logout
import com.ixriren.goodshareparent.common.net.RetrofitClient
import com.ixriren.goodshareparent.common.util.SpUtil
import com.ixriren.goodshareparent.home.MainActivity
import java.util.logging.Handler
import java.util.logging.LogRecord
import java.util.logging.Logger
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class LoginTest {
    /**
     * The agreement must be accepted before any login, and confirming it clears the flag that
     * firstStartAsksForAgreement asserts.
     */
    private fun agreed(): LoginActivity = launch<LoginActivity>().also { click(dialogs(it).single().requireDialog(), R.id.btnConfirm) }

    /**
     * Tapping tvLogin starts another LoginActivity, which is the one returned.
     */
    private fun passwordMode(): LoginActivity = agreed().let { click(it, R.id.tvLogin); next(LoginActivity::class.java) }

    private fun type(login: LoginActivity, phone: String, password: String? = null) {
        login.findViewById<EditText>(R.id.etPhone).setText(phone)
        // The password field is filled only when a password is given, as code login has none.
        password?.let { login.findViewById<EditText>(R.id.etPassword).setText(it) }
        click(login, R.id.btnLogin)
    }

    @Test
    fun firstStartAsksForAgreement() {
        val first = launch<LoginActivity>()
        assertTrue(screenTexts(first).contains("用户协议和隐私政策"))
        // Cancelling the agreement must finish the activity.
        click(dialogs(first).single().requireDialog(), R.id.btnCancel)
        assertTrue(first.isFinishing)
        agreed()
        assertFalse(SpUtil.showPrivacyDialog)
        // After agreeing once, a fresh launch must show no dialog.
        assertTrue(dialogs(launch<LoginActivity>()).isEmpty())
    }

    @Test
    fun passwordLogin() {
        val main = loginAs("13800000001", "123456")
        val menu = main.findViewById<BottomNavigationView>(R.id.navView).menu
        assertEquals(listOf("首页", "活动", "消息", "我的"), (0 until menu.size()).map { menu.getItem(it).title.toString() })
        assertEquals("13800000001", JMessageClient.getMyInfo().userName)
        // SpUtil keeps the password in the asserted form, not as it was typed.
        assertEquals("e14fcd72fc01736928c70c08a0328de5", SpUtil.password)
    }

    @Test
    fun codeLogin() {
        type(agreed(), "13800000002")
        val code = next(PhoneCodeActivity::class.java)
        waitUntil { screenTexts(code).contains("验证码已发送至 13800000002") }
        val sent = server.lastSmsCode("13800000002")!!
        // Adds one to each digit modulo 10, so 9 becomes 0 and every digit differs. For example,
        // 1234 becomes 2345, so the first code entered is always wrong.
        code.findViewById<VerifyCodeView>(R.id.vcv).setText(sent.map { '0' + (it - '0' + 1) % 10 }.joinToString(""))
        waitUntil { screenTexts(code).contains("验证码错误，请重新输入") }
        // Entering the right code after the error must lead to the main screen.
        code.findViewById<VerifyCodeView>(R.id.vcv).setText(sent)
        next(MainActivity::class.java)
        assertEquals("13800000002", MyApp.instance.user?.phone)
    }

    @Test
    fun savedInputLogsInOnNextStart() {
        loginAs("13800000003", "123456")
        // Finishing every activity without logging out leaves the saved input in place, so the
        // next launch goes straight to the main screen.
        MyApp.instance.finishActivities()
        launch<LoginActivity>()
        next(MainActivity::class.java)
    }

    @Test
    fun logoutGoesBackToLogin() {
        val main = loginAs("13800000001", "123456")
        logout(main)
        next(LoginActivity::class.java)
        // Logout must clear the saved password and the chat client's user.
        assertNull(SpUtil.password)
        assertNull(JMessageClient.getMyInfo())
    }

    @Test
    fun phoneIsChecked() {
        val login = agreed()
        type(login, "")
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast())
        // A ten-digit number fails the same way as empty input.
        type(login, "1380000000")
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun wrongPasswordShowsServerMessage() {
        val login = passwordMode()
        type(login, "13800000001", "654321")
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast())
        // The button must be enabled again after the failed request, so the user can retry.
        assertTrue(login.findViewById<View>(R.id.btnLogin).isEnabled)
    }

    @Test
    fun expiredTokenIsRefreshed() {
        loginAs("13800000001", "123456")
        val old = SpUtil.accessToken
        // Makes the server reject the current tokens, so the next API call has to refresh.
        server.expireTokens()
        val logged = mutableListOf<String>()
        val log = Logger.getLogger(OkHttpClient::class.java.name)
        // Collects the messages logged under the OkHttpClient logger name through
        // java.util.logging.
        val handler = object : Handler() {
            override fun publish(record: LogRecord) { logged += record.message }
            override fun flush() {}
            override fun close() {}
        }.also { log.addHandler(it) }
        var answer: ResponseBean<*>? = null
        // Calls an authorized API directly. Success after expiry, together with a changed token,
        // shows that the refresh ran and the request went through.
        RetrofitClient.instance.api.getUserFavoriteStatistics(MyApp.instance.userId!!).observeForever(Observer { answer = it })
        waitUntil { answer != null }
        assertTrue(answer!!.isSuccess)
        assertTrue(SpUtil.accessToken != old)
        // The handler is removed before the assertions, so a failure does not leave it attached.
        log.removeHandler(handler)
        // the password goes in the token URL; the log shows it masked
        assertTrue(logged.any { "my-oauth/token" in it && "password=***" in it })
        // The user's password must appear in no logged message.
        assertTrue(logged.none { MyApp.instance.user!!.password!! in it })
    }

    @Test
    fun relaunchFromLauncherClosesItself() {
        val app = RuntimeEnvironment.getApplication()
        // FLAG_ACTIVITY_BROUGHT_TO_FRONT marks a launch that brought an existing task forward, and
        // the login screen must finish itself at once in that case.
        val again = launch<LoginActivity>(Intent(app, LoginActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT))
        assertTrue(again.isFinishing)
    }
}
