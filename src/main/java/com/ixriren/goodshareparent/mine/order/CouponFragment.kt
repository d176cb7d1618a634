/*
 * Shows a coupon list whose filtering and item actions depend on an integer list type passed in as
 * an argument, backed by CouponStoreViewModel. initView copies the arguments into the view model,
 * and initData observes its LiveData. onResume calls onRefresh, which calls loadData2, which fires
 * either storeTrigger or the refreshing flag. Store results loop back through onStoreChanged into
 * another refresh. Coupon results are filtered per type in onCouponListChanged and handed to
 * CouponAdapter. Item clicks either set viewModel.coupon and fire a trigger, or return the clicked
 * item as the activity result.
 */
package com.ixriren.goodshareparent.mine.order

import android.widget.CheckBox
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.ixriren.goodshareparent.R
import com.ixriren.goodshareparent.binding.SwipeRefreshBaseBinding
import com.ixriren.goodshareparent.common.base.BaseDBFragment
import com.ixriren.goodshareparent.common.bean.CouponBean
import com.ixriren.goodshareparent.common.bean.CouponInfoBean
import com.ixriren.goodshareparent.common.bean.OrderBean
import com.ixriren.goodshareparent.common.bean.StoreBean
import com.ixriren.goodshareparent.common.dialog.ConfirmDialog
import com.ixriren.goodshareparent.common.ext.fragmentArgLazy
import com.ixriren.goodshareparent.common.ext.getItemDecoration
import com.ixriren.goodshareparent.common.ext.initLoadMore
import com.ixriren.goodshareparent.common.ext.setDataList
import com.ixriren.goodshareparent.common.ext.setLoadMore
import com.ixriren.goodshareparent.common.ext.setResultWithParams
import com.ixriren.goodshareparent.common.ext.showToast
import com.ixriren.goodshareparent.common.ext.withArguments
import com.ixriren.goodshareparent.mine.order.adapter.CouponAdapter

class CouponFragment : BaseDBFragment<SwipeRefreshBaseBinding, CouponStoreViewModel>() {

    companion object {
        /**
         * Values are stored under the same keys that the fragmentArgLazy delegates below read
         * back; order and store default to null.
         */
        fun newInstance(data: Int?, order: OrderBean? = null, store: StoreBean? = null) =
            CouponFragment().apply {
                withArguments(
                    "ARG_DATA" to data,
                    "ARG_ORDER" to order,
                    "ARG_STORE" to store
                )
            }
    }

    private val layoutResId: Int = R.layout.fragment_coupon_mine
    override val viewModel by viewModels<CouponStoreViewModel>()
    private val dataArg: Int? by fragmentArgLazy("ARG_DATA")
    private val orderArg: OrderBean? by fragmentArgLazy("ARG_ORDER")
    private val storeArg: StoreBean? by fragmentArgLazy("ARG_STORE")
    /**
     * The adapter receives the same list type and order that drive the filtering in
     * onCouponListChanged.
     */
    private val adapter by lazy { CouponAdapter(dataArg, orderArg) }
    /**
     * Starts as the store argument and is replaced by onStoreChanged, so loadData2 can tell
     * whether the store has arrived.
     */
    private var store: StoreBean? = null

    override val layoutId: Int get() {
        return layoutResId
    }

    override fun initView() {
        super.initView()
        store = storeArg
        // The list type and store must be on the view model before loadData2 fires any trigger.
        viewModel.listType = dataArg
        viewModel.store = store
        requireView().findViewById<RecyclerView>(R.id.rvList).apply {
            adapter = this@CouponFragment.adapter
            addItemDecoration(context.getItemDecoration())
        }
    }

