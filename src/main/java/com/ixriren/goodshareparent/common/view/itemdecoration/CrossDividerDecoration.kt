/*
 * Draws grid dividers for a RecyclerView. getItemOffsets reserves the gaps and onDraw paints the
 * same gaps in the paint colour. Both take the column from adapter position modulo span count. A
 * layout that is not a grid counts as one span, which gives plain row gaps. The builder turns a
 * dimension resource and a colour resource into pixels and a colour int.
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
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Grid gaps of [size] px in [color]: between columns and between rows, none at the outer edges.
 */
class CrossDividerDecoration(private val size: Int, color: Int) : RecyclerView.ItemDecoration() {

    private val paint = Paint().apply { this.color = color }

    private fun spanCount(parent: RecyclerView) = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // A view without an adapter position gets no offset.
        if (position < 0) return
        val spans = spanCount(parent)
        // Example with 3 spans and size 12: columns 0, 1 and 2 get left/right insets of 0/8, 4/4
        // and 8/0. Each cell gives up 8 px, and neighbouring insets add up to 12.
        val column = position % spans
        // each column gives up the same width, so the cells stay equal
        outRect.left = column * size / spans
        outRect.right = size - (column + 1) * size / spans
        // Only rows after the first get a top gap, so nothing sits above the first row.
        if (position >= spans) outRect.top = size
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val spans = spanCount(parent)
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position < 0) continue
            // The horizontal bar fills the top offset above each child past the first row. The
            // vertical bar sits to the right of every child except those in the last column.
            if (position >= spans) {
                c.drawRect(child.left.toFloat(), (child.top - size).toFloat(), child.right.toFloat(), child.top.toFloat(), paint)
            }
            if (position % spans != spans - 1) {
                c.drawRect(child.right.toFloat(), child.top.toFloat(), (child.right + size).toFloat(), child.bottom.toFloat(), paint)
            }
        }
    }

    class Builder(private val context: Context) {
        private var size = 0
        private var color = 0

        fun size(@DimenRes dimenRes: Int) = apply { size = context.resources.getDimensionPixelSize(dimenRes) }

        fun color(@ColorRes colorRes: Int) = apply { color = ContextCompat.getColor(context, colorRes) }

        fun build() = CrossDividerDecoration(size, color)
    }
}
