/*
 * Contract that maps a view to the animators to run on it.
 */
package com.chad.library.adapter.base.d

import android.animation.Animator
import android.view.View

interface b {
    fun a(view: View): Array<Animator>
}
