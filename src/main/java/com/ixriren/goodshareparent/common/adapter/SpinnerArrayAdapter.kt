/*
 * ArrayAdapter for spinners with separate layouts for the closed item and the drop-down rows; a
 * null list shows as empty.
 */
package com.ixriren.goodshareparent.common.adapter

import android.content.Context
import android.widget.ArrayAdapter
import com.ixriren.goodshareparent.R

class SpinnerArrayAdapter<T>(context: Context, list: List<T>?) :
    ArrayAdapter<T>(context, R.layout.adapter_spinner_item, list ?: emptyList()) {

    init {
        setDropDownViewResource(R.layout.adapter_spinner_dropdown_item)
    }

}
