/*
 * Shows one tab of the user's orders and moves each order through payment, refund, completion and
 * cancellation. The list observer filters and sorts the view model's orders by the tab number from
 * the fragment arguments. For tabs 0 and 1 it also posts two counts on the event bus. Button
 * clicks change an OrderBean's state in place and pass it to the view model by setting a trigger,
 * and the matching result LiveData calls refresh to reload the list. During payment the chosen
 * order is kept in currentOrder until WeChat or Alipay reports back, and onResume reloads the list
 * every time the fragment returns.
 */
package com.ixriren.goodshareparent.mine.order

import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.LiveEventBus
import com.ixriren.goodshareparent.R
import com.ixriren.goodshareparent.binding.RecyclerBaseBinding
import com.ixriren.goodshareparent.common.base.BaseDBFragment
import com.ixriren.goodshareparent.common.bean.OrderBean
import com.ixriren.goodshareparent.common.dialog.ConfirmDialog
import com.ixriren.goodshareparent.common.dialog.PictureSelectDialog
import com.ixriren.goodshareparent.common.ext.fragmentArgLazy
import com.ixriren.goodshareparent.common.ext.getItemDecoration
import com.ixriren.goodshareparent.common.ext.getShareOptions
import com.ixriren.goodshareparent.common.ext.hideActivitySoftInput
import com.ixriren.goodshareparent.common.ext.setDataList
import com.ixriren.goodshareparent.common.ext.showToast
import com.ixriren.goodshareparent.common.ext.toTwoDecimals
import com.ixriren.goodshareparent.common.ext.withArguments
import com.ixriren.goodshareparent.common.util.AliPayUtil
import com.ixriren.goodshareparent.common.util.WXPayUtil
import com.ixriren.goodshareparent.mine.comment.CommentAddActivity
import com.ixriren.goodshareparent.mine.order.adapter.OrderAdapter
import com.ixriren.goodshareparent.mine.order.bean.TabCountEvent
import com.ixriren.goodshareparent.mine.order.dialog.OrderCodeDialog
import kotlinx.android.synthetic.main.fragment_order_manage.*

class OrderManageFragment : BaseDBFragment<RecyclerBaseBinding, OrderListViewModel>() {
    companion object {
        /**
         * Stores tabType under "ARG_DATA", the key that the tabType delegate reads back lazily.
         */
        fun newInstance(tabType: Int): OrderManageFragment {
            return OrderManageFragment().withArguments("ARG_DATA" to tabType)
        }
    }

    // Non-null only when tabType is 1, because only initView creates it; the list observer writes
    // the profit total into it.
    private var profitView: TextView? = null
    private val tabType: Int? by fragmentArgLazy("ARG_DATA")

    // Created once and reused, but pay assigns a new onItemSelected on every call, so the handler
    // always captures the latest order fields.
    private val payDialog: PictureSelectDialog by lazy {
        getShareOptions()
    }

    private val listAdapter: OrderAdapter by lazy {
        OrderAdapter(tabType)
    }

    // Set by checkCoupon before pay and read by handlePayResult, so a payment result always
    // applies to the order that was chosen last.
    private var currentOrder: OrderBean? = null//当前待支付的订单

    override val viewModel: OrderListViewModel by viewModels()

    override val layoutId = R.layout.fragment_order_manage

    override fun initView() {
        super.initView()
        rvList.adapter = listAdapter
        rvList.addItemDecoration(rvList.context.getItemDecoration())
        //tab为1时添加收益header
        if (tabType == 1) {
            profitView =
                layoutInflater.inflate(R.layout.order_list_header, rvList, false) as TextView
            listAdapter.addHeaderView(profitView!!)
        }
    }

