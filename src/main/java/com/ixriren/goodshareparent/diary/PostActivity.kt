package com.ixriren.goodshareparent.diary

import androidx.activity.viewModels
import com.ixriren.goodshareparent.binding.AbstractTitleBinding
import com.ixriren.goodshareparent.common.base.BaseDBActivity

class PostActivity : BaseDBActivity<AbstractTitleBinding, PostViewModel>() {
    /**
     * Scoped to this activity and passed to the base class through getViewModel.
     */
    private val postViewModel by viewModels<PostViewModel>()

    override fun getViewModel(): PostViewModel = postViewModel
}
