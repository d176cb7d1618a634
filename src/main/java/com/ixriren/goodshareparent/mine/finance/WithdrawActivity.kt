/*
 * Lets the user request a withdrawal. The FinanceBean passed at launch is shown first, and each
 * resume sets financeTrigger so financeData can replace it. onConfirm checks the typed amount
 * against that bean before handing a WithdrawBean to the view model through withdrawTrigger. A
 * true withdrawResult closes this screen and opens the result screen.
 */
package com.ixriren.goodshareparent.mine.finance

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.ixriren.goodshareparent.R
import com.ixriren.goodshareparent.binding.FinanceBaseBinding
import com.ixriren.goodshareparent.common.MyApp
import com.ixriren.goodshareparent.common.base.BaseDBActivity
import com.ixriren.goodshareparent.common.bean.FinanceBean
import com.ixriren.goodshareparent.common.bean.WithdrawBean
import com.ixriren.goodshareparent.common.ext.activityArgLazy
import com.ixriren.goodshareparent.common.ext.bundleOf
import com.ixriren.goodshareparent.common.ext.formatAymdhms
import com.ixriren.goodshareparent.common.ext.getTrimmedText
import com.ixriren.goodshareparent.common.ext.showToast
import kotlinx.android.synthetic.main.activity_mine_withdraw.*
import java.util.Date

class WithdrawActivity : BaseDBActivity<FinanceBaseBinding, FinanceVM>() {
    /**
     * The bean last shown; onAll and onConfirm read its money and cardNo from here.
     */
    private var financeBean: FinanceBean? = null
    private val argData: FinanceBean? by activityArgLazy("ARG_DATA")
    /**
     * Set only by setFinance, and false until a bean with userNumber 0 arrives.
     */
    private var canWithdraw = false
    override val layoutId: Int
        get() = R.layout.activity_mine_withdraw
    override val viewModel by viewModels<FinanceVM>()

    override fun initView() {
        super.initView()
        setFinance(argData)
    }

    fun onAll(v: View) {
        etAmount.setText(financeBean?.money)
    }

    fun onConfirm(v: View) {
        if (!canWithdraw) {
            showToast("今日提现次数为0")
            return
        }
        val amountStr = etAmount.getTrimmedText()
        if (amountStr.isNullOrBlank()) {
            showToast(etAmount.hint)
            return
        }
        // Text that is not a number becomes 0 and fails the minimum check: "abc" gives 0 and shows
        // the minimum-amount toast.
        val amount = amountStr.toFloatOrNull() ?: 0f
        if (amount < 5) {
            showToast("提现金额最低为5元")
            return
        }
        // A missing bean or withdrawable money gives a balance of 0, so every amount fails the check below.
        val balance = financeBean?.money?.toFloatOrNull() ?: 0f
        if (amount > balance) {
            showToast("超出可提现金额")
            return
        }
        val withdrawTime = Date().formatAymdhms()
        // The amount is sent as the trimmed text, not the parsed number, with the current time
        // formatted by formatAymdhms as the creation date.
        viewModel.withdrawBean = (
            WithdrawBean(
                null,
                uid = MyApp.instance.userId,
                amount = amountStr,
                bankCard = financeBean?.cardNo,
                createDate = withdrawTime
            )
        )
        viewModel.withdrawTrigger.value = true
    }

    override fun initData() {
        super.initData()
        // The title action opens the withdrawal record list.
        titleView.onAction = { WithdrawRecordActivity.start(this) }
        viewModel.financeData.observe(this, Observer(::setFinance))
        viewModel.withdrawResult.observe(this, Observer(::setWithdrawResult))
    }

    override fun onResume() {
        super.onResume()
        // Asks the view model to reload finance data each time the screen returns, so financeData
        // can replace the bean given at launch.
        viewModel.financeTrigger.value = true
    }

    private fun setWithdrawResult(result: Boolean) {
        // A false result leaves the screen open with the entered amount still in place.
        if (result) {
            close()
            WithdrawResultActivity.start(this)
        }
    }

    private fun setFinance(bean: FinanceBean?) {
        financeBean = bean
        binding.setFinance(financeBean)
        binding.executePendingBindings()
        // Only a user number of exactly 0 leaves today's single withdrawal available
        if (bean?.userNumber != 0) {
            canWithdraw = false
            tvNumber.text = "每日可申请提现一次，当前剩余次数：0次"
        } else {
            tvNumber.text = "每日可申请提现一次，当前剩余次数：1次"
            canWithdraw = true
        }
    }

    companion object {
        fun start(context: Context?, bean: FinanceBean?) {
            // Does nothing when context is null. The bean goes under the same "ARG_DATA" key that
            // argData reads.
            context?.let {
                val intent = Intent()
                intent.setClass(it, WithdrawActivity::class.java)
                intent.putExtras(bundleOf("ARG_DATA" to bean))
                it.startActivity(intent)
            }
        }
    }
}
