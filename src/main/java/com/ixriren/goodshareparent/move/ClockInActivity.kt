/*
 * Shows one move's detail page, with a web introduction, comment and (for managers) participant
 * tabs, a cover banner and a join button whose state comes from launch extras and then from loaded
 * data. Launcher puts the extras; lazy fields read them back by the same keys. initView builds the
 * tabs and the initial button state and listens for WeChat pay results; initEvent observes the
 * view model and then requests a refresh. Each loaded MoveBean goes through bindMove, which caches
 * it in moveBean for onJoin, onShare and payAndJoinMove. Payment callbacks end in onPayResult,
 * which sets joinTrigger, and a true joinResult marks the page as joined.
 */
package com.ixriren.goodshareparent.move

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.jeremyliao.liveeventbus.LiveEventBus
import com.youth.banner.Banner
import com.youth.banner.listener.OnBannerListener
import com.ixriren.goodshareparent.R
import com.ixriren.goodshareparent.binding.MoveLayoutBinding
import com.ixriren.goodshareparent.common.MyApp
import com.ixriren.goodshareparent.common.adapter.ImageBannerAdapter
import com.ixriren.goodshareparent.common.base.BaseDBActivity
import com.ixriren.goodshareparent.common.bean.MoveBean
import com.ixriren.goodshareparent.common.ext.activityArgLazy
import com.ixriren.goodshareparent.common.ext.configBanner
import com.ixriren.goodshareparent.common.ext.configViewPager
import com.ixriren.goodshareparent.common.ext.getDrawableCompat
import com.ixriren.goodshareparent.common.ext.setBannerDatas
import com.ixriren.goodshareparent.common.ext.oneKeyShare
import com.ixriren.goodshareparent.common.ext.getShareOptions
import com.ixriren.goodshareparent.common.ext.showToast
import com.ixriren.goodshareparent.common.ui.PhotoShowActivity
import com.ixriren.goodshareparent.common.util.AliPayUtil
import com.ixriren.goodshareparent.common.util.DeviceUtils
import com.ixriren.goodshareparent.common.util.WXPayUtil
import com.ixriren.goodshareparent.common.web.WebFragment
import com.ixriren.goodshareparent.mine.move.MoveJoinFragment
import kotlinx.android.synthetic.main.activity_move_clock_in.*

