/*
 * Holds the fixed list of move category labels that can be offered for selection, in display
 * order.
 */
package com.ixriren.goodshareparent.mine.move

import com.ixriren.goodshareparent.common.base.BaseViewModel

class MoveCategoryViewModel : BaseViewModel() {


    val categories = arrayListOf("公益", "优惠/福利", "户外/运动", "竞技", "课程培训", "其他")
}
