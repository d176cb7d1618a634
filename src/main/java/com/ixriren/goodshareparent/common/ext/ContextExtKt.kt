@file:JvmName("ContextExtKt")

package com.ixriren.goodshareparent.common.ext

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import cn.jpush.im.android.api.JMessageClient
import cn.jpush.im.android.api.model.UserInfo
import com.ixriren.goodshareparent.R
import com.ixriren.goodshareparent.common.MyApp
import com.ixriren.goodshareparent.common.util.SpUtil
import com.ixriren.goodshareparent.common.view.itemdecoration.DividerItemDecoration
import com.ixriren.goodshareparent.login.LoginActivity
import jiguang.chat.activity.ChatActivity

/**
 * 从[Activity]中获取[Intent]中携带的参数
 * @param activity Activity
 * @param key 键值
 * @param defaultValue 默认值
 * @return T 可空类型
 */
fun <T> getActivityArg(activity: Activity, key: String?, defaultValue: T?): T? {
    return activity.intent?.extras?.getObjectExtra(key, defaultValue)
}

/**
 * 从[Fragment]中获取携带的参数
 * @param fragment Fragment
 * @param key 键值
 * @param defaultValue 默认值
 * @return T 可空类型
 */
fun <T> getFragmentArg(fragment: Fragment, key: String?, defaultValue: T?): T? {
    return fragment.arguments?.getObjectExtra(key, defaultValue)
}

/**
 * 懒加载从[Activity]中获取[Intent]中携带的参数
 * @receiver Activity
 * @param key 键值
 * @param defaultValue 默认值
 * @return T 不可空类型，使用时注意
 */
fun <T> Activity.activityArgLazy(key: String?, defaultValue: T? = null): Lazy<T> {
    // Evaluated once on first access, so later changes to the intent are not seen. With no value
    // and no default, the unchecked cast yields null despite the non-null type.
    return lazy { getActivityArg(this, key, defaultValue) as T }
}

/**
 * 懒加载从[Fragment]中获取携带的参数
 * @receiver Fragment
 * @param key 键值
 * @param defaultValue 默认值
 * @return T 不可空类型，使用时注意
 */
fun <T> Fragment.fragmentArgLazy(key: String?, defaultValue: T? = null): Lazy<T> {
    // Same rules as activityArgLazy. Arguments must be set before the first access.
    return lazy { getFragmentArg(this, key, defaultValue) as T }
}

/**
 * 拨打电话
 * @param context 上下文
 * @param phone 电话号码(支持手机号和座机号)
 */
fun callPhone(context: Context, phone: String?) {
    // A null or blank number opens nothing. ACTION_DIAL only fills in the dialer, so no call
    // permission is needed.
    if (phone.isNullOrBlank()) return
    val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone"))
    context.startActivity(intent)
}

/**
 * 创建[Bundle]对象
 * @param params 传入的参数
 * @return Bundle
 */
fun bundleOf(vararg params: Pair<String, Any?>): Bundle = Bundle().apply {
    params.forEach { putObjectExtra(this, it.first, it.second) }
}

/**
 * 获取一个颜色
 * @receiver Context
 * @param colorRes Int
 * @return Int
 */
fun Context.getColorCompat(colorRes: Int) = ContextCompat.getColor(this, colorRes)
fun Fragment.getColorCompat(colorRes: Int) = ContextCompat.getColor(requireContext(), colorRes)

/**
 * 获取Drawable对象
 * @receiver Context
 * @param drawableRes Int
 * @return Drawable?
 */
fun Context.getDrawableCompat(drawableRes: Int): Drawable? = ContextCompat.getDrawable(this, drawableRes)

/**
 * 获取列表分割线
 * @receiver Context
 * @param dimenRes Int 分割线尺寸
 * @param colorRes Int 分割线颜色
 * @return DividerItemDecoration
 */
fun Context.getItemDecoration(
    dimenRes: Int = R.dimen.dp_5,
    colorRes: Int = R.color.color_transparent
): DividerItemDecoration {
    return DividerItemDecoration.DividerBuilder(this).run {
        size(dimenRes)
        color(colorRes)
        // Throws if the builder returns null.
        build()!!
    }
}

/**
 * 转换[Bundle]中的对象
 * @param key String
 * @param defaultValue T
 * @return T?
 */
fun <T> Bundle.getObjectExtra(key: String?, defaultValue: T? = null): T? {
    // A missing key and a stored null both give defaultValue. The cast is unchecked, so a wrong
    // type only fails where the value is used.
    return if (get(key) != null) get(key) as T else defaultValue
}

