/*
 * Dialog for editing a profile intro, used the same way as the nickname dialog: set intro and
 * confirmListener before showing. initView caps the field at 100 characters and fills it, and
 * confirm hands the text to the listener and dismisses.
 */
package com.ixriren.goodshareparent.mine.setting.profile

import com.ixriren.goodshareparent.R
import com.ixriren.goodshareparent.common.base.BaseDialogFragment
import com.ixriren.goodshareparent.common.ext.setMaxLen
import com.ixriren.goodshareparent.common.ext.showToast
import kotlinx.android.synthetic.main.dialog_user_desc.*

class UserDescDialog : BaseDialogFragment() {

    companion object {
        fun newInstance(): UserDescDialog {
            val dialogFragment = UserDescDialog()
            return dialogFragment
        }
    }

    private val layoutRes: Int = R.layout.dialog_user_desc

    var intro: String? = null
    var confirmListener: ((intro: String) -> Unit)? = null

    override val layoutId: Int get() = layoutRes

    override fun initView() {
        super.initView()
        etIntro.setMaxLen(100)
        etIntro.setText(intro)
    }

    override fun initData() {
        super.initData()
        btnConfirm.setOnClickListener {
            // Unlike the nickname dialog, the text is passed on untrimmed; only the blank check
            // that follows ignores whitespace.
            val s = etIntro.text.toString()
            if (s.isBlank()) {
                showToast("内容不能为空!")
                return@setOnClickListener
            }
            confirmListener?.invoke(s)
            dismiss()
        }
    }
}
