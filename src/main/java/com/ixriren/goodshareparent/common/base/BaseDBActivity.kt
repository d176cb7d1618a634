/*
 * Data-binding activity base that replaces setContentView with a binding, gives it the view model
 * and lifecycle, and makes pull-to-refresh call viewModel.refresh.
 */
package com.ixriren.goodshareparent.common.base

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.ixriren.goodshareparent.common.c.LoadingObserver

/**
 * 基于数据绑定的Activity基类
 */
abstract class BaseDBActivity<DB : ViewDataBinding, VM : BaseViewModel> : BaseActivity() {
    protected abstract val viewModel: VM
    protected lateinit var binding: DB

    override fun initLayout() {
        binding = DataBindingUtil.setContentView(this, layoutId)
        // With a lifecycle owner set, LiveData used in the layout updates the views on its own.
        binding.setLifecycleOwner(this)
        // 将 ViewModel 设置为布局变量
        binding.setVariable(13, viewModel)
        binding.executePendingBindings()
        // 添加Loading状态监听，处理Loading状态显示与隐藏
        viewModel.loading.observe(this, LoadingObserver(this))
    }

    override fun onRefreshData() {
        super.onRefreshData()
        viewModel.refresh()
    }

}
