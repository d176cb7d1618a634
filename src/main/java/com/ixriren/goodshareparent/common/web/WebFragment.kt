/*
 * Shows web content in one of two web views, picked by a fragment argument: the platform WebView
 * when the nested flag is true, otherwise the Tencent X5 view. initView sets up the chosen view's
 * clients, then loads either the url argument or the raw HTML data argument. Page progress drives
 * a progress bar. A page's file upload request opens a system image chooser, and onActivityResult
 * returns the result to whichever callback was stored. A fixed set of URL schemes is handed to
 * external activities. The host can call handleBackPress to step back through page history first.
 */
package com.ixriren.goodshareparent.common.web

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebViewClient
import com.ixriren.goodshareparent.R
import com.ixriren.goodshareparent.common.base.BaseFragment
import com.ixriren.goodshareparent.common.ext.fragmentArgLazy
import com.ixriren.goodshareparent.common.ext.logThrowable
import com.ixriren.goodshareparent.common.ext.withArguments
import kotlinx.android.synthetic.main.fragment_web.*

class WebFragment : BaseFragment() {

    // Set only in onDestroy, so progress callbacks that arrive late stop touching progressBar.
    private var destroyed = false
    // Each callback holds its view's pending upload from onShowFileChooser until onActivityResult
    // answers it and clears it.
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    private var x5FilePathCallback: com.tencent.smtt.sdk.ValueCallback<Array<Uri>>? = null
    private val url: String? by fragmentArgLazy(ARG_URL)
    private val data: String? by fragmentArgLazy(ARG_DATA)
    // A missing argument reads as null, which useNestedWebView treats as false, so the X5 view is
    // the default.
    private val nested: Boolean? by fragmentArgLazy(ARG_NESTED)
    override val layoutId = R.layout.fragment_web

    override fun initView() {
        super.initView()
        // The other view is hidden and gets no clients; every later method calls useNestedWebView
        // again to reach the same view.
        if (useNestedWebView()) {
            x5WebView.visibility = View.GONE
            nestedWebView.visibility = View.VISIBLE
            nestedWebView.webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(
                    view: android.webkit.WebView?,
                    request: WebResourceRequest?
                ): Boolean {
                    super.shouldOverrideUrlLoading(view, request)
                    // The super result is ignored. True from handleSchemeUrl stops the view
                    // loading a scheme that an external app took; false, or a null request, lets
                    // the view load it.
                    return request?.url?.toString()?.let { handleSchemeUrl(it) } ?: false
                }
            }
            nestedWebView.webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: android.webkit.WebView?, newProgress: Int) {
                    super.onProgressChanged(view, newProgress)
                    updateProgress(newProgress)
                }

