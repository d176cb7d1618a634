/*
 * Shows a single-choice list of the strings given to newInstance, anchored to the bottom of the
 * screen, and reports the tapped row's position through onItemSelected. The list reaches the
 * dialog through the fragment arguments under "ARG_DATA" and is read lazily when initView builds
 * the SelectItemAdapter. The cancel button dismisses the dialog.
 */
package com.ixriren.goodshareparent.common.dialog

import android.view.Gravity
import android.widget.Button
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixriren.goodshareparent.R
import com.ixriren.goodshareparent.ViewIds
import com.ixriren.goodshareparent.common.adapter.SelectItemAdapter
import com.ixriren.goodshareparent.common.base.BaseDialogFragment
import com.ixriren.goodshareparent.common.ext.fragmentArgLazy
import com.ixriren.goodshareparent.common.ext.getItemDecoration
import com.ixriren.goodshareparent.common.ext.withArguments

class PictureSelectDialog : BaseDialogFragment() {

    var onItemSelected: ((position: Int) -> Unit)? = null

    private val dataList: List<String> by fragmentArgLazy("ARG_DATA")

    override val layoutId = R.layout.dialog_select

    override fun initView() {
        super.initView()
        val adapter = SelectItemAdapter(dataList)
        requireView().findViewById<RecyclerView>(ViewIds.rvList).run {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
            // Rows are separated by a dp_1 divider in color_cccccc instead of the transparent
            // divider that getItemDecoration uses by default.
            addItemDecoration(context.getItemDecoration(R.dimen.dp_1, R.color.color_cccccc))
        }
        // A tap only invokes the callback and leaves the dialog open. With no callback set, the
        // tap does nothing.
        adapter.setOnItemClickListener { _, _, position ->
            onItemSelected?.invoke(position)
        }
    }

    override fun initData() {
        super.initData()
        requireView().findViewById<Button>(ViewIds.btnCancel).setOnClickListener {
            dismiss()
        }
    }

    override val gravity = Gravity.BOTTOM

    companion object {
        fun newInstance(list: List<String>): PictureSelectDialog = PictureSelectDialog().withArguments(
            "ARG_DATA" to list
        )
    }
}
