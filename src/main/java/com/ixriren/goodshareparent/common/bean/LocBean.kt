/*
 * Stores an optional latitude and longitude pair and parcels it with a per-field presence flag. A
 * null coordinate therefore survives the round trip as null rather than becoming 0.0.
 */
package com.ixriren.goodshareparent.common.bean

import android.os.Parcel
import android.os.Parcelable

data class LocBean(var lat: Double? = null, var lng: Double? = null) : ParcelableBean() {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocBean> = object : Parcelable.Creator<LocBean> {
            override fun createFromParcel(source: Parcel): LocBean = with(source) {
                // Each readInt flag decides whether a double follows. For example, lat=null and
                // lng=2.5 are written as 0, 1, 2.5 and read back unchanged.
                LocBean(
                    lat = if (readInt() != 0) readDouble() else null,
                    lng = if (readInt() != 0) readDouble() else null
                )
            }

            override fun newArray(size: Int): Array<LocBean?> = arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        //读取需要按写入顺序一致
        with(dest) {
            lat?.let {
                writeInt(1)
                writeDouble(it)
            } ?: writeInt(0)
            lng?.let {
                writeInt(1)
                writeDouble(it)
            } ?: writeInt(0)
        }
    }
}
