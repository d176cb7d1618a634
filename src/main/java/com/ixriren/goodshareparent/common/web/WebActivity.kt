/*
 * Shows a WebFragment under an optional title bar, loading a URL or inline data passed as extras.
 * Back presses go to the fragment first, and the activity handles them only when the fragment
 * returns false.
 */
package com.ixriren.goodshareparent.common.web

import android.content.Context
import android.content.Intent
import android.view.View
import com.ixriren.goodshareparent.R
import com.ixriren.goodshareparent.common.base.BaseActivity
import com.ixriren.goodshareparent.common.ext.activityArgLazy
import com.ixriren.goodshareparent.common.ext.bundleOf
import com.ixriren.goodshareparent.common.view.TitleView

class WebActivity : BaseActivity() {
    override val layoutId: Int = R.layout.activity_web

    private val titleArg by activityArgLazy<String>("ARG_TITLE")
    private val urlArg by activityArgLazy<String>("ARG_URL")
    private val dataArg by activityArgLazy<String>("ARG_DATA", "")

    companion object {
        fun start(
            context: Context?,
            title: String? = null,
            url: String? = null,
            data: String? = null
        ) {
            // A null context starts nothing.
            if (context != null) {
                val intent = Intent().apply {
                    setClass(context, WebActivity::class.java)
                    putExtras(bundleOf("ARG_TITLE" to title, "ARG_URL" to url, "ARG_DATA" to data))
                }
                context.startActivity(intent)
            }
        }
    }

    private lateinit var webFragment: WebFragment

    override fun initView() {
        super.initView()
        val titleView = findViewById<TitleView>(R.id.titleView)
        // The title bar is hidden when titleArg is null, for example when start was called without
        // a title.
        titleView.visibility = if (titleArg == null) View.GONE else View.VISIBLE
        titleView.setTitle(titleArg)
        titleView.onBack = {
            onBackPressed()
        }
        // Kept in a field because onBackPressed consults it; it is assigned only here, so back
        // handling relies on initView having run.
        webFragment = WebFragment.newInstance(urlArg, dataArg)
        showFragment(
            fragment = webFragment
        )
    }

    override fun onBackPressed() {
        if (webFragment.handleBackPress()) {
            return
        }
        super.onBackPressed()
    }
}
