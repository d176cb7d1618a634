/*
 * Lets the user write a comment with up to nine pictures and send it through SendCommentVM. Picked
 * images come back in onActivityResult as compressed paths and are kept in imagePaths.
 * refreshImageList copies them into the grid adapter and adds a trailing add slot. onSend builds a
 * MoveCommentBean from the text, the move id extra and those paths, and sendResult then drives
 * onSendResult, which clears the pictures directory and closes the screen on success.
 */
package com.ixriren.goodshareparent.move

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.luck.picture.lib.PictureSelector
import com.ixriren.goodshareparent.R
import com.ixriren.goodshareparent.ViewIds
import com.ixriren.goodshareparent.binding.MoveTaskBaseBinding
import com.ixriren.goodshareparent.common.MyApp
import com.ixriren.goodshareparent.common.adapter.ImageAddAdapter
import com.ixriren.goodshareparent.common.base.BaseDBActivity
import com.ixriren.goodshareparent.common.bean.MoveCommentBean
import com.ixriren.goodshareparent.common.bean.MoveTaskBean
import com.ixriren.goodshareparent.common.ext.logDebug
import com.ixriren.goodshareparent.common.ext.activityArgLazy
import com.ixriren.goodshareparent.common.ext.getPictureOptions
import com.ixriren.goodshareparent.common.ext.setDataList
import com.ixriren.goodshareparent.common.ext.showPictureSelector
import com.ixriren.goodshareparent.common.ext.showToast
import com.ixriren.goodshareparent.common.ext.getItemDecoration
import com.ixriren.goodshareparent.common.util.StorageUtil

class SendCommentActivity :
    BaseDBActivity<MoveTaskBaseBinding, SendCommentVM>() {
    companion object {
        /**
         * Only the move id goes into the intent, and moveIdArg reads it back under the same key.
         */
        fun start(context: Context?, moveId: Long?) {
            val intent = Intent(context, SendCommentActivity::class.java)
            intent.putExtra("ARG_MOVEID", moveId)
            context?.startActivity(intent)
        }
    }

    override val layoutId: Int = R.layout.activity_move_send_comment

    override val viewModel: SendCommentVM by viewModels()

    private val taskArg: MoveTaskBean? by activityArgLazy("ARG_TASK")
    private val moveIdArg: Long? by activityArgLazy("ARG_MOVEID")
    /**
     * Local paths of the chosen pictures in grid order; the adapter list is always rebuilt from
     * this list.
     */
    private val imagePaths: MutableList<String> = mutableListOf()
    private val pictureSelectDialog by lazy { getPictureOptions() }
    // The trailing null item is the "add picture" slot
    private val imageAdapter = ImageAddAdapter(mutableListOf(null))

    override fun initView() {
        super.initView()
        binding.setTask(taskArg)
        binding.executePendingBindings()
        findViewById<RecyclerView>(ViewIds.rvList)?.apply {
            layoutManager = GridLayoutManager(context, 3)
            adapter = imageAdapter
            addItemDecoration(context.getItemDecoration(R.dimen.dp_10))
        }
    }

    override fun initData() {
        super.initData()
        viewModel.sendResult.observe(this, this::onSendResult)
        imageAdapter.setOnItemClickListener { _, _, position ->
            val imageCount = imagePaths.size
            // Images fill positions 0 to imageCount - 1, so position == imageCount is the add
            // slot. With 4 images, tapping position 4 opens the picker; with 9 images there is no
            // slot.
            if (imageCount < 9 && position == imageCount) {
                //添加
                onImage()
            }
        }
        imageAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.ivDel -> {
                    // This works because adapter positions of images match indexes in imagePaths,
                    // and the add slot is always last.
                    imagePaths.removeAt(position)
                    refreshImageList()
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                188 -> {//相册返回值
                    // Items without a compressed path are dropped, then the picker dialog is
                    // closed and the grid redrawn.
                    val list = PictureSelector.obtainMultipleResult(intent).mapNotNull {
                        it.compressPath
                    }
                    imagePaths.addAll(list)
                    pictureSelectDialog.dismiss()
                    refreshImageList()
                }
            }
        }
    }

    fun onSend(v: View) {
        val etRecord = findViewById<EditText>(ViewIds.etRecord)
        val content = etRecord.text.toString().trim()
        // Blank or whitespace-only text shows the field's hint as a toast and sends nothing.
        if (content.isBlank()) {
            showToast(etRecord.hint)
            return
        }
        val userId = MyApp.instance.userId
        val commentBean = MoveCommentBean(moveIdArg, content, "", imagePaths, userId?.toLong())
        logDebug("发评论")
        viewModel.addMoveComment(commentBean)
    }

    private fun onImage() {
        // The limit is computed when an option is picked: with 6 images already chosen, at most 3
        // more can be selected.
        pictureSelectDialog.onItemSelected = {
            showPictureSelector(
                it,
                null,
                9 - imagePaths.size
            )
        }
        pictureSelectDialog.showInActivity(this)
    }

    private fun onSendResult(result: Boolean) {
        // On failure the screen stays open so the user can retry.
        if (!result) return

        StorageUtil.clearPicturesDirectory()
        close()
    }

    private fun refreshImageList() {
        val list = mutableListOf<String?>()
        list.addAll(imagePaths)
        // With 3 images the list has 4 items (3 paths plus the null add slot); with 9 images it
        // has exactly 9 items and no add slot.
        if (list.size < 9) {
            list.add(null)
        }
        imageAdapter.setDataList(list)
    }
}
