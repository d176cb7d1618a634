/*
 * Carries coupon fields through Android's Parcel. writeToParcel flattens each field in a fixed
 * order, and the nested Creator rebuilds the object by reading the fields back in that same order.
 * Each nullable number is written as a 1 or 0 flag, and its value follows only when it is present.
 * Writer and reader must therefore keep the same field sequence and flag scheme. useLimit and
 * valueType derive display text from fullPrice and typeId.
 */
package com.ixriren.goodshareparent.common.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * @package: com.ixriren.goodshareparent.common.bean
 *
 * @description: 卡券
 */
data class CouponBean(
    var id: String? = null,
    var title: String? = null,
    var sid: String? = null,
    var storeId: String? = null,
    var uid: String? = null,
    var typeId: Int? = null,
    var count: Int? = null,
    var discount: Float? = null,
    var fullPrice: Float? = null,
    var isOnlyNew: Int? = null,
    var state: Int? = null,
    var startDate: String? = null,
    var endDate: String? = null,
    var userGetCount: Int? = null,
    var createDate: String? = null
) : ParcelableBean() {
    /**
     * A null fullPrice gives the no-threshold label; otherwise the value is embedded as text, so
     * 100f becomes 满100.0可用.
     */
    val useLimit get() = if(fullPrice == null) "无使用门槛" else "满${fullPrice}可用"
    /**
     * A typeId of 3 selects the 折 unit, and every other value, including null, selects 元.
     */
    val valueType get() = if(typeId == 3 )"折" else "元"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(sid)
        parcel.writeString(storeId)
        parcel.writeString(uid)
        // A flag of 1 comes before a present value, and a flag of 0 alone marks null; this pattern
        // repeats for every nullable number below.
        typeId?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        count?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        discount?.let {
            parcel.writeInt(1)
            parcel.writeFloat(it)
        } ?: parcel.writeInt(0)
        fullPrice?.let {
            parcel.writeInt(1)
            parcel.writeFloat(it)
        } ?: parcel.writeInt(0)
        isOnlyNew?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        state?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(startDate)
        parcel.writeString(endDate)
        userGetCount?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(createDate)
    }

    class Creator : Parcelable.Creator<CouponBean> {
        /**
         * The arguments follow writeToParcel's order exactly. Each flagged field reads its int
         * flag first and reads the value only when the flag is nonzero, so reordering either side
         * shifts and corrupts every later field.
         */
        override fun createFromParcel(parcel: Parcel): CouponBean {
            return CouponBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            )
        }
        /**
         * Returns a null-filled array of the requested size.
         */
        override fun newArray(size: Int): Array<CouponBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CouponBean> = Creator()
    }
}
