/*
 * Shows a user's profile. The UserBean from the launch extras is bound at once, then replaced by
 * data that PersonViewModel loads by phone each time the screen resumes. The follow button is
 * hidden when the shown user is the logged-in one. A tag list shows three fixed entries with zero
 * counts.
 */
package com.ixriren.goodshareparent.mine.person

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Button
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView

import com.ixriren.goodshareparent.R
import com.ixriren.goodshareparent.ViewIds
import com.ixriren.goodshareparent.binding.AbstractUserAvatarBinding
import com.ixriren.goodshareparent.common.MyApp
import com.ixriren.goodshareparent.common.base.BaseDBActivity
import com.ixriren.goodshareparent.common.base.BaseListAdapter
import com.ixriren.goodshareparent.common.bean.GridItemBean
import com.ixriren.goodshareparent.common.bean.MineStatBean
import com.ixriren.goodshareparent.common.bean.UserBean
import com.ixriren.goodshareparent.common.ext.activityArgLazy
import com.ixriren.goodshareparent.common.ext.bundleOf
import com.ixriren.goodshareparent.common.ext.setDataList

class PersonActivity : BaseDBActivity<AbstractUserAvatarBinding, PersonViewModel>() {

    companion object Launcher {
        fun start(context: Context?, data: UserBean?) {
            // A null context makes start do nothing. The ARG_DATA key must match the one read by
            // activityArgLazy below.
            context?.startActivity(Intent(context, PersonActivity::class.java).putExtras(bundleOf("ARG_DATA" to data)))
        }
    }

    override val layoutId: Int
        get() = R.layout.activity_mine_person
    override val viewModel: PersonViewModel by viewModels()
    /**
     * Read lazily from the launching intent; null if the activity was started without ARG_DATA.
     */
    private val user: UserBean? by activityArgLazy("ARG_DATA")

    private val tagAdapter = BaseListAdapter<GridItemBean>(R.layout.adapter_mine_tag)

    private fun updateUser(data: UserBean?) {
        updateFollowButton(data)

    }

    private fun bindStatTags(bean: MineStatBean?){
        // Builds tags with ids 4, 5 and 6, each with a zero count, replacing whatever the adapter
        // held.
        val tags =  listOf(
            GridItemBean(4, "关注", null, 0),
            GridItemBean(5, "粉丝", null, 0),
            GridItemBean(6, "赞", null, 0),
        )
        tagAdapter.setDataList(tags)
    }
    private fun updateFollowButton(data: UserBean?) {
        binding.setUser(data)
        // Applies the new user to the layout right away, before the button visibility is changed
        // below.
        binding.executePendingBindings()
        // Ids are compared directly, so a null id on both sides also counts as the same user and
        // hides the button.
        findViewById<Button>(ViewIds.btnFollow).visibility =
            if (data?.id == MyApp.instance.user?.id) View.GONE else View.VISIBLE
    }

    override fun initView() {
        super.initView()
        updateFollowButton(user)
        val rvTagList = findViewById<RecyclerView>(ViewIds.rvTagList)
        rvTagList.adapter = tagAdapter
        // Fills the tag list once when the view is set up, so its three entries show from the
        // start.
        bindStatTags(null)
    }

    override fun onResume() {
        super.onResume()
        // phone is set before onRefreshData so that a reload started by it queries this user's
        // phone.
        viewModel.phone = user?.phone
        onRefreshData()
    }

    override fun initData() {
        super.initData()
        // Every loaded value, including null from an empty or failed response, goes through
        // updateUser and rebinds the screen.
        viewModel.userLiveData.observe(this) {
            updateUser(it)
        }
    }

    fun onFollow(v: View) {
    }
}
