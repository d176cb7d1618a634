/*
 * Shows a bottom-anchored dialog with four wheels for choosing a store's opening-hours range:
 * start hour, start minute, end hour and end minute. Hours run 00 to 23 and minutes are only 00 or
 * 30, with a default range of 08:00 to 22:00. initView fills the lists and wheels, and initData
 * then reads those lists, so initView must run first. On confirm the dialog rejects a start that
 * is not before the end; otherwise it passes the range as "HH:mm-HH:mm" to onTimeSelected and
 * closes.
 */
package com.ixriren.goodshareparent.mine.store.timepicker

import android.view.Gravity
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.ixriren.goodshareparent.R
import com.ixriren.goodshareparent.common.base.BaseDialogFragment
import com.ixriren.goodshareparent.common.ext.showToast
import kotlinx.android.synthetic.main.dialog_time_range.*

/**
 * 营业起始时间选择器
 */
class TimeRangeDialog : BaseDialogFragment() {

    companion object {
        fun newInstance(): TimeRangeDialog {
            return TimeRangeDialog()
        }
    }

    // Receives a value such as "08:00-22:00". The dialog dismisses even when no callback is set.
    var onTimeSelected: ((String) -> Unit)? = null

    private var minuteIndex = 0

    private val hours = mutableListOf<String>()
    private val minutes = mutableListOf<String>()


    // These indices equal the hour itself because the hours list starts at 00.
    private val startHourIndex = 8
    private val endHourIndex = 22
    override val layoutId = R.layout.dialog_time_range

    override fun initView() {
        super.initView()

        // 清空列表，防止重复添加
        hours.clear()
        minutes.clear()

        (0..9).forEach { hours.add("0$it") }
        (10..23).forEach { hours.add(it.toString()) }
        minutes.add("00")
        minutes.add("30")

        wvStartHour.adapter = ArrayWheelAdapter(hours)
        wvStartHour.currentItem = startHourIndex

        wvStartMinute.adapter = ArrayWheelAdapter(minutes)
        wvStartMinute.setItemsVisibleCount(3)
        wvStartMinute.currentItem = minuteIndex

        wvEndHour.adapter = ArrayWheelAdapter(hours)
        wvEndHour.currentItem = endHourIndex

        wvEndMinute.adapter = ArrayWheelAdapter(minutes)
        wvEndMinute.setItemsVisibleCount(3)
        wvEndMinute.currentItem = minuteIndex

    }

    override fun initData() {
        super.initData()
        // These locals track the current wheel selections and start from the same indices initView
        // uses, so confirming without scrolling yields 08:00-22:00.
        var startHour: String = hours[startHourIndex]
        var startMinute: String = minutes[minuteIndex]
        var endHour: String = hours[endHourIndex]
        var endMinute: String = minutes[minuteIndex]

        wvStartHour.setOnItemSelectedListener { index ->
            startHour = hours[index]
        }
        wvStartMinute.setOnItemSelectedListener { index ->
            startMinute = minutes[index]
        }
        wvEndHour.setOnItemSelectedListener { index ->
            endHour = hours[index]
        }
        wvEndMinute.setOnItemSelectedListener { index ->
            endMinute = minutes[index]
        }

        btnConfirm.setOnClickListener {
            val startTime = "$startHour:$startMinute"
            val endTime = "$endHour:$endMinute"
            // Comparing the text works because both times are fixed-width HH:mm, so "09:30" <
            // "10:00". A range whose start and end are equal is rejected as well.
            if (startTime >= endTime) {
                showToast("开始时间必须早于结束时间")
                return@setOnClickListener
            }
            onTimeSelected?.invoke("$startTime-$endTime")
            dismiss()
        }
    }

    override val gravity: Int
        get() = Gravity.BOTTOM

}
