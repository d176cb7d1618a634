/*
 * Runs a dialog whose theme, on-screen position and window size all follow one overridable gravity
 * value, and gives subclasses a single setup pass for each view they create. The framework drives
 * it in order: onCreate picks the style, onCreateView inflates layoutId through inflateView,
 * onViewCreated applies dim and gravity to the window, and onStart sizes the window. The first
 * onResume while not hidden calls lazyInit, and onDestroyView clears the flag so a recreated view
 * is set up again. showInFragment and showInActivity wrap show() and report failure as false
 * instead of throwing.
 */
package com.ixriren.goodshareparent.common.base

import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.ixriren.goodshareparent.R
import com.ixriren.goodshareparent.common.ext.logThrowableWithTag

/**
 * Base for dialogs. gravity picks the theme, the window gravity and the window size, and
 * views are set up once per view lifetime.
 */
abstract class BaseDialogFragment : DialogFragment() {

    private val tag = javaClass.simpleName
    private var viewCache: HashMap<Int, View>? = null

    /**
     * Set after lazyInit has run and cleared in onDestroyView, so initView and initData run once
     * for each view rather than on every resume.
     */
    private var initialized = false

    private var instance: BaseDialogFragment? = null

    //设置默认显示方式
    protected open val gravity: Int = Gravity.CENTER

    //扩展的显示方式 TOP RIGHT BOTTOM
    protected open fun getDialogTheme() = when (gravity) {
        // Matching is by exact value, so Gravity.RIGHT (not equal to Gravity.END) or Gravity.START
        // falls to MyDialog; the same values get no setLayout call in onStart.
        Gravity.TOP -> R.style.DialogTop
        Gravity.END -> R.style.DialogRight
        Gravity.BOTTOM -> R.style.DialogBottom
        else -> R.style.MyDialog
    }

    protected fun getInstance(): BaseDialogFragment? {
        return instance
    }

    /**************************
     * impl
     */

    fun showInFragment(fragment: Fragment?): Boolean {
        // Attaches to the fragment's child manager with the class simple name as tag; any
        // exception from show() is logged under this class's tag and turned into a false result.
        if (fragment == null) return false
        try {
            this.show(fragment.childFragmentManager, this.javaClass.simpleName)
            return true
        } catch (e: Exception) {
            logThrowableWithTag(tag, e)
        }
        return false
    }

    /**
     * Same as showInFragment but uses the activity's support manager; a null activity returns
     * false without logging.
     */
    fun showInActivity(activity: FragmentActivity?): Boolean {
        if (activity == null) return false
        try {
            this.show(activity.supportFragmentManager, this.javaClass.simpleName)
            return true
        } catch (e: Exception) {
            logThrowableWithTag(tag, e)
        }
        return false
    }

    @get:LayoutRes
    protected abstract val layoutId: Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        instance = this
        // The style must be set before the dialog itself is built, which happens after onCreate,
        // so it cannot move to a later callback.
        setStyle(STYLE_NORMAL, getDialogTheme())
    }

    protected open fun inflateView(inflater: LayoutInflater, container: ViewGroup?): View {
        return inflater.inflate(layoutId, container, false)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflation goes through inflateView so a subclass can build its root view differently
        // while keeping the rest of the lifecycle.
        return inflateView(inflater, container)
    }

    protected fun getBaseActivity(): BaseActivity? {
        return activity as? BaseActivity
    }

    //******************LazyLoad Start******************
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d(tag, "onViewCreated")
        // Dims the background to half and moves the window to gravity; the attributes are
        // written back so the window applies them.
        dialog!!.apply {
            window!!.apply {
                attributes.apply {
                    dimAmount = 0.5f
                    // Inside attributes.apply a bare gravity would mean the window attribute
                    // itself, so the fragment's value has to be qualified.
                    gravity = this@BaseDialogFragment.gravity
                    window!!.attributes = this
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        Log.d(tag, "onResume")
        // A fragment that is hidden when resumed skips setup until a later onResume finds it
        // visible.
        if (!initialized && !isHidden) {
            lazyInit()
            initialized = true
        }
    }

    override fun onStart() {
        super.onStart()
        // The window only exists once the dialog is started, so sizing happens here; END gives
        // full height with wrapped width, TOP and BOTTOM give full width with wrapped height, and
        // CENTER keeps the theme's size.
        when (gravity) {
            Gravity.END -> dialog?.window?.setLayout(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            Gravity.TOP -> dialog?.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            Gravity.BOTTOM -> dialog?.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The flag and the cache are both tied to the destroyed view hierarchy, so both are reset
        // for the next view.
        initialized = false
        clearCache()
    }

    protected open fun initView() {}

    protected open fun initData() {}

    /**************************
     * LazyLoad
     */


    protected open fun lazyInit() {
        Log.d(tag, "lazyInit!")
        initView()
        initData()
    }

    open fun clearCache() {
        viewCache?.clear()
    }

}
