/*
 * Handles a form that creates a new service item or edits one passed in under "ARG_DATA". initView
 * fills the form from that bean, and onConfirm validates the form and hands the bean to
 * ServiceAddVM.submit. The main picture arrives through PictureSelector as request code 188. The
 * detail and purchase-notes texts come back from RichEditorActivity through two result launchers.
 * The view model's success and message LiveData drive the outcome: a true success clears the
 * pictures directory and closes the screen, and a null message also closes it.
 */
package com.ixriren.goodshareparent.mine.service

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.AdapterView
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.activity.viewModels
import com.luck.picture.lib.PictureSelector
import com.ixriren.goodshareparent.R
import com.ixriren.goodshareparent.ViewIds as vid
import com.ixriren.goodshareparent.binding.ServiceEditBaseBinding
import com.ixriren.goodshareparent.common.MyApp
import com.ixriren.goodshareparent.common.adapter.SpinnerArrayAdapter
import com.ixriren.goodshareparent.common.base.BaseDBActivity
import com.ixriren.goodshareparent.common.bean.ServiceBean
import com.ixriren.goodshareparent.common.dialog.ConfirmDialog
import com.ixriren.goodshareparent.common.dialog.PictureSelectDialog
import com.ixriren.goodshareparent.common.ext.activityArgLazy
import com.ixriren.goodshareparent.common.ext.bundleOf
import com.ixriren.goodshareparent.common.ext.getPictureOptions
import com.ixriren.goodshareparent.common.ext.getTrimmedText
import com.ixriren.goodshareparent.common.ext.isValidPrice
import com.ixriren.goodshareparent.common.ext.loadImage
import com.ixriren.goodshareparent.common.ext.registerForActivityResultCallback
import com.ixriren.goodshareparent.common.ext.showPictureSelector
import com.ixriren.goodshareparent.common.ext.showToast
import com.ixriren.goodshareparent.common.ext.toHtml
import com.ixriren.goodshareparent.common.listener.NoOpItemSelectedListener
import com.ixriren.goodshareparent.common.util.StorageUtil
import com.ixriren.goodshareparent.common.view.CleanableEditText
import com.ixriren.goodshareparent.common.view.TitleView
import com.ixriren.goodshareparent.common.web.RichEditorActivity

class ServiceAddActivity : BaseDBActivity<ServiceEditBaseBinding, ServiceAddVM>() {

    /**
     * These are kept outside the binding because they come back from the rich editor and are
     * written into the bean only in onConfirm.
     */
    private var detail: String? = null//服务详情
    private var purchaseNotes: String? = null//购买须知


    //图片选择弹窗
    private val pictureDialog: PictureSelectDialog by lazy {
        getPictureOptions()
    }


    //服务主图地址
    private var picUrl: String? = null

    //富文本编辑返回
    private val detailLauncher = registerForActivityResultCallback<String> {
        // The raw string is stored for submission, and the text view shows it rendered through
        // toHtml.
        detail = it
        findViewById<TextView>(vid.tvDetail).text = it.toHtml()
    }

    private val noteLauncher = registerForActivityResultCallback<String> {
        purchaseNotes = it
        findViewById<TextView>(vid.tvNote).text = it.toHtml()
    }

    /**
     * This is null when the screen is launched without a bean, which puts it in add mode.
     */
    private val serviceBean: ServiceBean? by activityArgLazy("ARG_DATA")

    /**
     * The list order must match the spinner positions, because priceType stores the selected index
     * into this list.
     */
    private val priceTypes by lazy {
        resources.getStringArray(R.array.service_price_cycle).toList()
    }

    override val viewModel: ServiceAddVM by viewModels()

    override val layoutId: Int = R.layout.activity_mine_service_add

    private fun showDeleteConfirm() {
        // Confirming does not delete anything here. It points viewModel.service at the original
        // bean and sets loading3 to true, and the outcome returns through viewModel.message.
        val a1 = ConfirmDialog.newInstance(data = null, title = "是否确认删除该服务项目？", confirmText = "删除")
        a1.confirmAction = {
            viewModel.service = serviceBean
            viewModel.loading3.value = true
            a1.dismiss()
        }
        a1.showInActivity(this)
    }

    /**
     * This runs for every value posted to viewModel.message. A null value closes the page, and any
     * text is shown in a dialog titled "无法删除".
     */
    private fun onDeleteResult(msg: String?) {
        if (msg == null) {
            //无错误信息则关闭当前页
            close()
        } else {
            val a1 = ConfirmDialog.newInstance(msg, "无法删除", false)
            a1.confirmAction = { a1.dismiss() }
            a1.showInActivity(this)
        }
    }

    private fun showPicture() {
        // While no URL is set, the pick button stays visible. Once a URL exists, the button is
        // swapped for the image preview.
        if (picUrl.isNullOrBlank()) return
        findViewById<View>(vid.btnPickImage).visibility = View.GONE
        findViewById<ImageView>(vid.ivLogo).visibility = View.VISIBLE
        loadImage(findViewById<ImageView>(vid.ivLogo), picUrl)
    }

    /*图片选择*/
    fun addPicture(v: View) {
        // The handler is reassigned on each open. The chosen option goes to showPictureSelector,
        // and its result returns through onActivityResult with code 188.
        pictureDialog.onItemSelected = {
            showPictureSelector(it)
        }
        pictureDialog.showInActivity(this)
    }

    private fun finishIfSaved(saved: Boolean) {
        // A false value is ignored, so the form stays open after a failed save.
        if (!saved) return
        StorageUtil.clearPicturesDirectory()
        close()
    }

