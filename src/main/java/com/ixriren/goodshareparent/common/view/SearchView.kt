/*
 * Search bar that fills itself from layout_search and its styled attributes, then passes the typed
 * text to onSearch. The keyboard's search action and btnSearch both go through one private step.
 * That step first hides the soft keyboard and then reads the field, so the callback always gets
 * the text as it stands at that moment.
 */
package com.ixriren.goodshareparent.common.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import com.ixriren.goodshareparent.R
import com.ixriren.goodshareparent.common.ext.hideSoftInput
import com.ixriren.goodshareparent.common.ext.showSoftInput
import kotlinx.android.synthetic.main.layout_search.view.*

/**
 * 搜索框
 */
class SearchView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    // Read at search time, so it may be set after construction; while it is null, a search only
    // closes the keyboard.
    var onSearch: ((key: String) -> Unit)? = null

    init {
        inflate(context, R.layout.layout_search, this)

        // Indices into R.styleable.SearchView
        val ta = context.obtainStyledAttributes(attrs, R.styleable.SearchView)
        val text = ta.getString(19)
        val hint = ta.getString(8)
        val searchTextColor =
            ta.getColor(13, Color.WHITE)
        val openKeyboardOnCreate =
            ta.getBoolean(16, false)
        ta.recycle()

        setText(text)
        hint?.let {
            setHint(it)
        }
        // A resolved white leaves the button color from the layout untouched, whether the
        // attribute was unset or set to white.
        if (searchTextColor != Color.WHITE) {
            setSearchButtonTextColor(searchTextColor)
        }

        if (openKeyboardOnCreate) {
            focusInput()
        }

        etSearchText.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                v.search()
                return@setOnEditorActionListener true
            }
            // Other IME actions are not consumed, so the field's default handling still runs for
            // them.
            return@setOnEditorActionListener false
        }
        btnSearch.setOnClickListener { it.search() }
    }

    private fun View.search() {
        this@SearchView.hideSoftInput()
        onSearch?.invoke(this@SearchView.etSearchText.text.toString())
    }

    /**
     * 获取焦点
     */
    fun focusInput() {
        etSearchText.requestFocus()
        showSoftInput()
    }

    fun setHint(hint: CharSequence?) {
        etSearchText.setHint(hint)
    }

    fun setSearchButtonTextColor(color: Int) {
        btnSearch.setTextColor(color)
    }

    fun setText(text: CharSequence?) {
        etSearchText.setText(text)
    }
}
