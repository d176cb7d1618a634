/*
 * Shows a form for creating or editing a store entry and submits it through StoreManageVM.
 * initView fills the form from the StoreBean passed under "ARG_DATA" and chooses which panels to
 * show from its storeState. Address and qualification photos are picked in other screens and come
 * back through onActivityResult. onConfirm checks the fields in order, copies them onto a bean and
 * calls the view model. The saveResult observer then clears the pictures directory and closes the
 * screen.
 */
package com.ixriren.goodshareparent.mine.store

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.viewModels
import androidx.core.widget.NestedScrollView

import com.jaredrummler.materialspinner.MaterialSpinner
import com.ixriren.goodshareparent.R
import com.ixriren.goodshareparent.binding.StoreEditBinding
import com.ixriren.goodshareparent.common.MyApp
import com.ixriren.goodshareparent.common.base.BaseDBActivity
import com.ixriren.goodshareparent.common.bean.DictBean
import com.ixriren.goodshareparent.common.bean.StoreBean
import com.ixriren.goodshareparent.common.ext.activityArgLazy
import com.ixriren.goodshareparent.common.ext.bundleOf
import com.ixriren.goodshareparent.common.ext.getTrimmedText
import com.ixriren.goodshareparent.common.ext.isValidIdCard
import com.ixriren.goodshareparent.common.ext.normalizeIdCard
import com.ixriren.goodshareparent.common.ext.setColorSpanText
import com.ixriren.goodshareparent.common.ext.showToast
import com.ixriren.goodshareparent.common.util.StorageUtil
import com.ixriren.goodshareparent.common.view.CleanableEditText
import com.ixriren.goodshareparent.common.view.MySpinner
import com.ixriren.goodshareparent.common.web.WebActivity

class StoreAddActivity : BaseDBActivity<StoreEditBinding, StoreManageVM>() {
    /**
     * Null when the screen is opened to add a new store rather than edit one.
     */
    private val storeBean by activityArgLazy<StoreBean>("ARG_DATA")
    private var storeType: DictBean? = null
    /**
     * Order is front ID card, back ID card, business licence, other licence; onConfirm reads
     * indexes 0 to 3 in this same order.
     */
    private var qualificationImages: Array<String?>? = null
    private var dictList: List<DictBean>? = null

    companion object Launcher {
        /**
         * Does nothing when activity is null; a null bean is still put into the extras, which
         * opens the screen in add mode.
         */
        fun start(activity: Activity?, bean: StoreBean?) {
            activity?.let {
                val intent = Intent()
                intent.setClass(it, StoreAddActivity::class.java)
                intent.putExtras(bundleOf("ARG_DATA" to bean))
                it.startActivity(intent)
            }
        }
    }

    override val viewModel: StoreManageVM by viewModels()

    override val layoutId = R.layout.activity_store_add

    override fun initView() {
        super.initView()
        binding.store = storeBean
        binding.executePendingBindings()
        findViewById<NestedScrollView>(R.id.layStore).apply {
            // With storeState 0 the form is hidden and only the tip shows; with 1 the form and the
            // fail tip both show. A null storeBean leaves the form visible and both tips hidden.
            visibility = if (storeBean?.storeState == 0) View.GONE else View.VISIBLE
        }
        findViewById<LinearLayout>(R.id.layTip).apply {
            visibility = if (storeBean?.storeState == 0) View.VISIBLE else View.GONE
        }
        findViewById<TextView>(R.id.tvFailTip).apply {
            visibility = if (storeBean?.storeState == 1) View.VISIBLE else View.GONE
        }
        qualificationImages = arrayOf(
            storeBean?.idCardFront,
            storeBean?.idCardBack,
            storeBean?.businessLicence,
            storeBean?.otherLicence
        )
        val contentText = " 我已阅读并同意《好享爸妈商家入驻协议》"
        findViewById<CheckBox>(R.id.cbAgreement).apply {
            setColorSpanText(
                contentText,
                listOf("《好享爸妈商家入驻协议》"),
                arrayOf(View.OnClickListener { WebActivity.start(this@StoreAddActivity, "", "") })
            )
        }
        if (storeBean?.id != null) {
            findViewById<Button>(R.id.btnConfirm).text = ""
        }
    }

