package com.ixriren.goodshareparent.common.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * Image clipped to a rounded rectangle whose four corners each have their own radius.
 */
class SelectableRoundedImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val radii = FloatArray(8)
    private val path = Path()
    private val rect = RectF()

    /**
     * Radii in dp, clockwise from the top left: leftTop, rightTop, then leftBottom, rightBottom.
     */
    fun setCornerRadiiDP(leftTop: Float, rightTop: Float, leftBottom: Float, rightBottom: Float) {
        val density = resources.displayMetrics.density
        floatArrayOf(leftTop, rightTop, rightBottom, leftBottom).forEachIndexed { i, r ->
            radii[2 * i] = r * density
            radii[2 * i + 1] = r * density
        }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        path.reset()
        path.addRoundRect(rect, radii, Path.Direction.CW)
        canvas.save()
        canvas.clipPath(path)
        super.onDraw(canvas)
        canvas.restore()
    }
}
