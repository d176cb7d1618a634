/*
 * Loads comments each time the refreshing source emits. It uses the service query when serviceId
 * is set and the data query otherwise. Each response clears loading, goes through checkResponse
 * and becomes a list, with a null result giving an empty one. If both fields are null, data!!
 * throws.
 */
package com.ixriren.goodshareparent.home.detailtabs

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import com.ixriren.goodshareparent.common.base.BaseViewModel
import com.ixriren.goodshareparent.common.bean.CommentBean

class CommentViewModel : BaseViewModel() {

    var data: String? = null
    var serviceId: String? = null
    val comments: LiveData<List<CommentBean>>


    init {
        // Comments of the service when a service id is set, otherwise of the store
        val group = Transformations.switchMap(getRefreshing()) {
            if (serviceId != null) apiService.getStoreCommentByServiceId(serviceId!!)
            else apiService.getStoreCommentByStoreId(data!!)
        }
        comments = Transformations.map(group) {
            loading.value = false
            checkResponse(it)
            it.result as List<CommentBean>? ?: arrayListOf()
        }
    }
}
