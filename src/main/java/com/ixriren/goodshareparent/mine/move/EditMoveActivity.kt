/*
 * Edits or creates an activity record: an optional MoveBean arrives under "ARG_DATA" and, if
 * present, populateFields copies it into the form. Pickers and other screens feed values back
 * through the time pickers, descLauncher and onActivityResult (codes 188, 100, 101), storing them
 * in views or in coverPic and introduce. onDetermine runs buildMoveBean, then calls
 * viewModel.addMove when a new cover was picked in this session, or otherwise sets viewModel.move
 * and sets its refreshing value to true. A true saveResult clears the pictures directory and
 * closes the screen.
 */
package com.ixriren.goodshareparent.mine.move

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.luck.picture.lib.PictureSelector
import com.ixriren.goodshareparent.R
import com.ixriren.goodshareparent.binding.PostEditBinding
import com.ixriren.goodshareparent.common.MyApp
import com.ixriren.goodshareparent.common.base.BaseDBActivity
import com.ixriren.goodshareparent.common.bean.MoveBean
import com.ixriren.goodshareparent.common.dialog.PictureSelectDialog
import com.ixriren.goodshareparent.common.ext.activityArgLazy
import com.ixriren.goodshareparent.common.ext.bundleOf
import com.ixriren.goodshareparent.common.ext.formatAymdhms
import com.ixriren.goodshareparent.common.ext.getPictureOptions
import com.ixriren.goodshareparent.common.ext.loadImage
import com.ixriren.goodshareparent.common.ext.parseAymdhms
import com.ixriren.goodshareparent.common.ext.registerForActivityResultCallback
import com.ixriren.goodshareparent.common.ext.setCommonStyle
import com.ixriren.goodshareparent.common.ext.setMaxLen
import com.ixriren.goodshareparent.common.ext.showPictureSelector
import com.ixriren.goodshareparent.common.ext.showToast
import com.ixriren.goodshareparent.common.ext.toHtml
import com.ixriren.goodshareparent.common.util.StorageUtil
import com.ixriren.goodshareparent.common.web.RichEditorActivity
import com.ixriren.goodshareparent.mine.store.StoreAddressActivity
import kotlinx.android.synthetic.main.activity_edit_move.*
import java.util.Calendar
import java.util.Date

class EditMoveActivity : BaseDBActivity<PostEditBinding, EditMoveVM>() {

    companion object {

        /**
         * Does nothing when context is null; the bean is stored under "ARG_DATA", the same key
         * moveBean reads.
         */
        fun start(context: Context?, moveData: MoveBean) {
            if (context != null) {
                val pairs = arrayOf<Pair<String, Any?>>("ARG_DATA" to moveData)
                val intent = Intent()
                intent.setClass(context, EditMoveActivity::class.java)
                intent.putExtras(bundleOf(*pairs))
                context.startActivity(intent)
            }
        }
    }

    override val viewModel by viewModels<EditMoveVM>()
    override val layoutId = R.layout.activity_edit_move

    //维护哪些几个状态：  1，创建和编辑的状态。2。是否设置封面图。  3，是否设置图文介绍
    private val moveBean by activityArgLazy<MoveBean?>("ARG_DATA")

    /**
     * Holds either a local compressed path from the picture selector or the cover copied from the
     * incoming bean, and is sent unchanged in the built MoveBean.
     */
    private var coverPic: String? = null
    private var introduce: String? = null//活动介绍字段

    /**
     * Becomes true only when an image is picked in this session; a cover loaded from the incoming
     * bean leaves it false, which decides the branch taken in onDetermine.
     */
    private var coverPicSelected: Boolean = false//是否设置封面 pic

    /**
     * Keeps the returned text raw in introduce for saving and reopening the editor, while the view
     * shows its HTML-rendered form.
     */
    private val descLauncher = registerForActivityResultCallback<String> {
        introduce = it
        tvDesc.text = introduce.toHtml()
    }

    private val pictureSelectDialog: PictureSelectDialog by lazy { getPictureOptions() }

    override fun initView() {
        super.initView()
        setMaxLen(etMoveName, 40)
        //设置选择时间
        layStartTime.setOnClickListener {
            buildTimePicker {
                tvStartTime.text = it.formatAymdhms()
            }.show()
        }
        layEndTime.setOnClickListener {
            // The end picker's range starts at the chosen start time, so an end earlier than the
            // start cannot be picked here.
            val startTime = tvStartTime.text.toString().parseAymdhms()
            buildTimePicker(startTime) {
                tvEndTime.text = it.formatAymdhms()
            }.show()
        }
        // The rejection reason is shown only when a bean with a non-null reviewMsg was passed;
        // with no bean the label is hidden too.
        if (moveBean?.reviewMsg == null) {
            tvResultInfo.isVisible = false
        } else {
            tvResultInfo.text = "驳回理由: ${moveBean?.reviewMsg}"
        }
    }

