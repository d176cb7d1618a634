/*
 * Base class for Parcelable beans. Its own parcel form is a single int 1. Its Creator turns that
 * int back into an empty ParcelableBean, or into null when it reads 0. Subclasses such as
 * OrderBean replace writeToParcel and provide their own CREATOR.
 */
package com.ixriren.goodshareparent.common.bean

import android.os.Parcel
import android.os.Parcelable

open class ParcelableBean() : BaseBean(), Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    class Creator : Parcelable.Creator<ParcelableBean> {
        override fun createFromParcel(parcel: Parcel): ParcelableBean? {
            return if (parcel.readInt() != 0) ParcelableBean() else null
        }

        override fun newArray(size: Int): Array<ParcelableBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ParcelableBean> = Creator()
    }

}
