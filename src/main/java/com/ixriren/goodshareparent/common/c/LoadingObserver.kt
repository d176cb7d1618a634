/*
 * Turns a stream of Boolean values into at most one LoadingDialog for the given activity. The
 * single dialog field is the only state that showing and dismissing share. Null values are
 * ignored, so the current dialog stays as it is.
 */
package com.ixriren.goodshareparent.common.c

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.ixriren.goodshareparent.common.dialog.LoadingDialog
import com.ixriren.goodshareparent.common.ext.logThrowableWithTag

/**
 * Shows a loading dialog while the observed value is true and dismisses it when false.
 */
class LoadingObserver(private val activity: FragmentActivity) : Observer<Boolean> {

    private var dialog: LoadingDialog? = null
    private val tag = "LoadingObserver"

    override fun onChanged(t: Boolean?) {
        if (t == null) {
            return
        }
        if (t) {
            showDialog()
        } else {
            dismissDialog()
        }
    }

    private fun showDialog() {
        try {
            // Closing any current dialog first means repeated true values replace the dialog
            // rather than stack a second one.
            dismissDialog()
            dialog = LoadingDialog()
            dialog?.showInActivity(activity)
        } catch (e: Exception) {
            logThrowableWithTag(tag, e)
        }
    }

    private fun dismissDialog() {
        try {
            if (dialog == null) return
            dialog?.dismiss()
            // The field is cleared only after dismiss succeeds, so if dismiss throws, the
            // reference stays and the next call tries again.
            dialog = null
        } catch (e: Exception) {
            logThrowableWithTag(tag, e)
        }
    }
}