    /**
     * All three calendars default to now; with a date T, both the initial selection and the lower
     * bound become T and the upper bound becomes T plus five years. The six true flags enable
     * year, month, day, hour, minute and second.
     */
    private fun buildTimePicker(date: Date? = null, onSelected: ((Date) -> Unit)?): TimePickerView {
        val selectedDate = Calendar.getInstance()
        val startDate = Calendar.getInstance()
        val endDate = Calendar.getInstance()

        date?.let {
            selectedDate.time = it
            startDate.time = it
            endDate.time = it
        }
        // Only endDate is shifted, after the copy, so the selection and lower bound stay at the
        // base time.
        endDate.add(Calendar.YEAR, 5)

        val timePickerView = TimePickerBuilder(this, OnTimeSelectListener { pickedDate, _ -> onSelected?.invoke(pickedDate) })
            .setDate(selectedDate)
            .setRangDate(startDate, endDate)
            .setType(booleanArrayOf(true, true, true, true, true, true))
        timePickerView.setCommonStyle(this)

        return timePickerView.build()
    }

    /**
     * Swaps the pick button for the image view and closes the picture dialog once a cover is
     * chosen.
     */
    private fun showCoverImage() {
        btnPickImage.isGone = true
        ivLogo.isVisible = true
        loadImage(ivLogo, coverPic)
        pictureSelectDialog.dismiss()
    }

    private fun showPictureSelectDialog() {
        pictureSelectDialog.onItemSelected = {
            showPictureSelector(it)
        }
        pictureSelectDialog.showInActivity(this)
    }

    /**
     * A failed save leaves the form open so the user can retry.
     */
    private fun onSaveSuccess(success: Boolean) {
        if (!success) {
            return
        }
        StorageUtil.clearPicturesDirectory()
        close()
    }

    /**
     * Checks the fields in order (name, price, limit, address, times, label) and returns null
     * after a toast at the first one that fails.
     */
    fun buildMoveBean(): MoveBean? {
        val name = etMoveName.text.toString()
        //先处理校验
        if (name.isBlank()) {
            showToast("请输入活动名称")
            return null
        }
        val payMode: Int
        val charge: Double?
        if (rbPrice.isChecked) {
            val price = etPrice.text.toString()
            if (price.isBlank()) {
                showToast("请输入收费金额")
                return null
            }
            // Non-numeric text such as "1.2.3" gets the same toast as an empty field.
            charge = price.toDoubleOrNull() ?: run { showToast("请输入收费金额"); return null }
            payMode = 1
        } else {
            charge = null
            payMode = 0
        }
        var limit = 0

        if (rbLimit.isChecked) {
            val limitText = etLimit.text.toString()
            if (limitText.isBlank()) {
                showToast("请输入活动人数")
                return null
            }
            // Text that cannot be parsed, for example one too large for an Int, becomes
            // Int.MAX_VALUE and is rejected by the next check, so the accepted range is 1 to 9999;
            // with no limit chosen, 0 is sent.
            limit = limitText.toIntOrNull() ?: Int.MAX_VALUE
            if (limit > 9999) {
                showToast("活动人数太多")
                return null
            }
            if (limit <= 0) {
                showToast("活动人数太少")
                return null
            }
        }
        // Mode 0 means offline and 1 online; an address is required only offline.
        val activityMode = if (rbOffline.isChecked) 0 else 1
        if (rbOffline.isChecked && tvAddress.text.isEmpty()) {
            showToast("线下请输入地址")
            return null
        }
        // A filled address is kept even for online mode; an empty one is sent as null.
        val address = tvAddress.text.toString()

        val startTime = tvStartTime.text.toString()
        if (startTime.isBlank()) {
            showToast(tvStartTime.hint)
            return null
        }

        val endTime = tvEndTime.text.toString()
        if (endTime.isBlank()) {
            showToast(tvEndTime.hint)
            return null
        }

        // Compares the two strings character by character, not as parsed dates.
        if (startTime >= endTime) {
            showToast("结束时间不能早于开始时间")
            return null
        }

        if(tvLable.text.toString().isBlank()){
            showToast("请选择活动标签")
            return null
        }

        // Copying the incoming bean's id lets an edit keep its identity, while a new activity gets
        // a null id; shutRestrict and stat are always sent as 1 and 0.
        return MoveBean(
            id = moveBean?.id,
            uid = MyApp.instance.user?.id,
            activityName = name,
            coverPic = coverPic,
            payMode = payMode,
            charge = charge,
            activityMode = activityMode,
            startTime = startTime,
            endTime = endTime,
            introduce = introduce,
            shutRestrict = 1,
            mAddress = if (address.isEmpty()) null else address,
            stat = 0,
            joinNumLimit = limit,
            mLable = tvLable.text.toString()
        )
    }


