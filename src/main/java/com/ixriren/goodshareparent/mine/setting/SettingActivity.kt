/*
 * A settings hub: its handlers open the user info, password and notification screens or show the
 * logout dialog. initData asks SettingVM to work out the cache size into its liveData.
 */
package com.ixriren.goodshareparent.mine.setting

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import com.ixriren.goodshareparent.R
import com.ixriren.goodshareparent.binding.SettingBinding3
import com.ixriren.goodshareparent.common.MyApp
import com.ixriren.goodshareparent.common.base.BaseDBActivity
import com.ixriren.goodshareparent.common.ext.showLogoutDialog
import com.ixriren.goodshareparent.common.ext.bundleOf

class SettingActivity : BaseDBActivity<SettingBinding3, SettingVM>() {

    companion object SettingLauncher {
        fun start(context: Context?) {
            // A null context quietly skips the launch.
            if (context == null) return
            val intent = Intent()
            intent.setClass(context, SettingActivity::class.java)
            intent.putExtras(bundleOf())
            context.startActivity(intent)
        }
    }

    override val layoutId: Int = R.layout.activity_mine_setting
    override val viewModel: SettingVM by viewModels()

    override fun initData() {
        super.initData()
        viewModel.loadData()
    }

    fun onUserInfo(v: View) {
        UserInfoActivity.launch(this)
    }

    fun onPassword(v: View) {
        val password: String? = MyApp.instance.user?.password
        // Chooses the password screen's mode: no user, or a null, empty or whitespace-only
        // password, opens set-new mode; any other value opens change mode.
        PasswordActivity.start(this, password.isNullOrBlank())
    }

    fun onNotify(v: View) {
        NotificationActivity.start(this)
    }

    fun onLogout(v: View) {
        showLogoutDialog()
    }
}
