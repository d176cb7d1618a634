package com.ixriren.goodshareparent.common.ext

import android.app.Activity
import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.style.PictureCropParameterStyle
import com.ixriren.goodshareparent.R
import com.ixriren.goodshareparent.common.GlideEngine
import com.ixriren.goodshareparent.common.MyApp
import com.ixriren.goodshareparent.common.bean.ShareParamBean
import com.ixriren.goodshareparent.common.dialog.PictureSelectDialog
import com.ixriren.goodshareparent.common.dialog.ShareDialog

import kotlinx.coroutines.q0
import kotlinx.coroutines.withContext

/**
 * 选择城市对话框
 *
 * @param block 带参数的回调
 */
suspend fun Context.getCityPickerDialog(block: ((String) -> Unit)?): f.b.a.k.b<String>? {
    // These three lists run in parallel: index i of options2Items and options3Items belongs to
    // province i, and options3Items[i][j] holds the areas of city j in that province.
    val options1Items = arrayListOf<String>()
    val options2Items = arrayListOf<ArrayList<String>>()
    val options3Items = arrayListOf<ArrayList<ArrayList<String>>>()

    // The lists are filled inside withContext, so the picker below is built only after all three
    // are complete.
    withContext(q0.b()) {
        val dataList = MyApp.instance.addressList
        if (!dataList.isNullOrEmpty()) {
            dataList.forEach {
                options1Items.add(it.name)
                val cityList: ArrayList<String> = arrayListOf()
                val areaList: ArrayList<ArrayList<String>> = arrayListOf()
                val city = it.city
                if (city != null && city.size == 1 && city[0].name.contains(it.name)) {// 如果只有一个城市，且城市名包含省名，那么把城市和区合并为区
                    if (!city.isNullOrEmpty()) {
                        city.forEach { ct ->
                            ct.area!!.forEach { ar ->
                                cityList.add(ar)
                                // Each promoted area gets an empty third level, so areaList stays
                                // the same length as cityList.
                                areaList.add(arrayListOf<String>().apply { addAll(emptyList()) })
                            }
                        }
                    }
                } else {
                    if (!city.isNullOrEmpty()) {
                        city.forEach { ct ->
                            cityList.add(ct.name)
                            // A city with null area still gets an empty entry, keeping one area
                            // list per city.
                            areaList.add(arrayListOf<String>().apply { addAll(ct.area ?: emptyList()) })
                        }
                    }
                }
                options2Items.add(cityList)
                options3Items.add(areaList)
            }
        }
    }

    val color = colorR(R.color.colorPrimary)

    val pickerView: f.b.a.k.b<String>? = f.b.a.g.a(this) { options1, option2, options3, _ ->
        val province = if (options1Items.size > 0) options1Items[options1] else ""
        // An empty level gives an empty string. The parts are joined with no separator, so a
        // province, a city and an area give province + city + area.
        val city = if (options2Items.size > 0 && options2Items[options1].size > 0) options2Items[options1][option2] else ""
        val area = if (options2Items.size > 0 && options3Items[options1].size > 0 && options3Items[options1][option2].size > 0) options3Items[options1][option2][options3] else ""

        block?.invoke(province + city + area)
    }.g("城市选择")
        .d(color)
        .f(colorR(R.color.color_222222))
        .c(16)
        .e(color)
        .b(color)
        .a()

    // All three levels are handed over together. If pickerView is null, nothing is set.
    pickerView?.z(options1Items, options2Items, options3Items)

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
    val dialogFragment = ShareDialog.newInstance(ShareParamBean(title, summary, imageUrl, url))

    // Any argument that is not a FragmentActivity is cast to Fragment. Anything else fails the
    // cast.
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
fun f.b.a.g.b.setCommonStyle(context: Context): f.b.a.g.b {
    val colorPrimary = context.colorR(R.color.colorPrimary)

    return f("", "", "", "", "", "")
        .d(colorPrimary)
        .g(3f)
        .e(5)
        .i(colorPrimary)
        .b(colorPrimary)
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
    when (any) {
        is Activity -> {
            color = any.colorR(R.color.colorPrimary)
            selectorColor = any.colorR(R.color.color_222222)
            selectorFactory = PictureSelector.create(any)
        }
        else -> {
            // Callers must pass an Activity or a Fragment. Any other value fails this cast.
            val fragment = any as Fragment
            color = fragment.colorR(R.color.colorPrimary)
            selectorColor = fragment.colorR(R.color.color_222222)
            selectorFactory = PictureSelector.create(fragment)
        }
    }

    val chooseMode = com.luck.picture.lib.config.a.q()
    val galleryModel = selectorFactory.h(chooseMode)
    // chooseType 为 0 时改用另一种打开方式
    val chooseModel = if (chooseType == 0) selectorFactory.g(chooseMode) else galleryModel
    // A maxSelectNum of 1, 0 or below all take the single-selection path.
    if (maxSelectNum <= 1) {
        chooseModel.i(1)
    } else {
        chooseModel.g(maxSelectNum)
    }
    chooseModel.d(GlideEngine.getInstance())
    chooseModel.k(R.style.PictureSelector)
    chooseModel.j(PictureCropParameterStyle(color, color, color, selectorColor, false))
    chooseModel.f(true)
    chooseModel.h("${getUniqueName()}_CROP.jpg")
    chooseModel.e(true)
    chooseModel.c(true)
    // 开始选择
    if (block == null) {
        // With no callback, the selector is started with 188 and no result comes back through this
        // function.
        chooseModel.a(188)
    } else {
        chooseModel.b(object : com.luck.picture.lib.d1.j<LocalMedia> {
            // Entries whose d() is null are dropped from the list. A null result reaches block as
            // null.
            override fun b(result: MutableList<LocalMedia>?) {
                // 返回结果回调方法
                block.invoke(result?.mapNotNull { media ->
                    media.d()
                })
            }

            // Cancelling never invokes block.
            override fun a() {
                // 取消的回调
            }
        })
    }

}
