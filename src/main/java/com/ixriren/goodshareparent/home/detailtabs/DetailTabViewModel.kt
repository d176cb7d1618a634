/*
 * Adds no state or behaviour beyond BaseViewModel.
 */
package com.ixriren.goodshareparent.home.detailtabs

import com.ixriren.goodshareparent.common.base.BaseViewModel

class DetailTabViewModel : BaseViewModel()