                override fun onShowFileChooser(
                    webView: android.webkit.WebView?,
                    filePathCallback: ValueCallback<Array<Uri>>?,
                    fileChooserParams: FileChooserParams?
                ): Boolean {
                    this@WebFragment.filePathCallback = filePathCallback
                    openFileChooser()
                    // Returning true tells the view that the fragment keeps the callback and will
                    // answer it later in onActivityResult.
                    return true
                }
            }
        } else {
            nestedWebView.visibility = View.GONE
            x5WebView.visibility = View.VISIBLE
            x5WebView.webViewClient = object :
                com.tencent.smtt.sdk.WebViewClient() {
                override fun shouldOverrideUrlLoading(
                    view: com.tencent.smtt.sdk.WebView?,
                    request: com.tencent.smtt.export.external.interfaces.WebResourceRequest?
                ): Boolean {
                    super.shouldOverrideUrlLoading(view, request)
                    return request?.url?.toString()?.let { handleSchemeUrl(it) } ?: false
                }
            }
            x5WebView.webChromeClient = object : com.tencent.smtt.sdk.WebChromeClient() {
                override fun onProgressChanged(
                    view: com.tencent.smtt.sdk.WebView?,
                    newProgress: Int
                ) {
                    super.onProgressChanged(view, newProgress)
                    updateProgress(newProgress)
                }

                override fun onShowFileChooser(
                    webView: com.tencent.smtt.sdk.WebView?,
                    filePathCallback: com.tencent.smtt.sdk.ValueCallback<Array<Uri>>?,
                    fileChooserParams: com.tencent.smtt.sdk.WebChromeClient.FileChooserParams?
                ): Boolean {
                    x5FilePathCallback = filePathCallback
                    openFileChooser()
                    return true
                }

            }
        }

        // These are the fragment's arguments; when both are set, url wins over data.
        loadContent(url, data)
    }

    private fun useNestedWebView(): Boolean {
        return nested == true
    }

    private fun updateProgress(progress: Int) {
        if (destroyed) return
        // At 100 the bar is hidden. A later value below 100, such as 10 when a new page starts,
        // shows it again and sets its progress.
        if (progress == 100) {
            progressBar.visibility = View.GONE
        } else {
            if (progressBar.visibility == View.GONE) {
                progressBar.visibility = View.VISIBLE
            }
            progressBar.progress = progress
        }
    }

    // Only images are offered, whatever the page asked for; the pick comes back through
    // onActivityResult under REQUEST_SELECT_FILE.
    private fun openFileChooser() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "image/*"
        val i = Intent.createChooser(intent, "Image Chooser")
        startActivityForResult(i, REQUEST_SELECT_FILE)
    }

    // Returns true when page history took the back press, for example going from a second page
    // back to the first. False means the caller should handle back itself.
    fun handleBackPress(): Boolean {
        return if (useNestedWebView()) {
            val canGoBack = nestedWebView.canGoBack()
            if (canGoBack) {
                nestedWebView.goBack()
            }
            canGoBack
        } else {
            val canGoBack = x5WebView.canGoBack()
            if (canGoBack) {
                x5WebView.goBack()
            }
            canGoBack
        }
    }

    // With no url, a null data loads an empty HTML page declared as UTF-8.
    fun loadContent(url: String? = null, data: String? = null) {
        if (url != null) {
            if (useNestedWebView()) {
                nestedWebView.loadUrl(url)
            } else {
                x5WebView.loadUrl(url)
            }
        } else {
            if (useNestedWebView()) {
                nestedWebView.loadData(
                    data ?: "",
                    "text/html; charset=UTF-8",
                    null
                )
            } else {
                x5WebView.loadData(
                    data ?: "",
                    "text/html; charset=UTF-8",
                    null
                )
            }
        }
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (requestCode == REQUEST_SELECT_FILE) {
            // A cancelled chooser still answers the pending callbacks with null
            val results = if (resultCode == Activity.RESULT_OK && null != intent) {
                when {
                    // A single pick arrives as dataString. Several picks arrive as clipData and
                    // are mapped to an array of their URIs, so three chosen images give an array
                    // of three.
                    intent.dataString != null -> arrayOf(Uri.parse(intent.dataString))
                    intent.clipData != null -> {
                        val clipData = intent.clipData!!
                        Array(clipData.itemCount) {
                            clipData.getItemAt(it).uri
                        }
                    }
                    else -> null
                }
            } else {
                null
            }
            // Both callbacks are answered and set to null, so the next upload can store a fresh
            // one.
            filePathCallback?.onReceiveValue(results)
            filePathCallback = null
            x5FilePathCallback?.onReceiveValue(results)
            x5FilePathCallback = null
        }
    }

    private fun handleSchemeUrl(url: String): Boolean {
        // Only these prefixes leave the web view; any other URL, http and https included, loads in
        // place.
        return if (url.startsWith("weixin://") || url.startsWith("alipays://") ||
            url.startsWith("upwrp://") || url.startsWith("mailto:") ||
            url.startsWith("tel:")
        ) {
            try {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                context?.startActivity(intent)
                true
            } catch (e: Exception) {
                logThrowable(e)
                false
            }
        } else {
            false
        }
    }

    override fun onDestroyView() {
        // Only the view chosen in initView is torn down; its child views are removed before
        // destroy is called.
        if (useNestedWebView()) {
            nestedWebView?.run {
                removeAllViews()
                destroy()
            }
        } else {
            x5WebView?.run {
                removeAllViews()
                destroy()
            }
        }
        super.onDestroyView()
    }

    override fun onDestroy() {
        destroyed = true
        super.onDestroy()
    }

    companion object {
        private const val ARG_URL = "ARG_URL"
        private const val ARG_DATA = "ARG_DATA"
        private const val ARG_NESTED = "ARG_NESTED"
        /**
         * Request code that links openFileChooser to the branch in onActivityResult.
         */
        private const val REQUEST_SELECT_FILE = 10000

        /**
         * Puts the three values into arguments that the lazy delegates above read; nested defaults
         * to false, which selects the X5 view.
         */
        fun newInstance(
            url: String? = null, data: String? = null, nested: Boolean = false,
        ): WebFragment {
            return WebFragment().withArguments(
                ARG_URL to url,
                ARG_DATA to data,
                ARG_NESTED to nested,
            )
        }
    }
}
