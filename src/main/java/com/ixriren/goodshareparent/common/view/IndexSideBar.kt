package com.ixriren.goodshareparent.common.view

import android.content.Context
import android.util.AttributeSet
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar

/**
 * A–Z index at the side of a list.
 */
class IndexSideBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : IndexBar(context, attrs, defStyleAttr)
