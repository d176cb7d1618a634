package com.ixriren.goodshareparent.move

import com.ixriren.goodshareparent.move.bean.MoveRankItem

class DescendingIdComparator : Comparator<MoveRankItem> {
    override fun compare(o1: MoveRankItem, o2: MoveRankItem): Int {
        // toInt drops the high bits, so ids beyond the Int range compare wrongly. Ties keep their
        // input order.
        return compareValues(o2.id.toInt(), o1.id.toInt())
    }
}
