/*
 * Carries a user's coupon record through an Android Parcel. writeToParcel writes three strings,
 * then used and state, each as a 1-or-0 presence flag plus the value when present, then
 * createDate. createFromParcel reads in that same order, so the two must change together.
 */
package com.ixriren.goodshareparent.common.bean

import android.os.Parcel
import android.os.Parcelable

data class UserCouponBean(
    val id:String?,
    val uid:String?,
    val cid:String?,
    val used:Int?,
    val state:Int?,
    val createDate:String?,
) : ParcelableBean() {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UserCouponBean> {
            override fun createFromParcel(parcel: Parcel): UserCouponBean {
                // Arguments are filled by read position, not by name, so their order here must
                // match the write order.
                return UserCouponBean(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<UserCouponBean?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(uid)
        parcel.writeString(cid)
        // A null used writes only the 0 flag; writing a value as well would shift every later read
        // by one int.
        if (used != null) {
            parcel.writeInt(1)
            parcel.writeInt(used)
        } else {
            parcel.writeInt(0)
        }
        if (state != null) {
            parcel.writeInt(1)
            parcel.writeInt(state)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(createDate)
    }
}
