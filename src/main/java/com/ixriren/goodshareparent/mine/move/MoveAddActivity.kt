/*
 * Screen for creating a move: a pager holds a basic-info fragment and a task fragment with its tab
 * bar hidden. The confirm action joins the bean from the first with the tasks from the second and
 * passes it to viewModel.addMove. A true result clears the pictures directory and closes the
 * screen.
 */
package com.ixriren.goodshareparent.mine.move

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.ixriren.goodshareparent.R
import com.ixriren.goodshareparent.binding.TitleAddBaseBinding
import com.ixriren.goodshareparent.common.base.BaseDBActivity
import com.ixriren.goodshareparent.common.ext.configViewPager
import com.ixriren.goodshareparent.common.util.StorageUtil
import kotlinx.android.synthetic.main.activity_move_add.*

class MoveAddActivity : BaseDBActivity<TitleAddBaseBinding, MoveAddVM>() {


    // Titles pair with fragments by position in the list built in initView.
    private val tabs = listOf("基础信息", "任务")
    private val basicFragment = MoveAddBasicFragment()
    private val taskFragment = MoveAddTaskFragment()

    override val layoutId = R.layout.activity_move_add

    override val viewModel: MoveAddVM by viewModels()

    override fun initView() {
        super.initView()

        val fragments = ArrayList<Fragment>()
        fragments.add(basicFragment)
        fragments.add(taskFragment)
        viewPager.configViewPager(this, tabs, fragments, tabLayout)
        tabLayout.isVisible = false
    }

    override fun initData() {
        super.initData()

        viewModel.result.observe(this) {
            saveResult(it)
        }
    }

    fun onDetermine(v: View) {
        submit()
    }

    private fun saveResult(saved: Boolean) {
        // A false result leaves the screen open and the pictures kept.
        if (!saved) return
        StorageUtil.clearPicturesDirectory()
        close()
    }

    private fun submit() {
        // A null bean from buildMoveBean ends the submit without a request.
        val move = basicFragment.buildMoveBean() ?: return
        move.activityTasks = taskFragment.getTasks()
        viewModel.addMove(move)
    }


    companion object {

        fun start(context: Context?) {
            val intent = Intent(context, MoveAddActivity::class.java)
            // A null context starts nothing.
            context?.startActivity(intent)
        }
    }
}
