/*
 * Tencent X5 WebView whose three constructors each apply one shared set of settings. Focus is
 * requested downward, JavaScript and DOM storage are on, and the default encoding is UTF-8. Pages
 * load in overview mode without a wide viewport, network images are allowed, and scrollbars are
 * hidden.
 */
package com.ixriren.goodshareparent.common.view

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import com.tencent.smtt.sdk.WebView

class X5WebView : WebView {
    constructor(context: Context) : super(context) {
        initSettings()
    }

    constructor(context: Context, attr: AttributeSet?) : super(context, attr) {
        initSettings()
    }

    constructor(context: Context, attr: AttributeSet?, defStyle: Int) : super(
        context,
        attr,
        defStyle
    ) {
        initSettings()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initSettings() {
        requestFocus(FOCUS_DOWN)
        settings.apply {
            setJavaScriptEnabled(true)
            setDomStorageEnabled(true)
            defaultTextEncodingName = "UTF-8"
            setUseWideViewPort(false)
            setLoadWithOverviewMode(true)
            setBlockNetworkImage(false)

            isHorizontalScrollBarEnabled = false
            isVerticalScrollBarEnabled = false

            // The mixed content setting is applied only on API level 21 and above.
            if (Build.VERSION.SDK_INT >= 21) {
                // 0: always allow mixed content
                setMixedContentMode(0)
            }
        }
    }
}
