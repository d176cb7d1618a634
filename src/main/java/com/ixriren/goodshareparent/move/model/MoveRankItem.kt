package com.ixriren.goodshareparent.move.model

import com.ixriren.goodshareparent.common.bean.UserBean

/**
 * One user's line in a move's ranking: tasks passed and likes received, as display text.
 */
data class MoveRankItem(val user: UserBean?, val progress: String, val likeCount: String)
