/*
 * Shows a list of image strings as a full-screen pager that closes on a back tap, an image tap or
 * a downward swipe. start writes the list and starting index under ARG_DATA and ARG_POSITION, and
 * the lazy properties read them back by those same keys. initView builds the pager from them, and
 * initData wires the close listeners.
 */
package com.ixriren.goodshareparent.common.ui

import android.content.Context
import android.content.Intent
import android.view.MotionEvent
import com.youth.banner.Banner
import com.ixriren.goodshareparent.R
import com.ixriren.goodshareparent.common.adapter.NumberBannerAdapter
import com.ixriren.goodshareparent.common.base.BaseActivity
import com.ixriren.goodshareparent.common.ext.bundleOf
import com.ixriren.goodshareparent.common.ext.configBanner
import com.ixriren.goodshareparent.common.ext.activityArgLazy
import kotlinx.android.synthetic.main.activity_photo_show.*
import kotlin.math.abs

class PhotoShowActivity : BaseActivity() {

    private var downX = 0f
    private var downY = 0f
    private var upX = 0f
    private var upY = 0f
    /**
     * Measured in pixels, like the MotionEvent coordinates it is compared with.
     */
    private var swipeThreshold: Int = 100

    companion object {
        /**
         * A null context starts nothing.
         */
        fun start(context: Context?, list: List<String>?, position: Int) {
            context?.let {
                val pair1 = "ARG_DATA" to list
                val pair2 = "ARG_POSITION" to position
                val pairs = arrayOf(pair1, pair2)
                val intent = Intent()
                intent.setClass(context, PhotoShowActivity::class.java)
                intent.putExtras(bundleOf(*pairs))
                context.startActivity(intent)
            }
        }
    }

    // A downward swipe longer than the threshold closes the viewer
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            downX = event.x
            downY = event.y
        }
        if (event.action == MotionEvent.ACTION_UP) {
            upX = event.x
            upY = event.y
            val deltaX = upX - downX
            val deltaY = upY - downY
            // Example: down at (10, 200), up at (50, 350) gives deltaX 40 and deltaY 150, which is
            // mostly vertical and above 100, so the viewer closes.
            if (abs(deltaY) > abs(deltaX) && deltaY > swipeThreshold) {
                finish()
            }
        }
        // Every event is still dispatched, so the banner keeps paging normally.
        return super.dispatchTouchEvent(event)
    }

    override fun initView() {
        super.initView()
        with(banner as Banner<String, NumberBannerAdapter>) {
            configBanner(context, mThis)
            setAdapter(NumberBannerAdapter(dataArg))
            removeIndicator()
            // A missing position falls back to the first image.
            setCurrentItem(positionArg ?: 0, false)
        }
    }

    override val layoutId: Int get() {
        return R.layout.activity_photo_show
    }

    private val dataArg: List<String> by activityArgLazy("ARG_DATA")
    private val positionArg: Int? by activityArgLazy("ARG_POSITION")

    override fun initData() {
        super.initData()
        imgBack.setOnClickListener {
            finish()
        }
        banner.setOnBannerListener { _, _ ->
            finish()
        }
    }
}
