package com.ixriren.goodshareparent.move

import com.ixriren.goodshareparent.move.model.MoveRankItem

class DescendingIdComparator : Comparator<MoveRankItem> {
    override fun compare(o1: MoveRankItem, o2: MoveRankItem): Int {
        // Tasks passed, parsed from its text. Ties keep their input order.
        return compareValues(o2.progress.toInt(), o1.progress.toInt())
    }
}
