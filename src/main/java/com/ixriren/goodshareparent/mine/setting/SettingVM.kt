/*
 * Works out the cache size string with CacheUtil on the IO dispatcher and exposes it through
 * liveData. clearCache turns on loading, clears the cache, then works out the size again.
 */
package com.ixriren.goodshareparent.mine.setting

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixriren.goodshareparent.common.base.BaseViewModel
import com.ixriren.goodshareparent.common.util.CacheUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SettingVM : BaseViewModel() {
    val liveData = MutableLiveData<String?>()

    fun loadData() {
        viewModelScope.launch(Dispatchers.IO) {
            // Uses postValue because this runs off the main thread.
            liveData.postValue(CacheUtil.getCacheSize())
        }
    }

    fun clearCache() {
        loading.value = true
        viewModelScope.launch(Dispatchers.IO) {
            CacheUtil.clearCache()
            // loadData starts a separate coroutine and is not awaited, so loading can turn false
            // before the new size is posted.
            loadData()
            loading.postValue(false)
        }
    }
}
