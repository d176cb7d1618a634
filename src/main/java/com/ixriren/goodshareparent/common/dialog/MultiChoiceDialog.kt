/*
 * Shows a dialog anchored to the bottom of the screen that lists the strings given to newInstance,
 * lets the user tick any number of them, and reports the ticked positions when confirm is pressed.
 * The list reaches the dialog through the fragment arguments under "ARG_DATA" and is read lazily
 * when initView builds the SelectorAdapter. Checkbox clicks update selectedPositions, and the
 * confirm button hands that list to onConfirmed.
 */
package com.ixriren.goodshareparent.common.dialog

import android.view.Gravity
import android.widget.Button
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.ixriren.goodshareparent.R
import com.ixriren.goodshareparent.ViewIds
import com.ixriren.goodshareparent.common.adapter.SelectorAdapter
import com.ixriren.goodshareparent.common.base.BaseDialogFragment
import com.ixriren.goodshareparent.common.ext.fragmentArgLazy
import com.ixriren.goodshareparent.common.ext.getItemDecoration
import com.ixriren.goodshareparent.common.ext.withArguments

class MultiChoiceDialog : BaseDialogFragment() {

    var onConfirmed: ((positions: MutableList<Int>) -> Unit)? = null

    /**
     * The key must match the one newInstance writes. A List argument is stored as a string
     * ArrayList.
     */
    private val dataList: List<String> by fragmentArgLazy("ARG_DATA")
    private val selectedPositions: MutableList<Int> = mutableListOf()

    override val layoutId = R.layout.dialog_selector

    override fun initView() {
        super.initView()
        val adapter = SelectorAdapter(dataList)
        requireView().findViewById<RecyclerView>(ViewIds.rvList).run {
            this.adapter = adapter
            addItemDecoration(context.getItemDecoration(R.dimen.dp_10))
        }
        adapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.checkbox) {
                val checkBox = view as CheckBox
                // Removing first and then adding only when checked keeps each position at most
                // once. For example, checking 2, then 0, then unchecking 2 leaves [0].
                selectedPositions.remove(position)
                if (checkBox.isChecked) {
                    selectedPositions.add(position)
                }
            }
        }
    }

    override fun initData() {
        super.initData()
        requireView().findViewById<Button>(ViewIds.btnConfirm).setOnClickListener {
            // Passes the dialog's own live list, not a copy, and does not dismiss the dialog.
            onConfirmed?.invoke(selectedPositions)
        }
        requireView().findViewById<Button>(ViewIds.btnCancel).setOnClickListener {
            dismiss()
        }
    }

    override val gravity = Gravity.BOTTOM

    companion object {
        fun newInstance(
             list: List<String>
        ) = MultiChoiceDialog().withArguments(
            "ARG_DATA" to list
        )
    }
}
