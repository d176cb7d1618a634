/*
 * Lets the user pick one category string from a list and hands it back to the caller as an
 * activity result. The launcher opens the screen for a result. initView fills the list from the
 * view model's categories, and initData wires a row click that sends the chosen string back and
 * then calls close.
 */
package com.ixriren.goodshareparent.mine.move

import android.app.Activity
import android.content.Intent
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixriren.goodshareparent.R
import com.ixriren.goodshareparent.ViewIds
import com.ixriren.goodshareparent.binding.ActivityMoveLableBinding
import com.ixriren.goodshareparent.common.base.BaseDBActivity
import com.ixriren.goodshareparent.common.base.BaseListAdapter
import com.ixriren.goodshareparent.common.ext.bundleOf
import com.ixriren.goodshareparent.common.ext.getItemDecoration
import com.ixriren.goodshareparent.common.ext.setDataList
import com.ixriren.goodshareparent.common.ext.setResultWithParams

class MoveLableActivity : BaseDBActivity<ActivityMoveLableBinding, MoveCategoryViewModel>() {

    companion object Launcher {
        /**
         * Does nothing when activity is null; otherwise the caller gets the pick back in
         * onActivityResult under the given requestCode.
         */
        fun start(activity: Activity?, requestCode: Int) {
            activity?.startActivityForResult(
                Intent().setClass(activity, MoveLableActivity::class.java).putExtras(bundleOf()),
                requestCode
            )
        }

        fun startForFragment(fragment: Fragment?, requestCode: Int) {
            // A detached fragment has no context, so the intent is passed on as null
            fragment?.startActivityForResult(
                fragment.context?.let {
                    Intent().setClass(it, MoveLableActivity::class.java).putExtras(bundleOf())
                }, requestCode
            )
        }
    }

    override val viewModel: MoveCategoryViewModel by viewModels()
    override val layoutId: Int = R.layout.activity_move_lable

    /**
     * Holds the category strings in the same order as viewModel.categories, so a click position
     * indexes straight into that list.
     */
    val adapter = BaseListAdapter<String>(R.layout.adapter_move_lable)

    override fun initView() {
        super.initView()
        findViewById<RecyclerView>(ViewIds.labRlist).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@MoveLableActivity.adapter
            addItemDecoration(context.getItemDecoration(R.dimen.dp_1, R.color.color_line))
        }
        adapter.setDataList(viewModel.categories)
    }

    override fun initData() {
        super.initData()
        // The clicked string goes back under the key RESULT_DATA, and the caller must read it with
        // that same key; for example, tapping row 2 returns the third category.
        adapter.setOnItemClickListener { _, _, position ->
            setResultWithParams("RESULT_DATA" to adapter.getItem(position))
            close()
        }
    }
}