    override fun initView() {
        super.initView()

        // Edit mode depends on the bean having an id. A bean without an id keeps the default title
        // and gets no delete text.
        if (serviceBean?.id != null) {
            findViewById<TitleView>(vid.titleView).setTitle("编辑服务")
            findViewById<TitleView>(vid.titleView).setActionText("删除")
        }

        //编辑or新增
        binding.setBean(serviceBean)
        // This applies the bean to the bound views immediately, before the code below reads and
        // sets the remaining widgets.
        binding.executePendingBindings()

        detail = serviceBean?.detail
        purchaseNotes = serviceBean?.purchaseNotes
        picUrl = serviceBean?.pic
        showPicture()

        val sp = findViewById<Spinner>(vid.spPriceType)
        sp.adapter = SpinnerArrayAdapter(this, priceTypes)
        // A missing bean or priceType selects index 0, the first cycle.
        sp.setSelection(serviceBean?.priceType ?: 0)

        // The discount section starts checked only when a non-blank discount price exists. For
        // example, null or "" leaves it unchecked and hidden.
        val showDiscountPrice = serviceBean?.discountPrice.isNullOrBlank().not()

        //显示折扣价
        findViewById<CheckBox>(vid.cbDiscountPrice).isChecked = showDiscountPrice
        findViewById<LinearLayout>(vid.layDiscountPrice).visibility = if (showDiscountPrice) View.VISIBLE else View.GONE

        //服务价格单位
        findViewById<TextView>(vid.tvDiscountPriceType).text = priceTypes[sp.selectedItemPosition]
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are dropped before the request code is checked.
        if (resultCode != RESULT_OK) return

        when (requestCode) {
            //选择图片之后的处理
            188 -> {
                // Entries without a compressPath are dropped, and only the first one left is used.
                // If none remain, the picture and the dialog stay unchanged.
                val result = PictureSelector.obtainMultipleResult(data).mapNotNull {
                    it.compressPath
                }
                if (result.isNotEmpty()) {
                    //更新图片地址
                    picUrl = result[0]
                    showPicture()

                    //关闭弹窗
                    pictureDialog.dismiss()
                }
            }
        }
    }

    //校验数据并提交
    fun onConfirm(v: View) {

        //基本信息
        val bean = serviceBean ?: ServiceBean().apply {
            // A new bean gets the current user's id. In edit mode the bean passed in is changed in
            // place.
            uid = MyApp.instance.userId
        }

        // Every field is copied into the bean before any check runs.
        bean.name = findViewById<CleanableEditText>(vid.etName).getTrimmedText()
        bean.subName = findViewById<CleanableEditText>(vid.etSubName).getTrimmedText()
        bean.price = findViewById<CleanableEditText>(vid.etPrice).getTrimmedText()
        bean.discountPrice = findViewById<CleanableEditText>(vid.etDiscountPrice).getTrimmedText()

        bean.detail = detail
        bean.purchaseNotes = purchaseNotes

        // The picture is checked first, before either price.
        if (picUrl.isNullOrBlank()) {
            showToast("请上传服务主图")
            return
        }
        bean.pic = picUrl

        bean.priceType = findViewById<Spinner>(vid.spPriceType).selectedItemPosition

        //原价
        if (!bean.price.isValidPrice()) {
            // isValidPrice decides acceptance, and the toast states the 0.01 minimum.
            showToast("门店价最低为0.01元")
            return
        }

        //折扣价
        if (findViewById<CheckBox>(vid.cbDiscountPrice).isChecked) {
            if (!bean.discountPrice.isValidPrice()) {
                showToast("折扣价最低为0.01元")
                return
            }
        }

        viewModel.service = bean

        // The outcome is not returned here. It arrives later through the success observer
        // registered in initEvent.
        viewModel.submit()
    }

    fun onDetail(v: View) {
        // The current text is passed in so the editor opens with it, and the result comes back
        // through detailLauncher.
        RichEditorActivity.start(this, detailLauncher, "服务详情", detail)
    }

    fun onNote(v: View) {
        RichEditorActivity.start(this, noteLauncher, "购买须知", purchaseNotes)
    }

    override fun initEvent() {
        super.initEvent()
        viewModel.success.observe(this) {
            finishIfSaved(it)
        }

        viewModel.message.observe(this) {
            onDeleteResult(it)
        }

        // The delete dialog is wired to the title action even in add mode, where no action text is
        // set.
        findViewById<TitleView>(vid.titleView).onAction = {
            showDeleteConfirm()
        }

        // Toggling only changes visibility. The discount field keeps its text when hidden.
        findViewById<CheckBox>(vid.cbDiscountPrice).setOnCheckedChangeListener { buttonView, isChecked ->
            val v = if (isChecked) View.VISIBLE else View.GONE
            findViewById<LinearLayout>(vid.layDiscountPrice).visibility = v
        }

        findViewById<Spinner>(vid.spPriceType).onItemSelectedListener = object : NoOpItemSelectedListener() {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // This keeps the discount unit label in step with the spinner after the initial
                // value set in initView.
                findViewById<TextView>(vid.tvDiscountPriceType).text = priceTypes[position]
            }
        }
    }

    companion object AddLauncher {
        /**
         * The bean is stored under "ARG_DATA", the key serviceBean reads. A null bean opens add
         * mode, and a null context does nothing.
         */
        fun launch(context: Context?, bean: ServiceBean? = null) {
            if (context != null) {
                val intent = Intent()
                intent.setClass(context, ServiceAddActivity::class.java)
                intent.putExtras(bundleOf("ARG_DATA" to bean))
                context.startActivity(intent)
            }
        }
    }
}
