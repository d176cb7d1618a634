@file:JvmName("e")

package com.chad.library.adapter.base.g

import com.chad.library.adapter.base.loadmore.b
import com.chad.library.adapter.base.loadmore.c

@get:JvmName("a")
var a: b = c()
    private set
