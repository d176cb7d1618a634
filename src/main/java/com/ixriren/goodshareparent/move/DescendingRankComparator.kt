package com.ixriren.goodshareparent.move

import com.ixriren.goodshareparent.move.bean.MoveRankItem

class DescendingRankComparator : Comparator<MoveRankItem> {
    override fun compare(o1: MoveRankItem, o2: MoveRankItem): Int {
        // toInt drops the high bits of large ranks. Equal ranks keep their input order.
        return compareValues(o2.rank.toInt(), o1.rank.toInt())
    }
}