    /**
     * 保存结果回调，成功后清理并关闭页面
     */
    private fun onAgreedChanged(agreed: Boolean) {
        if (!agreed) {
            return
        }
        StorageUtil.clearPicturesDirectory()
        close()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 100) {
                // A missing extra shows an empty address rather than keeping the old one.
                val address = data?.getStringExtra("RESULT_DATA") ?: ""
                findViewById<TextView>(R.id.tvAddress).text = address
            } else if (requestCode == 101) {
                // Replaces the whole array, so a result without the extra sets it to null.
                qualificationImages = data?.getStringArrayExtra("RESULT_DATA")
            }
        }
    }

    /**
     * 商家地址
     */
    fun onAddress(v: View) {
        StoreAddressActivity.start(this, 100, "")
    }

    /**
     * 完成按钮
     */
    fun onConfirm(v: View) {
        // Each check toasts the field's own hint and stops at the first empty field, so only one
        // message shows per tap.
        if (findViewById<CleanableEditText>(R.id.etName)?.getTrimmedText().isNullOrBlank()) {
            showToast(findViewById<CleanableEditText>(R.id.etName).hint)
            return
        }
        if (findViewById<CleanableEditText>(R.id.etSubName)?.getTrimmedText().isNullOrBlank()) {
            showToast(findViewById<CleanableEditText>(R.id.etSubName).hint)
            return
        }
        if (findViewById<CleanableEditText>(R.id.etPhone)?.getTrimmedText().isNullOrBlank()) {
            showToast(findViewById<CleanableEditText>(R.id.etPhone).hint)
            return
        }
        if (findViewById<TextView>(R.id.tvAddress)?.getTrimmedText().isNullOrBlank()) {
            showToast(findViewById<TextView>(R.id.tvAddress).hint)
            return
        }
        if (findViewById<CleanableEditText>(R.id.etOwnerName)?.getTrimmedText().isNullOrBlank()) {
            showToast(findViewById<CleanableEditText>(R.id.etOwnerName).hint)
            return
        }
        // The ID number is normalized first, so the blank check and the validity check both see
        // the same value that gets saved.
        val normalizedIdCard = findViewById<CleanableEditText>(R.id.etOwnerIdCard)
            ?.getTrimmedText()
            ?.normalizeIdCard()
        if (normalizedIdCard.isNullOrBlank()) {
            showToast(findViewById<CleanableEditText>(R.id.etOwnerIdCard).hint)
            return
        }
        if (!normalizedIdCard.isValidIdCard()) {
            showToast("请输入有效的法人身份证号")
            return
        }

        // binding.store was set to storeBean in initView, so in edit mode these fields are written
        // onto the passed-in bean itself.
        val bean = binding.store ?: StoreBean()
        bean.apply {
            uid = MyApp.instance.user?.id
            name = findViewById<CleanableEditText>(R.id.etName)?.getTrimmedText()
            subName = findViewById<CleanableEditText>(R.id.etSubName)?.getTrimmedText()
            phone = findViewById<CleanableEditText>(R.id.etPhone)?.getTrimmedText()
            address = findViewById<TextView>(R.id.tvAddress)?.getTrimmedText()
            ownerName = findViewById<CleanableEditText>(R.id.etOwnerName)?.getTrimmedText()
            ownerIdentityNumber = normalizedIdCard
            // Inside apply, the qualified name is needed to read the activity's selected DictBean
            // instead of the bean's own storeType field.
            storeType = this@StoreAddActivity.storeType?.id
            // Every submission resets the state to 0, which initView treats as the state that
            // hides the form.
            storeState = 0
        }
        // The bean has already been filled at this point, so returning here leaves those field
        // changes on it.
        if (qualificationImages.isNullOrEmpty()) {
            showToast("")
            return
        }
        bean.idCardFront = qualificationImages!![0]
        bean.idCardBack = qualificationImages!![1]
        bean.businessLicence = qualificationImages!![2]
        bean.otherLicence = qualificationImages!![3]
        viewModel.setStoreValue(bean)
        viewModel.updateStore(false)
    }

    /**
     * 资质照片
     */
    fun onQualification(v: View) {
        QualificationActivity.start(this, 101, qualificationImages)
    }

    override fun initData() {
        super.initData()
        // Both observers are registered before refresh() is called, so the dictionary load that
        // refresh() starts reaches populateTypeSpinner.
        viewModel.dicts.observe(this, ::populateTypeSpinner)
        viewModel.saveResult.observe(this, ::onAgreedChanged)
        viewModel.refresh()
        findViewById<MySpinner>(R.id.spType).apply {
            setOnItemSelectedListener(MaterialSpinner.OnItemSelectedListener<Any> { _, position, _, _ ->
                storeType = dictList?.get(position)
            })
        }
        findViewById<CheckBox>(R.id.cbAgreement)
            .setOnCheckedChangeListener { _, isChecked ->
                findViewById<Button>(R.id.btnConfirm).apply {
                    // The confirm button follows the agreement checkbox, so onConfirm only runs
                    // after the user has ticked it.
                    this.isEnabled = isChecked
                }
            }
    }

    private fun populateTypeSpinner(list: List<DictBean>?) {
        // Kept even when empty so the spinner listener indexes the current list.
        dictList = list
        if (list.isNullOrEmpty()) {
            return
        }
        // Preselects the bean's saved type. With ids [3, 5, 7] and storeType 5 the index is 1. If
        // there is no match, indexOfFirst gives -1, which falls back to 0, the first entry.
        var currentIndex = list.indexOfFirst { it.id == storeBean?.storeType }
        if (currentIndex < 0) {
            currentIndex = 0
        }
        storeType = list.getOrNull(currentIndex)
        findViewById<MySpinner>(R.id.spType).setDataList(list.map { it.name ?: "" }, currentIndex)
    }
}
