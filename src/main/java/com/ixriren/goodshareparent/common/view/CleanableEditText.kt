/*
 * An edit text that shows a clear icon in the end compound slot only while it has focus and holds
 * text. Tapping that icon empties it. The text watcher and the focus override both call one update
 * routine. The touch handler checks that the end slot still holds this view's own icon before it
 * treats a tap as a clear.
 */
package com.ixriren.goodshareparent.common.view

import android.content.Context
import android.graphics.Rect
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat

/**
 * 带清除按钮的输入框: the clear icon shows at the end while the field has focus and text; a tap on
 * it empties the field.
 */
class CleanableEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    /**
     * The icon is sized at 1.2 times the text size so it follows the font. Its bounds must be set
     * because setCompoundDrawablesRelative keeps a drawable's existing bounds.
     */
    private val clearIcon = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel)?.apply {
        val size = (textSize * 1.2f).toInt()
        setBounds(0, 0, size, size)
    }

    init {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                updateClearIcon()
            }
        })
    }

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        updateClearIcon()
    }

    private fun updateClearIcon() {
        val drawables = compoundDrawablesRelative
        val icon = if (hasFocus() && !text.isNullOrEmpty()) clearIcon else null
        // The start, top and bottom drawables are kept. The call is made only when the end slot
        // actually changes, so typing does not reset the drawables on every keystroke.
        if (drawables[2] !== icon) setCompoundDrawablesRelative(drawables[0], drawables[1], icon, drawables[3])
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val icon = compoundDrawablesRelative[2]
        // Only an ACTION_UP whose x lies between width minus totalPaddingEnd and width minus
        // paddingEnd, the icon's column, clears the text. Down and move events still reach the
        // superclass.
        if (icon != null && icon === clearIcon && event.action == MotionEvent.ACTION_UP &&
            event.x >= width - totalPaddingEnd && event.x <= width - paddingEnd
        ) {
            text?.clear()
            return true
        }
        return super.onTouchEvent(event)
    }
}
