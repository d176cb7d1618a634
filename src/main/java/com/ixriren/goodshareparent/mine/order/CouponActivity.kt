/*
 * Hosts one coupon screen whose mode comes from the ARG_DATA extra. Callers enter through the
 * Launcher companion: start packs a mode and an optional store, while startForResult packs an
 * order and a mode and launches through an ActivityResultLauncher. initView reads the three extras
 * through argument delegates, picks a title from the mode and hands mode, order and store to a
 * single CouponFragment. initEvent then wires the title action to CouponAddActivity.
 */
package com.ixriren.goodshareparent.mine.order

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.ixriren.goodshareparent.R
import com.ixriren.goodshareparent.common.base.BaseActivity
import com.ixriren.goodshareparent.common.bean.OrderBean
import com.ixriren.goodshareparent.common.bean.StoreBean
import com.ixriren.goodshareparent.common.ext.activityArgLazy
import com.ixriren.goodshareparent.common.ext.bundleOf
import com.ixriren.goodshareparent.common.view.TitleView

class CouponActivity : BaseActivity() {

    override val layoutId = R.layout.activity_page

    companion object Launcher {

        /**
         * The default mode 4 is the one branch in initView that also sets action text on the
         * title. A null context makes the call do nothing.
         */
        fun start(context: Context?, data: Int = 4, store: StoreBean? = null) {
            if (context != null) {
                val intent = Intent()
                intent.setClass(context, CouponActivity::class.java)
                intent.putExtras(bundleOf("ARG_DATA" to data, "ARG_STORE" to store))
                context.startActivity(intent)
            }
        }

        /**
         * The default mode 5 has no branch of its own, so it falls to the else title in initView.
         * A null launcher also skips the launch entirely.
         */
        fun startForResult(context: Context?,
                           resultLauncher: ActivityResultLauncher<Intent>?,
                           order: OrderBean?,
                           data: Int = 5) {
            if (resultLauncher != null) {
                // Without a context no intent is built and the launcher is not called
                val intent = if (context != null) {
                    Intent().also {
                        it.setClass(context, CouponActivity::class.java)
                        it.putExtras(bundleOf("ARG_ORDER" to order, "ARG_DATA" to data))
                    }
                } else {
                    null
                }
                if (intent != null) {
                    resultLauncher.launch(intent)
                }
            }
        }

    }

    override fun initView() {
        super.initView()
        // dataArg is nullable, so a missing ARG_DATA extra lands in the else branch together with
        // 5.
        when (dataArg) {
            4 -> {
                findViewById<TitleView>(R.id.titleView).setTitle(R.string.mine_coupon_set)
                findViewById<TitleView>(R.id.titleView).setActionText("添加")
            }
            6 -> {
                findViewById<TitleView>(R.id.titleView).setTitle("优惠券")
            }
            else -> {
                findViewById<TitleView>(R.id.titleView).setTitle("使用优惠券")
            }
        }
        // Each launcher sets only one of ARG_ORDER and ARG_STORE, so one of these two arguments
        // always comes from a key that was never put.
        showFragment(CouponFragment.newInstance(dataArg, orderArg, storeArg))
    }

    override fun initEvent() {
        super.initEvent()
        findViewById<TitleView>(R.id.titleView).onAction = {
            CouponAddActivity.start(this.mThis)
        }

    }


    private val orderArg: OrderBean? by activityArgLazy("ARG_ORDER")

    private val storeArg: StoreBean? by activityArgLazy("ARG_STORE")

    private val dataArg: Int? by activityArgLazy("ARG_DATA")
}
