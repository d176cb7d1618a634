/*
 * Both callbacks do nothing, and the class is open, so a subclass overrides only the one it needs.
 */
package com.ixriren.goodshareparent.common.listener

import android.view.View
import android.widget.AdapterView

open class NoOpItemSelectedListener : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }

}
