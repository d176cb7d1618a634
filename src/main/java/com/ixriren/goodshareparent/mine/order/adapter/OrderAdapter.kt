/*
 * Binds order rows, choosing up to two action buttons, an income view and an extra text line from
 * the adapter's status and each order's state. isActiveStatus splits the statuses into two
 * branches, and each branch fills the button labels and show flags that are applied at the end.
 */
package com.ixriren.goodshareparent.mine.order.adapter

import android.view.View
import android.widget.TextView

import androidx.core.widget.TextViewCompat

import com.ixriren.goodshareparent.R
import com.ixriren.goodshareparent.common.base.BaseListAdapter
import com.ixriren.goodshareparent.common.bean.OrderBean
import com.ixriren.goodshareparent.common.ext.BaseViewHolder2

class OrderAdapter(private val status: Int?) : BaseListAdapter<OrderBean>(R.layout.adapter_order){
    init {
        addChildClickViewIds(R.id.button1,R.id.button2)
    }
    override fun convert(holder: BaseViewHolder2, item: OrderBean) {
        super.convert(holder, item)
        // tvOrderCode and tvIncome are reset to hidden first so a recycled row never keeps them;
        // only the branches that need them show them again.
        val tvOrderCode = holder.getView<TextView>(R.id.tvOrderCode)
        tvOrderCode.visibility = View.GONE
        holder.setGone(R.id.tvIncome,true)
        var button1 = ""
        var button2 = ""
        // true means the matching button is shown; the flags are negated when passed to setGone.
        var gone1 = false
        var gone2 = false
        val state = item.state
        // For statuses up to 2, state 1 or 3 gets one button, tvIncome shows except for state 2 or
        // 6, and the line shows the orderer's phone, or an empty value if it is missing.
        if(isActiveStatus(status)){
            when(state){
                1->{
                    button1 = "服务验证"
                    gone1 = true
                }
                3->{
                    button1 = "确认退款"
                    gone1 = true
                }
            }
            holder.setGone(R.id.tvIncome,state != 2 && state != 6)
            tvOrderCode.visibility = View.VISIBLE
            tvOrderCode.text = "下单人手机："+ (item.userInfo?.phone?:"")
        }else{
            // Other statuses: state 0 gets both buttons, state 1 gets one button plus the
            // verification code styled with TextTitle, state 2 gets one button, and any other
            // state gets no buttons.
            when(state){
                0->{
                    button1 = "立即支付"
                    button2 = "取消订单"
                    gone1 = true
                    gone2 = true
                }
                1->{
                    tvOrderCode.visibility = View.VISIBLE
                    tvOrderCode.text ="服务验证码：" +(item.code?:"")
                    TextViewCompat.setTextAppearance(tvOrderCode,R.style.TextTitle)
                    button1 = "申请退款"
                    gone1 = true
                }
                2->{
                    button1 = "评价"
                    gone1 = true
                }
            }
        }

        holder.setGone(R.id.button1,!gone1)
        holder.setGone(R.id.button2,!gone2)
        holder.setText(R.id.button1,button1)
        holder.setText(R.id.button2,button2)
    }

    fun isActiveStatus(status:Int?) : Boolean{
        // Null is not active; 0, 1 and 2 are, and 3 is not.
        return status != null && status <= 2
    }
}