/**
 * 注销
 * @param context
 * @param info UserInfo 当前用户
 */
fun logout(context: Context, info: UserInfo? = JMessageClient.getMyInfo()) {
    // The session and stored credentials are cleared before cacheUserAndLogout. Open activities
    // are finished before LoginActivity starts.
    MyApp.instance.user = null
    SpUtil.run {
        password = null
        smsCode = null
    }
    cacheUserAndLogout(info)
    MyApp.instance.finishActivities()
    LoginActivity.start(context)
}

/**
 * 添加[Bundle]对象
 * @param bundle Bundle
 * @param key 键值
 * @param value 添加进[Bundle]对象的值,支持以下类型:
 * [String]、[Boolean]、[Int]、[Long]、[Float]、[Double]、
 * [BooleanArray]、[IntArray]、[LongArray]、[DoubleArray]、String类型的[Array]、
 * [List]、[Parcelable]
 */
fun putObjectExtra(bundle: Bundle, key: String?, value: Any?) {
    bundle.apply {
        // Any List is stored as a string ArrayList without checking element types. Unmatched types
        // throw.
        when (value) {
            // Null is stored as a null String, which getObjectExtra reads back as the default
            // value.
            null -> putString(key, null)
            is Boolean -> putBoolean(key, value)
            is Int -> putInt(key, value)
            is Long -> putLong(key, value)
            is Float -> putFloat(key, value)
            is Double -> putDouble(key, value)
            is String -> putString(key, value)
            is BooleanArray -> putBooleanArray(key, value)
            is IntArray -> putIntArray(key, value)
            is LongArray -> putLongArray(key, value)
            is DoubleArray -> putDoubleArray(key, value)
            is Array<*> -> {
                // Only String arrays are accepted, so arrayOf(1, 2) throws here.
                if (!value.isArrayOf<String>()) throw IllegalArgumentException("Unsupported type ${value.javaClass}")
                putStringArray(key, value as Array<String>)
            }
            is List<*> -> putStringArrayList(key, ArrayList(value as List<String>))
            is Parcelable -> putParcelable(key, value)
            else -> throw IllegalArgumentException("Unsupported type ${value.javaClass}")
        }
    }
}

/**
 * 注册页面返回结果的回调,仅在返回[Activity.RESULT_OK]时回调
 * @param callback 返回数据的回调
 */
fun <O> ComponentActivity.registerForActivityResultCallback(
    callback: ((O?) -> Unit)?
): ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
    if (result.resultCode == Activity.RESULT_OK) {
        callback?.invoke(result.data?.extras?.getObjectExtra<O>("RESULT_DATA"))
    }
}

/**
 * Unlike the activity version, this calls back for any result code, so a cancelled result usually
 * yields null.
 */
fun <O> Fragment.registerForFragmentResultCallback(
    callback: ((O?) -> Unit)?
): ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
    callback?.invoke(result.data?.extras?.getObjectExtra<O>("RESULT_DATA"))
}

/**
 * 设置返回结果
 * @param params 参数
 * @param intent 是否使用外部Intent(先调用newInstance)来添加参数
 */
fun Activity.setResultWithParams(vararg params: Pair<String, Any?>, intent: Intent? = null) {
    // Always RESULT_OK. Params are added to the given intent's extras and replace equal keys.
    setResult(Activity.RESULT_OK, (intent ?: Intent()).apply {
        putExtras(bundleOf(*params))
    })
}

/**
 * 启动 [ChatActivity]
 * @param context
 * @param title String 会话标题
 * @param targetId String 目标（接收人）用户名
 * @param intent Intent? 是否使用外部Intent(先调用newInstance)来添加参数
 */
fun startChatActivity(context: Context, title: String?, targetId: String?, intent: Intent? = null) {
    (intent ?: Intent()).run {
        // Replaces any component already set on a passed intent.
        setClass(context, ChatActivity::class.java)
        putExtras(bundleOf("conv_title" to title, "targetId" to targetId))
        context.startActivity(this)
    }
}

/**
 * 设置[Fragment]的参数,并返回扩展后的实例
 * @param params 参数
 * @return T: [Fragment]
 */
fun <T : Fragment> T.withArguments(vararg params: Pair<String, Any?>): T {
    // Replaces any arguments already set.
    arguments = bundleOf(*params)
    return this
}
