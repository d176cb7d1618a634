/*
 * Provides fragments with one setup pass for each view, a cached view lookup and optional
 * pull-to-refresh. After onCreateView inflates layoutId, the first visible onResume calls
 * lazyInit, which runs initView, initEvent and initData in that order. initView hooks a
 * SwipeRefreshLayout with id ViewIds.refreshLayout, if present, so a swipe calls onRefresh and
 * then loadData2. onDestroyView resets the setup flag and empties the view cache. page and
 * pageSize carry paging state for subclasses, starting at page 1 with a size of 10.
 */
package com.ixriren.goodshareparent.common.base

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.ixriren.goodshareparent.R
import com.ixriren.goodshareparent.ViewIds

abstract class BaseFragment : Fragment() {
    private val tag = javaClass.simpleName
    /**
     * Maps view id to the view found for it; entries belong to the current view hierarchy and are
     * dropped in onDestroyView.
     */
    private var viewCache: HashMap<Int, View?>? = null

    private var initialized = false

    private var page = 1

    private var pageSize = 10

    private var instance: BaseFragment? = null

    protected fun isInitialized() = initialized

    protected fun getInstance(): BaseFragment? {
        return instance
    }

    protected fun getPage(): Int = page

    protected fun getPageSize(): Int = pageSize

    protected fun setPage(page: Int) {
        this.page = page
    }

    /**
     * Does nothing when the layout has no view with the refresh id; the default false stops the
     * spinner.
     */
    protected open fun setRefreshing(refreshing: Boolean = false) {
        findView<SwipeRefreshLayout>(ViewIds.refreshLayout)?.let {
            it.isRefreshing = refreshing
        }
    }

    protected fun getBaseActivity(): BaseActivity? {
        return activity as? BaseActivity
    }

    open fun hideLoading() {
        // Only has an effect when the host activity is a BaseActivity; otherwise the safe cast
        // yields null and nothing is called.
        getBaseActivity()?.close()

    }

    @get:LayoutRes
    protected abstract val layoutId: Int

    /**************************
     * impl
     */

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Log.d(tag, "onCreateView")
        instance = this
        return inflateView(inflater, container)
    }

    protected open fun inflateView(inflater: LayoutInflater, container: ViewGroup?): View {
        return inflater.inflate(layoutId, container, false)
    }


    //******************LazyLoad Start******************

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d(tag, "onViewCreated")
    }

    override fun onResume() {
        super.onResume()
        Log.d(tag, "onResume")
        if (!initialized && !isHidden) {
            lazyInit()
            initialized = true
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d(tag, "onDestroy")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the cache here keeps findView from returning views of the destroyed hierarchy
        // after the view is recreated.
        initialized = false
        Log.d(tag, "onDestroyView")
        clearCache()
    }

    protected open fun initView() {
        (findView<SwipeRefreshLayout>(ViewIds.refreshLayout))?.apply {
            setColorSchemeResources(R.color.colorPrimary)
            setOnRefreshListener { onRefresh() }
        }
    }

    protected open fun initEvent() {}

    protected open fun initData() {}

    /**************************
     * LazyLoad
     */


    protected open fun lazyInit() {
        Log.d(tag, "lazyInit!")
        initView()
        initEvent()
        initData()
    }

    protected open fun onRefresh() {
        loadData2()
    }

    protected open fun loadData2() {

    }

    open fun clearCache() {
        viewCache?.clear()
    }

    /**************************
     * ViewCache
     */

    open fun <T : View> findView(id: Int): T? {
        // The map is created on the first lookup; a stored null counts as a miss, so an id absent
        // from the layout is searched again on every call.
        if (viewCache == null) {
            viewCache = hashMapOf<Int, View?>()
        }

        var viewFromCache = viewCache!![id]
        if (viewFromCache == null) {
            // Before onCreateView or after the view is destroyed there is no root, so null is
            // returned and nothing is cached.
            val mView = this.view ?: return null
            viewFromCache = mView.findViewById<T>(id)
            viewCache!![id] = viewFromCache
        }

        // The cast is unchecked, so asking for the wrong T surfaces as a ClassCastException where
        // the caller uses the result.
        return viewFromCache as T?
    }
}