    /**
     * Results other than RESULT_OK are ignored. For 188 only the first selected entry with a
     * compressed path is used; for 100 and 101 a missing extra clears the text.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                188 -> {//选择了图片
                    val selectList = PictureSelector.obtainMultipleResult(data)
                    val images = selectList.mapNotNull {
                        it.compressPath
                    }
                    if (images.isNotEmpty()) {
                        coverPic = images[0]
                        coverPicSelected = true
                        showCoverImage()
                    }
                }
                100 -> {//活动地址
                    tvAddress.text = data?.getStringExtra("RESULT_DATA") ?: ""
                }
                101 -> {//活动标签
                    tvLable.text = data?.getStringExtra("RESULT_DATA") ?: ""
                }
            }
        }
    }

    //提交活动
    fun onDetermine(v: View) {
        // Nothing is submitted when validation fails.
        buildMoveBean()?.let {
            if (coverPicSelected) {
                viewModel.addMove(it)
            } else {
                viewModel.move = it
                viewModel.getRefreshing().value = true
            }
        }
    }

    /**
     * Listeners are set before populateFields runs, so the radio buttons it checks also update the
     * related visibility.
     */
    override fun initData() {
        super.initData()
        viewModel.saveResult.observe(this) {
            onSaveSuccess(it)
        }

        btnPickImage.setOnClickListener {
            showPictureSelectDialog()
        }
        ivLogo.setOnClickListener {
            showPictureSelectDialog()
        }
        layDesc.setOnClickListener { RichEditorActivity.start(this, descLauncher, "活动介绍", introduce) }
        // Request code 101 must match the label branch in onActivityResult.
        rlLable.setOnClickListener { MoveLableActivity.start(this, 101) }
        //设置监听
        rbPrice.setOnCheckedChangeListener { buttonView, isChecked ->
            tvPrice.isVisible = isChecked
            etPrice.isVisible = isChecked
        }

        rbOffline.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                llAddress.visibility = View.VISIBLE
            } else {
                llAddress.visibility = View.GONE
            }
        }
        llAddress.setOnClickListener {
            // Request code 100 must match the address branch in onActivityResult.
            StoreAddressActivity.start(this, 100, "活动地址")
        }

        rbLimit.setOnCheckedChangeListener { buttonView, isChecked ->
            tvLimit.isVisible = isChecked
            etLimit.isVisible = isChecked
        }
        println(" moveBean : " + moveBean)
        populateFields()
    }

    /**
     * Does nothing without an incoming bean. Any payMode other than 1 selects free, and only a
     * joinNumLimit of exactly 0 selects unlimited.
     */
    fun populateFields() {
        if (moveBean != null) {
            //活动名
            etMoveName.setText(moveBean?.activityName)
            //是否收费
            val payMode = moveBean?.payMode
            if (payMode != 1) {
                rbFree.isChecked = true
            } else {
                rbPrice.isChecked = true
                etPrice.setText("${moveBean?.charge}")
            }

            //是否限制人数
            val joinNumLimit = moveBean?.joinNumLimit
            if (joinNumLimit == 0) {
                rbNLimit.isChecked = true
            } else {
                rbLimit.isChecked = true
                etLimit.setText("${moveBean?.joinNumLimit}")
            }

            //线上线下
            val activityMode = moveBean?.activityMode
            if (activityMode == 0) {
                rbOffline.isChecked = true
                tvAddress.text = moveBean?.mAddress
            } else {
                rbOnline.isChecked = true
            }

            //设置开始和结束时间
            tvStartTime.text = moveBean?.startTime
            tvEndTime.text = moveBean?.endTime


            tvDesc.text = moveBean?.introduce.toHtml()
            introduce = moveBean?.introduce

            // The existing cover is shown without setting coverPicSelected, so saving an edit
            // without a new image takes the move and refreshing branch.
            if (moveBean?.coverPic != null) {
                btnPickImage.isGone = true
                ivLogo.isVisible = true
                coverPic = moveBean?.coverPic
                loadImage(ivLogo, moveBean?.coverPic)
            }

            tvLable.text = moveBean?.mLable
        }
    }

}
