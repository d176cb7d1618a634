/*
 * Collects reply text in a dialog. Blank or whitespace-only input is rejected with a toast and the
 * dialog stays open; any other text goes to callback before the dialog dismisses. The caller must
 * set callback before the user confirms, otherwise the text is dropped.
 */
package com.ixriren.goodshareparent.mine.comment.reply

import android.widget.Button
import android.widget.EditText
import com.ixriren.goodshareparent.R
import com.ixriren.goodshareparent.common.base.BaseDialogFragment
import com.ixriren.goodshareparent.common.ext.showToast

class ReplyDialog : BaseDialogFragment() {

    companion object {
        fun newInstance(): ReplyDialog {
            return ReplyDialog()
        }
    }

    override val layoutId: Int get() {
        return R.layout.dialog_comment_reply
    }

    override fun initView() {

    }

    override fun initData() {
        requireView().findViewById<Button>(R.id.btnConfirm).setOnClickListener {
            val etText = requireView().findViewById<EditText>(R.id.etContent)
            // The text is passed on untrimmed; isBlank is used only to reject input that is empty
            // or all whitespace.
            val text = etText.text.toString()
            if (text.isBlank()) {
                showToast("内容不能为空!")
                return@setOnClickListener
            }
            callback?.invoke(text)
            dismiss()
        }
    }

    var callback: ((String) -> Unit)? = null

}
