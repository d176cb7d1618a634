/*
 * Adds one gap per item in a linear list and paints it. getItemOffsets reserves size pixels after
 * each item except the last adapter position, and onDraw fills that space in the paint colour.
 * Orientation is read on every call; a missing or non-linear layout manager counts as vertical.
 * The builder turns a dimension resource and a colour resource into the pixel size and the colour.
 */
package com.ixriren.goodshareparent.common.view.itemdecoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Gap of [size] px in [color] after every item but the last, below it in a vertical list and to
 * its right in a horizontal one.
 */
class DividerItemDecoration(private val size: Int, color: Int) : RecyclerView.ItemDecoration() {

    private val paint = Paint().apply { this.color = color }

    private fun isVertical(parent: RecyclerView) =
        (parent.layoutManager as? LinearLayoutManager)?.orientation != RecyclerView.HORIZONTAL

    /**
     * With no adapter the comparison is against -1, the same value a view with no adapter position
     * returns.
     */
    private fun isLast(view: View, parent: RecyclerView) =
        parent.getChildAdapterPosition(view) == (parent.adapter?.itemCount ?: 0) - 1

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (isLast(view, parent)) return
        if (isVertical(parent)) outRect.bottom = size else outRect.right = size
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val vertical = isVertical(parent)
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (isLast(child, parent)) continue
            // Each bar spans the child's own width or height and starts at its bottom or right
            // edge, matching the offset given in getItemOffsets.
            if (vertical) {
                c.drawRect(child.left.toFloat(), child.bottom.toFloat(), child.right.toFloat(), (child.bottom + size).toFloat(), paint)
            } else {
                c.drawRect(child.right.toFloat(), child.top.toFloat(), (child.right + size).toFloat(), child.bottom.toFloat(), paint)
            }
        }
    }

    class DividerBuilder(private val context: Context) {
        private var size = 0
        private var color = 0

        fun size(@DimenRes dimenRes: Int) = apply { size = context.resources.getDimensionPixelSize(dimenRes) }

        fun color(@ColorRes colorRes: Int) = apply { color = ContextCompat.getColor(context, colorRes) }

        fun build(): DividerItemDecoration? = DividerItemDecoration(size, color)
    }
}
