/*
 * Dialog holding a code entry view that passes the finished code to onCodeFilled. The caller sets
 * that callback after create(). The listener is attached in initData through requireView, so the
 * dialog's view must already exist at that point.
 */
package com.ixriren.goodshareparent.mine.order.dialog

import com.github.gongw.VerifyCodeView
import com.ixriren.goodshareparent.R
import com.ixriren.goodshareparent.ViewIds
import com.ixriren.goodshareparent.common.base.BaseDialogFragment

class OrderCodeDialog : BaseDialogFragment() {
    companion object Factory {
        fun create(): OrderCodeDialog {
            return OrderCodeDialog()
        }
    }

    override val layoutId: Int
        get() = R.layout.dialog_order_code
    /**
     * The callback is read at the moment the code fills, so it can be set or replaced any time
     * before then; null makes completion do nothing.
     */
    var onCodeFilled : ((String) -> Unit)? = null

    override fun initView() {
        super.initView()
    }

    override fun initData() {
        super.initData()
        val verifyView = requireView().findViewById<VerifyCodeView>(ViewIds.vcv)
        verifyView.setOnAllFilledListener {
            onCodeFilled?.invoke(it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
