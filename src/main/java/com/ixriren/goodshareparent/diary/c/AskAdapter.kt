/*
 * Gives BaseListAdapter the ask_item layout for AskItem rows and adds no code.
 */
package com.ixriren.goodshareparent.diary.c

import com.ixriren.goodshareparent.R
import com.ixriren.goodshareparent.common.base.BaseListAdapter
import com.ixriren.goodshareparent.diary.d.AskItem

class AskAdapter : BaseListAdapter<AskItem>(R.layout.ask_item)
