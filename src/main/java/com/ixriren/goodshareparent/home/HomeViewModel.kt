/*
 * Adds no members of its own to BaseViewModel.
 */
package com.ixriren.goodshareparent.home

import com.ixriren.goodshareparent.common.base.BaseViewModel

class HomeViewModel : BaseViewModel()
