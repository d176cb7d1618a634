/*
 * Supplies the activity_ask layout and an activity-scoped DiaryViewModel to BaseDBActivity, typed
 * with AskBinding.
 */
package com.ixriren.goodshareparent.diary

import androidx.activity.viewModels
import com.ixriren.goodshareparent.R
import com.ixriren.goodshareparent.binding.AskBinding
import com.ixriren.goodshareparent.common.base.BaseDBActivity

class AskActivity : BaseDBActivity<AskBinding, DiaryViewModel>() {
    /**
     * Created lazily on first access and kept for the life of this activity.
     */
    private val diaryViewModel by viewModels<DiaryViewModel>()

    override val layoutId: Int get() = R.layout.activity_ask

    override val viewModel: DiaryViewModel get() = diaryViewModel
}
