package com.ixriren.goodshareparent.move.model

import com.ixriren.goodshareparent.common.bean.MoveRecordBean
import com.ixriren.goodshareparent.common.bean.MoveTaskBean

/**
 * A task of a move with the user's record for it, null while not yet clocked in.
 */
data class MoveTaskRecord(val task: MoveTaskBean, val record: MoveRecordBean?) {
    fun taskId(): Long? = record?.taskId
}
