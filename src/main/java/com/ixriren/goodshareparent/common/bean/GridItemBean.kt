/*
 * Holds a grid cell's type, name, icon and optional num, and moves them through a Parcel. Each
 * Int? is written as a 1/0 presence flag, followed by its value only when present. The name can be
 * any object Parcel's writeValue supports, since it goes through writeValue and comes back through
 * readValue.
 */
package com.ixriren.goodshareparent.common.bean

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
class GridItemBean(var type: Int?, var name: Any?, var icon: Int?,var num:Int? = null) :
    ParcelableBean() {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GridItemBean> = object : Parcelable.Creator<GridItemBean> {
            override fun createFromParcel(source: Parcel): GridItemBean = with(source) {
                GridItemBean(
                    type = if (readInt() != 0) readInt() else null,
                    name = readValue(Any::class.java.classLoader),
                    icon = if (readInt() != 0) readInt() else null,
                    num = if (readInt() != 0) readInt() else null
                )
            }

            override fun newArray(size: Int): Array<GridItemBean?> = arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        //读取需要按写入顺序一致
        with(dest) {
            type?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
            // writeValue stores a type marker with the value, which readValue needs to rebuild it.
            // A name of a type Parcel cannot write throws at runtime.
            writeValue(name)
            icon?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
            num?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
        }
    }
}
