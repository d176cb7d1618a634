package com.ixriren.goodshareparent.move

import com.ixriren.goodshareparent.move.model.MoveRankItem

class DescendingRankComparator : Comparator<MoveRankItem> {
    override fun compare(o1: MoveRankItem, o2: MoveRankItem): Int {
        // Likes, parsed from its text. Equal counts keep their input order.
        return compareValues(o2.likeCount.toInt(), o1.likeCount.toInt())
    }
}
