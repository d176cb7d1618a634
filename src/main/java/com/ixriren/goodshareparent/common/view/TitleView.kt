/*
 * Title bar that fills itself from layout_title and its styled attributes, then forwards clicks to
 * four nullable callbacks. The attributes set the title, the visibility of the back, star and
 * share buttons, and an optional action label. Each click listener reads its callback at click
 * time, so callbacks can be swapped whenever needed. onBack starts as closing the hosting
 * BaseActivity, and the safe cast makes that a no-op when the context is not one.
 */
package com.ixriren.goodshareparent.common.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.ixriren.goodshareparent.R
import com.ixriren.goodshareparent.common.base.BaseActivity
import com.ixriren.goodshareparent.common.ext.getColorCompat
import kotlinx.android.synthetic.main.layout_title.view.*

/**
 * 标题栏
 */
class TitleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) :
    FrameLayout(context, attrs, defStyleAttr) {

    var onBack: (() -> Unit)? = null
    var onAction: (() -> Unit)? = null
    var onShare: (() -> Unit)? = null
    var onStar: (() -> Unit)? = null

    init {
        inflate(context, R.layout.layout_title, this)

        val ta = context.obtainStyledAttributes(attrs, R.styleable.TitleView)
        val title = ta.getString(R.styleable.TitleView_title)
        val isBackVisible = ta.getBoolean(R.styleable.TitleView_isBackVisible, true)
        val isStarVisible = ta.getBoolean(R.styleable.TitleView_isStarVisible, false)
        val isShareVisible = ta.getBoolean(R.styleable.TitleView_isShareVisible, false)
        val actionText = ta.getString(R.styleable.TitleView_action)
        val actionTextColor = ta.getColor(R.styleable.TitleView_actionTextColor, Color.WHITE)
        ta.recycle()

        setTitle(title)
        setBackVisible(isBackVisible)
        setStarVisible(isStarVisible)
        setShareVisible(isShareVisible)
        setActionText(actionText)
        // White is treated as no change, so an explicit white attribute leaves the layout's action
        // color in place.
        if (actionTextColor != Color.WHITE) {
            setActionTextColor(actionTextColor)
        }

        layBack.setOnClickListener {
            onBack?.invoke()
        }
        tvStar.setOnClickListener {
            onStar?.invoke()
        }
        tvShare.setOnClickListener {
            onShare?.invoke()
        }
        tvAction.setOnClickListener {
            onAction?.invoke()
        }

        // Assigned after the listeners because they only read onBack when clicked; a caller
        // assigning onBack later replaces this default.
        onBack = {
            (context as? BaseActivity)?.close()
        }
    }

    fun setActionText(actionText: CharSequence?) {
        tvAction.text = actionText
        // Null, empty or whitespace-only text collapses the label, so " " gives GONE and "Save"
        // gives VISIBLE.
        tvAction.visibility = if (actionText.isNullOrBlank()) View.GONE else View.VISIBLE
    }

    fun setActionText(@StringRes actionText: Int) {
        setActionText(context.getString(actionText))
    }

    fun setTitle(@StringRes textId: Int) {
        tvTitle.setText(textId)
    }

    fun setTitle(title: CharSequence?) {
        // Null becomes an empty title rather than being passed on.
        tvTitle.text = title ?: ""
    }

    fun setActionTextColor(color: Int) {
        tvAction.setTextColor(color)
    }

    fun setActionTextColorId(@ColorRes color: Int) {
        // A zero id is skipped, leaving the current color unchanged.
        if (color == 0) {
            return
        }
        tvAction.setTextColor(context.getColorCompat(color))
    }

    /**
     * 设置为已收藏[star]
     */
    fun setStared(star: Boolean) {
        // true shows ic_star and false shows ic_staro; the visibility set by setStarVisible is not
        // touched.
        tvStar.setImageResource(if (star) R.drawable.ic_star else R.drawable.ic_staro)
    }

    /**
     * 设置返回键是否显示
     */
    fun setBackVisible(isVisible: Boolean) {
        // INVISIBLE keeps the back button's space in the layout, unlike the GONE used for share
        // and star, which frees their space.
        layBack.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
    }

    /**
     * 设置分享键是否显示
     */
    fun setShareVisible(isVisible: Boolean) {
        tvShare.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * 设置收藏键是否显示
     */
    fun setStarVisible(isVisible: Boolean) {
        tvStar.visibility = if (isVisible) View.VISIBLE else View.GONE
    }
}
