/*
 * Describes a sellable device with its store, price and sales fields. Gson reads it from JSON,
 * mapping the snake-case keys through SerializedName, and it is carried across an Android Parcel.
 * writeToParcel writes the nine strings in declaration order and then each nullable Int as a
 * presence flag followed by its value. The Parcel constructor reads everything back in that same
 * order.
 */
package com.ixriren.goodshareparent.common.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlin.random.Random

data class DeviceBean(
    val id: String? = null,
    var name: String? = null,
    @SerializedName(value = "sub_name")
    var subName: String? = null,
    var price: String? = null,
    var pic: String? = null,
    var detail: String? = null,
    @SerializedName(value = "purchase_notes")
    var purchaseNotes: String? = null,
    var uid: String? = null,
    @SerializedName(value = "store_id")
    var storeId: String? = null,
    @SerializedName(value = "price_type")
    var priceType: Int? = null,
    var salesVolume: Int? = null,
) : ParcelableBean() {

    /**
     * Builds the label from a fresh random number between 0 and 999 on every call, so repeated
     * calls on the same bean can show different numbers.
     */
    fun getSellNumber(): String {
        return "销量：${Random.nextInt(1000)}"
    }

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) {
            // A nonzero flag means the next int is the value. For example, a written 1 then 4
            // yields priceType 4, while a lone 0 yields null.
            parcel.readInt()
        } else {
            null
        },
        if (parcel.readInt() != 0) {
            parcel.readInt()
        } else {
            null
        },
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(subName)
        parcel.writeString(price)
        parcel.writeString(pic)
        parcel.writeString(detail)
        parcel.writeString(purchaseNotes)
        parcel.writeString(uid)
        parcel.writeString(storeId)
        // The flag lets the reader tell null apart from a real value of 0.
        if (priceType != null) {
            parcel.writeInt(1)
            parcel.writeInt(priceType!!)
        } else {
            parcel.writeInt(0)
        }

        if (salesVolume != null) {
            parcel.writeInt(1)
            parcel.writeInt(salesVolume!!)
        } else {
            parcel.writeInt(0)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<DeviceBean> = object : Parcelable.Creator<DeviceBean> {
            override fun createFromParcel(parcel: Parcel): DeviceBean {
                return DeviceBean(parcel)
            }

            override fun newArray(size: Int): Array<DeviceBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
