/*
 * Edits an existing store: the view model's storeAndDicts supplies the store plus its type
 * dictionary, and the screen then gathers four parts edited on other screens, namely pictures,
 * basic info, rich-text detail and qualification images. Each part is held in its own field, and
 * each sub-screen's result replaces that field. onConfirm checks the fields, copies them into the
 * StoreBean, hands it to the view model and asks it to save. A true saveResult clears the pictures
 * directory and closes the screen. initData registers both observers before calling refresh.
 */
package com.ixriren.goodshareparent.mine.store

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import com.ixriren.goodshareparent.R
import com.ixriren.goodshareparent.binding.StoreBaseBinding
import com.ixriren.goodshareparent.common.MyApp
import com.ixriren.goodshareparent.common.base.BaseDBActivity
import com.ixriren.goodshareparent.common.bean.DictBean
import com.ixriren.goodshareparent.common.bean.StoreBean
import com.ixriren.goodshareparent.common.ext.bundleOf
import com.ixriren.goodshareparent.common.ext.loadImage
import com.ixriren.goodshareparent.common.ext.registerForActivityResultCallback
import com.ixriren.goodshareparent.common.ext.showToast
import com.ixriren.goodshareparent.common.util.StorageUtil
import com.ixriren.goodshareparent.common.web.RichEditorActivity

class StoreManageActivity : BaseDBActivity<StoreBaseBinding, StoreManageVM>() {

    companion object {
        fun start(context: Context?) {
            if (context != null) {
                val intent = Intent()
                intent.setClass(context, StoreManageActivity::class.java)
                intent.putExtras(bundleOf())
                context.startActivity(intent)
            }
        }
    }

    override val layoutId = R.layout.activity_store_manage

    override val viewModel: StoreManageVM by viewModels()

    private var store: StoreBean? = null
    private var storeDetail: String? = null
    /**
     * Index 0 is the main image shown as the logo; the remaining entries are banners.
     */
    private var pictures: Array<String?>? = null

    /**
     * Fixed order: ID card front, ID card back, business licence, other licence; onConfirm reads
     * indices 0 to 3.
     */
    private var qualifications: Array<String?>? = null

    /**
     * The type name comes from the first dictionary entry whose id equals storeType, and stays
     * null if the list is null or nothing matches. Pictures put the main image before the banners,
     * so mainImg "a" with banners ["b","c"] gives ["a","b","c"]; with no mainImg, "b" becomes the
     * logo.
     */
    private fun bindStoreData(storeAndDicts: Pair<StoreBean?, List<DictBean>?>) {
        store = storeAndDicts.first
        val storeTypeBeans = storeAndDicts.second
        store?.storeTypeName = storeTypeBeans?.firstOrNull { storeType ->
            storeType.id == store?.storeType
        }?.name

        refreshStoreInfo()
        pictures = mutableListOf<String?>().apply {
            store?.mainImg?.let { add(it) }
            addAll(store?.banners ?: emptyList())
        }.toTypedArray()

        updateLogo()

        refreshStoreInfo()

        storeDetail = store?.storeDetail // TODO: 网页字符串是否要解码
        qualifications = arrayOf(
            store?.idCardFront,
            store?.idCardBack,
            store?.businessLicence,
            store?.otherLicence
        )
    }

    private fun refreshStoreInfo() {
        binding.setStore(store)
        // Applies the binding now rather than on the next frame, so the views show the new store
        // at once.
        binding.executePendingBindings()
    }

    /**
     * The picture screen returns the whole list, which replaces the old one, and the logo is
     * redrawn.
     */
    private val pictureLauncher = registerForActivityResultCallback<Array<String?>> { result ->
        pictures = result
        updateLogo()
    }

    /**
     * An empty or null list leaves the views as they are; otherwise the logo view is shown, the
     * pick button hidden, and the first entry loaded as a circle.
     */
    private fun updateLogo() {
        val logos = pictures
        if (!logos.isNullOrEmpty()) {
            findViewById<ImageView>(R.id.ivLogo).run {
                visibility = View.VISIBLE
                this@StoreManageActivity.findViewById<TextView>(R.id.btnPickImage).visibility = View.GONE
                loadImage(this, logos[0], circle = true)
            }
        }
    }

    fun addPictures(v: View) {
        // Does nothing until bindStoreData has built the list.
        val logos = pictures ?: return
        StorePictureActivity.start(this, pictureLauncher, *logos)
    }

    /**
     * Only RESULT_OK is handled: 102 returns an edited StoreBean from StoreInfoActivity that
     * replaces store, and 103 returns the qualification strings.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                102 -> {
                    store = data?.getParcelableExtra("RESULT_DATA")
                    refreshStoreInfo()
                }
                103 -> {
                    qualifications = data?.getStringArrayExtra("RESULT_DATA")
                }
            }
        }
    }

    /**
     * Checks run in order: pictures, store, detail text, then at least one non-null qualification;
     * the first failure shows a toast and returns before anything is saved.
     */
    fun onConfirm(v: View) {
        if (pictures.isNullOrEmpty()) {
            showToast("请选择门店图片")
            return
        }
        store.let {
            if (it == null) {
                showToast("请填写门店信息")
                return
            }
            if (storeDetail.isNullOrBlank()) {
                showToast("请填写机构详情")
                return
            }
            if (qualifications?.filterNotNull().isNullOrEmpty()) {
                showToast("请填写资质管理")
                return
            }

            it.uid = MyApp.instance.user?.id
            it.mainImg = pictures!![0] // 不能为空
            // Banners are every entry after the first, with nulls dropped, so ["a","b",null] gives
            // ["b"].
            it.banners = pictures?.let { logos -> logos.slice(1 until logos.size).filterNotNull() }
            it.storeDetail = storeDetail
            it.idCardFront = qualifications?.get(0)
            it.idCardBack = qualifications?.get(1)
            it.businessLicence = qualifications?.get(2)
            it.otherLicence = qualifications?.get(3)
            viewModel.setStoreValue(it)
        }
        // Reached only when every check above has passed and the store has been handed to the view
        // model.
        viewModel.updateStore()
    }

    fun onDetailDesc(v: View) {
        RichEditorActivity.start(this, editorLauncher, "机构详情介绍", storeDetail)
    }

    /**
     * The returned text replaces storeDetail and becomes the starting text the next time the
     * editor opens.
     */
    private val editorLauncher = registerForActivityResultCallback<String> { detail ->
        storeDetail = detail
    }

    /**
     * Does nothing until the store has loaded.
     */
    fun onInfo(v: View) {
        if (store == null) return
        StoreInfoActivity.launch(this, 102, store!!)
    }

    fun onQualification(v: View) {
        if (qualifications == null) return
        QualificationActivity.start(this, 103, qualifications!!)
    }

    override fun initData() {
        super.initData()
        viewModel.storeAndDicts.observe(this, this::bindStoreData)
        viewModel.saveResult.observe(this) {
            if (!it) return@observe
            StorageUtil.clearPicturesDirectory()
            close()
        }
        // Runs after both observers are registered, so the loaded pair reaches bindStoreData.
        viewModel.refresh()
    }
}
