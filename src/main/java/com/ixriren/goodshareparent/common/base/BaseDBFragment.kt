/*
 * Data-binding fragment base: inflateView builds the binding from layoutId without attaching it to
 * container, hands it the view model, and observes the view model's loading flag.
 */
package com.ixriren.goodshareparent.common.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.ixriren.goodshareparent.common.c.LoadingObserver

/**
 * 基于数据绑定的Fragment基类
 */
abstract class BaseDBFragment<DB : ViewDataBinding, VM : BaseViewModel> : BaseFragment() {
    protected abstract val viewModel: VM
    protected lateinit var binding: DB
    protected override fun inflateView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        // Uses viewLifecycleOwner rather than the fragment, so observers stop when the view is
        // destroyed and attach again to a new view.
        binding.setLifecycleOwner(viewLifecycleOwner)
        // 将 ViewModel 设置为布局变量
        binding.setVariable(13, viewModel)
        binding.executePendingBindings()
        // 添加Loading状态监听，处理Loading状态显示与隐藏
        viewModel.loading.observe(viewLifecycleOwner, LoadingObserver(requireActivity()))
        return binding.root
    }

    override fun loadData2() {
        super.loadData2()
        // Runs the base class's work first, then asks the view model to reload.
        viewModel.refresh()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