    override fun initData() {
        super.initData()
        // 订阅门店信息
        viewModel.storeData.observe(viewLifecycleOwner, Observer<StoreBean?> { onStoreChanged(it) })
        // 订阅优惠券列表
        viewModel.couponList.observe(viewLifecycleOwner, Observer { onCouponListChanged(it) })
        // 订阅列表刷新
        viewModel.couponDeleteResult.observe(viewLifecycleOwner, Observer { onRefreshFlag(it) })
        // 订阅操作请求的回调
        viewModel.couponActionResult.observe(viewLifecycleOwner, Observer { onClaimResult(it) })
        // 列表加载数据
        adapter.initLoadMore { loadData2() }
        // The clicked CouponInfoBean is looked up by position; its coupon may be null and is
        // passed on as is.
        adapter.setOnItemChildClickListener { _, view, position ->
            val bean = adapter.getItem(position)
            val coupon = bean.coupon
            when (view.id) {
                R.id.btnChange -> {
                    when (dataArg) {
                        // Types 3 and 6 pass the coupon to the view model and fire couponTrigger,
                        // type 4 asks for confirmation first, and other types ignore the button.
                        3, 6 -> {
                            viewModel.coupon = coupon
                            viewModel.couponTrigger.value = true
                        }
                        // 下架
                        4 -> showOfflineConfirm(coupon)
                    }
                }
                // 选择或取消优惠券
                R.id.cbUse -> {
                    activity?.run {
                        // A checked box returns the whole bean, and an unchecked one returns null
                        // to clear the selection.
                        val cb = (view as CheckBox).isChecked
                        setResultWithParams("RESULT_DATA" to if (cb) bean else null)
                    }
                    hideLoading()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The list reloads every time the fragment resumes, not only on first display.
        onRefresh()
    }

    override fun loadData2() {
        // For type 4 without a store, the store is requested first; onStoreChanged then sets the
        // refreshing flag, so the list request follows the store.
        if (dataArg == 4 && store == null) {
            viewModel.storeTrigger.value = true
        } else viewModel.getRefreshing().value = true
    }

    override fun onRefresh() {
        adapter.setLoadMore(true)
        setRefreshing(true)
        loadData2()
    }

    /**
     * 下架优惠券前确认
     */
    private fun showOfflineConfirm(bean: CouponBean?) {
        // Only coupons with state 0 get the dialog; a null bean or any other state does nothing.
        if (bean?.state == 0) {
            val dialog = ConfirmDialog.newInstance(
                "下架优惠券后，已领取的用户将无法使用该优惠券，是否确认下架？",
                ""
            )
            // viewModel.coupon is set before couponDeleteTrigger fires, so the delete acts on this
            // coupon.
            dialog.confirmAction = {
                viewModel.coupon = bean
                viewModel.couponDeleteTrigger.value = true
                dialog.dismiss()
            }
            dialog.showInFragment(this)
        }
    }

    /**
     * 刷新列表
     */
    private fun onRefreshFlag(isRefresh: Boolean) {
        // The flag value is ignored; any emission reloads the list.
        onRefresh()
    }

    /**
     * 处理优惠券获取结果
     */
    private fun onClaimResult(isSuccess: Boolean) {
        if (isSuccess) showToast("优惠券领取成功")
        // The list reloads after failures too; only success shows the toast.
        onRefresh()
    }

    /**
     * 优惠券列表数据变化，按列表类型过滤或排序
     */
    private fun onCouponListChanged(list: List<CouponInfoBean>?) {
        // A null list stays null in every branch; a missing coupon fails every state check.
        val result = when (dataArg) {
            0, 5 -> {
                // Types 0 and 5 keep state-0 coupons whose userCoupon has used == 0; an item
                // without a userCoupon is dropped.
                list?.filter {
                    (it.coupon?.let { c -> c.state == 0 } ?: false) &&
                            (it.userCoupon?.let { uc -> uc.used == 0 } ?: false)
                }.let { filtered ->
                    if (dataArg == 5) {
                        // apply mutates each item in place, and the checks run in order: store,
                        // then service, then threshold. Only the first failing check sets
                        // cannotUseDesc.
                        filtered?.map { info ->
                            info.apply {
                                canUse = false
                                val c = coupon
                                // 判断门店是否满足要求
                                if (c?.storeId != orderArg?.storeId) {
                                    // The message names the fragment's current store, not the
                                    // coupon's store.
                                    cannotUseDesc = "限店铺【${store?.name}】使用"
                                // 判断服务是否满足要求
                                } else if (c?.sid != "0" && c?.sid != orderArg?.sid) {
                                    // A coupon sid of "0" skips this check. For example, sid "0"
                                    // with an order sid of "12" goes on to the price check.
                                    cannotUseDesc = "限服务【${service?.name}】使用"
                                // 判断订单金额是否满足要求
                                } else if (c?.fullPrice != null &&
                                    (orderArg?.totalMoney ?: 0f) < c.fullPrice!!) {
                                    // Example: with fullPrice 50 and totalMoney 30, 30 < 50 fails.
                                    // A missing order total counts as 0.
                                    cannotUseDesc = "不满足使用门槛${c.fullPrice}"
                                } else {
                                    canUse = true
                                }
                                // selected is also true when both the user coupon id and
                                // discountId are null.
                                selected = userCoupon?.id == orderArg?.discountId
                            }
                        }?.sortedWith(CanUseComparator())
                    } else filtered
                }
            }
            1 -> {
                // Type 1 keeps state-0 coupons whose userCoupon has used == 1.
                list?.filter {
                    (it.coupon?.let { c -> c.state == 0 } ?: false) &&
                            (it.userCoupon?.let { uc -> uc.used == 1 } ?: false)
                }
            }
            2 -> {
                // Type 2 keeps exactly what types 3 and 6 drop: a missing coupon, a non-zero
                // state, or used == 2.
                list?.filter {
                    !((it.coupon?.let { c -> c.state == 0 } ?: false) &&
                            (it.userCoupon?.let { uc -> uc.used != 2 } ?: true))
                }
            }
            3, 6 -> {
                // A missing userCoupon counts as passing here.
                list?.filter {
                    (it.coupon?.let { c -> c.state == 0 } ?: false) &&
                            (it.userCoupon?.let { uc -> uc.used != 2 } ?: true)
                }
            }
            else -> {
                // Any other type, including null, is sorted by coupon state ascending.
                list?.sortedWith(CouponStateComparator())
            }
        }
        setRefreshing()
        // 更新适配器列表内容
        adapter.setDataList(result) { onRefresh() }
        adapter.setLoadMore(true, 0)
    }

    /**
     * 门店信息数据变化
     */
    private fun onStoreChanged(bean: StoreBean?) {
        // Caching the store stops loadData2 from requesting it again for type 4.
        store = bean
        viewModel.store = bean
        viewModel.getRefreshing().value = true
    }

    /**
     * 优惠券状态比较规则
     */
    class CouponStateComparator<T> : Comparator<T> {
        override fun compare(o1: T, o2: T): Int {
            // compareValues orders null states before non-null ones.
            return compareValues(
                (o1 as CouponInfoBean).coupon?.state,
                (o2 as CouponInfoBean).coupon?.state
            )
        }
    }

    /**
     * 优惠券可用状态比较规则
     */
    class CanUseComparator<T> : Comparator<T> {
        override fun compare(o1: T, o2: T): Int {
            // The operands are swapped so that canUse true sorts before false; the sort is stable,
            // so equal items keep their order.
            return compareValues(
                (o2 as CouponInfoBean).canUse,
                (o1 as CouponInfoBean).canUse
            )
        }
    }
}
