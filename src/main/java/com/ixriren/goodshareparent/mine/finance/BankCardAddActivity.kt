/*
 * Screen for adding or editing a bank card. A null ARG_DATA extra means add and a non-null one
 * means edit; that bean is bound to the layout and reused on save. Bank and city pickers write
 * their choices straight into text views. onConfirm validates the fields in order, fills the bean,
 * hands it to FinanceVM and sets its trigger. bankCardResult then closes the screen on success.
 */
package com.ixriren.goodshareparent.mine.finance

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.ixriren.goodshareparent.R
import com.ixriren.goodshareparent.ViewIds
import com.ixriren.goodshareparent.binding.BankCardBinding
import com.ixriren.goodshareparent.common.MyApp
import com.ixriren.goodshareparent.common.base.BaseDBActivity
import com.ixriren.goodshareparent.common.bean.BankCardBean
import com.ixriren.goodshareparent.common.ext.activityArgLazy
import com.ixriren.goodshareparent.common.ext.bundleOf
import com.ixriren.goodshareparent.common.ext.getCityPickerDialog
import com.ixriren.goodshareparent.common.ext.getTrimmedText
import com.ixriren.goodshareparent.common.ext.isValidIdCard
import com.ixriren.goodshareparent.common.ext.normalizeIdCard
import com.ixriren.goodshareparent.common.ext.registerForActivityResultCallback
import com.ixriren.goodshareparent.common.ext.showToast
import com.ixriren.goodshareparent.common.view.CleanableEditText
import com.bigkoo.pickerview.view.OptionsPickerView
import kotlinx.coroutines.launch

class BankCardAddActivity : BaseDBActivity<BankCardBinding, FinanceVM>() {
    override val viewModel by viewModels<FinanceVM>()

    override val layoutId = R.layout.activity_mine_bank_card_add

    /**
     * Key must match the one start puts into the extras.
     */
    private val argData by activityArgLazy<BankCardBean?>("ARG_DATA")

    //数据是允许为空的，为空表示添加，不为空表示编辑
    private var bankCard: BankCardBean? = null

    override fun initView() {
        super.initView()
        // Executing bindings now fills the fields before the user edits them.
        binding.setBankCard(argData)
        binding.executePendingBindings()
        //赋值，编辑时使用传入的数据
        bankCard = argData
    }

    //打开城市选择对话框
    private var areaDialog: OptionsPickerView<String>? = null

    /**
     * The city picker is built on the first tap inside a lifecycle-bound coroutine, stored, and
     * reused on later taps.
     */
    fun onBankArea(v: View) {
        val areaDialog = areaDialog
        if (null == areaDialog) {
            lifecycleScope.launch {
                this@BankCardAddActivity.areaDialog = this@BankCardAddActivity.getCityPickerDialog {
                    findViewById<TextView>(ViewIds.tvBankArea).text = it
                }
                this@BankCardAddActivity.areaDialog?.show()
            }
        } else {
            areaDialog.show()
        }
    }

    //打开银行列表 来选择
    private val bankListLauncher =
        registerForActivityResultCallback<String> { res ->
            findViewById<TextView>(ViewIds.tvBankName).text = res
        }

    fun onBankName(v: View) {
        BankListActivity.startForResult(this, bankListLauncher)
    }

    /**
     * Checks run in order: name, ID number, card number, bank. The first failure shows a toast and
     * stops, so nothing is saved.
     */
    fun onConfirm(v: View) {
        //- 姓名。
        val name =
            findViewById<CleanableEditText>(ViewIds.etName)?.getTrimmedText()
        if (name.isNullOrBlank()) {
            // The field's hint doubles as the prompt shown when it is empty.
            showToast(findViewById<CleanableEditText>(ViewIds.etName).hint)
            return
        }
        ///- 身份证号。
        val idCardNo =
            findViewById<CleanableEditText>(ViewIds.etIdCard)?.getTrimmedText()
                ?.normalizeIdCard()
        // The number is normalized before it is checked, so both checks and the saved value use
        // the normalized form.
        if (idCardNo.isNullOrBlank()) {
            showToast(findViewById<CleanableEditText>(ViewIds.etIdCard).hint)
            return
        }
        if (!idCardNo.isValidIdCard()) {
            showToast("请输入有效的身份证号")
            return
        }
        //- 银行卡号。
        val bankCardNo =
            findViewById<CleanableEditText>(ViewIds.etBankCardNo)?.getTrimmedText()
        if (bankCardNo.isNullOrBlank()) {
            showToast(findViewById<CleanableEditText>(ViewIds.etBankCardNo).hint)
            return
        }
        //- 开户银行。
        val bankName =
            findViewById<TextView>(ViewIds.tvBankName)?.getTrimmedText()
        if (bankName.isNullOrBlank()) {
            showToast("请选择开户银行")
            return
        }

        //赋值
        if (null == bankCard) {
            bankCard = BankCardBean().apply {
                uid = MyApp.instance.user?.id?.toString()
                phone = MyApp.instance.user?.phone
            }
        }
        // In edit mode these overwrite fields on the same bean that was passed in.
        bankCard?.name = name
        bankCard?.idCardNo = idCardNo
        bankCard?.bankCardNo = bankCardNo
        bankCard?.bankName = bankName
        // Area is optional and is stored without any check, even if blank.
        bankCard?.bankArea = findViewById<TextView>(ViewIds.tvBankArea)?.getTrimmedText()

        //保存
        viewModel.bankCard = bankCard
        // The bean is handed over and loading is switched on before the trigger is set.
        viewModel.loading.value = true
        //- 城市选择，非必填，可不填
        viewModel.bankCardTrigger.value = true
    }

    override fun initData() {
        super.initData()

        //监听结果
        viewModel.bankCardResult.observe(this) { onSaveResult(it) }
    }

    private fun onSaveResult(result: Boolean) {
        // On failure the screen stays open with its input intact, so the user can retry.
        if (!result) return
        //关闭
        close()
    }

    companion object {
        /**
         * A null context does nothing; leaving data null opens the screen in add mode.
         */
        fun start(context: Context?, data: BankCardBean? = null) {
            context?.apply {
                val intent = Intent()
                intent.setClass(this, BankCardAddActivity::class.java)
                intent.putExtras(
                    bundleOf(
                        "ARG_DATA" to data,
                    )
                )
                startActivity(intent)
            }
        }
    }


}
