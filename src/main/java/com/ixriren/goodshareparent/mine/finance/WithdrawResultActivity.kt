/*
 * Shows the withdrawal result layout. start opens it with no extras when given a non-null context,
 * and initView adds nothing beyond the base class setup.
 */
package com.ixriren.goodshareparent.mine.finance

import android.content.Context
import android.content.Intent
import com.ixriren.goodshareparent.R
import com.ixriren.goodshareparent.common.base.BaseActivity
import com.ixriren.goodshareparent.common.ext.bundleOf

class WithdrawResultActivity : BaseActivity() {
    companion object WithdrawResultLauncher {
        fun start(context: Context?) {
            if (context != null) {
                val intent = Intent()
                intent.setClass(context, WithdrawResultActivity::class.java)
                intent.putExtras(bundleOf())
                context.startActivity(intent)
            }
        }
    }

    override val layoutId: Int = R.layout.activity_mine_withdraw_result

    override fun initView() {
        super.initView()

    }
}
