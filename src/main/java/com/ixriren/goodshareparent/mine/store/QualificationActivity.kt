/*
 * Lets the user pick card front, card back and license images plus up to five extra images, then
 * returns them to the starting activity. start may pass a four-element array that initView uses to
 * prefill the slots, and onConfirm returns an array in the same order under RESULT_DATA, with the
 * extra images joined by commas. Each picker launch first sets pendingImageType, because
 * onActivityResult reads it to choose the slot the returned paths fill.
 */
package com.ixriren.goodshareparent.mine.store

import android.app.Activity
import android.content.Intent
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.luck.picture.lib.PictureSelector
import com.ixriren.goodshareparent.R
import com.ixriren.goodshareparent.common.adapter.ImageAddAdapter
import com.ixriren.goodshareparent.common.base.BaseActivity
import com.ixriren.goodshareparent.common.dialog.PictureSelectDialog
import com.ixriren.goodshareparent.common.ext.activityArgLazy
import com.ixriren.goodshareparent.common.ext.bundleOf
import com.ixriren.goodshareparent.common.ext.getItemDecoration
import com.ixriren.goodshareparent.common.ext.getPictureOptions
import com.ixriren.goodshareparent.common.ext.loadImage
import com.ixriren.goodshareparent.common.ext.setDataList
import com.ixriren.goodshareparent.common.ext.setResultWithParams
import com.ixriren.goodshareparent.common.ext.showPictureSelector
import com.ixriren.goodshareparent.common.ext.showToast
import com.ixriren.goodshareparent.common.util.ScreenUtil
import kotlinx.android.synthetic.main.activity_store_qualification.*

class QualificationActivity : BaseActivity() {

    companion object {
        /**
         * Does nothing when activity is null; the caller receives the result under the requestCode
         * passed here.
         */
        fun start(activity: Activity?, requestCode: Int, data: Array<String?>?) {
            activity?.run {
                val intent = Intent()
                intent.setClass(this, QualificationActivity::class.java)
                intent.putExtras(bundleOf("ARG_DATA" to data))
                startActivityForResult(intent, requestCode)
            }
        }
    }

    private val argData: Array<String?>? by activityArgLazy("ARG_DATA")

    private val pictureSelectDialog: PictureSelectDialog by lazy { getPictureOptions() }

    // Selects the slot for the next picker result, matching the numbers in the field comments
    // below: 0 to 2 replace one image, 3 appends to imageList.
    private var pendingImageType: Int = 0

    private var cardFrontUrl: String? = null //身份证正面(0)
    private var cardBackUrl: String? = null // 身份证反面(1)
    private var licenseUrl: String? = null //营业执照(2)
    private var imageList: MutableList<String> = mutableListOf() // 图片列表(3)

    private val imageAdapter = ImageAddAdapter(listOf(null))

    private val layoutRes: Int = R.layout.activity_store_qualification

    override val layoutId: Int get() = layoutRes

    override fun initView() {
        super.initView()
        rvList?.let {
            it.adapter = imageAdapter
            it.addItemDecoration(it.context.getItemDecoration(R.dimen.dp_10))
        }
        argData?.run {
            // Prefill needs at least four entries; a shorter array leaves every slot empty.
            if (isNotEmpty() && size >= 4) {
                showCardFront(this[0])
                showCardBack(this[1])
                showLicense(this[2])
                // Example: "a.jpg,,b.jpg" yields [a.jpg, b.jpg]; a null fourth entry yields an
                // empty list.
                imageList = this[3]?.split(",")?.filter { it.isNotEmpty() }?.toMutableList() ?: mutableListOf()
                refreshImageAdapter()
            }
        }
    }

