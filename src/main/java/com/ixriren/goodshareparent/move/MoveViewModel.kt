/*
 * Drives one activity's screen: refreshes load the activity, on its own and with its submission
 * records, and the two trigger LiveData send the join and like requests for moveId and the current
 * user.
 */
package com.ixriren.goodshareparent.move

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.ixriren.goodshareparent.common.MyApp
import com.ixriren.goodshareparent.common.base.BaseViewModel
import com.ixriren.goodshareparent.common.bean.JoinMoveBean
import com.ixriren.goodshareparent.common.bean.MoveBean
import com.ixriren.goodshareparent.common.bean.MoveRecordBean
import com.ixriren.goodshareparent.common.bean.PraiseBean
import com.ixriren.goodshareparent.common.ext.combineLatest2

class MoveViewModel : BaseViewModel() {

    /**
     * 获取的活动ID
     */
    var moveId: Long? = null

    /**
     * praiseResult sends this as it stands, so set it before giving praiseTrigger a value.
     */
    var praise: PraiseBean? = null

    /**
     * 加入活动
     */
    val joinTrigger = MutableLiveData<Boolean>()
    val praiseTrigger = MutableLiveData<Boolean>()

    /**
     * 获取活动数据
     */
    val moveData: LiveData<MoveBean?> = getRefreshing().switchMap {
        apiService.getActivityById(moveId)
    }.map {
        loading.value = false
        checkResponse(it)
        it.result as MoveBean?
    }

    /**
     * 获取活动数据、记录数据
     */
    val moveRecords = getRefreshing().switchMap {
        combineLatest2(apiService.getActivityById(moveId),
            apiService.getTaskRecords(moveId))
    }.map {
        loading.value = false
        checkResponse(it.first)
        checkResponse(it.second)

        val moveBean: MoveBean? = it.first?.result as MoveBean?
        val records = (it.second?.result as List<MoveRecordBean>?)
            ?.filter { record -> record.taskId != null && record.taskNo != null && record.checkStatus != null }
        // Pairs the activity with its records; unlike the task list, these records are not limited
        // to the current user, only to those with taskId, taskNo and checkStatus set.
        moveBean to records
    }

    /**
     * 加入活动
     */
    val joinResult = joinTrigger.switchMap {
        // Any value posted, true or false, starts a join request; the request runs only while
        // joinResult has an active observer.
        loading.value = true
        apiService.joinActivity(JoinMoveBean(MyApp.instance.user?.id, moveId))
    }.map {
        loading.value = false
        checkResponse(it)
    }

    /**
     * 点赞
     */
    val praiseResult = praiseTrigger.switchMap {
        loading.value = true
        apiService.addLike(praise)
    }.map {
        loading.value = false
        checkResponse(it)
    }
}
