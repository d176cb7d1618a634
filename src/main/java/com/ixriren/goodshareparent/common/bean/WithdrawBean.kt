/*
 * Describes one withdrawal record, or a section header row, for a sectioned list adapter. Gson
 * maps the JSON key no to withdrawOrderId.
 */
package com.ixriren.goodshareparent.common.bean

import com.chad.library.adapter.base.entity.SectionEntity
import com.google.gson.annotations.SerializedName

data class WithdrawBean(
    val id: String? = null,
    val uid: String? = null,
    val amount: String? = null,
    val bankCard: String? = null,
    val header: String? = null,
    val state: Int? = null,
    val createDate: String? = null,
    @SerializedName("no") val withdrawOrderId: String? = null,
) : SectionEntity {

    /**
     * Set once at construction: a non-blank header marks a header row.
     */
    override val isHeader: Boolean = !header.isNullOrBlank()

    val stateText: String
        get() = when (state) {
            0 -> "审核中"
            1 -> "审核通过"
            3 -> "已到账"
            else -> ""
        }
}
