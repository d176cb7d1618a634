/*
 * Builds a confirm dialog from two sources: arguments packed by newInstance and read back through
 * lazy delegated properties, and plain fields for the two callbacks and optional rich content.
 * initView fills the title, button labels, content and cancel visibility. initData wires the
 * buttons to confirmAction and cancelAction. setContentText only takes effect if it is called
 * before initView reads contentText.
 */
package com.ixriren.goodshareparent.common.dialog

import android.text.method.LinkMovementMethod
import android.widget.Button
import android.widget.TextView
import androidx.core.view.isVisible
import com.ixriren.goodshareparent.R
import com.ixriren.goodshareparent.ViewIds
import com.ixriren.goodshareparent.common.base.BaseDialogFragment
import com.ixriren.goodshareparent.common.ext.fragmentArgLazy
import com.ixriren.goodshareparent.common.ext.getColorCompat
import com.ixriren.goodshareparent.common.ext.orEmpty
import com.ixriren.goodshareparent.common.ext.withArguments

class ConfirmDialog : BaseDialogFragment() {

	companion object {
		/**
		 * @Description: 确定对话框
		 * @param data 内容
		 * @param title 标题
		 * @param confirmText 确定文字
		 */
		fun newInstance(
			data: String?,
			title: String? = null,
			showCancel: Boolean = true,
			confirmText: String? = null,
			cancelText: String? = null,
		) =
			ConfirmDialog().withArguments(
				"ARG_DATA" to data,
				"ARG_TITLE" to title,
				"ARG_SHOW_CANCEL" to showCancel,
				"ARG_CONFIRM_TEXT" to confirmText,
				"ARG_CANCEL_TEXT" to cancelText,
			)
	}

	private val titleArg by fragmentArgLazy<String?>("ARG_TITLE")

	private val dataArg by fragmentArgLazy<String?>("ARG_DATA")

	/**
	 * Nullable so that a missing argument reads as null, which the visibility check below treats
	 * the same as true.
	 */
	private val showCancelArg by fragmentArgLazy<Boolean?>("ARG_SHOW_CANCEL")

	private val confirmTextArg by fragmentArgLazy<String?>("ARG_CONFIRM_TEXT")

	private val cancelTextArg by fragmentArgLazy<String?>("ARG_CANCEL_TEXT")

	/**
	 * 确认动作
	 */
	var confirmAction: (() -> Unit)? = null

	/**
	 * 取消动作
	 */
	var cancelAction: (() -> Unit)? = null

	/**
	 * 自定义内容
	 */
	private var contentText: CharSequence? = null

	fun setContentText(text: CharSequence?) {
		contentText = text
	}

	override val layoutId: Int = R.layout.dialog_alert

	override fun initView() {
		super.initView()

		// Each text is only overwritten when its argument is non-null, so otherwise the layout's
		// own text stays.
		if (titleArg != null) {
			requireView().findViewById<TextView>(ViewIds.tvTitle).text = titleArg
		}

		if (confirmTextArg != null) {
			requireView().findViewById<Button>(ViewIds.btnConfirm).text = confirmTextArg
		}
		if (cancelTextArg != null) {
			requireView().findViewById<Button>(ViewIds.btnCancel).text = cancelTextArg
		}

		requireView().findViewById<TextView>(ViewIds.tvContent).apply {
			// Rich text from setContentText wins, and the data argument is the fallback.
			text = contentText ?: dataArg.orEmpty()
			movementMethod = LinkMovementMethod.getInstance()
			// A transparent highlight stops tapped links from showing a coloured background; when
			// context is null, 0 is passed, which is also a fully transparent colour.
			setHighlightColor(context?.getColorCompat(R.color.color_transparent) ?: 0)
		}
		requireView().findViewById<Button>(ViewIds.btnCancel).apply {
			// Hidden only for an explicit false; true or a missing argument keeps the button
			// visible.
			isVisible = showCancelArg != false
		}
	}

	override fun initData() {
		super.initData()

		requireView().findViewById<Button>(ViewIds.btnConfirm).setOnClickListener {
			// Confirm does not dismiss, so closing the dialog is left to confirmAction.
			confirmAction?.invoke()
		}

		requireView().findViewById<Button>(ViewIds.btnCancel).setOnClickListener {
			cancelAction?.invoke()
			dismiss()
		}
	}

	override fun onDestroyView() {
		super.onDestroyView()
	}

}
