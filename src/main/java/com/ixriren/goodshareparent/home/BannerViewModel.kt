/*
 * Loads the home banners and the store-type grid together on every refresh and exposes them as one
 * pair. Each emission of getRefreshing() restarts both requests through switchMap. The mapped step
 * clears loading and runs checkResponse on both responses, then pairs the banner list with the
 * store types cut into icon pages.
 */
package com.ixriren.goodshareparent.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.ixriren.goodshareparent.common.base.BaseViewModel
import com.ixriren.goodshareparent.common.bean.BannerBean
import com.ixriren.goodshareparent.common.bean.GridItemBean
import com.ixriren.goodshareparent.common.constant.HomeIcons
import com.ixriren.goodshareparent.common.ext.combineLatest2
import kotlin.math.min

class BannerViewModel : BaseViewModel() {

    val bannerGrid: LiveData<Pair<List<BannerBean>?, List<List<GridItemBean>>>> =
        getRefreshing().let {
            it.switchMap{
                return@switchMap combineLatest2(apiService.getBanners(), apiService.getStoreTypes())
            }
        }
            .map {
                loading.value = false
                checkResponse(it.first)
                checkResponse(it.second)
                val list = it.second?.takeIf { h -> h != null }?.result?.map { b ->
                    val iconRes = HomeIcons.getIconRes(b.id)
                    GridItemBean(b.id?.toInt(), b.name, iconRes)
                }
                // 每 8 个图标分成一页
                val r = mutableListOf<List<GridItemBean>>()
                // A null or empty store-type result leaves r empty. Pages hold eight items each:
                // 19 items give sublists 0–8, 8–16 and 16–19, so the last page holds the 3 left
                // over.
                if (!list.isNullOrEmpty()) {
                    val size = list.size
                    val step = 8
                    var c = 0
                    while (c < size) {
                        r.add(list.subList(c, min(c + step, size)))
                        c += step
                    }
                }
                return@map Pair(it.first?.result, r)
            }

}
