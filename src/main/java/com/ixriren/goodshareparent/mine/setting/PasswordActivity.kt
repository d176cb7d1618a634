/*
 * A screen that either sets a first password or changes the existing one, depending on the boolean
 * passed to start. initView relabels the two shared input fields for that mode. onConfirm
 * validates them, stores the md5 of the second field in NicknameVM's nickname and calls refresh.
 * When the save result observed in initData is true, that hash is written onto the cached user and
 * the screen closes.
 */
package com.ixriren.goodshareparent.mine.setting

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import com.ixriren.goodshareparent.R
import com.ixriren.goodshareparent.binding.SettingBinding2
import com.ixriren.goodshareparent.common.MyApp
import com.ixriren.goodshareparent.common.base.BaseDBActivity
import com.ixriren.goodshareparent.common.bean.UserBean
import com.ixriren.goodshareparent.common.ext.activityArgLazy
import com.ixriren.goodshareparent.common.ext.md5
import com.ixriren.goodshareparent.common.ext.isValidPassword
import com.ixriren.goodshareparent.common.ext.showToast
import com.ixriren.goodshareparent.common.view.CleanableEditText

class PasswordActivity : BaseDBActivity<SettingBinding2, NicknameVM>() {

    companion object PasswordLauncher {
        fun start(context: Context?, typeFlag: Boolean) {
            // Unlike the other launchers here, this one builds the Intent even for a null context;
            // the safe call then skips startActivity.
            val intent = Intent(context, PasswordActivity::class.java)
            intent.putExtra("ARG_TYPE", typeFlag)
            context?.startActivity(intent)
        }
    }

    // true: no password set yet, so a new one is entered twice; false: change the existing one
    private val typeFlag: Boolean? by activityArgLazy("ARG_TYPE", false)
    /**
     * Taken once, when the activity is constructed; if MyApp's user is reassigned later, this
     * screen does not see the change.
     */
    private val user: UserBean? = MyApp.instance.user
    override val layoutId: Int = R.layout.activity_mine_password
    override val viewModel: NicknameVM by viewModels()

    override fun initView() {
        super.initView()
        binding.setSettingActions(viewModel)
        binding.executePendingBindings()
        // typeFlag is nullable, and only an explicit true selects the set-new layout; null and
        // false both get the change layout.
        if (typeFlag == true) {
            findViewById<TextView>(R.id.tvTip).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvPassword1).setText(R.string.password_label)
            findViewById<CleanableEditText>(R.id.etPassword1).setHint(R.string.password_hint)
            findViewById<TextView>(R.id.tvPassword2).setText(R.string.password_confirm_label)
            findViewById<CleanableEditText>(R.id.etPassword2).setHint(R.string.password_confirm_hint)
        } else {
            findViewById<TextView>(R.id.tvTip).visibility = View.GONE
            findViewById<TextView>(R.id.tvPassword1).setText(R.string.old_password_label)
            findViewById<CleanableEditText>(R.id.etPassword1).setHint(R.string.old_password_hint)
            findViewById<TextView>(R.id.tvPassword2).setText(R.string.new_password_label)
            findViewById<CleanableEditText>(R.id.etPassword2).setHint(R.string.new_password_hint)
        }
    }

    override fun initData() {
        super.initData()
        viewModel.getSaveResult().observe(this, ::onResultChanged)
    }

    fun onConfirm(v: View) {
        // Both inputs are trimmed, so leading and trailing spaces never count toward validation or
        // toward the stored hash.
        val pwd1 = findViewById<CleanableEditText>(R.id.etPassword1).text.toString().trim()
        val pwd2 = findViewById<CleanableEditText>(R.id.etPassword2).text.toString().trim()
        if (typeFlag == true) {
            if (!pwd1.isValidPassword()) {
                showToast("密码格式不正确！")
                return
            }
            // In set mode only pwd1 gets the format check, and pwd2 passes by being equal to it;
            // it is pwd2 that gets hashed below.
            if (pwd1 != pwd2) {
                showToast("两次密码不一致！")
                return
            }
        } else {
            // The old password is compared in its encrypted form, so user.password must hold the
            // md5() output.
            if (pwd1.md5() != user?.password) {
                showToast("旧密码不正确！")
                return
            }
            if (!pwd2.isValidPassword()) {
                showToast("新密码格式不正确！")
                return
            }
        }
        // Both modes end with the new password in pwd2, so its md5 is the value the view model
        // saves.
        viewModel.nickname = pwd2.md5()
        viewModel.refresh()
    }

    private fun onResultChanged(result: Boolean) {
        if (!result) return
        // This updates the shared user object, so SettingActivity.onPassword then sees a non-blank
        // password and opens change mode.
        user?.password = viewModel.nickname
        showToast("更新密码成功!")
        close()
    }
}
