/*
 * Builds and shows the app's pickers and dialogs: a three-level province, city and area picker,
 * share and picture option dialogs, the share and logout dialogs, a common time picker style, and
 * image picking through PictureSelector. Entry points that take an Activity or Fragment pass it as
 * Any to a private helper, which checks its type and casts it. Results reach callers through the
 * optional lambdas they pass in.
 */
package com.ixriren.goodshareparent.common.ext

import android.app.Activity
import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.luck.picture.lib.style.PictureCropParameterStyle
import com.ixriren.goodshareparent.R
import com.ixriren.goodshareparent.common.GlideEngine
import com.ixriren.goodshareparent.common.MyApp
import com.ixriren.goodshareparent.common.bean.ShareParamBean
import com.ixriren.goodshareparent.common.dialog.ConfirmDialog
import com.ixriren.goodshareparent.common.dialog.PictureSelectDialog
import com.ixriren.goodshareparent.common.dialog.ShareDialog

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 选择城市对话框
 *
 * @param block 带参数的回调
 */
suspend fun Context.getCityPickerDialog(block: ((String) -> Unit)?): OptionsPickerView<String>? {
    // The three lists are kept parallel: options2Items[i] holds the second column for province i,
    // and options3Items[i][j] holds the areas under entry j of that column. The picker and the
    // selection callback both index by this shape.
    val options1Items = arrayListOf<String>()
    val options2Items = arrayListOf<ArrayList<String>>()
    val options3Items = arrayListOf<ArrayList<ArrayList<String>>>()

    // Address data is read and reshaped on the IO dispatcher, and the picker is built after
    // withContext returns, on the caller's dispatcher. A null or empty address list leaves all
    // three lists empty.
    withContext(Dispatchers.IO) {
        val dataList = MyApp.instance.addressList
        if (!dataList.isNullOrEmpty()) {
            dataList.forEach {
                options1Items.add(it.name ?: "")
                val cityList: ArrayList<String> = arrayListOf()
                val areaList: ArrayList<ArrayList<String>> = arrayListOf()
                val city = it.city
                // Example: a province named Foo whose single city is Foo City, with areas A and B,
                // gets second column [A, B] and two empty third-level lists, so its areas appear
                // one column earlier.
                if (city != null && city.size == 1 && (city[0].name ?: "").contains(it.name ?: "")) {// 如果只有一个城市，且城市名包含省名，那么把城市和区合并为区
                    if (!city.isNullOrEmpty()) {
                        city.forEach { ct ->
                            ct.area?.forEach { ar ->
                                cityList.add(ar)
                                areaList.add(arrayListOf<String>().apply { addAll(emptyList()) })
                            }
                        }
                    }
                } else {
                    if (!city.isNullOrEmpty()) {
                        city.forEach { ct ->
                            cityList.add(ct.name ?: "")
                            areaList.add(arrayListOf<String>().apply { addAll(ct.area ?: emptyList()) })
                        }
                    }
                }
                options2Items.add(cityList)
                options3Items.add(areaList)
            }
        }
    }

    val color = getColorCompat(R.color.colorPrimary)

    val pickerView: OptionsPickerView<String>? = OptionsPickerBuilder(this) { options1, option2, options3, _ ->
        val province = if (options1Items.size > 0) options1Items[options1] else ""
        val city = if (options2Items.size > 0 && options2Items[options1].size > 0) options2Items[options1][option2] else ""
        val area = if (options2Items.size > 0 && options3Items[options1].size > 0 && options3Items[options1][option2].size > 0) options3Items[options1][option2][options3] else ""

        block?.invoke(province + city + area)
    }.setTitleText("城市选择")
        .setDividerColor(color)
        .setTextColorCenter(getColorCompat(R.color.color_222222))
        .setContentTextSize(16)
        .setSubmitColor(color)
        .setCancelColor(color)
        .build()

    pickerView?.setPicker(options1Items, options2Items, options3Items)

    return pickerView
}

/**
 * 生成分享选项对话框
 *
 */
fun getShareOptions(): PictureSelectDialog {
    return PictureSelectDialog.newInstance(listOf("微信", "支付宝"))
}

/**
 * 生成图片选择对话框（单选）
 *
 */
fun getPictureOptions(): PictureSelectDialog {
    return PictureSelectDialog.newInstance(listOf("拍照", "从相册选择"))
}

/**
 * 一键分享
 *
 */
fun FragmentActivity.oneKeyShare(title: String?, summary: String?, imageUrl: String?, url: String?) {
    showShareDialog(this, title, summary, imageUrl, url)
}

/**
 * 展示分享对话框
 *
 */