    override fun initData() {
        super.initData()
        viewModel.orderList.observe(this, Observer { orders ->
            var nonFinishCount = 0
            var finishCount = 0
            var orderList: List<OrderBean>? = orders
            // Tab 0 shows state-1 orders and tab 1 shows states 2, 6 and 5; tabs 2 and 4 to 7 each
            // keep a fixed set of states; any other value, including null, shows the whole list
            // unfiltered.
            when (tabType) {
                0, 1 -> {
                    val nonFinishOrders = orders?.filter { it.state == 1 }
                    orderList = orders?.filter { it.state == 2 || it.state == 6 || it.state == 5 }
                    nonFinishCount = nonFinishOrders?.size ?: 0
                    finishCount = orderList?.size ?: 0
                    // Example for tab 1 with states 1, 2, 5, 6 paying 10, 20, 30, 40:
                    // nonFinishCount is 1, the list is 2, 5, 6 so finishCount is 3, and the
                    // state-5 order is left out of the sum, giving 20 + 40 = 60.0 before
                    // toTwoDecimals. A null list gives "0".
                    if (tabType != 0) {
                        //计算收益
                        val total = orderList
                            ?.filter { it.state != 5 }//过滤掉已完结订单
                            ?.sumOf { it.payedMoney?.toDouble() ?: 0.0 }
                            ?.toTwoDecimals() ?: "0"
                        profitView?.text = "总收益：$total"
                    } else {
                        orderList = nonFinishOrders
                    }
                }
                2 -> {
                    orderList = orders?.filter { it.state == 3 }
                }
                4 -> {
                    orderList = orders?.filter { it.state == 0 }
                }
                5 -> {
                    orderList = orders?.filter { it.state == 1 }
                }
                6 -> {
                    orderList = orders?.filter { it.state == 2 || it.state == 6 }
                }
                7 -> {
                    orderList = orders?.filter { it.state == 3 || it.state == 4 }
                }
            }
            //列表返回两个tab的订单数量
            if (tabType == 0 || tabType == 1) {
                // Both counts come from the same full list, so either tab 0 or tab 1 posts the
                // same pair.
                LiveEventBus.get(TabCountEvent::class.java)
                    .post(TabCountEvent(nonFinishCount, finishCount))
            }
            // Newest createTime comes first; a null order list is passed on as null.
            listAdapter.setDataList(orderList?.sortedByDescending { it.createTime })
        })

        // Both results only trigger a reload, and the Boolean they carry is not used.
        viewModel.cancelResult.observe(this, Observer {
            refreshOrders(it)
        })

        viewModel.deleteResult.observe(this, Observer {
            refreshOrders(it)
        })

        //微信支付结果
        LiveEventBus.get("WX_PAY_RESULT", String::class.java)
            .observe(this, Observer { errMsg ->
                handlePayResult(errMsg)
            })

        //设置item的子view点击事件
        listAdapter.setOnItemChildClickListener { _, view, position ->
            val orderBean = listAdapter.getItem(position)
            // Read before the branches because several of them change orderBean.state.
            val orderState = orderBean.state
            when (view.id) {
                R.id.button1 -> {
                    // The adapter decides from tabType which set of button meanings applies to
                    // this tab.
                    if (listAdapter.isActiveStatus(tabType)) {
                        when (orderState) {
                            //已支付状态为完结订单
                            1 -> finishOrder(orderBean)
                            //申请退款状态为退款
                            3 -> refundOrder(orderBean)
                        }
                    } else {
                        when (orderState) {
                            0 -> {//未支付状态按钮为取消订单
                                checkCoupon(orderBean)
                            }
                            1 -> {//已支付状态按钮为退款
                                // Moves to state 3, but with no paid money, or money of 0 or less,
                                // it goes straight to 4, the state refundOrder's zero path also
                                // ends in.
                                orderBean.state = 3
                                //无退款金额时直接置为已退款
                                if (orderBean.payedMoney == null || orderBean.payedMoney!! <= 0) {
                                    orderBean.state = 4
                                }
                                saveOrder(orderBean)
                            }
                            2 -> {//已完结按钮为写评论
                                CommentAddActivity.start(context, orderBean)
                            }
                            else -> {}
                        }
                    }
                }
                R.id.button2 -> {
                    //取消订单按钮
                    if (orderState == 0) {
                        // Only unpaid orders (state 0) react to button2; they go to state 5 via
                        // markOrderDone.
                        markOrderDone(orderBean)
                    }
                }
            }
        }
    }

    // Marks the order with state 5 and saves it; on a null order saveOrder still sends null to the
    // view model.
    private fun markOrderDone(orderBean: OrderBean?) {
        orderBean?.state = 5
        saveOrder(orderBean)
    }


    override fun onResume() {
        super.onResume()
        // orderType must be set before refresh so the reload is for this tab.
        viewModel.orderType = tabType
        viewModel.refresh()
    }

