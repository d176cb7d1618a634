/*
 * Shows a side panel of tag groups so the user can pick filter tags, then hands the chosen tag ids
 * to the caller. The groups come from the fragment arguments, which newInstance fills; they are
 * read lazily and passed to a FilterItemAdapter in a RecyclerView. Confirm collects the selected
 * ids from that adapter, passes them to onConfirm and dismisses. The relabelled cancel button
 * rebinds every row instead, and each bind gives a row a fresh tag adapter.
 */
package com.ixriren.goodshareparent.home.dialog

import android.os.Bundle
import android.view.Gravity
import android.widget.Button
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixriren.goodshareparent.R
import com.ixriren.goodshareparent.ViewIds
import com.ixriren.goodshareparent.common.base.BaseDialogFragment
import com.ixriren.goodshareparent.common.bean.StoreTagBean
import com.ixriren.goodshareparent.common.ext.fragmentArgLazy
import com.ixriren.goodshareparent.home.i.FilterItemAdapter

class FilterDialog : BaseDialogFragment() {
    override val layoutId: Int = R.layout.dialog_biz_filter
    private val argData: List<StoreTagBean>? by fragmentArgLazy(ARG_DATA)
    /**
     * Lazy, so the adapter is built on first use in initView, after the arguments have been read.
     */
    private val filterAdapter: FilterItemAdapter by lazy { FilterItemAdapter(argData) }

    companion object {
        private const val ARG_DATA = "ARG_DATA"

        fun newInstance(list: List<StoreTagBean>?): FilterDialog {
            val fragment = FilterDialog()
            val args = Bundle()
            // A null list is stored as an empty list, so the argument is always present.
            args.putParcelableArrayList(ARG_DATA, ArrayList(list ?: emptyList()))
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Set by the caller before the user confirms; if it is null, confirm only dismisses.
     */
    var onConfirm: ((List<Long>) -> Unit)? = null

    override fun initView() {
        super.initView()
        requireView().findViewById<RecyclerView>(ViewIds.rvList).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = filterAdapter
        }

        requireView().findViewById<Button>(ViewIds.btnCancel).text = "重置"
    }

    override fun initData() {
        super.initData()

        requireView().findViewById<Button>(ViewIds.btnCancel).setOnClickListener {
            // Rebinding makes FilterItemAdapter.convert give every row a new FilterTagAdapter.
            filterAdapter.notifyDataSetChanged()
        }

        requireView().findViewById<Button>(ViewIds.btnConfirm).setOnClickListener {
            // The ids are read before dismiss, while the rows' tag layouts are still bound.
            onConfirm?.invoke(filterAdapter.getSelectedTagIds())
            dismiss()
        }
    }

    override val gravity: Int = Gravity.END

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
