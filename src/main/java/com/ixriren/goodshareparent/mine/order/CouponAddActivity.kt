/*
 * Collects a new coupon from a form and hands it to CouponStoreViewModel for submission. initData
 * registers observers and spinner and picker listeners, then sets storeDetailTrigger. The store
 * and its services arrive through storeWithServices in bindServices, which fills the service
 * spinner and keeps both for later. Spinner selections update serviceId and typeId, and the date
 * pickers write into the start and end text fields. onConfirm reads all of this and checks it
 * field by field; only when every check passes does it put the coupon on the view model and set
 * useCouponTrigger, and a true couponUseResult then closes the screen.
 */
package com.ixriren.goodshareparent.mine.order

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import com.ixriren.goodshareparent.R
import com.ixriren.goodshareparent.binding.AbstractFormBinding
import com.ixriren.goodshareparent.common.MyApp
import com.ixriren.goodshareparent.common.base.BaseDBActivity
import com.ixriren.goodshareparent.common.bean.CouponBean
import com.ixriren.goodshareparent.common.bean.ServiceBean
import com.ixriren.goodshareparent.common.bean.StoreBean
import com.ixriren.goodshareparent.common.ext.bundleOf
import com.ixriren.goodshareparent.common.ext.formatAymd
import com.ixriren.goodshareparent.common.ext.getTrimmedText
import com.ixriren.goodshareparent.common.ext.parseAymd
import com.ixriren.goodshareparent.common.ext.setCommonStyle
import com.ixriren.goodshareparent.common.ext.showToast
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import kotlinx.android.synthetic.main.activity_coupon_add.*
import java.util.Calendar
import java.util.Date

class CouponAddActivity : BaseDBActivity<AbstractFormBinding, CouponStoreViewModel>() {

    companion object {
        /**
         * A null context makes this a no-op; the intent carries an empty extras bundle.
         */
        fun start(context: Context?) {
            context?.let {
                val intent = Intent()
                intent.setClass(it, CouponAddActivity::class.java)
                intent.putExtras(
                    bundleOf(
                        *arrayOf<Pair<String, Any?>>(
                        )
                    )
                )
                it.startActivity(intent)
            }
        }
    }

    override val layoutId = R.layout.activity_coupon_add

    /**
     * "0" is the id sent for the first, whole-store spinner entry, and it stays the value until a
     * service is picked.
     */
    private var serviceId: String? = "0"
    /**
     * Coupon type 1 to 4, taken from the type spinner position plus one.
     */
    private var typeId: Int? = 1
    private var store: StoreBean? = null
    private var services: List<ServiceBean>? = null

    override val viewModel: CouponStoreViewModel by viewModels()

    override fun initView() {
        super.initView()

        val array = resources.getStringArray(R.array.coupon_type).toList()
        spType.setDataList(array)
    }

    override fun initData() {
        super.initData()

        viewModel.storeWithServices.observe(this) {
            bindServices(it)
        }
        viewModel.couponUseResult.observe(this) {
            // Only a true result closes the screen; false leaves the form open for another
            // attempt.
            if (!it) {
                return@observe
            }
            close()
        }
        spService.setOnItemSelectedListener { _, position, _, _ ->
            serviceId = when (position) {
                0 -> "0"
                else -> {
                    // bindServices puts the whole-store entry first, so spinner positions are one
                    // ahead of the services list: position 3 maps to services[2].id.
                    services?.get(position - 1)?.id
                }
            }
        }
        spType.setOnItemSelectedListener { _, position, _, _ ->
            typeId = position + 1
            // Each type except 1 has its own input group: type 2 shows layType1, type 3 shows
            // layType2, type 4 shows layType3, and type 1 hides all three.
            layType1.visibility = if (typeId == 2) View.VISIBLE else View.GONE
            layType2.visibility = if (typeId == 3) View.VISIBLE else View.GONE
            layType3.visibility = if (typeId == 4) View.VISIBLE else View.GONE
        }

        layStartTime.setOnClickListener { buildTimePicker { tvStartTime.text = it.formatAymd() }.show() }
        layEndTime.setOnClickListener {
            // The end picker opens at the chosen start date and cannot go earlier; if parseAymd
            // gives null, the range starts at the current date.
            val start = tvStartTime.text.toString().parseAymd()
            buildTimePicker(start) { tvEndTime.text = it.formatAymd() }.show()
        }

        // Set last, after all observers and listeners are registered.
        viewModel.storeDetailTrigger.value = true
    }

    /**
     * Builds a date picker whose range runs from date, or the current moment when date is null, to
     * five years after it, with the start of that range preselected.
     */
    private fun buildTimePicker(date: Date? = null, onSelect: ((Date) -> Unit)?): TimePickerView {
        val select = Calendar.getInstance()
        val start = Calendar.getInstance()
        val end = Calendar.getInstance()

        date?.let {
            select.time = it
            start.time = it
            end.time = it
        }

        end.add(Calendar.YEAR, 5)
        val pvTime = TimePickerBuilder(mThis, DateSelectListener(onSelect))
        pvTime.setDate(select)
        pvTime.setRangDate(start, end)
        // Only the year, month and day columns are shown, so the times are added later in
        // onConfirm.
        pvTime.setType(booleanArrayOf(true, true, true, false, false, false))
        pvTime.setCommonStyle(mThis)
        return pvTime.build()
    }

