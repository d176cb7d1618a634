/*
 * Holds the shared default load-more view, a SimpleLoadMoreView, read from Java through getter a
 * and settable only within this file.
 */
@file:JvmName("e")

package com.chad.library.adapter.base.g

import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView

@get:JvmName("a")
var defLoadMoreView: BaseLoadMoreView = SimpleLoadMoreView()
    private set
