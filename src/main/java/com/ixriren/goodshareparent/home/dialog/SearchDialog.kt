/*
 * Shows a top-anchored search dialog with a row of recent search terms. The history is loaded from
 * SpUtil.homeSearch as one string, split on a fixed separator and shown as tags. Tapping a tag
 * runs performSearch, which dismisses the dialog, reports the term to the listener and saves the
 * updated history. The clear icon empties both the stored string and the in-memory list.
 */
package com.ixriren.goodshareparent.home.dialog

import android.view.Gravity
import android.widget.ImageView
import com.ixriren.goodshareparent.R
import com.ixriren.goodshareparent.ViewIds
import com.ixriren.goodshareparent.common.base.BaseDialogFragment
import com.ixriren.goodshareparent.common.ext.hideActivitySoftInput
import com.ixriren.goodshareparent.common.ext.hideSoftInput
import com.ixriren.goodshareparent.common.util.SpUtil
import com.ixriren.goodshareparent.common.view.SearchView
import com.ixriren.goodshareparent.home.i.SearchTagAdapter
import com.zhy.view.flowlayout.TagFlowLayout

class SearchDialog : BaseDialogFragment() {
    override val layoutId: Int = R.layout.dialog_home_search

    companion object {
        fun newInstance(): SearchDialog {
            return SearchDialog()
        }
    }

    /**
     * Most recent term first; after any search it holds at most 10 entries.
     */
    private var history = mutableListOf<String>()

    override fun initView() {
        super.initView()

        // The search history is stored as one string joined by this separator
        val search = SpUtil.homeSearch
        if (!search.isNullOrBlank()) {
            history = search.split("$#@&$").toMutableList()
        }

        requireView().findViewById<TagFlowLayout>(ViewIds.flowLayout).apply {
            adapter = SearchTagAdapter(history)
        }
    }

    /**
     * For example, with history [a, b, c], searching "b" gives [b, a, c]. A new term that brings
     * the list to 11 entries drops the oldest one. Blank terms are still reported to the listener
     * but are never stored.
     */
    private fun performSearch(s: String) {
        val searchView = requireView().findViewById<SearchView>(ViewIds.searchView)
        searchView.hideSoftInput()
        dismiss()
        // The listener runs after dismiss, so it must not rely on this dialog's view.
        onSearch?.invoke(s)
        if (s.isNotBlank()) {
            history.remove(s)
            history.add(0, s)
            if (history.size > 10) {
                history.removeLast()
            }
            // The same separator used when loading, so the next initView splits the string back
            // into these terms.
            SpUtil.homeSearch = history.joinToString("$#@&$")
        }
    }

    private var onSearch: ((String) -> Unit)? = null
    fun setOnSearch2(listener: (String) -> Unit) {
        onSearch = listener
    }

    override fun initData() {
        super.initData()

        requireView().findViewById<SearchView>(ViewIds.searchView).apply {
            onSearch = {
                performSearch(it)
            }
        }

        requireView().findViewById<TagFlowLayout>(ViewIds.flowLayout).apply {
            setOnTagClickListener { view, position, parent ->
                performSearch(history[position])
                true
            }
        }

        requireView().findViewById<ImageView>(ViewIds.ivClear).apply {
            setOnClickListener {
                // Storing null makes the next initView find a blank value and start with an empty
                // history.
                SpUtil.homeSearch = null
                history.clear()
                requireView().findViewById<TagFlowLayout>(ViewIds.flowLayout).apply {
                    adapter.notifyDataChanged()
                }
            }
        }
    }

    override val gravity: Int = Gravity.TOP

    override fun onDestroyView() {
        // Hides the keyboard at the activity level before the view and its search field are torn
        // down.
        getBaseActivity()?.hideActivitySoftInput()
        super.onDestroyView()
    }
}
