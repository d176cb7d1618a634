/*
 * Lists shipping addresses in a RecyclerView and opens the add/edit screen for them. The view
 * model's addressList LiveData feeds the adapter through setAddresses, and refresh is requested on
 * every resume, so the list reloads after the edit screen closes. A tapped row passes its bean to
 * ShippingAddressAddActivity, while onAdd passes none, which opens that screen in add mode.
 */
package com.ixriren.goodshareparent.mine.setting

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.ixriren.goodshareparent.R
import com.ixriren.goodshareparent.ViewIds
import com.ixriren.goodshareparent.binding.ListBaseBinding2
import com.ixriren.goodshareparent.common.base.BaseDBActivity
import com.ixriren.goodshareparent.common.base.BaseListAdapter
import com.ixriren.goodshareparent.common.bean.ShippingAddressBean
import com.ixriren.goodshareparent.common.ext.bundleOf
import com.ixriren.goodshareparent.common.ext.setDataList

class ShippingAddressActivity : BaseDBActivity<ListBaseBinding2, ShippingAddressVM>() {

    companion object {

        /**
         * Does nothing when the context is null, and sends an empty extras bundle because this
         * screen reads no arguments.
         */
        fun start(context: Context?) {
            if (context != null) {
                val intent = Intent()
                intent.setClass(context, ShippingAddressActivity::class.java)
                intent.putExtras(bundleOf())
                context.startActivity(intent)
            }
        }
    }

    override val layoutId: Int
        get() = R.layout.activity_shipping_address
    override val viewModel: ShippingAddressVM by viewModels()

    private val listAdapter by lazy {
        BaseListAdapter<ShippingAddressBean>(R.layout.adapter_shipping_address)
    }

    override fun initView() {
        super.initView()
        // Because of the safe call, a layout without rvList leaves the adapter unattached without
        // failing.
        findViewById<RecyclerView>(ViewIds.rvList)?.adapter = listAdapter
    }

    override fun onResume() {
        super.onResume()
        // Runs on the first resume as well, so this one call both loads the list when the screen
        // opens and reloads it after a save or delete.
        viewModel.refresh()
    }

    override fun initEvent() {
        super.initEvent()
        // The observer is tied to this activity's lifecycle, so updates only reach the adapter
        // while the screen is active.
        viewModel.addressList.observe(this, Observer {
            setAddresses(it)
        })
        // Tapping an entry opens it for editing
        listAdapter.setOnItemClickListener { _, _, position ->
            ShippingAddressAddActivity.start(this, listAdapter.getItem(position))
        }
    }

    private fun setAddresses(it: List<ShippingAddressBean>?) {
        listAdapter.setDataList(it)
    }

    fun onAdd(v: View) {
        ShippingAddressAddActivity.start(this)
    }
}
