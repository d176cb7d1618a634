/*
 * Supplies a fade-in: one 300 ms linear alpha animation on the given view, from the start alpha
 * (default 0) up to fully opaque.
 */
package com.chad.library.adapter.base.d

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator

class a(private val a: Float = 0f) : b {

    override fun a(view: View): Array<Animator> {
        return arrayOf(
            ObjectAnimator.ofFloat(view, "alpha", a, 1f).apply {
                duration = 300L
                interpolator = LinearInterpolator()
            }
        )
    }
}
