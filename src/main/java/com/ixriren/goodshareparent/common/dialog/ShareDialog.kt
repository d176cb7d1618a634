/*
 * Shares a ShareParamBean to a WeChat chat or to Moments through JShare from a bottom-aligned
 * dialog. Each button click launches a coroutine that converts the bean to share params, loads its
 * image into a bitmap, attaches the bitmap and then calls JShareInterface.share. One listener
 * serves both platforms. Errors show a toast and leave the dialog open, while completion or
 * cancellation dismisses it.
 */
package com.ixriren.goodshareparent.common.dialog

import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import cn.jiguang.share.android.api.JShareInterface
import cn.jiguang.share.android.api.PlatActionListener
import cn.jiguang.share.android.api.Platform
import cn.jiguang.share.wechat.Wechat
import cn.jiguang.share.wechat.WechatMoments
import com.bumptech.glide.Glide
import com.ixriren.goodshareparent.R
import com.ixriren.goodshareparent.ViewIds
import com.ixriren.goodshareparent.common.base.BaseDialogFragment
import com.ixriren.goodshareparent.common.bean.ShareParamBean
import com.ixriren.goodshareparent.common.ext.fragmentArgLazy
import com.ixriren.goodshareparent.common.ext.showToast
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ShareDialog : BaseDialogFragment() {

	companion object ShareDialogFactory {
		/**
		 * @Description: 分享对话框
		 */
		fun newInstance(shareParam: ShareParamBean) = ShareDialog().apply {
			arguments = Bundle().apply {
				putParcelable("ARG_SHARE_PARAM", shareParam)
			}
		}
	}

	/**
	 * 分享到参数
	 */
	private val shareParam by fragmentArgLazy<ShareParamBean?>("ARG_SHARE_PARAM")

	override val layoutId: Int = R.layout.dialog_share

	override val gravity: Int get() {
		return Gravity.BOTTOM
	}

	private val shareCallback = object : PlatActionListener {
		override fun onError(platform: Platform?, action: Int, errorCode: Int, error: Throwable) {
			showToast("分享失败：${error.message}")
		}

		override fun onComplete(platform: Platform?, action: Int, map: HashMap<String?, Any?>?) {
			dismiss()
		}

		override fun onCancel(platform: Platform?, action: Int) {
			dismiss()
		}

	}

	override fun initData() {
		super.initData()
		requireView().findViewById<TextView>(ViewIds.tvWechat).setOnClickListener { share(Wechat.Name) }
		requireView().findViewById<TextView>(ViewIds.tvWxcircle).setOnClickListener { share(WechatMoments.Name) }
	}

	/**
	 * @Description: 调用分享
	 */
	private fun share(name: String) {
		lifecycleScope.launch {
			// When shareParams is null, the image step is skipped and share still runs with it.
			val shareParams = shareParam?.toShareParams()
			if (shareParams != null) {
				val bm = try {
					// Glide's submit().get() blocks until the bitmap is ready, so it runs on the
					// IO dispatcher rather than the main thread.
					withContext(Dispatchers.IO) {
						// 同步加载分享图片
						Glide.with(getInstance()!!).asBitmap().load(shareParam?.imageUrl).submit().get()
					}
				} catch (e: CancellationException) {
					// Rethrown so that cancellation of lifecycleScope is not swallowed by the
					// general catch below.
					throw e
				} catch (e: Exception) {
					// Any load failure ends this launch with a toast, so share is never called for
					// it.
					showToast("分享失败：${e.message}")
					return@launch
				}
				shareParams.setImageData(bm)
			}
			JShareInterface.share(name, shareParams, shareCallback)
		}
	}

	override fun onDestroyView() {
		super.onDestroyView()
	}

}
