/*
 * Lets the user write a check-in note for a move task, attach up to nine photos, and submit it
 * through NowClockInVM. The task arrives as an intent extra through start. Chosen photo paths
 * collect in imagePaths, and refreshImageAdapter copies them into the grid with a trailing null
 * item that serves as the add slot. Submitting builds a MoveRecordBean for the view model, and
 * when saveResult emits true the pictures directory is cleared and the screen closes.
 */
package com.ixriren.goodshareparent.move

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.ixriren.goodshareparent.R
import com.ixriren.goodshareparent.binding.MoveTaskEditBinding
import com.ixriren.goodshareparent.common.MyApp
import com.ixriren.goodshareparent.common.adapter.ImageAddAdapter
import com.ixriren.goodshareparent.common.base.BaseDBActivity
import com.ixriren.goodshareparent.common.bean.MoveRecordBean
import com.ixriren.goodshareparent.common.bean.MoveTaskBean
import com.ixriren.goodshareparent.common.ext.getPictureOptions
import com.ixriren.goodshareparent.common.ext.activityArgLazy
import com.ixriren.goodshareparent.common.ext.showPictureSelector
import com.ixriren.goodshareparent.common.ext.setDataList
import com.ixriren.goodshareparent.common.ext.getItemDecoration
import com.ixriren.goodshareparent.common.ext.showToast
import com.ixriren.goodshareparent.common.util.StorageUtil
import kotlinx.android.synthetic.main.activity_clock_in_now.*

/**
 * 立即打卡
 * */
class NowClockInActivity : BaseDBActivity<MoveTaskEditBinding, NowClockInVM>() {
    companion object {
        private const val PARENT_ARG = "ARG_TASK"
        fun start(context: Context?, bean: MoveTaskBean?) {
            // A null bean returns before any intent is built, so the screen never opens without a
            // task.
            bean ?: return
            val intent = Intent(context, NowClockInActivity::class.java)
            intent.putExtra(PARENT_ARG, bean)
            context?.startActivity(intent)
        }
    }

    override val layoutId: Int = R.layout.activity_clock_in_now
    override val viewModel: NowClockInVM by viewModels()

    override fun initData() {
        super.initData()

        viewModel.saveResult.observe(this, Observer {
            handleSubmitResult(it)
        })

        // The add slot sits at position imagePaths.size and exists only below nine photos; with 3
        // photos, tapping position 3 opens the picker.
        imageAdapter.setOnItemClickListener { _, _, position ->
            val size = imagePaths.size // 图片的数量
            // 点击添加图片
            if (size < 9 && position == size) {
                onImage()
            }
        }

        // Photo items come before the add slot, so adapter positions 0 to size-1 match indices in
        // imagePaths.
        imageAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.ivDel) {
                imagePaths.removeAt(position)
                refreshImageAdapter()
            }
        }
    }

    override fun initView() {
        super.initView()
        //绑定 | 任务信息
        binding.setTask(task)
        binding.executePendingBindings()
        //转换 | 图片列表
        rvList?.run {
            layoutManager = GridLayoutManager(context, 3)
            adapter = imageAdapter
            addItemDecoration(context.getItemDecoration(R.dimen.dp_10))
        }
    }
    private val task: MoveTaskBean? by activityArgLazy(PARENT_ARG)
    private var imagePaths = mutableListOf<String>()

    private fun onImage() {
        // The picker is capped at 9 minus the current count; with 4 photos held, 5 more may be
        // chosen.
        pictureSelectDialog.onItemSelected = { type ->
            showPictureSelector(type, maxSelectNum = 9 - imagePaths.size)
        }
        pictureSelectDialog.showInActivity(this)
    }

    private val pictureSelectDialog by lazy { getPictureOptions() }
    // A false result leaves the screen open with its input kept, so the user can submit again.
    private fun handleSubmitResult(b: Boolean) {
        if (b) {
            //清空缓存
            StorageUtil.clearPicturesDirectory()
            close()
        }
    }

    // Starts with one null item so the add slot shows before any photo is chosen.
    private val imageAdapter = ImageAddAdapter(mutableListOf(null))

    /**
     * 刷新图片适配器
     */
    private fun refreshImageAdapter() {
        // A nullable copy lets the add slot be appended without putting null into imagePaths; at
        // nine photos no slot is added, which hides the add button.
        val imagePaths = mutableListOf<String?>()
        val imageSize = 9
        imagePaths.addAll(this.imagePaths)
        if (imagePaths.size < imageSize) {
            imagePaths.add(null)
        }
        imageAdapter.setDataList(imagePaths)
    }



    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Only successful album-picker results are used, and items without a compressPath are
        // dropped by mapNotNull.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            //相册
            val filePaths = PictureSelector.obtainMultipleResult(intent).mapNotNull {
                it.compressPath
            }
            imagePaths.addAll(filePaths)
            pictureSelectDialog.dismiss()
            refreshImageAdapter()
        }
    }
    //立即打卡
    fun onRecord(v: View) {
        val record = etRecord.text.toString().trim()
        // A blank note shows the field's hint as the toast and sends nothing.
        if (record.isBlank()) {
            showToast(etRecord.hint)
            return
        }
        // picUrls holds local file paths here; the view model replaces them with uploaded URLs
        // before the request is sent.
        val map = MoveRecordBean(
            id = null,
            aid = task?.aid,
            userId = MyApp.instance.user?.id,
            taskId = task?.id,
            taskNo = task?.activityNo,
            markContent = record,
            picUrls =imagePaths,
            checkStatus = 1,
        )
        viewModel.addMoveRecord(map)
    }
}
