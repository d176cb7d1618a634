/*
 * Lets the user buy a service: it builds an order from the passed ServiceBean, prices it with the
 * chosen coupon, and then pays through WeChat or Alipay. The flow runs onConfirm, then an optional
 * coupon check in the view model (couponUnused), then pay. Each payment result goes to
 * onPayResult, which hands the order to the view model. A successful cancelResult closes the
 * screen. orderBean and couponInfo are the shared state that refreshPrice reads every time the
 * quantity or coupon changes.
 */
package com.ixriren.goodshareparent.mine.order

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import com.jeremyliao.liveeventbus.LiveEventBus
import com.ixriren.goodshareparent.R
import com.ixriren.goodshareparent.binding.ServiceOrderBinding
import com.ixriren.goodshareparent.common.MyApp
import com.ixriren.goodshareparent.common.base.BaseDBActivity
import com.ixriren.goodshareparent.common.bean.CouponInfoBean
import com.ixriren.goodshareparent.common.bean.OrderBean
import com.ixriren.goodshareparent.common.bean.ServiceBean
import com.ixriren.goodshareparent.common.ext.activityArgLazy
import com.ixriren.goodshareparent.common.ext.bundleOf
import com.ixriren.goodshareparent.common.ext.getShareOptions
import com.ixriren.goodshareparent.common.ext.registerForActivityResultCallback
import com.ixriren.goodshareparent.common.ext.showToast
import com.ixriren.goodshareparent.common.ext.toTwoDecimals
import com.ixriren.goodshareparent.common.ext.toTwoDecimalsVal
import com.ixriren.goodshareparent.common.util.AliPayUtil
import com.ixriren.goodshareparent.common.util.DeviceUtils
import com.ixriren.goodshareparent.common.util.WXPayUtil

class OrderActivity : BaseDBActivity<ServiceOrderBinding, OrderListViewModel>() {
    companion object Launcher {
        const val ARG_DATA = "ARG_DATA"

        fun start(context: Context?, bean: ServiceBean?) {
            if (context != null) {
                val intent = Intent()
                intent.setClass(context, OrderActivity::class.java)
                intent.putExtras(bundleOf(ARG_DATA to bean))
                context.startActivity(intent)
            }
        }
    }

    /**
     * Read lazily from the launch extras under ARG_DATA, so it is null if start was called with a
     * null bean.
     */
    private val service: ServiceBean? by activityArgLazy(ARG_DATA)

    override val layoutId = R.layout.activity_order

    private var orderBean: OrderBean? = null

    private var couponInfo: CouponInfoBean? = null

    private val payDialog by lazy {
        getShareOptions()
    }

    override val viewModel by viewModels<OrderListViewModel>()

    override fun initView() {
        super.initView()
        binding.setService(service)
        // The order starts at quantity 1, so refreshPrice has a nonzero total on first display.
        orderBean = OrderBean().apply {
            uid = MyApp.instance.userId
            storeId = this@OrderActivity.service?.storeId
            sid = this@OrderActivity.service?.id
            number = 1
        }
        refreshPrice()
        viewModel.couponUnused.observe(this) {
            onCouponChecked(it)
        }
        viewModel.cancelResult.observe(this) {
            showPaying(it)
        }
        // WeChat results can also come back through the event bus under this key. A null string
        // means success, as with the direct callbacks.
        LiveEventBus.get("WX_PAY_RESULT", String::class.java).observe(this) {
            onPayResult(it)
        }
    }

    /**
     * Only a true result closes the activity; false leaves the order screen open.
     */
    private fun showPaying(isSuccess: Boolean) {
        if (!isSuccess) {
            return
        }
        close()
    }

    /**
     * A null errorMsg marks the order state 1, otherwise state 0 after showing the message. Either
     * way the order is pushed to the view model and cancelTrigger fires.
     */
    private fun onPayResult(errorMsg: String? = null) {
        if (errorMsg == null) {
            orderBean?.state = 1
        } else {
            showToast(errorMsg)
            orderBean?.state = 0
        }
        viewModel.order = orderBean
        viewModel.cancelTrigger.value = true
    }

