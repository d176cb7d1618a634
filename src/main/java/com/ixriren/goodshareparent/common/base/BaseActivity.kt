/*
 * Base for activities. onCreate installs a view factory that adds an emoji filter to edit texts,
 * locks the orientation and sets the layout. It then observes a loading flag and calls initView,
 * initEvent and initData in that order. Subclasses override these hooks and layoutId. showLoading
 * and hideLoading drive LoadingObserver through one LiveData value. If the layout has a
 * SwipeRefreshLayout with id ViewIds.refreshLayout, initView connects it to onRefresh, which falls
 * through to onRefreshData.
 */
package com.ixriren.goodshareparent.common.base

import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.view.LayoutInflaterCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.ixriren.goodshareparent.R
import com.ixriren.goodshareparent.ViewIds
import com.ixriren.goodshareparent.common.ext.addFilter
import com.ixriren.goodshareparent.common.ext.getColorCompat
import com.ixriren.goodshareparent.common.c.LoadingObserver
import com.ixriren.goodshareparent.common.view.filter.EmojiInputFilter

/**
 * Activity基类
 */
abstract class BaseActivity : AppCompatActivity() {
    /**
     * Read by initLayout during onCreate; subclasses override it to choose their layout.
     */
    protected open val layoutId = R.layout.activity_page
    protected lateinit var mThis: BaseActivity
    /**
     * Paging state for subclasses: page starts at 1 and pageSize is fixed at 10.
     */
    protected var page = 1
    protected val pageSize = 10
    protected val simpleName2 = javaClass.simpleName

    /**
     * Activity销毁Flag
     */
    private var destroyed = false

    /**
     * 加载状态管理
     */
    private val loadingState = MutableLiveData<Boolean>()

    protected open val orientation: Int
        get() = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set first, so the hooks called later in onCreate can use mThis.
        mThis = this
        // Must run before super.onCreate: AppCompat installs its own factory there, and a
        // LayoutInflater accepts only one factory.
        installViewFactory()
        super.onCreate(savedInstanceState)
        requestedOrientation = orientation
        initLayout()
        // 添加Loading状态监听，处理Loading状态显示与隐藏
        loadingState.observe(this, LoadingObserver(this))
        initView()
        initEvent()
        initData()
    }

    override fun onDestroy() {
        destroyed = true
        super.onDestroy()
    }

    private fun installViewFactory() {
        LayoutInflaterCompat.setFactory2(layoutInflater, object : LayoutInflater.Factory2 {
            override fun onCreateView(parent: View?, name: String, context: Context, attrs: AttributeSet): View? {
                // Delegates to AppCompat so widgets still become their AppCompat versions; only
                // EditText results get the emoji filter.
                var v = delegate.createView(parent, name, context, attrs)
                // 如果是输入框，添加 emoji 过滤器
                if (v is EditText) {
                    v.addFilter(EmojiInputFilter())
                } else if (AppCompatEditText::class.java.canonicalName == name) {
                    v = AppCompatEditText(context, attrs)
                    v.addFilter(EmojiInputFilter())
                }
                return v
            }

            override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
                return null
            }
        })
    }

    fun showFragment(fragment: Fragment?, addToBackStack: Boolean = false) {
        // After onDestroy the call is ignored, so no transaction is committed to a finished
        // activity's fragment manager.
        if (destroyed) return
        supportFragmentManager.beginTransaction().apply {
            // fragment must be non-null here, and it replaces whatever fragment_container holds.
            replace(R.id.fragment_container, fragment!!)
            if (addToBackStack) {
                addToBackStack(null)
            }
        }.commit()
    }

    /**
     * 显示加载中
     */
    protected open fun showLoading() {
        // setValue rather than postValue, so showLoading and hideLoading must be called on the
        // main thread.
        loadingState.value = true
    }

    /**
     * 隐藏加载状态
     */
    protected open fun hideLoading() {
        loadingState.value = false
    }

    /**
     * 初始化布局
     */
    protected open fun initLayout() {
        setContentView(layoutId)
    }

    /**
     * 初始化视图相关内容
     */
    protected open fun initView() {
        // Layouts without this id skip the setup through the safe call.
        findViewById<SwipeRefreshLayout>(ViewIds.refreshLayout)?.run {
            setColorSchemeResources(R.color.colorPrimary)
            setOnRefreshListener { onRefresh() }
        }
    }

    protected open fun initEvent() {
    }

    /**
     * 初始化数据相关内容
     */
    protected open fun initData() {
    }

    // 这是一个公共的SwipeRefreshView的OnRefresh事件监听方法
    protected open fun onRefresh() {
        onRefreshData()
    }

    protected open fun onRefreshData() {

    }

    protected open fun setRefreshing(isRefreshing: Boolean = false) {
        // Call with no argument to stop the refresh spinner once loading finishes.
        findViewById<SwipeRefreshLayout>(ViewIds.refreshLayout)?.run {
            this.isRefreshing = isRefreshing
        }
    }

    /**
     * 关闭Activity
     */
    open fun close() {
        finish()
    }

    /**
     * 修改状态栏颜色
     *
     * @param colorRes 颜色
     */
    protected fun setStatusBarColorRes(colorRes: Int) {
        // 只有Android 5.0以上系统才能修改状态栏颜色
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // statusBarColor only takes effect with the system-bar-background flag set above.
        window.statusBarColor = getColorCompat(colorRes)
    }
}
