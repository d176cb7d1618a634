/*
 * Supplies the activity_post layout and a PostViewModel to BaseDBActivity, typed with
 * AbstractTitleBinding, and adds nothing else.
 */
package com.ixriren.goodshareparent.diary

import androidx.activity.viewModels
import com.ixriren.goodshareparent.R
import com.ixriren.goodshareparent.binding.AbstractTitleBinding
import com.ixriren.goodshareparent.common.base.BaseDBActivity

class PostActivity : BaseDBActivity<AbstractTitleBinding, PostViewModel>() {
    /**
     * Created lazily and scoped to this activity.
     */
    private val postViewModel by viewModels<PostViewModel>()

    override val layoutId: Int get() = R.layout.activity_post

    override val viewModel: PostViewModel get() = postViewModel
}
