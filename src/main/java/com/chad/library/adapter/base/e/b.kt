package com.chad.library.adapter.base.e

interface b : com.chad.library.adapter.base.entity.MultiItemEntity {
    fun isHeader(): Boolean

    // header items use -99, all other items -100
    override val itemType: Int get() = if (isHeader()) -99 else -100

    companion object a
}
