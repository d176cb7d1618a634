/*
 * Dialog for editing a nickname: set nickName and confirmListener after newInstance and before the
 * view is built. initView fills the field, and confirm passes the trimmed text to the listener and
 * dismisses, or shows a toast and stays open.
 */
package com.ixriren.goodshareparent.mine.setting.profile

import com.ixriren.goodshareparent.R
import com.ixriren.goodshareparent.common.base.BaseDialogFragment
import com.ixriren.goodshareparent.common.ext.getTrimmedText
import com.ixriren.goodshareparent.common.ext.showToast
import kotlinx.android.synthetic.main.dialog_nick_name.*

/**
 *Describe:昵称修改对话框
 */
class NickNameDialog : BaseDialogFragment() {

    companion object {
        fun newInstance(): NickNameDialog {
            val dialogFragment = NickNameDialog()
            return dialogFragment
        }
    }

    var nickName: String? = null
    var confirmListener: ((name: String) -> Unit)? = null

    private val layoutRes: Int = R.layout.dialog_nick_name

    override val layoutId: Int get() = layoutRes

    override fun initView() {
        etNikeName.setText(nickName)
    }

    override fun initData() {
        btnConfirm.setOnClickListener {
            val s = etNikeName.getTrimmedText()
            // Null, empty or whitespace-only input is rejected, so the listener never receives a
            // blank name.
            if (s.isNullOrBlank()) {
                showToast("昵称不能为空!")
                return@setOnClickListener
            }
            confirmListener?.invoke(s)
            dismiss()
        }
    }


}
