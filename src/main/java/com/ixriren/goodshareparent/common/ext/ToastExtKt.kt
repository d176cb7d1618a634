/*
 * Shows short toasts using the application context, so no activity is needed.
 */
package com.ixriren.goodshareparent.common.ext

import android.widget.Toast
import androidx.annotation.StringRes
import com.ixriren.goodshareparent.common.MyApp

fun showToast(@StringRes resId: Int) {
    // The resource id is resolved to text before the toast is shown.
    showToast(MyApp.instance.getString(resId))
}

fun showToast(text: CharSequence?) {
    Toast.makeText(MyApp.instance, text, Toast.LENGTH_SHORT).show()
}
