/*
 * Presents a bottom-aligned calendar for choosing a date range between one year ago and tomorrow.
 * newInstance turns the start and end dates into formatAymd strings. initView parses them back
 * into startDate and endDate and preselects them in range mode, and onResume later scrolls to
 * startDate. Confirm hands the current selection to onRangeSelected as a start–end pair without
 * dismissing, while cancel only dismisses.
 */
package com.ixriren.goodshareparent.common.dialog

import android.view.Gravity
import android.widget.Button
import com.wisnu.datetimerangepickerandroid.CalendarPickerView
import com.ixriren.goodshareparent.R
import com.ixriren.goodshareparent.ViewIds
import com.ixriren.goodshareparent.common.base.BaseDialogFragment
import com.ixriren.goodshareparent.common.ext.fragmentArgLazy
import com.ixriren.goodshareparent.common.ext.formatAymd
import com.ixriren.goodshareparent.common.ext.parseAymd
import com.ixriren.goodshareparent.common.ext.withArguments
import java.util.Calendar
import java.util.Date

class DateRangeDialog : BaseDialogFragment() {

	companion object DateRangeDialogFactory {
		/**
		 * @Description: 日期选择对话框
		 */
		fun newInstance(startDate: Date = Date(), endDate: Date = Date()) =
			DateRangeDialog().withArguments(
				"ARG_START_DATE" to startDate.formatAymd(),
				"ARG_END_DATE" to endDate.formatAymd(),
			)
	}

	/**
	 * 今天的日期文字
	 */
	private val todayText = Date().formatAymd()

	/**
	 * 日期开始参数
	 */
	private val startDateArg by fragmentArgLazy<String>("ARG_START_DATE", todayText)

	/**
	 * 日期结束参数
	 */
	private val endDateArg by fragmentArgLazy<String>("ARG_END_DATE", todayText)

	/**
	 * 日期开始
	 */
	private var startDate = Date()

	/**
	 * 日期结束
	 */
	private var endDate = Date()

	/**
	 * 日期范围选择
	 */
	var onRangeSelected: ((Pair<Date, Date?>) -> Unit)? = null

	override val layoutId: Int = R.layout.dialog_date_range

	override val gravity: Int get() {
		return Gravity.BOTTOM
	}

	override fun initView() {
		super.initView()

		// Missing arguments fall back to today's text, and !! throws if parseAymd returns null for
		// the string.
		startDate = startDateArg.parseAymd()!!
		endDate = endDateArg.parseAymd()!!

		// Both bounds are taken from now: minDate is one year back and maxDate one day ahead, so
		// the selectable window runs from a year ago up to tomorrow.
		val minDate = Calendar.getInstance()
		minDate.add(Calendar.YEAR, -1)
		val maxDate = Calendar.getInstance()
		maxDate.add(Calendar.DAY_OF_YEAR, 1)
		requireView().findViewById<CalendarPickerView>(ViewIds.calDateRange)
			.init(minDate.time, maxDate.time)
			.apply {
				inMode(CalendarPickerView.SelectionMode.RANGE)
				withSelectedDates(listOf(startDate, endDate))
			}
	}

	override fun initData() {
		super.initData()
		requireView().findViewById<Button>(ViewIds.btnConfirm).setOnClickListener {
			val selectedDates = requireView().findViewById<CalendarPickerView>(ViewIds.calDateRange).selectedDates
			val start: Date
			val end: Date?
			val count = selectedDates.count()
			// With several dates selected, the first and last mark the range ends; a single tapped
			// date gives a one-day range whose start equals its end.
			if (count > 1) {
				start = selectedDates[0]
				end = selectedDates.last()
			} else {
				start = selectedDates[0]
				end = selectedDates[0]
			}
			onRangeSelected?.invoke(start to end)
		}
		requireView().findViewById<Button>(ViewIds.btnCancel).setOnClickListener {
			dismiss()
		}
	}

	override fun onResume() {
		super.onResume()
		// 延迟定位到startDate
		requireView().findViewById<CalendarPickerView>(ViewIds.calDateRange).postDelayed({
			// The view is looked up again with safe calls because it may be gone by the time the
			// 300 ms delay expires.
			view?.findViewById<CalendarPickerView>(ViewIds.calDateRange)?.scrollToDate(startDate)
		}, 300)
	}

	override fun onDestroyView() {
		super.onDestroyView()
	}

}
