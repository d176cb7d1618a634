/*
 * Shows one clock-in activity with the next task the current user still has to clock in and a list
 * of clock-in records with likes. The start helper passes the activity id as an extra, initView
 * gives it to MoveViewModel, and the moveRecords observer fills the bindings, counters and list
 * from each emitted pair of activity and records. A like tap stores a PraiseBean in the view model
 * and sets praiseTrigger. The praiseResult observer then adds that praise to the tapped row, and
 * pendingLikePosition links the two callbacks. The remaining handlers open related screens or
 * share the activity.
 */
package com.ixriren.goodshareparent.move

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixriren.goodshareparent.R
import com.ixriren.goodshareparent.binding.MoveBaseBinding4
import com.ixriren.goodshareparent.common.MyApp
import com.ixriren.goodshareparent.common.base.BaseDBActivity
import com.ixriren.goodshareparent.common.bean.MoveBean
import com.ixriren.goodshareparent.common.bean.MoveTaskBean
import com.ixriren.goodshareparent.common.bean.PraiseBean
import com.ixriren.goodshareparent.common.ext.logDebug
import com.ixriren.goodshareparent.common.ext.activityArgLazy
import com.ixriren.goodshareparent.common.ext.getDrawableCompat
import com.ixriren.goodshareparent.common.ext.setDataList
import com.ixriren.goodshareparent.common.ext.oneKeyShare
import com.ixriren.goodshareparent.common.ext.showToast
import com.ixriren.goodshareparent.mine.person.PersonActivity
import com.ixriren.goodshareparent.move.adapter.MomentAdapter
import kotlinx.android.synthetic.main.activity_move_already_clock_in.*

/**
 * 打卡任务列表
 */
class AlreadyClockInActivity : BaseDBActivity<MoveBaseBinding4, MoveViewModel>() {
    companion object {
        fun start(context: Context?, moveId: Long?) {
            // A null id starts nothing, and a null context skips startActivity.
            moveId ?: return
            val intent = Intent(context, AlreadyClockInActivity::class.java)
            intent.putExtra("ARG_MOVE", moveId)
            context?.startActivity(intent)
        }
    }


    private var move: MoveBean? = null
    override val viewModel: MoveViewModel by viewModels()
    private val moveId by activityArgLazy("ARG_MOVE", 0L)
    private var task: MoveTaskBean? = null
    private val adapter = MomentAdapter()
    // Holds the row index of the like request in flight, or -1 when there is none.
    private var pendingLikePosition = -1

    override val layoutId = R.layout.activity_move_already_clock_in

    override fun initView() {
        super.initView()
        viewModel.moveId = moveId
        binding.setPresenter(viewModel)
        binding.executePendingBindings()
        logDebug("moveId:" + moveId)
        rvActionList.layoutManager = LinearLayoutManager(rvActionList.context)
        rvActionList.adapter = adapter
    }

    override fun initData() {
        viewModel.moveRecords.observe(this) {
            move = it.first
            val tasks = it.first?.activityTasks?.sortedBy { task -> task.activityNo }
            // Records missing taskId, taskNo or checkStatus are dropped. The counters and the list
            // show only complete records, and this is also why taskNo!! below cannot throw.
            val records = it.second?.filter {
                it.taskId != null && it.taskNo != null && it.checkStatus != null
            }
            val myRecords = records?.filter { it.userId == MyApp.instance.user?.id }
            // Example: if the user's records have taskNo 1 and 3, the first task by activityNo
            // greater than 3 is picked. With no records the threshold is -1, so the first task is
            // picked, with a null activityNo counting as 0. If every task is past the threshold,
            // task stays null.
            task = tasks?.find {
                // 找到最新一个已打卡任务taskNo最大值，获取下一个任务
                (it.activityNo ?: 0) > (myRecords?.maxByOrNull { record -> record.taskNo!! }?.taskNo ?: -1)
            }
            binding.setMove(move)
            binding.setMoveTask(task)
            binding.executePendingBindings()
            tvTaskCount.text = "全部（${tasks?.size?:0}）"
            tvRecordCount.text = "| 打卡动态(${records?.size?:0})"
            adapter.setDataList(records)
            // Only activityState 1 leaves the button usable. This block only disables it and never
            // turns it back on.
            if (move?.activityState != 1) {
                btnClockInNow.isEnabled = false
                btnClockInNow.background = getDrawableCompat(R.drawable.bg_main_disabled)
            }
        }
        viewModel.praiseResult.observe(this) { result ->
            if (result) {
                showToast("点赞成功")
            }
            // Results that arrive with no pending row change no list item. A failed result only
            // clears the pending mark.
            if (pendingLikePosition != -1) {
                if (!result) {
                    pendingLikePosition = -1
                    return@observe
                }
                // Builds a new praises list from the old one plus the praise that was sent, then
                // redraws only that row. This depends on viewModel.praise still holding the
                // PraiseBean set by the click handler.
                val list = arrayListOf<PraiseBean>()
                val item = adapter.getItemOrNull(pendingLikePosition)
                list.addAll(item?.praises ?: emptyList())
                list.add(viewModel.praise!!)
                item?.praises = list
                adapter.notifyItemChanged(pendingLikePosition)
                pendingLikePosition = -1
            }
        }
        adapter.setOnItemChildClickListener { _, view, position ->
            val item = adapter.getItemOrNull(position)
            when (view.id) {
                R.id.ivUserImage -> {
                    PersonActivity.start(this, item?.userInfo)
                }
                R.id.tvAddLike -> {
                    // Taps are ignored while an earlier like is still waiting for its result, so
                    // only one request is in flight at a time.
                    if (pendingLikePosition != -1) {
                        return@setOnItemChildClickListener
                    }
                    if (move?.activityState != 1) {
                        showToast("活动已结束")
                        return@setOnItemChildClickListener
                    } else {
                        // 先从本地取当前用户是否已经点赞过
                        val userId = MyApp.instance.user?.id
                        val praiseList = item?.praises ?: emptyList()
                        // A praise whose tuid equals the current user's id counts as an existing
                        // like, so no request is sent.
                        if (praiseList.any {
                                it.tuid == userId
                            }) {
                            pendingLikePosition = -1
                            showToast("已点赞")
                            return@setOnItemChildClickListener
                        }
                        // The position is recorded before the trigger fires, so the praiseResult
                        // observer knows which row to update.
                        pendingLikePosition = position
                        val praise = PraiseBean(
                            null,
                            userId,
                            item?.id,
                            item?.aid,
                            item?.userId
                        )
                        viewModel.praise = praise
                        viewModel.praiseTrigger.value = true
                    }
                }
            }
        }
    }

    fun onRecord(v: View) {
        logDebug("跳转task内容: " + task)
        NowClockInActivity.start(this, task)
    }

    fun onIntroduce(v: View) {
        ClockInActivity.launchEditable(this, moveId, false)
    }

    fun onTaskList(v: View) {
        CurrentTaskActivity.start(this, moveId)
    }

    fun onShare(v: View) {
        move?.run {
            oneKeyShare(activityName, activityName, coverPic, coverPic)
        }
    }

    fun onRank(v: View) {
        TopListActivity.start(this@AlreadyClockInActivity, moveId)
    }

    override fun onResume() {
        super.onResume()
        // refresh runs on every resume, including returns from the screens opened by the handlers
        // above.
        viewModel.refresh()
    }
}
