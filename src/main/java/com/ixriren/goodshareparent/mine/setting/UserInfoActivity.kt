/*
 * An activity where the user edits their profile. It works on a private copy of the app-wide user.
 * The birthday picker, the sex, nickname and description dialogs, and the avatar selector each
 * write their result into that copy and into the matching text view. Confirming hands the copy to
 * the view model to save. When the save succeeds, the saved user replaces the global one, the
 * pictures directory is cleared and the page closes. Each value emitted by the view model's user
 * data replaces the local copy and rebinds the layout.
 */
package com.ixriren.goodshareparent.mine.setting

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.bumptech.glide.Glide
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.entity.LocalMedia
import com.ixriren.goodshareparent.R
import com.ixriren.goodshareparent.binding.ActivityUserInfoBinding
import com.ixriren.goodshareparent.common.MyApp
import com.ixriren.goodshareparent.common.base.BaseDBActivity
import com.ixriren.goodshareparent.common.bean.UserBean
import com.ixriren.goodshareparent.common.dialog.PictureSelectDialog
import com.ixriren.goodshareparent.common.ext.formatAymd
import com.ixriren.goodshareparent.common.ext.getPictureOptions
import com.ixriren.goodshareparent.common.ext.setColorSpanText
import com.ixriren.goodshareparent.common.ext.setCommonStyle
import com.ixriren.goodshareparent.common.ext.showPictureSelector
import com.ixriren.goodshareparent.common.ext.showToast
import com.ixriren.goodshareparent.common.util.StorageUtil
import com.ixriren.goodshareparent.common.web.WebActivity
import com.ixriren.goodshareparent.mine.setting.profile.NickNameDialog
import com.ixriren.goodshareparent.mine.setting.profile.UserDescDialog
import de.hdodenhof.circleimageview.CircleImageView
import java.util.Calendar

/**
 * 用户信息页面
 */
class UserInfoActivity : BaseDBActivity<ActivityUserInfoBinding, UserInfoVM>() {
    companion object {
        fun launch(context: Context?) {
            context?.startActivity(Intent(context, UserInfoActivity::class.java))
        }
    }

    override val layoutId = R.layout.activity_user_info

    private val sexDialog by lazy {
        PictureSelectDialog.newInstance(
            mutableListOf(
                "",
                "",
            )
        )
    }
    private val imageDialog by lazy {
        getPictureOptions()
    }
    /**
     * Built lazily on first use, so the date callback and the range are fixed when the picker is
     * first shown.
     */
    private val birthdayPicker by lazy { createBirthdayPicker() }
    private fun createBirthdayPicker(): TimePickerView {
        // The picker opens 30 years before today and accepts dates from 150 years ago up to today.
        // Only the year, month and day columns are enabled.
        val selectedDate = Calendar.getInstance().apply {
            add(Calendar.YEAR, -30)
        }
        val startDate = Calendar.getInstance().apply {
            add(Calendar.YEAR, -150)
        }
        val endDate = Calendar.getInstance()
        // The chosen date is formatted once and then written both to the birthday label and to the
        // user copy, so the screen and the later save stay in sync.
        val builder = TimePickerBuilder(this) { date, _ ->
            val birthday = date.formatAymd()
            findViewById<TextView>(R.id.tvBirthday).text = birthday
            user?.birth = birthday
        }
            .setDate(selectedDate)
            .setRangDate(startDate, endDate)
            .setType(booleanArrayOf(true, true, true, false, false, false))
        builder.setCommonStyle(this)
        return builder.build()
    }
    /**
     * This is a copy, so edits do not touch the global user until a save succeeds.
     */
    private var user: UserBean? = MyApp.instance.user?.copy()

    private fun updateUserInfo(user:UserBean?){
        // The incoming user is copied again, so the view model's instance is never edited in place
        // by the handlers below.
        this.user=user?.copy()
        binding.setUser(this.user)
        // Applies the binding now rather than on the next frame, so the fields show the new user
        // at once.
        binding.executePendingBindings()
    }

    override fun initView() {
        super.initView()
        binding.setUser(user)
        binding.executePendingBindings()
        findViewById<TextView>(R.id.tvAgreement).apply {
            setColorSpanText("用户协议 | 隐私政策",
                mutableListOf("", ""),
            arrayOf(View.OnClickListener{
                openUserAgreement()
            },View.OnClickListener{
                openPrivacyPolicy()
            })
            )
        }
    }
    private fun openUserAgreement(){
        WebActivity.start(this,title="",url="")
    }

    private fun openPrivacyPolicy(){
        WebActivity.start(this,title="",url="")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed picks are ignored, so the current avatar stays.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                PictureConfig.CHOOSE_REQUEST -> {
                    val selectList: List<LocalMedia> = PictureSelector.obtainMultipleResult(data)
                    // Entries without a compressed path are dropped. The first remaining path is
                    // both shown and stored as the new avatar.
                    val paths = selectList.mapNotNull { it.compressPath }
                    Glide.with(this).load(paths[0]).dontAnimate().into(findViewById<CircleImageView>(R.id.ivHead))
                    user?.headPortrait=paths[0]
                }
            }
        }
    }
    fun onBirthday(v:View){
        birthdayPicker.show()
    }
    fun onDesc(v:View){
        UserDescDialog.newInstance().apply {
            intro = user?.introduction
            confirmListener = {
                user?.introduction = it
                this@UserInfoActivity.findViewById<TextView>(R.id.tvIndro).text=it
            }
        }.showInActivity(this)

    }
    fun onDetermine(v:View){
        // The copy must be handed over before updateUser runs, because the save works from the
        // view model's user.
        viewModel.user=user
        viewModel.updateUser()
    }
    fun onHeadImage(v:View){
        // The listener is set again on each tap. The lazily created dialog is reused, and the
        // chosen option goes to the picture selector after the dialog closes.
        imageDialog.onItemSelected = {
            imageDialog.dismiss()
            showPictureSelector(it)
        }
        imageDialog.showInActivity(this)
    }
    fun onNickName(v:View){
        NickNameDialog.newInstance().apply {
            nickName = user?.alias
            confirmListener = {
                user?.alias = it
                this@UserInfoActivity.findViewById<TextView>(R.id.tvNikeName).text=it
            }
        }.showInActivity(this)

    }
    fun onSex(v:View){
        // The label is filled from the copy's sexName after the new value is set, so it shows the
        // derived name rather than the raw selection.
        sexDialog.onItemSelected = {
            user?.sex = it
            findViewById<TextView>(R.id.tvSex).text=user?.sexName
            sexDialog.dismiss()
        }
        sexDialog.showInActivity(this)
    }
    fun onShippingAddress(v:View){
        ShippingAddressActivity.start(this)
    }
    override val viewModel by viewModels<UserInfoVM>()

    override fun initData() {
        super.initData()
        // Every emission replaces the local copy, so edits made before a refresh arrives are
        // overwritten.
        viewModel.userLiveData.observe(this){
            updateUserInfo(it)
        }
        viewModel.getSaveResult().observe(this){
            // A false result leaves the page open and unchanged.
            if (!it) return@observe
            showToast("用户信息更新成功！")
            MyApp.instance.user=viewModel.user
            StorageUtil.clearPicturesDirectory()
            close()
        }
        // Starts the load whose result reaches the observer above.
        viewModel.refresh()
    }
}
