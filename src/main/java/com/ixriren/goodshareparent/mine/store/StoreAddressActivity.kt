/*
 * Lets the user pick a region from a city picker and type a detail line, then returns the two
 * joined as this screen's result under "RESULT_DATA". Callers open it for a result through the
 * companion helpers, which put the title under "ARG_DATA" for the title bar. The picker dialog is
 * built in a coroutine on the first tap and kept for reuse. Its callback writes the chosen region
 * into the location view, which onConfirm later reads and checks.
 */
package com.ixriren.goodshareparent.mine.store

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.ixriren.goodshareparent.R
import com.ixriren.goodshareparent.common.base.BaseActivity
import com.ixriren.goodshareparent.common.ext.activityArgLazy
import com.ixriren.goodshareparent.common.ext.bundleOf
import com.ixriren.goodshareparent.common.ext.getCityPickerDialog
import com.ixriren.goodshareparent.common.ext.logDebug
import com.ixriren.goodshareparent.common.ext.setResultWithParams
import com.ixriren.goodshareparent.common.ext.showToast
import com.ixriren.goodshareparent.common.view.CleanableEditText
import com.ixriren.goodshareparent.common.view.TitleView
import com.bigkoo.pickerview.view.OptionsPickerView
import kotlinx.coroutines.launch

class StoreAddressActivity : BaseActivity() {

    companion object {
        /**
         * Does nothing when activity is null; the address comes back in the caller's
         * onActivityResult under the given requestCode.
         */
        fun start(activity: Activity?, requestCode: Int, title: String) {
            if (activity != null) {
                val intent = Intent()
                intent.setClass(activity, StoreAddressActivity::class.java)
                intent.putExtras(bundleOf("ARG_DATA" to title))
                activity.startActivityForResult(intent, requestCode)
            }
        }

        /**
         * Works like start, but the result is sent to the fragment's onActivityResult instead of
         * its activity's.
         */
        fun startFromFragment(fragment: Fragment?, requestCode: Int, title: String) {
            if (fragment != null) {
                val context = fragment.context
                val intent = if (context != null) {
                    Intent().apply {
                        setClass(context, StoreAddressActivity::class.java)
                        putExtras(bundleOf("ARG_DATA" to title))
                    }
                } else {
                    null
                }
                fragment.startActivityForResult(intent, requestCode)
            }
        }
    }

    /**
     * Read lazily from the intent extras under "ARG_DATA", the key both start helpers write.
     */
    private val title by activityArgLazy<String>("ARG_DATA")

    override val layoutId = R.layout.activity_store_address

    override fun initView() {
        super.initView()
        findViewById<TitleView>(R.id.titleView).setTitle(title)
    }

    /**
     * Checks the region first and then the detail, stopping at the first blank one with a hint
     * toast. It joins them with no separator, so region "A" and detail "B" give "AB", then closes.
     */
    fun onConfirm(v: View) {
        val location = findViewById<TextView>(R.id.tvLoc)
        val locationText = location.text?.toString()
        if (locationText.isNullOrBlank()) {
            showToast(location.hint)
            return
        }
        val detail = findViewById<CleanableEditText>(R.id.etDetail)
        val detailText = detail.text?.toString()
        if (detailText.isNullOrBlank()) {
            showToast("请输入${detail.hint}")
            return
        }
        val address = "$locationText$detailText"
        logDebug("地址：$address")
        setResultWithParams("RESULT_DATA" to address)
        close()
    }

    private var locationLauncher: OptionsPickerView<String>? = null
    /**
     * The first tap starts a coroutine that builds the dialog and shows it; later taps reuse the
     * stored dialog.
     */
    fun onLocation(v: View) {
        if (locationLauncher == null) {
            lifecycleScope.launch {
                locationLauncher = getCityPickerDialog {
                    findViewById<TextView>(R.id.tvLoc).text = it
                }
                locationLauncher?.show()
            }
        } else {
            locationLauncher?.show()
        }
    }
}
