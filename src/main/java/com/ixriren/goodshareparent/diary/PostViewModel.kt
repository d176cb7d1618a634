/*
 * Declares no members of its own; everything comes from BaseViewModel.
 */
package com.ixriren.goodshareparent.diary

import com.ixriren.goodshareparent.common.base.BaseViewModel

class PostViewModel : BaseViewModel() {
}
