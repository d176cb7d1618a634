/*
 * Fragment that gathers the basic details of an activity (name, cover image, rich-text
 * introduction, label, fee, attendee limit, offline address, start and end time) and turns them
 * into a MoveBean. Click listeners set up in initView and initData open a time picker, a picture
 * dialog, a rich editor, a label screen or an address screen. Their results come back through
 * editorLauncher or onActivityResult and are kept either in the logoPath and desc fields or in the
 * text of the views. buildMoveBean later reads those fields and view texts back, validates them,
 * and returns null after a toast at the first failed check.
 */
package com.ixriren.goodshareparent.mine.move

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.luck.picture.lib.PictureSelector
import com.ixriren.goodshareparent.R
import com.ixriren.goodshareparent.ViewIds
import com.ixriren.goodshareparent.common.MyApp
import com.ixriren.goodshareparent.common.base.BaseFragment
import com.ixriren.goodshareparent.common.bean.MoveBean
import com.ixriren.goodshareparent.common.dialog.PictureSelectDialog
import com.ixriren.goodshareparent.common.ext.formatAymdhms
import com.ixriren.goodshareparent.common.ext.getPictureOptions
import com.ixriren.goodshareparent.common.ext.loadImage
import com.ixriren.goodshareparent.common.ext.parseAymdhms
import com.ixriren.goodshareparent.common.ext.registerForFragmentResultCallback
import com.ixriren.goodshareparent.common.ext.setCommonStyle
import com.ixriren.goodshareparent.common.ext.setMaxLen
import com.ixriren.goodshareparent.common.ext.showPictureSelector
import com.ixriren.goodshareparent.common.ext.showToast
import com.ixriren.goodshareparent.common.ext.toHtml
import com.ixriren.goodshareparent.common.view.CleanableEditText
import com.ixriren.goodshareparent.common.web.RichEditorActivity
import com.ixriren.goodshareparent.mine.store.StoreAddressActivity
import java.util.Calendar
import java.util.Date

/**
 * @Description
 * 活动基本信息
 *
 */
class MoveAddBasicFragment : BaseFragment() {

    /**
     * Local path of the chosen cover image, set only from the picture result; stays null until one
     * is picked, and the bean then gets no cover.
     */
    private var logoPath: String? = null
    /**
     * Raw string returned by the rich editor; it is passed back when the editor is reopened so
     * editing continues, and it becomes the bean's introduce.
     */
    private var desc: String? = null

    /**
     * 富文本编辑返回
     */
    private val editorLauncher = registerForFragmentResultCallback<String> { s ->
        desc = s
        // The view shows the rendered HTML while desc keeps the unrendered string.
        requireView().findViewById<TextView>(ViewIds.tvDesc).text = s.toHtml()
    }

    /**
     * Created once on first use and reused; updateLogo dismisses it after an image is chosen.
     */
    private val pictureDialog: PictureSelectDialog by lazy { getPictureOptions() }

    /**
     * 时间选择器
     */
    private fun showTimePicker(minDate: Date? = null, onSelected: ((Date) -> Unit)?): TimePickerView {

        // With no minDate all three calendars start at the current moment, so the earliest
        // selectable time is now.
        val selectedDate = Calendar.getInstance()
        val startDate = Calendar.getInstance()
        val endDate = Calendar.getInstance()

        // A minDate both preselects that moment and becomes the lower bound of the range.
        if (minDate != null) {
            selectedDate.time = minDate
            startDate.time = minDate
            endDate.time = minDate
        }
        //可选范围到五年后
        endDate.add(Calendar.YEAR, 5)

        // The listener only forwards the chosen Date; the caller decides which TextView receives
        // it.
        val pvTime = TimePickerBuilder(context, DatePickCallback(onSelected)).apply {
            setDate(selectedDate)//默认选中时间
            setRangDate(startDate, endDate)//设置起始时间
            // Enables all six columns (year, month, day, hour, minute, second), matching the
            // seconds-level text that formatAymdhms writes.
            setType(booleanArrayOf(true, true, true, true, true, true))
            setCommonStyle(requireContext())
        }.build()
        return pvTime
    }

    /**
     * Swaps the placeholder button for the image view once a path exists; since ivLogo also opens
     * the dialog, the user can still replace the cover.
     */
    private fun updateLogo() {
        requireView().findViewById<TextView>(ViewIds.btnPickImage)
                .isGone = true
        val ivLogo = requireView().findViewById<ImageView>(ViewIds.ivLogo).apply { isVisible = true }
        loadImage(
                ivLogo,
                logoPath
        )
        pictureDialog.dismiss()
    }

