/*
 * A form that creates or edits one shipping address. A bean passed under the "ARG_DATA" extra
 * fills the data binding, and its id decides between the add title and a delete action. onSave
 * checks the fields in a fixed order, copies them into the bean, hands it to the view model and
 * sets saveTrigger. Delete hands over the same bean and sets deleteTrigger instead. A true value
 * from saveResult or deleteResult closes the screen.
 */
package com.ixriren.goodshareparent.mine.setting

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.ixriren.goodshareparent.R
import com.ixriren.goodshareparent.ViewIds
import com.ixriren.goodshareparent.binding.ShippingAddressBinding
import com.ixriren.goodshareparent.common.MyApp
import com.ixriren.goodshareparent.common.base.BaseDBActivity
import com.ixriren.goodshareparent.common.bean.ShippingAddressBean
import com.ixriren.goodshareparent.common.ext.activityArgLazy
import com.ixriren.goodshareparent.common.ext.bundleOf
import com.ixriren.goodshareparent.common.ext.getCityPickerDialog
import com.ixriren.goodshareparent.common.ext.getTrimmedText

import com.ixriren.goodshareparent.common.ext.showToast
import com.ixriren.goodshareparent.common.view.CleanableEditText
import com.ixriren.goodshareparent.common.view.TitleView
import com.bigkoo.pickerview.view.OptionsPickerView
import kotlinx.coroutines.launch

class ShippingAddressAddActivity : BaseDBActivity<ShippingAddressBinding, ShippingAddressVM>() {

    companion object {

        /**
         * Leaving bean null opens the add mode. The "ARG_DATA" key must match the one read by
         * activityArgLazy below.
         */
        fun start(context: Context?, bean: ShippingAddressBean? = null) {
            if (context != null) {
                val intent = Intent()
                intent.setClass(context, ShippingAddressAddActivity::class.java)
                intent.putExtras(bundleOf("ARG_DATA" to bean))
                context.startActivity(intent)
            }
        }
    }


    override val layoutId: Int
        get() = R.layout.activity_shipping_address_add
    override val viewModel: ShippingAddressVM by viewModels()
    private val addressArg: ShippingAddressBean? by activityArgLazy("ARG_DATA")
    /**
     * This is the bean being edited. It starts as the same object as addressArg and is created in
     * onSave only when no bean was passed.
     */
    private var address: ShippingAddressBean? = null
    private var locationPicker: OptionsPickerView<String>? = null

    override fun initView() {
        super.initView()
        binding.setAddress(addressArg)
        // Applies the bound values at once, so the fields already show the existing address before
        // anything reads them.
        binding.executePendingBindings()
        address = addressArg
        // A missing bean or a bean without an id counts as a new address. Otherwise the title
        // action becomes delete, and its handler is set in initEvent.
        if (address?.id == null) {
            findViewById<TitleView>(ViewIds.titleView)!!.setTitle("添加收货地址")
        } else {
            findViewById<TitleView>(ViewIds.titleView)!!.setActionText("删除")
        }
    }

    fun onLocation(v: View) {
        // The picker is built once on first use, afterwards it is only shown again
        locationPicker.let {
            if (it == null) {
                // The picker is built inside lifecycleScope, so building it is cancelled if the
                // activity is destroyed first.
                lifecycleScope.launch {
                    locationPicker =
                        getCityPickerDialog {
                            // The chosen location text goes into tvLoc, and onSave later reads it
                            // as the area.
                            findViewById<TextView>(ViewIds.tvLoc)!!.text = it
                        }
                    locationPicker?.show()
                }
            } else {
                locationPicker?.show()
            }
        }
    }

    fun onSave(v: View) {
        // The first blank required field stops the save and shows that field's hint as a toast.
        // The order is name, phone, area, then detail, and the detail hint gets a prompt prefix.
        val name = findViewById<CleanableEditText>(ViewIds.etName)?.getTrimmedText()
        if (name.isNullOrBlank()) {
            showToast(findViewById<EditText>(ViewIds.etName)!!.hint)
            return
        }
        val phone = findViewById<CleanableEditText>(ViewIds.etPhone)?.getTrimmedText()
        if (phone.isNullOrBlank()) {
            showToast(findViewById<EditText>(ViewIds.etPhone)!!.hint)
            return
        }
        val area = findViewById<TextView>(ViewIds.tvLoc)?.getTrimmedText()
        if (area.isNullOrBlank()) {
            showToast(findViewById<TextView>(ViewIds.tvLoc)!!.hint)
            return
        }
        val detail = findViewById<CleanableEditText>(ViewIds.etDetail)?.getTrimmedText()
        if (detail.isNullOrBlank()) {
            showToast("请输入${findViewById<EditText>(ViewIds.etDetail)!!.hint}")
            return
        }
        // A new bean gets its uid from the current user's id as a string. The uid is null if there
        // is no user.
        if (address == null) {
            address = ShippingAddressBean()
            val uid = MyApp.instance.user?.id?.toString()
            address?.uid = uid
        }
        address?.name = name
        address?.phone = phone
        address?.area = area
        address?.address = detail
        // Postcode and the default flag are optional and not checked. isDefault is stored as 1
        // when the switch is on and 0 otherwise.
        address?.postCode = findViewById<AppCompatEditText>(ViewIds.etPostCode)!!.text.toString().trim()
        address?.isDefault = if (findViewById<Switch>(ViewIds.cbDefault)!!.isChecked) 1 else 0
        viewModel.address = address
        // Setting saveTrigger is the only save request made here. The outcome arrives through
        // saveResult.
        viewModel.loading.value = true
        viewModel.saveTrigger.value = true
    }

    override fun initEvent() {
        super.initEvent()
        viewModel.saveResult.observe(this, Observer {
            onLoadingChanged(it)
        })
        viewModel.deleteResult.observe(this, Observer {
            onLoadingChanged(it)
        })
        // Sends the current bean for deletion. The action text is set only in edit mode.
        findViewById<TitleView>(ViewIds.titleView)!!.onAction = {
            viewModel.address = address
            viewModel.deleteTrigger.value = true
        }
    }

    private fun onLoadingChanged(it: Boolean) {
        // False results are ignored and keep the form open. Only a true result closes it.
        if (!it) {
            return
        }
        close()
    }
}
