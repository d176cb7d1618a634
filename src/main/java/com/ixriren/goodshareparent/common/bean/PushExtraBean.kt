/*
 * Carries a push message's type code and sender string; both may be null.
 */
package com.ixriren.goodshareparent.common.bean

data class PushExtraBean(val messageType: Int?, val formUser: String?)