class ClockInActivity :
    BaseDBActivity<MoveLayoutBinding, MoveViewModel>() {

    companion object Launcher {
        /**
         * If moveId is null, nothing starts. If context is null, the intent is built but never
         * started.
         */
        fun launch(context: Context?, moveId: Long?,marked:Int?,editable: Boolean = true,manage:Boolean,joinNum:Int?,joinNumLimit:Int?) {
            if (moveId == null) return
            val bundle = Intent(
                context, ClockInActivity::class.java
            )
            bundle.putExtra("ARG_MOVE", moveId)
            bundle.putExtra("ARG_EDITABLE", editable)
            bundle.putExtra("ARG_MARKED", marked)
            bundle.putExtra("ARG_MANAGE", manage)
            bundle.putExtra("ARG_JOINNUM", joinNum)
            bundle.putExtra("ARG_JOINNUMLIMIT", joinNumLimit)
            context?.startActivity(bundle)
        }
        /**
         * Puts only the id and editable, so marked, manage, joinNum and joinNumLimit get whatever
         * activityArgLazy yields for a missing key.
         */
        fun launchEditable(context: Context?, moveId: Long?, editable: Boolean) {
            if (moveId == null) return
            val bundle = Intent(
                context, ClockInActivity::class.java
            )
            bundle.putExtra("ARG_MOVE", moveId)
            bundle.putExtra("ARG_EDITABLE", editable)
            context?.startActivity(bundle)
        }
    }

    // Keys must match those written in Launcher, or the given defaults are used.
    private val moveId by activityArgLazy("ARG_MOVE", 0L)
    private val editable by activityArgLazy("ARG_EDITABLE", true)
    private val marked by activityArgLazy("ARG_MARKED", 0)
    private val manage by activityArgLazy("ARG_MANAGE", false)
    private val joinNum by activityArgLazy("ARG_JOINNUM", 0)
    private val joinNumLimit by activityArgLazy("ARG_JOINNUMLIMIT", 0)
    override val layoutId: Int = R.layout.activity_move_clock_in
    override val viewModel: com.ixriren.goodshareparent.move.MoveViewModel by viewModels()
    private val payDialog by lazy{ getShareOptions() }
    // Created with the activity and reused as the first tab; bindMove loads the introduction into
    // this same instance.
    private val webContent = WebFragment.newInstance(null,null,true)
    override fun initView() {
        super.initView()
        viewModel.moveId = moveId
        //绑定Fragments
        val fragments = mutableListOf<Fragment>()
        // Titles and fragments are paired by index. With manage, titles become [介绍, 参与人员, 评论] and
        // fragments become [web, join, comment], so inserting at 1 keeps them aligned.
        val tabTitles = mutableListOf("介绍", "评论")
        fragments.add(webContent)

        if (manage!!){
            tabTitles.add(1,"参与人员")
            fragments.add(MoveJoinFragment.newInstance(moveId))
            // Managers get no bottom operation bar.
            layOperation.visibility = View.GONE
        }
        fragments.add(MoveCommentFragment.newInstance(moveId))

        viewPager.configViewPager(this, tabTitles, fragments, tabLayout)
        //设置活动图片占位
        (banner as Banner<String, ImageBannerAdapter>?)?.run {
            configBanner(context, this@ClockInActivity)
            setAdapter(ImageBannerAdapter())
        }
        //活动报名超过人数限制
        if (joinNumLimit!! > 0){
            if (joinNum!!>=joinNumLimit!!){
                btnJoin.run {
                    isEnabled = false
                    background = getDrawableCompat(R.drawable.bg_move_disabled)
                    text = "当前参与活动人数已达上限"
                }

            }
        }
        // Runs after the cap check, so a marked move shows "已参加" even when full, and its enabled
        // state follows editable rather than staying false.
        if (marked==1){
            btnJoin.run {
                isEnabled = editable
                background = getDrawableCompat(R.drawable.bg_move_disabled)
                text = "已参加"
            }
        }
        //wx pay callback
        LiveEventBus.get("WX_PAY_RESULT", String::class.java).observe(this) {
           onPayResult(it)
        }
    }

    override fun onResume() {
        super.onResume()
    }

    private fun bindMove(bean: MoveBean?) {
        // Kept for the click handlers, which read uid, marked, payMode and charge from it.
        moveBean = bean
        banner.setBannerDatas(listOf(bean?.coverPic))
        binding.setMove(bean)
        binding.executePendingBindings()
        // the page may not be shown yet when the move arrives
        webContent.lifecycleScope.launchWhenResumed { webContent.loadContent(null,bean?.introduce) }
        // The owner sees no comment bar, and the join button becomes a post-comment button.
        if (bean?.uid == MyApp.instance.userId?.toLong()){
            llSendComment.visibility = View.GONE
            btnJoin.text = "发表评论"
            btnJoin.isEnabled = true
            btnJoin.background = getDrawableCompat(R.drawable.button_exit_selector)
        }
        // Any state other than 1, including a null bean, disables the button even after the owner
        // branch enabled it. For example, an owner with state 2 sees "发表评论" greyed out.
        if (bean?.activityState == 1) return
        btnJoin.isEnabled = false
        btnJoin.background =
            getDrawableCompat(R.drawable.bg_move_disabled)
    }
    //活动数据
    private var moveBean: MoveBean? = null

    fun sendComment(v: View){
        SendCommentActivity.start(this, moveId)
    }

    // Branches are checked in order: owner first, then already marked, then paid, then free. A
    // marked owner therefore still goes to the comment screen.
    fun onJoin(v: View) {
        if (moveBean?.uid == MyApp.instance.userId?.toLong()) {
            SendCommentActivity.start(this, moveId)
        } else if (moveBean?.marked == 1) {
            AlreadyClockInActivity.start(this, moveId)
        } else {
            if (moveBean?.payMode == 1) {
                //收费
                payAndJoinMove()
            } else {
                viewModel.joinTrigger.value = true //免费活动 点击就报名
            }
        }
    }

    fun onShare(v:View){
        moveBean?.run {
            oneKeyShare(activityName,activityName,coverPic,coverPic)
        }
    }

    // Shared result handler for WeChat, Alipay and the bus. Null starts the join through the view
    // model, and any text is shown as a toast.
    fun onPayResult(message: String?){
        if (message == null) {
            viewModel.joinTrigger.value = true
        }else{
            showToast(message)
        }
    }

    // A false result leaves the UI unchanged. Copying the bean with marked = 1 makes the next
    // onJoin open AlreadyClockInActivity instead of joining again.
    private fun setJoinedState(joined: Boolean) {
        if (!joined) return
        btnJoin.isEnabled = editable
        moveBean = moveBean?.copy(marked = 1)
        btnJoin.background =
            getDrawableCompat(R.drawable.bg_move_disabled)
        btnJoin.text = "已参加"
    }

    // Re-checks payMode so direct calls on a free move do nothing.
    fun payAndJoinMove() {
        if (moveBean?.payMode == 1) {
            val totalAmount = moveBean?.charge
            val subject = moveBean?.activityName
            val description = moveBean?.introduce
            // A null charge or a charge of 0 stops here with a toast, and no dialog is shown.
            if (totalAmount == null || totalAmount <= 0) {
                showToast("价格不能小于等于0")
                return
            }
            // The dialog is created once, and its selection handler is replaced on each call with
            // the current amount and texts.
            payDialog.run {
                onItemSelected = {
                    if (it == 0) {
                        // Item 0 pays with WeChat under a new id prefixed "W"; any other item pays
                        // with Alipay under an "A" id.
                        WXPayUtil.pay(this@ClockInActivity, DeviceUtils.newId("W"), totalAmount, subject, description) {
                            onPayResult(it)
                        }
                    } else {
                        AliPayUtil.pay(
                            this@ClockInActivity,
                            DeviceUtils.newId("A"),
                            totalAmount,
                            subject,
                            description
                        ) { onPayResult(it) }
                    }
                    dismiss()
                }
                showInActivity(this@ClockInActivity)
            }
        }
    }

    // Observers are registered before refresh so the first load reaches bindMove and
    // setJoinedState.
    override fun initEvent() {
        viewModel.moveData.observe(this) {
            bindMove(it)
        }
        viewModel.joinResult.observe(this) {
            setJoinedState(it)
        }
        // The title-bar share does the same as onShare, using the cached bean, and does nothing
        // before data arrives.
        titleView.run {
            setShareVisible(true)
            onShare = {
                moveBean?.run {
                    oneKeyShare(activityName,activityName,coverPic,coverPic)
                }
            }
        }
        (banner as Banner<String, ImageBannerAdapter>).setOnBannerListener(OnBannerListener<String> { data, position ->
            PhotoShowActivity.start(
                this@ClockInActivity,
                (banner.adapter as ImageBannerAdapter).getDatas(),
                position
            )
        })
        viewModel.refresh()
    }



}
