/*
 * Edits a StoreBean handed in by the caller and returns it as the activity result. initView binds
 * the store and seeds the tag list from its saved tags. initEvent observes the view model's
 * dictsAndTags before calling refresh, and each emission replaces the store types and full tag
 * list and re-derives the tag groups for the selected type. The spinner and the tag dialogs change
 * selectedStoreType and each group's selectedTags, while address and opening time arrive through
 * onActivityResult. onConfirm validates the fields, writes them into storeData and returns it
 * under "RESULT_DATA".
 */
package com.ixriren.goodshareparent.mine.store

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.ixriren.goodshareparent.R
import com.ixriren.goodshareparent.binding.StoreEditBaseBinding
import com.ixriren.goodshareparent.common.base.BaseDBActivity
import com.ixriren.goodshareparent.common.base.BaseListAdapter
import com.ixriren.goodshareparent.common.bean.DictBean
import com.ixriren.goodshareparent.common.bean.StoreBean
import com.ixriren.goodshareparent.common.bean.StoreTagBean
import com.ixriren.goodshareparent.common.bean.StoreTagRelationBean
import com.ixriren.goodshareparent.common.dialog.MultiChoiceDialog
import com.ixriren.goodshareparent.common.dialog.PictureSelectDialog
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.ixriren.goodshareparent.common.ext.activityArgLazy
import com.ixriren.goodshareparent.common.ext.bundleOf
import com.ixriren.goodshareparent.common.ext.formatAymd
import com.ixriren.goodshareparent.common.ext.getItemDecoration
import com.ixriren.goodshareparent.common.ext.setCommonStyle
import com.ixriren.goodshareparent.common.ext.setDataList
import com.ixriren.goodshareparent.common.ext.setResultWithParams
import com.ixriren.goodshareparent.common.ext.showToast
import kotlinx.android.synthetic.main.activity_store_info.*
import java.util.Calendar

class StoreInfoActivity : BaseDBActivity<StoreEditBaseBinding, StoreManageVM>() {

    private var storeTypes: List<DictBean>? = null
    /**
     * The store's type when the screen opened. The spinner listener compares against it so that
     * returning to the original type reuses typeTags, which carry the store's saved selections.
     */
    private var initialStoreType: Long? = null
    private var selectedStoreType: DictBean? = null  //当前spinner选择的店铺类型
    /**
     * Tag groups for the selected type, each with selectedTags filled from the store's saved tags
     * by bindSelectedTags.
     */
    private var typeTags: List<StoreTagBean?>? = null  //当前spinner选择的tag
    /**
     * Holds the top-level saved tags (pid 0) at first, then the full list from the view model once
     * setDictsAndTags runs.
     */
    private var allTags: List<StoreTagBean?>? = null  //所有tag

    private val infoAdapter by lazy { BaseListAdapter<StoreTagBean?>(R.layout.adapter_biz_info_item) }
    private val foundTimePicker by lazy { createTimePicker() }

    companion object {
        /**
         * The bean travels under "ARG_DATA", and the edited copy comes back in onConfirm under
         * "RESULT_DATA" with the same requestCode.
         */
        fun launch(activity: Activity?, requestCode: Int, bean: StoreBean?) {
            activity?.apply {
                val intent = Intent()
                intent.setClass(this, StoreInfoActivity::class.java)
                intent.putExtras(bundleOf("ARG_DATA" to bean))
                startActivityForResult(intent, requestCode)
            }
        }
    }

    private val storeData by activityArgLazy<StoreBean>("ARG_DATA")

    override val layoutId: Int = R.layout.activity_store_info
    override val viewModel by viewModels<StoreManageVM>()
    override fun initView() {
        super.initView()
        binding.setStore(storeData)
        binding.executePendingBindings()

        initialStoreType = storeData?.storeType
        // Placeholder carrying only the id, so that isSelectedTypeOne and bindSelectedTags work
        // before the type list loads. setDictsAndTags replaces it with the full entry.
        selectedStoreType = DictBean(storeData?.storeType)
        rvInfoList.adapter = infoAdapter
        rvInfoList.addItemDecoration(rvInfoList.context.getItemDecoration(R.dimen.dp_10))

        // The extra section is shown only for type id 1.
        layInfo.visibility = if (isSelectedTypeOne()) View.VISIBLE else View.GONE

        //店铺子选项
        allTags = storeData?.storeTagBases?.filter { it?.pid == 0L }
        bindSelectedTags()
    }


