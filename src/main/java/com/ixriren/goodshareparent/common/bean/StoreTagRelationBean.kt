/*
 * Links a tag to a store through tagId and storeId, and also carries its own id and a creation
 * time. writeToParcel writes each Long as a 1/0 flag followed by the value, then writes
 * createdTime. createFromParcel reads tagId, id, storeId and createdTime positionally in that same
 * order, so any change to one side needs the same change on the other. tagId has no default, so
 * callers must pass it explicitly, even as null.
 */
package com.ixriren.goodshareparent.common.bean

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class StoreTagRelationBean(
    val tagId: Long?,
    val id: Long? = null,
    val storeId: Long? = null,
    val createdTime: String? = null
) : ParcelableBean() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (tagId != null) {
            parcel.writeInt(1)
            parcel.writeLong(tagId)
        } else {
            parcel.writeInt(0)
        }
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeLong(id)
        } else {
            parcel.writeInt(0)
        }
        if (storeId != null) {
            parcel.writeInt(1)
            parcel.writeLong(storeId)
        } else {
            parcel.writeInt(0)
        }
        // createdTime is written last because the reader consumes it last.
        parcel.writeString(createdTime)
    }

    companion object CREATOR : Parcelable.Creator<StoreTagRelationBean> {
        override fun createFromParcel(parcel: Parcel): StoreTagRelationBean {
            return StoreTagRelationBean(
                if (parcel.readInt() != 0) {
                    parcel.readLong()
                } else null,
                if (parcel.readInt() != 0) {
                    parcel.readLong()
                } else null,
                if (parcel.readInt() != 0) {
                    parcel.readLong()
                } else null,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<StoreTagRelationBean?> {
            return arrayOfNulls(size)
        }
    }


}
