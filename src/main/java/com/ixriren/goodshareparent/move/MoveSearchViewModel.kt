/*
 * Loads activities for the current user's phone, filtered by the four search fields; each refresh
 * sends the request again with the values the fields hold at that moment.
 */
package com.ixriren.goodshareparent.move

import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.ixriren.goodshareparent.common.MyApp
import com.ixriren.goodshareparent.common.base.BaseViewModel
import com.ixriren.goodshareparent.common.bean.MoveBean
import com.ixriren.goodshareparent.common.bean.PagingBean

class MoveSearchViewModel : BaseViewModel() {

    /**
     * These are read only when a refresh fires, so set them before refreshing.
     */
    var keyword: String? = null
    var area: String? = null
    var sort: String? = null
    var type: String? = null

    /**
     * 列表
     */
    val moveList = getRefreshing().switchMap {
        apiService.getMoves(MyApp.instance.user?.phone, keyword, area, sort, type)
    }.map {
        loading.value = false
        checkResponse(it)
        (it.result as PagingBean<List<MoveBean>>?)?.list
    }

}