    /**
     * 选择图片
     */
    private fun showPictureSelectDialog() {
        // The callback is reassigned on each open, so the lazily created dialog always routes to
        // this fragment's selector.
        pictureDialog.onItemSelected = { type ->
            showPictureSelector(type)
        }
        pictureDialog.showInFragment(this)
    }

    override val layoutId: Int get() = R.layout.fragment_move_add_basic

    override fun initView() {
        super.initView()
        // Limits the activity name to 40 characters at input time; buildMoveBean only checks that
        // it is not blank.
        requireView().findViewById<CleanableEditText>(ViewIds.etMoveName).setMaxLen(40)
        val tvStartTime = requireView().findViewById<TextView>(ViewIds.tvStartTime)
        val tvEndTime = requireView().findViewById<TextView>(ViewIds.tvEndTime)
        requireView().findViewById<RelativeLayout>(ViewIds.layStartTime).setOnClickListener {
            // The start picker has no minDate, so it is bounded by now and five years after now.
            showTimePicker {
                tvStartTime.text = it.formatAymdhms()
            }.show()
        }
        requireView().findViewById<RelativeLayout>(ViewIds.layEndTime).setOnClickListener {
            // The end picker is seeded from the start time's displayed text, so the end cannot be
            // picked earlier than the chosen start.
            showTimePicker(this.requireView().findViewById<TextView>(ViewIds.tvStartTime).text.toString().parseAymdhms()) {
                tvEndTime.text = it.formatAymdhms()
            }.show()
        }
    }

