/*
 * Lets the user pick a store's opening days and hours and returns them to the calling screen.
 * onDate and onTime open dialogs that write the chosen text into tvDate and tvTime. onConfirm
 * needs both fields filled before it sends back one string, days then hours separated by a space,
 * under RESULT_DATA.
 */
package com.ixriren.goodshareparent.mine.store

import android.app.Activity
import android.content.Intent
import android.view.View

import com.ixriren.goodshareparent.R
import com.ixriren.goodshareparent.common.base.BaseActivity
import com.ixriren.goodshareparent.common.dialog.MultiChoiceDialog
import com.ixriren.goodshareparent.common.ext.bundleOf
import com.ixriren.goodshareparent.common.ext.setResultWithParams
import com.ixriren.goodshareparent.common.ext.showToast
import com.ixriren.goodshareparent.mine.store.timepicker.TimeRangeDialog

import kotlinx.android.synthetic.main.activity_store_open_time.*

class StoreOpenTimeActivity : BaseActivity() {

    companion object {
        /**
         * Starts the screen for a result so the caller receives the string under requestCode. A
         * null activity is ignored, and no extras are passed.
         */
        fun start(activity: Activity?, requestCode: Int) {
            activity ?: return
            val bundle = bundleOf(*arrayOf<Pair<String, Any?>>())
            val intent = Intent()
            intent.setClass(activity, StoreOpenTimeActivity::class.java)
            intent.putExtras(bundle)
            activity.startActivityForResult(intent, requestCode)
        }
    }

    // Weekday labels in display order; the day dialog reports its choices as indices into this
    // list.
    private val weekDays = listOf("周一", "周二", "周三", "周四", "周五", "周六", "周日")

    override val layoutId = R.layout.activity_store_open_time

    @Suppress("UNUSED_PARAMETER")
    fun onConfirm(v: View) {
        val dateStr = tvDate.text?.toString()
        // An empty field shows its own hint as the toast and leaves the screen open.
        if (dateStr.isNullOrBlank()) {
            showToast(tvDate.hint)
            return
        }
        val timeStr = tvTime.text?.toString()
        if (timeStr.isNullOrBlank()) {
            showToast(tvTime.hint)
            return
        }
        setResultWithParams("RESULT_DATA" to "$dateStr $timeStr")
        close()
    }

    @Suppress("UNUSED_PARAMETER")
    fun onDate(v: View) {
        val dialog = MultiChoiceDialog.newInstance(weekDays)
        dialog.onConfirmed = { result ->
            val resultSize = result.size
            if (resultSize <= 0) {
                // An empty selection shows a toast and leaves the dialog open.
                showToast("请选择日期")
            } else {
                // Sorting lets a contiguous run be found: [2,0,1] becomes [0,1,2], and 2 - 0
                // equals size - 1, so only the first and last labels are shown around a range
                // marker. [0,2] fails that test and is listed day by day, and so is a single day.
                val sortedResult = result.toMutableList().apply { sort() }
                val startIndex = sortedResult[0]
                val endIndex = sortedResult[resultSize - 1]
                val dateStr =
                    if (resultSize > 1 && endIndex - startIndex == resultSize - 1) {
                        weekDays[startIndex] + "至" + weekDays[endIndex]
                    } else {
                        weekDays.filterIndexed { index, _ ->
                            sortedResult.contains(index)
                        }.joinToString("、")
                    }
                dialog.dismiss()
                tvDate.text = dateStr
            }
        }
        dialog.showInActivity(this)
    }

    @Suppress("UNUSED_PARAMETER")
    fun onTime(v: View) {
        val dialog = TimeRangeDialog.newInstance()
        // The picker's text is shown as given; onConfirm only checks that it is not blank.
        dialog.onTimeSelected = {
            tvTime.text = it
        }
        dialog.showInActivity(this)
    }
}