    override fun initData() {
        super.initData()
        imageAdapter.setOnItemClickListener { _, _, position ->
            val size = imageList.size
            // The add tile exists only below five images and sits at index size, e.g. with two
            // images a click on position 2 opens the picker; clicks on image tiles are ignored.
            if (size < 5 && position == size) {
                showAddImageDialog()
            }
        }
        imageAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.ivDel -> {
                    // position indexes imageList directly because refreshImageAdapter puts the add
                    // tile, when present, last.
                    imageList.removeAt(position)
                    refreshImageAdapter()
                }
            }
        }
    }

    private fun showAddImageDialog() {
        pendingImageType = 3
        // The dialog is shared, so its callback is reassigned before each show; the picker limit
        // is the remaining room, e.g. three images allow two more.
        pictureSelectDialog.onItemSelected = { type ->
            this.showPictureSelector(type, maxSelectNum = 5 - imageList.size)
        }
        pictureSelectDialog.showInActivity(this)
    }

    private fun showPictureSelectDialog() {
        // Uses the picker's default count; for slots 0 to 2 onActivityResult keeps only the first
        // returned path.
        pictureSelectDialog.onItemSelected = { type ->
            this.showPictureSelector(type)
        }
        pictureSelectDialog.showInActivity(this)
    }

    private fun refreshImageAdapter() {
        val list = mutableListOf<String?>()
        list.addAll(imageList)
        if (list.size < 5) {
            list.add(null)
        }
        imageAdapter.setDataList(list)
    }

    private fun showCardBack(url: String?) {
        // Hides the slot's pick button and shows the preview instead; the stored URL is what
        // onConfirm checks.
        btnCardBack.visibility = View.GONE
        ivCardBack.visibility = View.VISIBLE
        loadImage(ivCardBack, url)
        Glide.with(this).load(url)
            .transform(CenterCrop(), RoundedCorners(ScreenUtil.dp2px(5)))
            .placeholder(R.mipmap.icon_idcard_fm)
            .into(ivCardBack)
        cardBackUrl = url
    }

    private fun showCardFront(url: String?) {
        btnCardFront.visibility = View.GONE
        ivCardFront.visibility = View.VISIBLE
        Glide.with(this).load(url)
            .transform(CenterCrop(), RoundedCorners(ScreenUtil.dp2px(5)))
            .placeholder(R.mipmap.icon_idcard_zm)
            .into(ivCardFront)
        cardFrontUrl = url
    }

    private fun showLicense(url: String?) {
        btnLicense.visibility = View.GONE
        ivLicense.visibility = View.VISIBLE
        Glide.with(this).load(url)
            .transform(CenterCrop(), RoundedCorners(ScreenUtil.dp2px(5)))
            .placeholder(R.mipmap.icon_business_license)
            .into(ivLicense)
        licenseUrl = url
    }


    fun onConfirm(v: View) {
        // Checks run front, back, then license and stop at the first missing one, naming it
        // through the label's own text; the extra images are optional.
        if (cardFrontUrl.isNullOrBlank()) {
            showToast("请选择${tvCardFront.text}")
            return
        }
        if (cardBackUrl.isNullOrBlank()) {
            showToast("请选择${tvCardBack.text}")
            return
        }
        if (licenseUrl.isNullOrBlank()) {
            showToast("请选择${tvLicense.text}")
            return
        }
        // An empty list joins to an empty string, which initView's filter turns back into an empty
        // list when the array is passed in again.
        val str = imageList.joinToString(",")
        setResultWithParams("RESULT_DATA" to arrayOf(cardFrontUrl, cardBackUrl, licenseUrl, str))
        close()
    }

    fun onCardFront(v: View) {
        pendingImageType = 0
        showPictureSelectDialog()
    }

    fun onCardBack(v: View) {
        pendingImageType = 1
        showPictureSelectDialog()
    }

    fun onLicense(v: View) {
        pendingImageType = 2
        showPictureSelectDialog()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            // Only successful results with request code 188 are handled; anything else is ignored.
            resultCode == Activity.RESULT_OK && requestCode == 188 -> {
                // Entries without a compressed path are dropped, so a result may yield fewer paths
                // than were chosen.
                val list = PictureSelector.obtainMultipleResult(data).mapNotNull { it.compressPath }
                if (list.isNotEmpty()) {
                    val url = list[0]
                    when (pendingImageType) {
                        0 -> {
                            showCardFront(url)
                        }
                        1 -> {
                            showCardBack(url)
                        }
                        2 -> {
                            showLicense(url)
                        }
                        3 -> {
                            imageList.addAll(list)
                            refreshImageAdapter()
                        }
                    }
                }
                this.pictureSelectDialog.dismiss()
            }
        }
    }

}
