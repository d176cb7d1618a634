/*
 * Base view model holding the network API from RetrofitClient and the loading and refreshing
 * LiveData that screens observe. checkResponse decides whether a response bean counts as success
 * and shows the matching error toast. refresh sets both flags to true together.
 */
package com.ixriren.goodshareparent.common.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixriren.goodshareparent.common.MyApp
import com.ixriren.goodshareparent.common.bean.ResponseBean
import com.ixriren.goodshareparent.common.ext.showToast
import com.ixriren.goodshareparent.common.net.RetrofitClient
import com.ixriren.goodshareparent.common.util.ExceptionUtil

open class BaseViewModel : ViewModel() {

    protected val apiService = RetrofitClient.instance.api
    val loading = MutableLiveData<Boolean>()
    private val refreshing = MutableLiveData<Boolean>()

    /**
     * True only for a non-null successful bean. With no network, the network error toast shows
     * even if showError is false.
     */
    protected fun checkResponse(bean: ResponseBean<*>?, showError: Boolean = true): Boolean {
        if (bean != null && bean.isSuccess) {
            return true
        }
        // For example, a null bean while connected with showError true shows the server error
        // message, and a failed bean carrying a msg shows that msg.
        if (!MyApp.instance.networkConnected) {
            showToast(ExceptionUtil.getNetworkErrorMessage())
        } else if (showError) {
            showToast(bean?.msg ?: ExceptionUtil.getServerErrorMessage())
        }
        return false
    }

    /**
     * Returns the mutable LiveData itself, so observers can also write to it.
     */
    fun getRefreshing() = refreshing

    open fun refresh() {
        // Setting value directly must happen on the main thread.
        loading.value = true
        refreshing.value = true
    }

}
