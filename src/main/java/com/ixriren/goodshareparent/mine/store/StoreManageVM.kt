/*
 * Backs the store management screens with three LiveData streams that re-run their store-type, tag
 * and store requests whenever getRefreshing() emits, clearing loading and passing each response
 * through checkResponse. Editing goes through store: the screen sets it with setStoreValue, then
 * calls updateStore. updateStore resolves the store's image fields on the IO dispatcher and then
 * geocodes the address. Only after both succeed does it set saveTrigger, which makes saveResult
 * post the store as an add or an update.
 */
package com.ixriren.goodshareparent.mine.store

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope

import com.ixriren.goodshareparent.common.CommonVM
import com.ixriren.goodshareparent.common.MyApp
import com.ixriren.goodshareparent.common.base.BaseViewModel
import com.ixriren.goodshareparent.common.bean.LocBean
import com.ixriren.goodshareparent.common.bean.StoreBean
import com.ixriren.goodshareparent.common.ext.showToast
import com.ixriren.goodshareparent.common.ext.combineLatest2
import com.ixriren.goodshareparent.common.util.LocationUtil
import com.ixriren.goodshareparent.common.util.MinioUtil

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class StoreManageVM : BaseViewModel() {
    private val commonVM = CommonVM()
    /**
     * Store types are reduced with CommonVM's filterDicts, which is a member extension, so it can
     * only be called inside the with block.
     */
    val dicts = getRefreshing().switchMap { apiService.getStoreTypes() }.map {
        loading.value = false
        checkResponse(it)
        with(commonVM) { it.result.filterDicts() }
    }
    /**
     * Pairs the current user's store with the store types; either side of the pair is null when
     * its response or result is null.
     */
    val storeAndDicts = getRefreshing()
        .switchMap { combineLatest2(apiService.getStoreByUserId(MyApp.instance.userId), apiService.getStoreTypes()) }
        .map {
            loading.value = false
            checkResponse(it.first)
            checkResponse(it.second)
            it.first?.result to it.second?.result
        }
    val dictsAndTags = getRefreshing()
        .switchMap { combineLatest2(apiService.getStoreTypes(), apiService.getStoreTags()) }
        .map {
            loading.value = false
            checkResponse(it.first)
            checkResponse(it.second)
            with(commonVM) { it.first?.result.filterDicts() } to it.second?.result
        }

    /**
     * This is a working copy that the check methods change in place, swapping each image field for
     * the value MinioUtil resolves before the save.
     */
    var store: StoreBean? = null
        private set

    fun setStoreValue(value: StoreBean?) {
        store = value
    }

    /**
     * Resolves mainImg and banners and then hands off to checkLicences. The first blank URL or
     * count mismatch returns false at once, and any fields already replaced stay replaced.
     */
    private fun checkImages(): Boolean {
        val mainUrl = MinioUtil.resolveFileUrl(store?.mainImg)
        if (mainUrl.isNullOrBlank()) return false
        store?.mainImg = mainUrl

        val banners = store?.banners
        val bannerUrls = MinioUtil.resolveUrls(banners)
        // A partial resolution fails the check: three banners with two resolved URLs gives 3 != 2.
        // When banners and the result are both null, the sizes compare equal and the check passes.
        if (banners?.size != bannerUrls?.size) return false
        store?.banners = bannerUrls

        return checkLicences()
    }

    private fun checkLicences(): Boolean {
        val idCardFrontUrl = MinioUtil.resolveFileUrl(store?.idCardFront)
        if (idCardFrontUrl.isNullOrBlank()) return false
        store?.idCardFront = idCardFrontUrl

        val idCardBackUrl = MinioUtil.resolveFileUrl(store?.idCardBack)
        if (idCardBackUrl.isNullOrBlank()) return false
        store?.idCardBack = idCardBackUrl

        val businessLicenceUrl = MinioUtil.resolveFileUrl(store?.businessLicence)
        if (businessLicenceUrl.isNullOrBlank()) return false
        store?.businessLicence = businessLicenceUrl

        // otherLicence is optional and kept as one comma-separated string. For example, "a,b"
        // splits into two entries, needs exactly two resolved URLs, and is written back joined
        // with commas.
        val otherLicences = store?.otherLicence
        if (!otherLicences.isNullOrBlank()) {
            val otherLicenceArray = otherLicences.split(",")
            val otherLicenceUrlArray = MinioUtil.resolveUrls(otherLicenceArray)
            if (otherLicenceUrlArray == null || otherLicenceArray.size != otherLicenceUrlArray.size) return false
            store?.otherLicence = otherLicenceUrlArray.joinToString(",")
        }

        return true
    }

    // Set to true once images are uploaded and the location is resolved, which triggers the save request
    private val saveTrigger = MutableLiveData<Boolean>()
    /**
     * Any value set on saveTrigger re-runs the request: a store without an id is added, and one
     * with an id is updated.
     */
    val saveResult = saveTrigger.switchMap {
        if (store?.id == null) apiService.addStore(store)
        else apiService.updateStore(store)
    }.map {
        loading.value = false
        checkResponse(it)
    }

    /**
     * With manager true, every image is checked through checkImages; with false, only the licence
     * images are checked.
     */
    fun updateStore(manager: Boolean = true) {
        viewModelScope.launch {
            loading.value = true
            withContext(Dispatchers.IO) {
                if (manager) checkImages() else checkLicences()
            }.takeIf { it }?.apply {
                // The lookup reports through a callback: a result sets location and fires
                // saveTrigger, and a null result clears loading and shows a toast instead.
                LocationUtil.getLocation(store?.address) {
                    if (it != null) {
                        store?.location = LocBean(it.latitude, it.longitude)
                        saveTrigger.value = true
                    } else {
                        loading.value = false
                        showToast("获取地址经纬度失败")
                    }
                }
            } ?: let {
                loading.value = false
                showToast("上传图片失败")
            }
        }
    }
}
