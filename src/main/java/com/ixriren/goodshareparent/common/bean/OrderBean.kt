/*
 * Holds one order, whose snake_case JSON keys map to Kotlin names through Gson's SerializedName,
 * and lets it cross Android components as a Parcelable. writeToParcel and Creator.createFromParcel
 * must handle the fields in the same order. Strings are written directly. Nullable numbers and
 * nested beans get a presence int first. The nested service and userInfo beans write and read
 * their own fields in the middle of this stream.
 */
package com.ixriren.goodshareparent.common.bean

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.ixriren.goodshareparent.common.constant.OrderStatus

@SuppressLint("ParcelCreator")
data class OrderBean(
    var id: String? = null,
    @SerializedName("store_id")
    var storeId: String? = null,
    var sid: String ? = null,
    var uid: String ?= null,
    var state: Int? = null,
    var code: String? = null,
    @SerializedName("order_no")
    var orderNo: String? = null,
    var number: Int? = null,
    @SerializedName("payed_money")
    var payedMoney: Float? = null,
    @SerializedName("total_money")
    var totalMoney: Float? = null,
    @SerializedName("discount_id")
    var discountId: String? = null,
    @SerializedName("create_time")
    var createTime: String? = null,
    var service: ServiceBean? = null,
    var userInfo: UserBean? = null,
) : ParcelableBean() {
    /**
     * Uses state as an index into the OrderStatus list: state 1 with three statuses gives the
     * second name, while a null state or one at or past the list size gives "".
     */
    fun getStateName(): String = OrderStatus.getStatuses().let {
        if (state != null && state!! < it.size) it[state!!] else ""
    }

    /**
     * Price per unit: total 30 with number 3 gives 10. A missing total counts as 0 and a missing
     * number as 1.
     */
    fun getMoney(): Float = (totalMoney ?: 0f) / (number ?: 1)

    // Nullable values are preceded by a marker int: 1 = present, 0 = null
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(storeId)
        parcel.writeString(sid)
        parcel.writeString(uid)
        // The marker lets the reader tell a null Int from a real 0. Without it the two could not
        // be told apart.
        if (state != null) {
            parcel.writeInt(1)
            parcel.writeInt(state!!)
        } else
            parcel.writeInt(0)
        parcel.writeString(code)
        parcel.writeString(orderNo)
        if (number != null) {
            parcel.writeInt(1)
            parcel.writeInt(number!!)
        } else
            parcel.writeInt(0)
        if (payedMoney != null) {
            parcel.writeInt(1)
            parcel.writeFloat(payedMoney!!)
        } else
            parcel.writeInt(0)
        if (totalMoney != null) {
            parcel.writeInt(1)
            parcel.writeFloat(totalMoney!!)
        } else
            parcel.writeInt(0)
        parcel.writeString(discountId)
        parcel.writeString(createTime)
        // The marker is written before the nested bean's own fields. The reader checks it before
        // calling ServiceBean.CREATOR.
        service?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel,0)
        } ?: parcel.writeInt(0)
        userInfo?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel,0)
        } ?: parcel.writeInt(0)
    }

    class Creator : Parcelable.Creator<OrderBean> {
        override fun createFromParcel(parcel: Parcel): OrderBean {
            // Arguments are read by position in exactly the order writeToParcel wrote them. Any
            // change there must be mirrored here, or every later field is read from the wrong
            // bytes.
            return OrderBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readFloat() else null,
                if (parcel.readInt() != 0) parcel.readFloat() else null,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) ServiceBean.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) UserBean.CREATOR.createFromParcel(parcel) else null,
            )
        }

        override fun newArray(size: Int): Array<OrderBean?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android's Parcelable
         * machinery looks it up.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<OrderBean> = Creator()
    }

}