    override fun initData() {
        super.initData()
        requireView().findViewById<TextView>(ViewIds.btnPickImage).setOnClickListener {
            showPictureSelectDialog()
        }
        requireView().findViewById<ImageView>(ViewIds.ivLogo).setOnClickListener {
            showPictureSelectDialog()
        }

        requireView().findViewById<RelativeLayout>(ViewIds.layDesc).setOnClickListener {
            // The result arrives through editorLauncher, which updates desc and tvDesc.
            RichEditorActivity.start(context, editorLauncher, "活动介绍", desc)
        }

        requireView().findViewById<RelativeLayout>(ViewIds.rlLable).setOnClickListener {
            // Request code 101 is matched in onActivityResult to fill tvLable.
            MoveLableActivity.startForFragment(this, 101)
        }

        // The fee label and input are shown only while the paid option is checked; buildMoveBean
        // reads etPrice only in that state.
        requireView().findViewById<RadioButton>(ViewIds.rbPrice).setOnCheckedChangeListener { _, isChecked ->
            requireView().findViewById<TextView>(ViewIds.tvPrice).isVisible = isChecked
            requireView().findViewById<EditText>(ViewIds.etPrice).isVisible = isChecked
        }
        // The address row is visible only for offline mode, and tapping it opens the address
        // screen.
        requireView().findViewById<RadioButton>(ViewIds.rbOffline).setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                requireView().findViewById<LinearLayout>(ViewIds.llAddress).isVisible = true
            } else {
                requireView().findViewById<LinearLayout>(ViewIds.llAddress).isVisible = false
            }
        }
        requireView().findViewById<RadioButton>(ViewIds.rbLimit).setOnCheckedChangeListener { _, isChecked ->
            requireView().findViewById<TextView>(ViewIds.tvLimit).isVisible = isChecked
            requireView().findViewById<EditText>(ViewIds.etLimit).isVisible = isChecked
        }
        requireView().findViewById<LinearLayout>(ViewIds.llAddress).setOnClickListener {
            // Request code 100 is matched in onActivityResult to fill tvAddress.
            StoreAddressActivity.startFromFragment(this, 100, "活动地址")
        }
    }

    /**
     * Cancelled or failed results are ignored; a missing RESULT_DATA extra clears the target text
     * to an empty string.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 188) {
                // Only compressed paths are collected; items without a compressPath are skipped,
                // and if none remain the logo is left unchanged.
                val selectList = PictureSelector.obtainMultipleResult(data)
                val selectPaths = ArrayList<String>()
                selectList.forEach {
                    it.compressPath?.run {
                        selectPaths.add(this)
                    }
                }
                if (selectPaths.isNotEmpty()) {
                    //只显示第一张
                    logoPath = selectPaths[0]
                    updateLogo()
                }
            } else if (requestCode == 100) {
                val address = data?.getStringExtra("RESULT_DATA")?:""
                requireView().findViewById<TextView>(ViewIds.tvAddress).text = address
            }else if (requestCode == 101){
                val lable = data?.getStringExtra("RESULT_DATA")?:""
                requireView().findViewById<TextView>(ViewIds.tvLable).text = lable
            }
        }
    }

    /**
     * Checks run in a fixed order: name, fee, limit, address, start, end, time order, label. The
     * first failure shows a toast and returns null, while cover and introduction are optional.
     */
    fun buildMoveBean(): MoveBean? {
        requireView().findViewById<CleanableEditText>(ViewIds.etMoveName).text.toString().apply {
            if (isBlank()) {
                showToast("请输入活动名称")
                return null
            }
        }
        var price: Double? = null
        val isPrice = requireView().findViewById<RadioButton>(ViewIds.rbPrice).isChecked
        if (isPrice) {
            val etPrice = requireView().findViewById<EditText>(ViewIds.etPrice)
            etPrice.text.toString().apply {
                if (isBlank()) {
                    showToast("请输入收费金额")
                    return null
                }
                // Non-numeric text such as "1.2.3" gets the same prompt as empty input.
                price = toDoubleOrNull() ?: run { showToast("请输入收费金额"); return null }
                // Amounts below one cent are rejected, so "0" or "0.001" shows the too-small
                // message.
                if (price!! < 0.01) {
                    showToast("收费金额太小")
                    return null
                }
            }

        }
        var limit = 0
        val rbLimit = requireView().findViewById<RadioButton>(ViewIds.rbLimit)
        if (rbLimit.isChecked) {
            val etLimit = requireView().findViewById<EditText>(ViewIds.etLimit)
            etLimit.text.toString().apply {
                if (isBlank()) {
                    showToast("请输入活动人数")
                    return null
                }
                // Text that is not a valid Int, such as "12a" or an overflowing "99999999999",
                // becomes Int.MAX_VALUE and then fails the greater-than-9999 check below.
                limit = toIntOrNull() ?: Int.MAX_VALUE
                if (limit > 9999) {
                    showToast("活动人数太多")
                    return null
                }

                // Zero or negative input such as "-3" is rejected here; an unchecked limit stays 0
                // and is sent as is.
                if (limit <= 0) {
                    showToast("活动人数太少")
                    return null
                }
            }

        }

        //是否线下
        val rbOffline = requireView().findViewById<RadioButton>(ViewIds.rbOffline)
        val tvAddress = requireView().findViewById<TextView>(ViewIds.tvAddress)
        if (rbOffline.isChecked && tvAddress.text.isEmpty()) {
            showToast("线下请输入地址")
            return null
        }

        val tvStartTime = requireView().findViewById<TextView>(ViewIds.tvStartTime)
        tvStartTime.text.toString().apply {
            if (isBlank()) {
                // The view's hint text is reused as the prompt message.
                showToast(tvStartTime.hint)
                return null
            }
        }
        val tvEndTime = requireView().findViewById<TextView>(ViewIds.tvEndTime)
        tvEndTime.text.toString().apply {
            if (isBlank()) {
                showToast(tvEndTime.hint)
                return null
            }
        }
        val startTime = tvStartTime.text.toString()
        val endTime = tvEndTime.text.toString()
        // The times are compared as strings, so the ordering depends on the fixed text form
        // written by formatAymdhms; equal times are rejected too.
        if (startTime >= endTime) {
            showToast("结束时间不能早于开始时间")
            return null
        }
        //标签选择
        val moveLabelBean = requireView().findViewById<TextView>(ViewIds.tvLable).text.toString()
        if (moveLabelBean.isBlank()) {
            showToast("请选择活动标签")
            return null
        }

        // payMode is 1 for paid, otherwise 0; activityMode is 0 for offline, otherwise 1;
        // shutRestrict is always 1; an empty address becomes null.
        return MoveBean(
            null,
            uid = MyApp.instance.user?.id,
            activityName = requireView().findViewById<CleanableEditText>(ViewIds.etMoveName).text.toString(),
            coverPic = logoPath,
            payMode = if (isPrice) 1 else 0,
            charge = price,
            activityMode = if (rbOffline.isChecked) 0 else 1,
            startTime = startTime,
            endTime = endTime,
            introduce = desc,
            shutRestrict = 1,
            mAddress = if (tvAddress.text.isEmpty()) null else tvAddress.text.toString(),
            joinNumLimit = limit,
            mLable = moveLabelBean
        )
    }

    /**
     * 日期选择回调
     */
    private class DatePickCallback(private val onSelected: ((Date) -> Unit)?) : OnTimeSelectListener {
        /**
         * Adapts the picker library's listener to a plain lambda; a null onSelected makes a
         * selection do nothing.
         */
        override fun onTimeSelect(date: Date, v: View?) {
            onSelected?.invoke(date)
        }
    }
}