private fun showShareDialog(any: Any?, title: String?, summary: String?, imageUrl: String?, url: String?) {
    // any must be a FragmentActivity or a Fragment, and anything else, null included, fails the
    // cast below.
    val dialogFragment = ShareDialog.newInstance(ShareParamBean(title, summary, imageUrl, url))

    if (any is FragmentActivity) {
        dialogFragment.showInActivity(any)
    } else {
        dialogFragment.showInFragment(any as Fragment)
    }
}

/**
 * 设置对话框样式
 *
 */
fun TimePickerBuilder.setCommonStyle(context: Context): TimePickerBuilder {
    val colorPrimary = context.getColorCompat(R.color.colorPrimary)

    // All six label slots are set empty, so no unit text appears beside the time picker columns.
    return setLabel("", "", "", "", "", "")
        .setDividerColor(colorPrimary)
        .setLineSpacingMultiplier(3f)
        .setItemVisibleCount(5)
        .setSubmitColor(colorPrimary)
        .setCancelColor(colorPrimary)
}

/**
 * 选择图片
 *
 * @param chooseType       选择的类型
 * @param block            选择成功后回调
 * @param maxSelectNum     图片选择数量
 */
fun Activity.showPictureSelector(
    chooseType: Int,
    block: ((List<String>?) -> Unit)? = null,
    maxSelectNum: Int = 1
) {
    getPictureSelector(this, chooseType, block, maxSelectNum)
}

/**
 * 选择图片
 *
 * @param chooseType       选择的类型
 * @param block            选择成功后回调
 * @param maxSelectNum     图片选择数量
 */
fun Fragment.showPictureSelector(chooseType: Int, block: ((List<String>?) -> Unit)? = null, maxSelectNum: Int = 1) {
    getPictureSelector(this, chooseType, block, maxSelectNum)
}

/**
 * 选择图片
 *
 */
private fun getPictureSelector(any: Any?, chooseType: Int, block: ((List<String>?) -> Unit)?, maxSelectNum: Int) {

    val color: Int
    val selectorColor: Int
    val selectorFactory: PictureSelector
    // Only Activity is checked, and any other value is cast to Fragment, so callers must pass one
    // of these two types.
    when (any) {
        is Activity -> {
            color = any.getColorCompat(R.color.colorPrimary)
            selectorColor = any.getColorCompat(R.color.color_222222)
            selectorFactory = PictureSelector.create(any)
        }
        else -> {
            val fragment = any as Fragment
            color = fragment.getColorCompat(R.color.colorPrimary)
            selectorColor = fragment.getColorCompat(R.color.color_222222)
            selectorFactory = PictureSelector.create(fragment)
        }
    }

    val chooseMode = PictureMimeType.ofImage()
    // The gallery model is created in every case. A chooseType of 0 opens the camera instead, and
    // any other value keeps the gallery.
    val galleryModel = selectorFactory.openGallery(chooseMode)
    // chooseType 为 0 时改用另一种打开方式
    val chooseModel = if (chooseType == 0) selectorFactory.openCamera(chooseMode) else galleryModel
    // A count of 1 or less, zero and negatives included, gives single selection. A larger count
    // sets the limit for multiple selection.
    if (maxSelectNum <= 1) {
        chooseModel.selectionMode(1)
    } else {
        chooseModel.maxSelectNum(maxSelectNum)
    }
    chooseModel.imageEngine(GlideEngine.instance)
    chooseModel.theme(R.style.PictureSelector)
    chooseModel.setPictureCropStyle(PictureCropParameterStyle(color, color, color, selectorColor, false))
    chooseModel.isEnableCrop(true)
    // Each crop file gets a fresh UUID in its name, so repeated crops do not share a file name.
    chooseModel.renameCropFileName("${generateUuid()}_CROP.jpg")
    chooseModel.isCompress(true)
    chooseModel.freeStyleCropEnabled(true)
    // 开始选择
    if (block == null) {
        // Without a callback, the result goes back through the host's activity result with request
        // code 188, which the host must handle itself.
        chooseModel.forResult(188)
    } else {
        chooseModel.forResult(object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: MutableList<LocalMedia>?) {
                // 返回结果回调方法
                block.invoke(result?.mapNotNull { media ->
                    media.compressPath
                })
            }

            // Cancelling does not invoke block, so callers get no notice of it.
            override fun onCancel() {
                // 取消的回调
            }
        })
    }

}

/**
 * 退出登录确认
 */
fun FragmentActivity.showLogoutDialog() {
    ConfirmDialog.newInstance("确定要退出登录吗？").apply {
        // Inside apply, dismiss() acts on the dialog, while this@showLogoutDialog is the activity
        // that is handed to logout once the dialog is closed.
        confirmAction = {
            dismiss()
            logout(this@showLogoutDialog)
        }
    }.showInActivity(this)
}