    /**
     * Adapts the picker library's callback to a plain lambda; a null lambda ignores the selection.
     */
    private class DateSelectListener(private val listener: ((Date) -> Unit)?) : OnTimeSelectListener {
        override fun onTimeSelect(date: Date, view: View?) {
            listener?.invoke(date)
        }
    }

    /**
     * store and services are kept so that onConfirm and the service spinner listener can read them
     * later.
     */
    private fun bindServices(pair: Pair<StoreBean?, List<ServiceBean>?>) {
        store = pair.first
        services = pair.second

        val list = mutableListOf("全店铺")
        services?.let {
            list += it.map { item -> item.name ?: "" }
        }
        spService.setDataList(list)
    }

    /**
     * Each failed check shows a toast and returns, so the view model is touched only when every
     * field is valid.
     */
    fun onConfirm(v: View) {
        val coupon = CouponBean()
        coupon.uid = MyApp.instance.userId

        // Without a loaded store id, nothing is submitted.
        val storeId = store?.id?.toString() ?: run {
            showToast("获取店铺信息失败")
            return
        }
        coupon.storeId = storeId
        coupon.sid = serviceId

        /* ---------------- 通用字段 ---------------- */

        etTitle.getTrimmedText().orEmpty()
            .ifBlank { showToast(etTitle.hint);return }
            .let { coupon.title = it }

        // typeId holds the latest spinner selection and decides which input group below is read.
        coupon.typeId = typeId

        when (typeId) {
            1 -> { // 不设满价和优惠价
                coupon.fullPrice = null
                coupon.discount = null
            }
            2 -> { // 满减：有门槛
                // Non-numeric text becomes 0f, which then fails the 0.1 lower bound and gets the
                // range message.
                val fullPrice = etFallPrice1.getTrimmedText().orEmpty().ifBlank { showToast("请输入门槛金额"); return }.toFloatOrNull() ?: 0f
                if (fullPrice < 0.1 || fullPrice > 999999) { showToast("门槛金额范围为0.1~999999"); return }
                val discount = etDiscount1.getTrimmedText().orEmpty().ifBlank { showToast("请输入减免金额"); return }.toFloatOrNull() ?: 0f
                if (discount < 0.1 || discount > 999999) { showToast("减免金额范围为0.1~999999"); return }
                // The reduction may equal the threshold but not exceed it.
                if (discount > fullPrice) { showToast("减免金额不能大于门槛金额"); return }

                coupon.fullPrice = fullPrice
                coupon.discount = discount
            }
            3 -> { // 折扣
                val fullPrice = etFallPrice2.getTrimmedText().orEmpty().ifBlank { showToast("请输入门槛金额"); return }.toFloatOrNull() ?: 0f
                if (fullPrice < 0.1 || fullPrice > 999999) { showToast("门槛金额范围为0.1~999999"); return }
                val discount = etDiscount2.getTrimmedText().orEmpty().ifBlank { showToast("请输入折扣比例"); return }.toFloat()
                if (discount < 1 || discount > 99) { showToast("折扣范围为1~99"); return }

                coupon.fullPrice = fullPrice
                // The percentage is stored divided by ten: entering 85 stores 8.5.
                coupon.discount = discount * 0.1f
            }
            4 -> { // 体验券
                val price = etDiscount3.getTrimmedText().orEmpty().ifBlank { showToast("请输入体验券金额"); return }.toFloatOrNull() ?: 0f
                // Experience coupons need at least 1 rather than 0.1.
                if (price < 1 || price > 999999) { showToast("体验券金额范围为1~999999"); return }

                coupon.fullPrice = null // 体验券也没门槛
                coupon.discount = price
            }
        }

        /* ---------------- 发放量 ---------------- */

        (etTotal.getTrimmedText().orEmpty()
            .ifBlank { showToast(etTotal.hint);return }
            .toInt()
            .takeIf { it in 1..9999 } ?: run { showToast("发放总量范围为1~9999"); return }).let { coupon.count = it }

        /* ---------------- 时间 ---------------- */

        val startTime = tvStartTime.getTrimmedText().orEmpty()
            .ifBlank { showToast(tvStartTime.hint);return }

        val endTime = tvEndTime.getTrimmedText().orEmpty()
            .ifBlank { showToast(tvEndTime.hint);return }

        // The dates are compared as plain strings, so their order relies on the text format that
        // formatAymd produces. Equal dates pass and give a one-day coupon.
        if (startTime > endTime) {
            showToast("结束时间不能早于开始时间")
            return
        }
        // The start time covers the whole first day and the end time the whole last day, from
        // 00:00:00 to 23:59:59.
        coupon.startDate = "$startTime 00:00:00"
        coupon.endDate = "$endTime 23:59:59"

        /* ---------------- 用户领取次数 ---------------- */

        if (rbHasMax.isChecked) {
            // With rbHasMax checked, the per-user count is sent as 0 and etObtainCount is not
            // read; otherwise it must be between 1 and 9999.
            coupon.userGetCount = 0
        } else {
            (etObtainCount.getTrimmedText().orEmpty()
                .ifBlank { showToast("请输入用户领取次数");return }
                .toInt()
                .takeIf { it in 1..9999 } ?: run { showToast("领取次数范围为1~9999"); return }).let { coupon.userGetCount = it }
        }

        /* ---------------- 使用限制 ---------------- */

        coupon.isOnlyNew = if (rbFirst.isChecked) 0 else 1

        // The coupon is set before the trigger, so it is already in place when the trigger value
        // changes.
        viewModel.coupon = coupon
        viewModel.useCouponTrigger.value = true
    }
}
