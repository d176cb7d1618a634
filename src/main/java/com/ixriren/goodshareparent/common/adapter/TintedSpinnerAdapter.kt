/*
 * MaterialSpinnerAdapter that colors each row's text: colorPrimary for the selected index and
 * color_333333 for every other row.
 */
package com.ixriren.goodshareparent.common.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.jaredrummler.materialspinner.MaterialSpinnerAdapter
import com.ixriren.goodshareparent.R
import com.ixriren.goodshareparent.common.ext.getColorCompat

class TintedSpinnerAdapter<T>(private val context: Context, list: List<T>?) :
    MaterialSpinnerAdapter<T>(context, list ?: emptyList()) {

    /**
     * The superclass may reuse convertView, so the color is set on every call and a recycled row
     * never keeps an old tint. The row layout must contain tv_tinted_spinner, or setTextColor
     * fails on a null view.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view = super.getView(position, convertView, parent)
        val tvTinted = view.findViewById<TextView>(R.id.tv_tinted_spinner)
        tvTinted.setTextColor(
            if (selectedIndex == position) {
                context.getColorCompat(R.color.colorPrimary)
            } else {
                context.getColorCompat(R.color.color_333333)
            }
        )
        return view
    }

}
