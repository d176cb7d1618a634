/*
 * Builds the statistics for one activity from two requests, its tasks and its participation
 * records, combined into one pair. The result holds the task count and one rank row per user who
 * has records.
 */
package com.ixriren.goodshareparent.move

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.ixriren.goodshareparent.common.base.BaseViewModel
import com.ixriren.goodshareparent.common.ext.combineLatest2
import com.ixriren.goodshareparent.move.model.MoveRankItem

class MoveStatisticsViewModel : BaseViewModel() {
    var moveId: Long? = null

    /** 任务列表和运动参与记录合并数据包发生变化 */
    val statistics: LiveData<Pair<Int, List<MoveRankItem>>> = getRefreshing().switchMap {
        // In the map below, it.first is the task response and it.second is the record response.
        combineLatest2(apiService.getTasks(moveId), apiService.getTaskRecords(moveId))
    }.map {
        loading.value = false
        checkResponse(it.first)
        checkResponse(it.second)
        // Records are grouped by userId, giving one rank row per user in the order each user first
        // appears; groupBy never makes an empty group, so record[0] always exists.
        val list = it.second?.result?.groupBy { record -> record.userId }?.let { data ->
            val rankList = mutableListOf<MoveRankItem>()
            if (data.isNotEmpty()) {
                data.values.forEach { record ->
                    rankList.add(
                        MoveRankItem(
                            record[0].userInfo,
                            "${record.size - 1}",
                            "${record.fold(0) { result, item -> result + (item.praises?.size ?: 0) }}"
                        )
                    )
                }
            }
            rankList
        }
        // A missing task result counts as 0 tasks, and a missing record result gives an empty
        // list.
        Pair(it.first?.result?.size ?: 0, list ?: mutableListOf())
    }
}
