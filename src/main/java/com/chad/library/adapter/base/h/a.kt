/*
 * Inflates a layout into a view that gets this ViewGroup's layout params but is not yet attached
 * to it.
 */
@file:JvmName("a")

package com.chad.library.adapter.base.h

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

fun ViewGroup.getItemView(@LayoutRes layoutId: Int): View {
    return LayoutInflater.from(context).inflate(layoutId, this, false);
}
