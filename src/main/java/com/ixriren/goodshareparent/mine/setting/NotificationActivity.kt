/*
 * A notification settings screen: each handler reads its CheckBox's checked state and saves it to
 * SpUtil. The interactive toggle also sends a flag to JMessageClient. The launcher does nothing
 * for a null context.
 */
package com.ixriren.goodshareparent.mine.setting

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import androidx.activity.viewModels
import cn.jpush.im.android.api.JMessageClient
import com.ixriren.goodshareparent.R
import com.ixriren.goodshareparent.binding.TitleBaseBinding
import com.ixriren.goodshareparent.common.base.BaseDBActivity
import com.ixriren.goodshareparent.common.ext.bundleOf
import com.ixriren.goodshareparent.common.util.SpUtil

class NotificationActivity : BaseDBActivity<TitleBaseBinding, SettingVM>() {

    companion object NotificationLauncher {
        fun start(context: Context?) {
            if (context == null) return
            val intent = Intent()
            intent.setClass(context, NotificationActivity::class.java)
            intent.putExtras(bundleOf())
            context.startActivity(intent)
        }
    }

    override val layoutId: Int = R.layout.activity_notification_setting
    override val viewModel: SettingVM by viewModels()

    /**
     * Each handler casts its view to CheckBox, so it may only be wired to CheckBox views; any
     * other view throws ClassCastException.
     */
    fun onInteractive(v: View) {
        val flag: Boolean = (v as CheckBox).isChecked
        SpUtil.notifyInteractive = flag
        // Checked sends Int.MAX_VALUE and unchecked sends Int.MIN_VALUE; the order and system
        // toggles only save to SpUtil.
        JMessageClient.setNotificationFlag(if (flag) Int.MAX_VALUE else Int.MIN_VALUE)
    }

    fun onOrder(v: View) {
        SpUtil.notifyOrder = (v as CheckBox).isChecked
    }

    fun onSystem(v: View) {
        SpUtil.notifySystem = (v as CheckBox).isChecked
    }
}
