/*
 * Drives the feedback form. The user enters a phone number and content, picks a type from a
 * spinner and attaches up to nine images. Tapping the trailing empty grid cell opens
 * PictureSelectDialog. The picker's result arrives in onActivityResult, which appends compressed
 * paths to selectedImages; refreshImageList then rebuilds the grid with the empty add cell at the
 * end. onConfirm validates the form, stores a FeedbackBean on the view model and calls
 * addFeedback. The observed result closes the screen only on success.
 */
package com.ixriren.goodshareparent.mine.feedback

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.luck.picture.lib.PictureSelector
import com.ixriren.goodshareparent.R
import com.ixriren.goodshareparent.binding.FeedbackBaseBinding
import com.ixriren.goodshareparent.common.MyApp
import com.ixriren.goodshareparent.common.adapter.ImageAddAdapter
import com.ixriren.goodshareparent.common.adapter.SpinnerArrayAdapter
import com.ixriren.goodshareparent.common.base.BaseDBActivity
import com.ixriren.goodshareparent.common.bean.FeedbackBean
import com.ixriren.goodshareparent.common.dialog.PictureSelectDialog
import com.ixriren.goodshareparent.common.ext.bundleOf
import com.ixriren.goodshareparent.common.ext.getItemDecoration
import com.ixriren.goodshareparent.common.ext.getPictureOptions
import com.ixriren.goodshareparent.common.ext.getTrimmedText
import com.ixriren.goodshareparent.common.ext.setDataList
import com.ixriren.goodshareparent.common.ext.showPictureSelector
import com.ixriren.goodshareparent.common.ext.showToast
import com.ixriren.goodshareparent.common.util.StorageUtil
import com.ixriren.goodshareparent.common.view.CleanableEditText

class FeedbackActivity : BaseDBActivity<FeedbackBaseBinding, FeedbackVM>() {

    /**
     * Grid positions 0 to size-1 are these paths in order; position size is the add cell whenever
     * fewer than nine are selected.
     */
    private var selectedImages: MutableList<String> = ArrayList()
    private val pictureSelectDialog: PictureSelectDialog by lazy { getPictureOptions() }

    /**
     * The grid starts with a single null entry, so it shows only the add cell.
     */
    private val pictureAdapter = ImageAddAdapter(listOf(null))
    override val viewModel: FeedbackVM by viewModels()

    companion object {
        fun start(context: Context?) {
            if (context != null) {
                val intent = Intent()
                intent.setClass(context, FeedbackActivity::class.java)
                intent.putExtras(bundleOf())
                context.startActivity(intent)
            }
        }
    }

    override val layoutId: Int get() {
        return R.layout.activity_mine_feedback
    }

    override fun initView() {
        super.initView()
        // The spinner's selected position is submitted as the feedback type, so the order of this
        // string array determines the type values that are sent.
        val types = resources.getStringArray(R.array.feedback_type).toList()
        findViewById<Spinner>(R.id.spType).adapter = SpinnerArrayAdapter(this, types)
        findViewById<RecyclerView>(R.id.rvList)?.run {
            layoutManager = GridLayoutManager(context, 3)
            adapter = pictureAdapter
            this.addItemDecoration(context.getItemDecoration(R.dimen.dp_10))
        }
    }

    // 提交反馈
    fun onConfirm(v: View) {
        // Each required field is checked in turn; a blank value shows that field's hint as a toast
        // and stops the submit, with no format check on the phone.
        val phone = findViewById<CleanableEditText>(R.id.etPhone).getTrimmedText()
        if (phone.isNullOrBlank()) {
            showToast(findViewById<CleanableEditText>(R.id.etPhone).hint)
            return
        }
        val content = findViewById<EditText>(R.id.etContent).getTrimmedText()
        if (content.isNullOrBlank()) {
            showToast(findViewById<EditText>(R.id.etContent).hint)
            return
        }
        // The bean is assigned to the view model before addFeedback is called.
        viewModel.feedback = FeedbackBean().apply {
            this.uid = MyApp.instance.userId
            this.type = findViewById<Spinner>(R.id.spType).selectedItemPosition
            this.phone = phone    // 手机
            this.suggest = content// 反馈
            this.urls = selectedImages
        }
        viewModel.addFeedback()
    }

    fun onType(v: View) {

    }

    override fun initData() {
        super.initData()
        // The observer is tied to this activity's lifecycle, so results are delivered only while
        // the screen is active.
        viewModel.result.observe(this, Observer(this::onSubmitResult))
        // Only the trailing add cell opens the picker: with three images, tapping position 3 opens
        // it and positions 0 to 2 do nothing; with nine images there is no add cell at all.
        pictureAdapter.setOnItemClickListener { _, _, position ->
            if (selectedImages.size < 9 && position == selectedImages.size) {
                showImagePicker()
            }
        }
        pictureAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.ivDel -> {
                    // Because the add cell is always last, an image cell's position equals its
                    // index in selectedImages.
                    selectedImages.removeAt(position)
                    refreshImageList()
                }
            }
        }
    }

    // 选择图片
    private fun showImagePicker() {
        // The limit is computed when an option is picked: with four images already selected, at
        // most five more can be chosen.
        pictureSelectDialog.onItemSelected = {
            this.showPictureSelector(it, maxSelectNum = 9 - selectedImages.size)
        }
        pictureSelectDialog.showInActivity(this)
    }

    // 提交结果处理
    private fun onSubmitResult(result: Boolean) {
        // A false result leaves the form as it is, so the user can edit it and submit again.
        if (result) {
            StorageUtil.clearPicturesDirectory()
            close()
        }
    }

    // 刷新图片列表
    private fun refreshImageList() {
        // For example, eight images produce nine cells (eight paths plus the null add cell), and
        // nine images produce exactly nine cells with no add cell.
        val list = mutableListOf<String?>()
        list.addAll(selectedImages)
        if (list.size < 9)
            list.add(null)
        pictureAdapter.setDataList(list)
    }

    // 接收选择图片的返回值
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored, and so is any request code other than 188.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                188 -> {
                    val selectList = PictureSelector.obtainMultipleResult(data)
                    // Results are appended, so repeated picks add up; entries whose compressPath is null
                    // are dropped.
                    selectedImages.addAll(selectList.mapNotNull { it.compressPath })
                    // The choice dialog is dismissed only after a successful pick has been
                    // applied.
                    pictureSelectDialog.dismiss()
                    refreshImageList()
                }
            }
        }
    }


}
