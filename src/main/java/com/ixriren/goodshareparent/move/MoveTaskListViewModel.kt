/*
 * Pairs each task of one activity with the current user's latest submission record; on each
 * refresh the task and record requests for moveId are sent together, and their combined responses
 * are mapped into one list.
 */
package com.ixriren.goodshareparent.move

import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.ixriren.goodshareparent.common.MyApp
import com.ixriren.goodshareparent.common.base.BaseViewModel
import com.ixriren.goodshareparent.common.bean.MoveRecordBean
import com.ixriren.goodshareparent.common.bean.MoveTaskBean
import com.ixriren.goodshareparent.common.ext.combineLatest2
import com.ixriren.goodshareparent.move.model.MoveTaskRecord

class MoveTaskListViewModel : BaseViewModel() {

    var moveId: Long? = null

    /**
     * 获取活动数据、记录数据
     */
    val taskItems = getRefreshing().switchMap {
        combineLatest2(apiService.getTasks(moveId),
            apiService.getTaskRecords(moveId))
    }.map {
        loading.value = false
        checkResponse(it.first)
        checkResponse(it.second)

        // Records are dropped if they lack taskId, taskNo or checkStatus, or if another user owns
        // them.
        val records = (it.second?.result as List<MoveRecordBean>?)
            ?.filter { record ->
                record.taskId != null && record.taskNo != null && record.checkStatus != null && record.userId == MyApp.instance.user?.id
            }
        val tasks = it.first?.result as List<MoveTaskBean>?
        tasks?.map { task ->
            MoveTaskRecord(task, records?.findLast { it.taskId == task.id })
        }
    }
}
