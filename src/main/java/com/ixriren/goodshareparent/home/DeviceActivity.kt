/*
 * Opens a screen for one home category, passed in through start under "ARG_DATA". It titles the
 * screen with the item's name and lists the view model's devices. initView attaches a lazily
 * created list adapter to the RecyclerView, adds a divider decoration, and then fills the adapter
 * with viewModel.devices. Nothing in the screen shown here pages, refreshes or handles clicks.
 */
package com.ixriren.goodshareparent.home

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.ixriren.goodshareparent.R
import com.ixriren.goodshareparent.binding.AbstractSearchTitleBinding
import com.ixriren.goodshareparent.common.base.BaseDBActivity
import com.ixriren.goodshareparent.common.base.BaseListAdapter
import com.ixriren.goodshareparent.common.bean.DeviceBean
import com.ixriren.goodshareparent.common.bean.GridItemBean
import com.ixriren.goodshareparent.common.ext.bundleOf
import com.ixriren.goodshareparent.common.ext.getItemDecoration
import com.ixriren.goodshareparent.common.ext.activityArgLazy
import com.ixriren.goodshareparent.common.ext.setDataList
import com.ixriren.goodshareparent.common.view.TitleView

/**
 * Shows the devices of one home category.
 */
class DeviceActivity : BaseDBActivity<AbstractSearchTitleBinding, DeviceListViewModel>() {

    companion object {
        /**
         * Returns without launching when data is null; a null context also does nothing.
         */
        fun start(context: Context?, data: GridItemBean?) {
            if (data == null) {
                return
            }
            context?.apply {
                val intent = Intent().apply {
                    setClass(context, DeviceActivity::class.java)
                    putExtras(bundleOf("ARG_DATA" to data))
                }
                startActivity(intent)
            }
        }
    }

    private val mArgData: GridItemBean? by activityArgLazy("ARG_DATA")

    /**
     * Each row is inflated from adapter_device_item; the adapter is created the first time
     * initView uses it.
     */
    private val deviceAdapter: BaseListAdapter<DeviceBean> by lazy {
        BaseListAdapter<DeviceBean>(R.layout.adapter_device_item)
    }

    private val mViewModel: DeviceListViewModel by viewModels()

    override val layoutId: Int get() {
        return R.layout.activity_home_device
    }

    override val viewModel: DeviceListViewModel get() {
        return mViewModel
    }

    override fun initData() {
        super.initData()
    }

    override fun initView() {
        super.initView()
        // A missing argument or name gives a null title.
        findViewById<TitleView>(R.id.titleView).apply {
            setTitle(getArgItem()?.name?.toString())
        }

        findViewById<RecyclerView>(R.id.rvList).apply {
            adapter = deviceAdapter
            addItemDecoration(context.getItemDecoration())
        }
        // Runs after the adapter is attached, so the device list is shown as soon as it is set.
        deviceAdapter.setDataList(viewModel.devices)
    }

    private fun getArgItem(): GridItemBean? {
        return mArgData
    }

}