    private fun checkCoupon(order: OrderBean?) {
        // A service with state 0 goes to payment; a null service or any other state asks whether
        // to cancel instead.
        if (order?.service?.state == 0) {//服务上架状态，去支付
            currentOrder = order
            pay()
        } else {
            val confirmDialog = ConfirmDialog.newInstance(
                "该服务已下架，是否取消订单？"
            )
            confirmDialog.confirmAction = {
                markOrderDone(order)
                confirmDialog.dismiss()
            }
            confirmDialog.showInFragment(this)
        }

    }

    // After the code is entered the order gets state 2 and the code, and it is sent through
    // deleteTrigger rather than saveOrder's cancelTrigger; deleteResult then reloads the list.
    private fun finishOrder(order: OrderBean?) {
        val codeDialog = OrderCodeDialog.create()

        codeDialog.onCodeFilled = {
            order?.state = 2
            order?.code = it
            viewModel.order = order
            viewModel.deleteTrigger.value = true
            activity?.hideActivitySoftInput()
            codeDialog.dismiss()
        }
        codeDialog.showInFragment(this)
    }

    // A null message means success. Both the WeChat event bus and the direct pay callbacks end
    // here, so a success may be applied more than once.
    private fun handlePayResult(errMsg: String?) {
        if (null == errMsg) {
            currentOrder?.state = 1//设置为已支付状态
            saveOrder(currentOrder)
        } else {
            showToast(errMsg)
        }
    }

    /**
     * 订单操作后，刷新订单状态
     */
    private fun refreshOrders(b: Boolean?) {
        viewModel.refresh()
    }

    /**
     * 开始支付
     */
    private fun pay() {
        // Read once, before the dialog opens; a null payedMoney gives a null totalAmount.
        val outTradeNo = currentOrder?.orderNo
        val totalAmount = currentOrder?.payedMoney?.toDouble()
        val subject = currentOrder?.service?.name
        val description = currentOrder?.service?.subName
        // Item 0 pays with WeChat; any other item pays with Alipay.
        payDialog.onItemSelected = {
            when (it) {
                0 ->//微信支付
                    WXPayUtil.pay(
                        getBaseActivity(), outTradeNo,
                        totalAmount,
                        subject, description
                    ) { errMsg ->
                        handlePayResult(errMsg)
                    }
                else ->//支付宝支付
                    AliPayUtil.pay(
                        getBaseActivity(), outTradeNo,
                        totalAmount,
                        subject, description
                    ) { result ->
                        handlePayResult(result)
                    }
            }
            payDialog.dismiss()
        }
        payDialog.showInFragment(this@OrderManageFragment)
    }

    private fun refundOrder(order: OrderBean) {
        val orderNo = order.orderNo
        val payedMoney = order.payedMoney?.toDouble()
        // With nothing paid, neither provider is called and the order is marked refunded at once.
        if (payedMoney == null || payedMoney <= 0) {
            onRefundFinished(null, order)
            return
        }
        // Stays on until onRefundFinished turns it off, on every path including the unknown-prefix
        // one.
        viewModel.loading.value = (true)
        when {
            //微信订单
            orderNo?.startsWith("W") == true -> {
                WXPayUtil.refund(getBaseActivity(), orderNo, payedMoney) {
                    onRefundFinished(it, order)
                }
            }
            //支付宝订单
            orderNo?.startsWith("A") == true -> {
                AliPayUtil.refund(getBaseActivity(), orderNo, payedMoney) {
                    onRefundFinished(it, order)
                }
            }
            else -> {
                // No bean is passed here, so only the toast is shown and no order is saved.
                onRefundFinished("未知订单号")
            }
        }
    }


    /**
     * 退款完成后回调
     * @param errMsg String? 错误信息
     * @param bean OrderBean? 订单对象
     */
    private fun onRefundFinished(errMsg: String?, bean: OrderBean? = null) {
        viewModel.loading.value = (false)
        // Success gives state 4 and a save; any error message is only shown to the user, and the
        // order state is left as it was.
        if (errMsg == null) {
            bean?.state = 4//设置为已退款状态
            saveOrder(bean)
        } else {
            showToast(errMsg)
        }
    }

    /**
     * 其它状态操作订单
     * @param orderBean OrderBean?
     */
    private fun saveOrder(orderBean: OrderBean?) {
        // The order is assigned before the trigger is set, so it is already in place when the
        // trigger's value changes.
        viewModel.order = orderBean
        viewModel.cancelTrigger.value = (true)
    }
}
