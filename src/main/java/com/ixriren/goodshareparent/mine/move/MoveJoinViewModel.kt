/*
 * Loads the users who joined one move: each refresh signal re-requests the join list for the
 * current joinId, runs the response through checkResponse, and exposes its result as a list.
 */
package com.ixriren.goodshareparent.mine.move

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.ixriren.goodshareparent.common.base.BaseViewModel
import com.ixriren.goodshareparent.common.bean.MoveJoinBean

class MoveJoinViewModel : BaseViewModel() {

    /**
     * Read only when the refresh signal fires, so set it before triggering a refresh.
     */
    var joinId: Long? = null


    val joinList: LiveData<List<MoveJoinBean>?> = getRefreshing().switchMap {
        apiService.selectJoinUserByAid(joinId)
    }.map {
        checkResponse(it)
        it.result as List<MoveJoinBean>?
    }
}
