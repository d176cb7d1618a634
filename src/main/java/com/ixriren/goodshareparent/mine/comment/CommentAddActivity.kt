/*
 * Lets the user comment on an order with a star score, trimmed text and up to nine pictures, and
 * submits it through CommentVM. Chosen picture paths live in imagePaths, and updateImageList
 * copies them into the grid adapter with a trailing null cell that opens the picker. onConfirm
 * builds a CommentBean from the order passed in by start and calls addComment. When saveResult
 * reports success, the pictures directory is cleared and the screen closes.
 */
package com.ixriren.goodshareparent.mine.comment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.luck.picture.lib.PictureSelector
import com.ixriren.goodshareparent.R
import com.ixriren.goodshareparent.binding.ActivityCommentAddBinding
import com.ixriren.goodshareparent.common.MyApp
import com.ixriren.goodshareparent.common.adapter.ImageAddAdapter
import com.ixriren.goodshareparent.common.base.BaseDBActivity
import com.ixriren.goodshareparent.common.bean.CommentBean
import com.ixriren.goodshareparent.common.bean.OrderBean
import com.ixriren.goodshareparent.common.ext.activityArgLazy
import com.ixriren.goodshareparent.common.ext.bundleOf
import com.ixriren.goodshareparent.common.ext.getItemDecoration
import com.ixriren.goodshareparent.common.ext.getPictureOptions
import com.ixriren.goodshareparent.common.ext.getTrimmedText
import com.ixriren.goodshareparent.common.ext.setDataList
import com.ixriren.goodshareparent.common.ext.showPictureSelector
import com.ixriren.goodshareparent.common.ext.showToast

import com.ixriren.goodshareparent.common.util.StorageUtil
import kotlinx.android.synthetic.main.activity_mine_comment_add.*

class CommentAddActivity : BaseDBActivity<ActivityCommentAddBinding, CommentVM>() {

    // Read lazily from the extras under the same "ARG_DATA" key that start writes; it may be null,
    // and then the order, service and store ids in onConfirm are null too.
    private val orderData by activityArgLazy<OrderBean?>("ARG_DATA")
    // Compressed local paths of the chosen pictures; the adapter's list is always rebuilt from
    // this list, never edited directly.
    private val imagePaths = ArrayList<String>()
    private val pictureDialog by lazy { getPictureOptions() }
    // The single null entry makes the grid show only the add cell before any picture is chosen.
    private val imageAdapter = ImageAddAdapter(mutableListOf(null))
    override val layoutId: Int = R.layout.activity_mine_comment_add
    override val viewModel: CommentVM by viewModels()

    override fun initView() {
        super.initView()
        rvList?.apply {
            layoutManager = GridLayoutManager(context, 3)
            adapter = imageAdapter
            addItemDecoration(context.getItemDecoration(R.dimen.dp_10))
        }
    }

    /**
     * 启动图片选择器
     */
    private fun setupImagePicker() {
        // The limit is computed when an option is picked, so with 4 pictures already chosen the
        // selector allows 5 more.
        pictureDialog.onItemSelected = {
            // at most nine pictures in total
            showPictureSelector(it, maxSelectNum = 9 - imagePaths.size)
        }
        pictureDialog.showInActivity(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // request code of the picture selector
                188 -> {
                    // Only reached with RESULT_OK; entries whose compressPath is null are dropped.
                    imagePaths.addAll(PictureSelector.obtainMultipleResult(data).mapNotNull { it.compressPath })
                    pictureDialog.dismiss()
                    updateImageList()
                }
            }
        }
    }

    fun onConfirm(v: View) {
        val content = etContent.getTrimmedText()
        // Blank text shows the field's hint as a toast and sends nothing.
        if (content.isNullOrBlank()) {
            showToast(etContent.hint)
            return
        }
        val comment = CommentBean()
        val order = orderData
        comment.orderId = order?.id
        comment.serviceId = order?.service?.id
        comment.storeId = order?.service?.storeId
        comment.uid = MyApp.instance.userId
        // The rating is truncated, so 3.5 stars becomes a score of 3.
        comment.score = rbScore.rating.toInt()
        comment.comment = content
        comment.photoCount = imagePaths.size
        // These are still local paths; addComment uploads them and replaces urls with the returned
        // values before saving.
        comment.urls = imagePaths
        viewModel.comment = comment
        viewModel.addComment()
    }

    override fun initData() {
        super.initData()
        // Registered here, before any submit, so the result of addComment always reaches
        // onSubmitFinished.
        viewModel.saveResult.observe(this, ::onSubmitFinished)
        rbScore.setOnRatingBarChangeListener { _, rating, _ ->
            tvScore.text = rating.toString()
        }
        imageAdapter.setOnItemClickListener { _, _, position ->
            // the trailing empty cell adds pictures
            if (imagePaths.size < 9 && position == imagePaths.size) {
                setupImagePicker()
            }
        }
        imageAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.ivDel) {
                // The adapter position works as an index into imagePaths because pictures fill the
                // first cells and the null add cell comes last.
                imagePaths.removeAt(position)
                updateImageList()
            }
        }
    }

    private fun onSubmitFinished(success: Boolean) {
        if (!success) return
        StorageUtil.clearPicturesDirectory()
        close()
    }

    private fun updateImageList() {
        // A null add cell is appended only below nine pictures, so two paths give [p1, p2, null]
        // and nine give no add cell.
        imageAdapter.setDataList(imagePaths.toMutableList<String?>().apply { if (size < 9) add(null) })
    }

    companion object {
        fun start(context: Context?, bean: OrderBean?) {
            // A null context starts nothing.
            context?.startActivity(Intent().apply {
                setClass(context, CommentAddActivity::class.java)
                putExtras(bundleOf("ARG_DATA" to bean))
            })
        }
    }
}
