/*
 * Binds each coupon row. Visibility, labels, text colours and a state image come from the
 * adapter's fixed status, together with the coupon's state and the item's canUse and selected
 * flags. btnChange and cbUse are registered as child click targets, so the list owner handles
 * clicks on them.
 */
package com.ixriren.goodshareparent.mine.order.adapter

import android.util.TypedValue
import android.widget.CheckBox
import android.widget.TextView

import com.ixriren.goodshareparent.R
import com.ixriren.goodshareparent.common.base.BaseListAdapter
import com.ixriren.goodshareparent.common.bean.CouponInfoBean
import com.ixriren.goodshareparent.common.bean.OrderBean
import com.ixriren.goodshareparent.common.ext.BaseViewHolder2
import com.ixriren.goodshareparent.common.ext.getColorCompat

/**
 * status is read-only and shared by every row, so all coupons in one adapter are rendered under
 * the same status.
 */
class CouponAdapter(private val status: Int?, bean: OrderBean?) :
    BaseListAdapter<CouponInfoBean>(R.layout.adapter_coupon) {
    init {
        addChildClickViewIds(R.id.btnChange,R.id.cbUse)
    }

    override fun convert(holder: BaseViewHolder2, item: CouponInfoBean) {
        super.convert(holder, item)
        holder.getView<TextView>(R.id.tvValue).apply {
            // Coupons with typeId 1 get sp_30 and all others, including a null coupon, get sp_40.
            // getDimension returns pixels, which is why the unit passed is COMPLEX_UNIT_PX.
            val d =
                if (item.coupon?.typeId == 1) R.dimen.sp_30 else R.dimen.sp_40
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                this@CouponAdapter.context.resources.getDimension(d)
            )
        }
        // If item.coupon is null then state is null, which never equals 0, so such a coupon is
        // handled like one whose state is not 0.
        with(item.coupon) {
            val state = this?.state
            // btnChange is shown only for status 3, 4 or 6 with state 0. For example, status 4
            // with state 0 gives gone = false, while status 4 with state 1, or status 5, hides it.
            val gone = when (status) {
                4, 3, 6 -> state != 0
                else -> true
            }
            holder.setGone(R.id.btnChange, gone)

            // A label is set only for the statuses where the button can be visible; for any other
            // status the button is hidden.
            when (status) {
                3, 6 -> {
                    holder.setText(R.id.btnChange, "领取")
                }
                4 -> {
                    holder.setText(R.id.btnChange, "下架")
                }
            }

            val canUse = item.canUse
            // The checkbox shows only when status is 5 and canUse is true. isChecked is still
            // written on every bind, so a recycled row never keeps an old tick.
            holder.setGone(R.id.cbUse, status != 5 || !canUse)
            holder.getView<CheckBox>(R.id.cbUse).isChecked = item.selected
            // For example, status 5, state 0 and canUse true give true, which selects the alert,
            // dark and primary colours. Status 1 or 2, a non-zero or null state, or canUse false
            // gives grey cccccc on all seven text views.
            val isUseCoupon = status != 1 && status != 2 && state == 0 && canUse
            val colorCccccc =
                context.getColorCompat(R.color.color_cccccc)
            val colorAlert =
                context.getColorCompat(R.color.color_alert)
            val color333333 =
                context.getColorCompat(R.color.color_333333)
            val colorMain =
                context.getColorCompat(R.color.colorPrimary)
            // Both branches set the same seven views, so no colour carries over from a recycled
            // row.
            if (!isUseCoupon) {
                holder.setTextColor(R.id.tvValue, colorCccccc)
                holder.setTextColor(R.id.tvValueType, colorCccccc)
                holder.setTextColor(R.id.tvUseDesc, colorCccccc)
                holder.setTextColor(R.id.tvName, colorCccccc)
                holder.setTextColor(R.id.tvTime, colorCccccc)
                holder.setTextColor(R.id.tvStoreName, colorCccccc)
                holder.setTextColor(R.id.tvServiceName, colorCccccc)
            } else {
                holder.setTextColor(R.id.tvValue, colorAlert)
                holder.setTextColor(R.id.tvValueType, colorAlert)
                holder.setTextColor(R.id.tvUseDesc, colorAlert)
                holder.setTextColor(R.id.tvName, color333333)
                holder.setTextColor(R.id.tvTime, color333333)
                holder.setTextColor(R.id.tvStoreName, color333333)
                holder.setTextColor(R.id.tvServiceName, colorMain)
            }

            // ivState is hidden only when status is neither 1 nor 2 and state is 0.
            val gone1 =
                status != 1 && status != 2 && state == 0
            holder.setGone(R.id.ivState, gone1)
            // The image depends only on status: img_shiyong for status 1, and img_guoqi for every
            // other value, including 2 and null.
            holder.setImageResource(
                R.id.ivState,
                if (status != 1) R.mipmap.img_guoqi else R.mipmap.img_shiyong
            )
        }
    }

}
