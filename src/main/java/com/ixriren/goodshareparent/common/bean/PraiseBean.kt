/*
 * Holds one praise record parsed by Gson; every id may be null, and the JSON key praise_time fills
 * praiseTime.
 */
package com.ixriren.goodshareparent.common.bean

import com.google.gson.annotations.SerializedName

data class PraiseBean(val id: Long?, val tuid: Long?, val tid: Long?, val aid: Long?, val uid: Long?,
                      @SerializedName("praise_time") val praiseTime: String? = null)