    override fun initEvent() {
        super.initEvent()
        // The observer is registered before refresh(), so the first result is not missed.
        viewModel.dictsAndTags.observe(this, Observer { setDictsAndTags(it) })
        viewModel.refresh()

        //选择店铺类型
        spType.setOnItemSelectedListener { _, position, _, _ ->
            selectedStoreType = storeTypes?.get(position)
            layInfo.visibility = if (isSelectedTypeOne()) View.VISIBLE else View.GONE
            if (selectedStoreType?.id == initialStoreType) {
                infoAdapter.setDataList(typeTags)
            } else {
                infoAdapter.setDataList(allTags?.filter { it?.storeType == selectedStoreType?.id })
            }
        }

        //设置tag
        infoAdapter.setOnItemClickListener { _, _, position ->
            val item = infoAdapter.getItem(position)
            val childTags = item?.childTags
            val tags = childTags.orEmpty().map { it?.name.orEmpty() }
            // The group named "机构性质" takes a single choice; every other group uses the
            // multi-choice dialog.
            if (item?.name == "机构性质") {   //单选
                val selectDialog = PictureSelectDialog.newInstance(tags)
                selectDialog.onItemSelected = {
                    item.selectedTags = listOf(childTags?.get(it))
                    infoAdapter.notifyItemChanged(position)//刷新
                    selectDialog.dismiss()
                }
                selectDialog.showInActivity(this)

            } else {  //多选
                val selectorDialog = MultiChoiceDialog.newInstance(tags)
                // "it" is the set of chosen indices. For example, {0, 2} keeps child tags 0 and 2.
                // An empty choice shows a toast and leaves the dialog open.
                selectorDialog.onConfirmed = {
                    if (it.isEmpty()) {
                        showToast("请选择${item?.name}")
                    } else {
                        item?.selectedTags = childTags?.filterIndexed { index, _ -> it.contains(index) }
                        infoAdapter.notifyItemChanged(position)//刷新
                        selectorDialog.dismiss()
                    }
                }
                selectorDialog.showInActivity(this)
            }
        }
    }

    private fun setDictsAndTags(pair: Pair<List<DictBean>?, List<StoreTagBean>?>) {
        storeTypes = pair.first
        allTags = pair.second
        // With a null or empty type list, the spinner and selectedStoreType are left alone, but
        // the tags are still rebuilt from the new allTags.
        if (!storeTypes.isNullOrEmpty()) {
            var index = storeTypes!!.indexOfFirst { it.id == storeData?.storeType }
            // An unknown store type falls back to the first entry. For example, storeType 7 not in
            // the list gives indexOfFirst -1, which becomes index 0.
            index = if (index < 0) 0 else index
            selectedStoreType = storeTypes!![index]
            spType.setDataList(storeTypes?.map { it.name ?: "" }, index)
        }
        bindSelectedTags()
    }

    private fun bindSelectedTags() {
        // Each group for the current type gets as its selection the saved tags whose pid equals
        // the group's id. For example, group id 5 selects every saved tag with pid 5.
        typeTags = allTags?.filter { it?.storeType == selectedStoreType?.id }
        typeTags?.forEach { info ->
            info?.selectedTags = storeData?.storeTagBases?.filter { it?.pid == info?.id }
        }
        infoAdapter.setDataList(typeTags)
    }

