/*
 * A MaterialSpinner that shows string lists through TintedSpinnerAdapter.
 */
package com.ixriren.goodshareparent.common.view

import android.content.Context
import android.util.AttributeSet
import com.jaredrummler.materialspinner.MaterialSpinner
import com.ixriren.goodshareparent.common.adapter.TintedSpinnerAdapter

/**
 * Drop-down list whose selected row is tinted with the primary colour.
 */
class MySpinner @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : MaterialSpinner(context, attrs) {

    fun setDataList(list: List<String>?, selectedIndex: Int = 0) {
        setAdapter(TintedSpinnerAdapter(context, list))
        // Only an index above zero and inside the list is applied. Zero, negative or out-of-range
        // values, or a null list, leave the spinner's own selection.
        if (selectedIndex > 0 && selectedIndex < (list?.size ?: 0)) this.selectedIndex = selectedIndex
    }
}
