/*
 * Declares no members; all behaviour comes from BaseViewModel.
 */
package com.ixriren.goodshareparent.diary

import com.ixriren.goodshareparent.common.base.BaseViewModel

class DiaryViewModel : BaseViewModel() {
}
