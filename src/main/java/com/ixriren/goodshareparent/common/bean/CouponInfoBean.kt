/*
 * Holds one coupon together with its store, service and user coupon, plus whether it can be used,
 * why not, and whether it is selected, and carries it through an Android Parcel. writeToParcel and
 * the Parcel constructor must agree field by field, and CREATOR rebuilds instances through that
 * constructor.
 */
package com.ixriren.goodshareparent.common.bean

import android.os.Parcel
import android.os.Parcelable

data class CouponInfoBean(
    var coupon: CouponBean? = null,
    var store: StoreBean? = null,
    var service: ServiceBean? = null,
    var userCoupon: UserCouponBean? = null,
    var canUse: Boolean = true,
    var cannotUseDesc: String = "",
    var selected: Boolean = false,
) : ParcelableBean() {

    /**
     * Reads in exactly the order writeToParcel writes. A flag of 0 leaves that bean null and reads
     * nothing more for it. Any nonzero flag hands the same parcel to that bean's CREATOR, which
     * reads the bean's body.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it != 0 }?.let { CouponBean.CREATOR.createFromParcel(parcel) },
        parcel.readInt().takeIf { it != 0 }?.let { StoreBean.CREATOR.createFromParcel(parcel) },
        parcel.readInt().takeIf { it != 0 }?.let { ServiceBean.CREATOR.createFromParcel(parcel) },
        parcel.readInt().takeIf { it != 0 }?.let { UserCouponBean.CREATOR.createFromParcel(parcel) },
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readInt() != 0
    ) {
    }

    /**
     * Each nested bean is written inline after an int flag, 1 when present and 0 when null, so
     * only the matching constructor can read it back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (coupon != null) {
            parcel.writeInt(1)
            coupon?.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }

        if (store != null) {
            parcel.writeInt(1)
            store?.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }

        if (service != null) {
            parcel.writeInt(1)
            service?.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }

        if (userCoupon != null) {
            parcel.writeInt(1)
            userCoupon?.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }

        // Booleans travel as ints, 1 for true and 0 for false; the reader takes any nonzero value
        // as true.
        parcel.writeInt(if (canUse) 1 else 0)
        parcel.writeString(cannotUseDesc)
        parcel.writeInt(if (selected) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CouponInfoBean> = object : Parcelable.Creator<CouponInfoBean> {
            override fun createFromParcel(parcel: Parcel): CouponInfoBean {
                return CouponInfoBean(parcel)
            }

            override fun newArray(size: Int): Array<CouponInfoBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