    /**
     * Type 1 controls both the visibility of layInfo and whether onConfirm reads the bed, nurse
     * and found-time fields.
     */
    private fun isSelectedTypeOne() = selectedStoreType?.id == 1L

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // These codes match the ones passed in onAddress and onOpenTime. Both screens answer
            // under "RESULT_DATA", and a missing value clears the field.
            if (requestCode == 100) {
                tvAddress.text = data?.getStringExtra("RESULT_DATA") ?: ""
            } else if (requestCode == 101) {
                tvOpenTime.text = data?.getStringExtra("RESULT_DATA") ?: ""
            }
        }
    }


    private fun createTimePicker(): TimePickerView {
        //时间选择器
        val startDate = Calendar.getInstance().also {
            // The picker opens five years back, and its range runs from endDate (100 years back)
            // to selectedDate (now).
            it.add(Calendar.YEAR, -5)
        }
        val endDate = Calendar.getInstance().also {
            it.add(Calendar.YEAR, -100)
        }
        val selectedDate = Calendar.getInstance()
        val pvTime = TimePickerBuilder(this) { date, _ ->
            val timeStr = date.formatAymd()
            tvFoundTime.text = timeStr
        }.also {
            it.setDate(startDate)
            it.setRangDate(endDate, selectedDate)
            // Shows only year, month and day.
            it.setType(booleanArrayOf(true, true, true, false, false, false))
        }.setCommonStyle(this).build()

        return pvTime
    }

    fun onFoundTime(v: View) {
        // The picker is built lazily on the first tap and reused afterwards.
        foundTimePicker.show()
    }

    fun onAddress(v: View) {
        StoreAddressActivity.start(this, 100, "店铺地址")
    }

    fun onOpenTime(v: View) {
        StoreOpenTimeActivity.start(this, 101)
    }

    fun onConfirm(v: View) {
        // Name, phone, address and opening time are checked in this order. The first blank one
        // shows its own hint as a toast and aborts. subName may stay empty.
        val name = etName.text.toString().trim()
        if (name.isBlank()) {
            showToast(etName.hint)
            return
        }
        val subName = etSubName.text.toString().trim()

        val phone = etPhone.text.toString().trim()
        if (phone.isBlank()) {
            showToast(etPhone.hint)
            return
        }
        val address = tvAddress.text.toString().trim()
        if (address.isBlank()) {
            showToast(tvAddress.hint)
            return
        }

        val openTime = tvOpenTime.text.toString().trim()
        if (openTime.isBlank()) {
            showToast(tvOpenTime.hint)
            return
        }

        var bed: Int? = null
        var nurse: Int? = null
        var startTime: String? = null
        if (isSelectedTypeOne()) {
            // A blank count becomes null rather than zero.
            bed = etBedCount.text.toString().let { if (it.isNotBlank()) it.toInt() else null }
            nurse = etNurseCount.text.toString().let { if (it.isNotBlank()) it.toInt() else null }
            startTime = tvFoundTime.text.toString()
        }

        val storeTags = mutableListOf<Long?>()
        // Every tag group shown must have at least one selection. The first empty group stops the
        // save with a toast. Otherwise the chosen ids are collected in adapter order.
        if (!infoAdapter.data.isNullOrEmpty()) {
            for (bean in infoAdapter.data) {
                val selectedTags = bean?.selectedTags
                if (!selectedTags.isNullOrEmpty()) {
                    storeTags.addAll(selectedTags.map { it?.id })
                } else {
                    showToast("请选择${bean?.name}")
                    return
                }
            }
        }

        //封装数据
        storeData?.name = name
        // Fields are written only after every check has passed, so an aborted save leaves
        // storeData unchanged.
        storeData?.subName = subName
        storeData?.phone = phone
        storeData?.address = address
        storeData?.openTime = openTime
        // 1 when the "yes" button is checked, otherwise 0.
        storeData?.doorToDoor = if (rbYes.isChecked) 1 else 0
        storeData?.storeType = selectedStoreType?.id
        storeData?.storeTypeName = selectedStoreType?.name
        // These stay null unless the type is 1, so switching to another type clears any earlier
        // bed, nurse and start-time values.
        storeData?.bedNumber = bed
        storeData?.nurseNumber = nurse
        storeData?.startTime = startTime
        storeData?.storeTags = storeTags.map { StoreTagRelationBean(it) }

        // Hands the edited bean back to the launching activity, then closes the screen.
        setResultWithParams("RESULT_DATA" to storeData)
        close()
    }
}
