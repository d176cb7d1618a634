/*
 * Lets the user choose one main store image and a set of carousel images, then returns them to the
 * caller. The caller opens it through start with an ActivityResultLauncher and an optional list of
 * existing paths: the first path is the main image and the rest are the carousel. onConfirm
 * returns the paths in the same order under "RESULT_DATA". Both pick actions open
 * pictureSelectDialog. The isMultiPick flag is set before the dialog opens, and onActivityResult
 * reads it to decide whether the picked files replace the main image or are added to the carousel.
 */
package com.ixriren.goodshareparent.mine.store

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import com.luck.picture.lib.PictureSelector
import com.ixriren.goodshareparent.R
import com.ixriren.goodshareparent.common.adapter.ImageAddAdapter
import com.ixriren.goodshareparent.common.base.BaseActivity
import com.ixriren.goodshareparent.common.ext.activityArgLazy
import com.ixriren.goodshareparent.common.ext.bundleOf
import com.ixriren.goodshareparent.common.ext.getItemDecoration
import com.ixriren.goodshareparent.common.ext.getPictureOptions
import com.ixriren.goodshareparent.common.ext.loadImage
import com.ixriren.goodshareparent.common.ext.setDataList
import com.ixriren.goodshareparent.common.ext.setResultWithParams
import com.ixriren.goodshareparent.common.ext.showPictureSelector
import com.ixriren.goodshareparent.common.ext.showToast
import kotlinx.android.synthetic.main.activity_store_picture.*

/**
 * 选择门店相册
 */
class StorePictureActivity : BaseActivity() {
	private val pictureSelectDialog by lazy { getPictureOptions() }
	private val argData by activityArgLazy<Array<String?>?>("ARG_DATA")

	private var isMultiPick = false //是否多选图片
	private var logoPath: String? = null//门店主图
	private var picturePaths = mutableListOf<String>()//门店轮播图

	// The single null item is the add-image slot. submitPictures appends it only while there are
	// fewer than nine images.
	private val pictureAdapter = ImageAddAdapter(arrayListOf(null))

	override val layoutId: Int = R.layout.activity_store_picture

	override fun initView() {
		super.initView()
		rvList?.run {
			adapter = pictureAdapter
			addItemDecoration(context.getItemDecoration(R.dimen.dp_10))
		}
	}

	override fun initData() {
		super.initData()
		pictureAdapter.setOnItemClickListener { _, _, position ->
			val size = picturePaths.size
			// Only the trailing add slot opens the picker. With 3 images that slot is at position
			// 3; with 9 images it does not exist.
			if (size < 9 && position == size) {
				showMultiPicker()
			}
		}
		pictureAdapter.setOnItemChildClickListener { _, view, position ->
			if (view.id == R.id.ivDel) {
				// The position maps straight to a picturePaths index because the add slot always
				// sits after the images.
				picturePaths.removeAt(position)
				submitPictures()
			}
		}
		loadInitialData()
	}

	/**
	 * 可多选图片
	 */
	private fun showMultiPicker() {
		isMultiPick = true
		pictureSelectDialog.onItemSelected = {
			showPictureSelector(it, maxSelectNum = 9 - picturePaths.size)
		}
		pictureSelectDialog.showInActivity(this)
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
		super.onActivityResult(requestCode, resultCode, intent)
		when {
			resultCode == Activity.RESULT_OK && requestCode == 188 -> {// 图片选择结果回调
				val selectList = PictureSelector.obtainMultipleResult(intent)
				val paths = mutableListOf<String>()
				selectList.forEach { media ->
					media.compressPath?.let(paths::add)
				}
				if (!isMultiPick) {
					if (paths.isNotEmpty()) {
						// In single-pick mode only the first picked path becomes the main image.
						logoPath = paths[0]
						showLogo()
					}
				} else {
					picturePaths.addAll(paths)
					submitPictures()
				}
				pictureSelectDialog.dismiss()
			}
		}
	}

	fun onConfirm(v: View) {
		if (logoPath.isNullOrBlank()) {
			showToast("请选择门店主图")
			return
		}
		if (picturePaths.isEmpty()) {
			showToast("请选择轮播图")
			return
		}
		// Index 0 is the main image and the carousel images follow in order, the same layout that
		// loadInitialData reads.
		val paths = mutableListOf<String?>().apply {
			add(logoPath)
			addAll(picturePaths)
		}.toTypedArray()
		setResultWithParams("RESULT_DATA" to paths)
		close()
	}

	fun addPicture(v: View) {
		// Clearing the flag makes the next picker result replace the main image instead of adding
		// to the carousel.
		isMultiPick = false
		pictureSelectDialog.onItemSelected = { showPictureSelector(it) }
		pictureSelectDialog.showInActivity(this)
	}

	private fun loadInitialData() {
		val paths = argData
		if (paths.isNullOrEmpty()) return
		logoPath = paths[0]
		showLogo()
		// Input [a, null, b] gives main image a and carousel [b], because null entries after the
		// first are filtered out.
		picturePaths = paths.slice(1 until paths.size).filterNotNull().toMutableList()
		submitPictures()
	}

	private fun showLogo() {
		// When there is no main image, the pick button stays visible and the logo view stays
		// hidden.
		if (logoPath.isNullOrBlank()) return
		btnPickImage.visibility = View.GONE
		ivLogo.visibility = View.VISIBLE
		loadImage(ivLogo, logoPath)
	}

	private fun submitPictures() {
		val paths = mutableListOf<String?>().apply { addAll(picturePaths) }
		if (paths.size < 9) {
			paths.add(null)
		}
		pictureAdapter.setDataList(paths)
	}

	companion object {

		fun start(context: Context?, launcher: ActivityResultLauncher<Intent>?,
		          vararg data: String?) {
			// Nothing is launched when the launcher is null. The paths travel as the "ARG_DATA"
			// extra that argData reads.
			launcher?.launch(context?.let {
				Intent().apply {
					setClass(it, StorePictureActivity::class.java)
					putExtras(bundleOf("ARG_DATA" to data))
				}
			})
		}
	}
}
