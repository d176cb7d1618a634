/*
 * Shows a loading indicator by starting the frame animation set as the progress image's background
 * once the view exists, and stops it when the fragment is destroyed.
 */
package com.ixriren.goodshareparent.common.dialog

import android.graphics.drawable.AnimationDrawable
import android.widget.ImageView
import com.ixriren.goodshareparent.R
import com.ixriren.goodshareparent.ViewIds
import com.ixriren.goodshareparent.common.base.BaseDialogFragment

class LoadingDialog : BaseDialogFragment() {

	override val layoutId = R.layout.dialog_loading

	private var animation: AnimationDrawable? = null

	override fun initView() {
		// The cast throws if that background is not an AnimationDrawable.
		animation = requireView().findViewById<ImageView>(ViewIds.progressBar).background as AnimationDrawable
		animation?.start()
	}

	override fun onDestroy() {
		animation?.stop()
		super.onDestroy()
	}

	override fun onDestroyView() {
		super.onDestroyView()
	}
}