    private fun pay() {
        // A provisional number is stored first. When a payment channel is picked, it is replaced
        // by a W- or A-prefixed id.
        var orderNo = DeviceUtils.newId()
        orderBean?.orderNo = orderNo
        val price = orderBean?.payedMoney?.toDouble()
        // A zero or negative payable amount, such as a coupon covering the full price, skips the
        // dialog and is treated as a successful payment.
        if (price == null || price <= 0) {
            onPayResult()
            return
        }
        val title = service?.name
        val subTitle = service?.subName
        // Item 0 pays with WeChat; any other index pays with Alipay.
        payDialog.onItemSelected = {
            if (it == 0) {
                orderNo = DeviceUtils.newId("W")
                WXPayUtil.pay(this, orderNo, price, title, subTitle) {
                    onPayResult(it)
                }
            } else {
                orderNo = DeviceUtils.newId("A")
                AliPayUtil.pay(this, orderNo, price, title, subTitle) {
                    onPayResult(it)
                }
            }
            orderBean?.orderNo = orderNo
            payDialog.dismiss()
        }
        payDialog.showInActivity(this)
    }

    private fun refreshPrice() {
        val price = service?.realPrice?.toFloat() ?: 0f
        // Amount taken off by the selected coupon, depending on its type
        val payed = when (couponInfo?.coupon?.typeId) {
            1 -> {
                price
            }
            3 -> {
                // discount is read on a tenths scale. For example, price 100 with discount 8 gives
                // 100 × (1 − 0.8) = 20 off.
                price * (1f - (couponInfo?.coupon?.discount ?: 0f) * 0.1f)
            }
            2 -> {
                couponInfo?.coupon?.discount ?: 0f
            }
            4 -> {
                couponInfo?.coupon?.discount ?: 0f
            }
            else -> 0f
        }
        // The title shows the raw reduction, while the subtitle and totals use the capped value
        // below.
        binding.setTitle(payed.toTwoDecimals())
        var subTitle: Float = payed
        // The reduction is capped at the unit price. For example, a fixed discount of 150 on a
        // price of 100 gives a subtitle of 100.
        if (subTitle > price) {
            subTitle = price
        }
        binding.setSubtitle(subTitle.toTwoDecimals())
        // The total scales with quantity, but the reduction is subtracted once. Price 100,
        // quantity 2 and a 20 reduction give total 200 and payedMoney 180.
        val total: Float = (price * (orderBean?.number ?: 0)).toTwoDecimalsVal()
        orderBean?.totalMoney = total
        orderBean?.payedMoney = (total - subTitle).toTwoDecimalsVal()
        orderBean?.discountId = couponInfo?.userCoupon?.id
        binding.setOrder(orderBean)
        binding.executePendingBindings()
    }

    private fun changeNumber(change: Int) {
        val count = (orderBean?.number ?: 0) + change
        // The quantity never drops below 1, so minus at 1 computes 0 and stays at 1.
        orderBean?.number = if (count < 1) 1 else count
        refreshPrice()
    }

    /**
     * The coupon screen returns the chosen CouponInfoBean, and prices are recomputed right away.
     */
    private val couponLauncher = registerForActivityResultCallback<CouponInfoBean> {
        couponInfo = it
        refreshPrice()
    }

    private fun onCouponChecked(isValid: Boolean) {
        if (!isValid) {
            showToast(R.string.coupon_cannot_use)
            return
        }
        pay()
    }

    fun onAdd(view: View) {
        changeNumber(1)
    }

    fun onConfirm(view: View) {
        val couponId = orderBean?.discountId
        // With no coupon, payment starts directly. Otherwise the view model first checks that the
        // coupon is still unused, and onCouponChecked continues.
        if (couponId.isNullOrEmpty()) {
            pay()
        } else {
            viewModel.couponId = couponId
            viewModel.loadTrigger.value = true
        }
    }

    fun onCoupon(view: View) {
        CouponActivity.startForResult(this, couponLauncher, orderBean)
    }

    fun onMinus(view: View) {
        changeNumber(-1)
    }
}
