/*
 * Holds one shipping address as parsed by Gson, using SerializedName to map the snake_case keys,
 * and lets it travel between Android components as a Parcelable. writeToParcel and
 * Creator.createFromParcel mirror each other field by field, and the nullable Int isDefault is
 * encoded through a presence flag.
 */
package com.ixriren.goodshareparent.common.bean

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

@SuppressLint("ParcelCreator")
data class ShippingAddressBean(
    var id: String? = null,
    var uid: String? = null,
    var name: String? = null,
    var phone: String? = null,
    var area: String? = null,
    var address: String? = null,
    @SerializedName("post_code")
    var postCode: String? = null,
    @SerializedName("is_default")
    var isDefault: Int? = null,
    @SerializedName("create_date")
    var createDate: String? = null,
) : ParcelableBean() {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(uid)
        dest.writeString(name)
        dest.writeString(phone)
        dest.writeString(area)
        dest.writeString(address)
        dest.writeString(postCode)
        // writeInt cannot take null, so a flag goes first: isDefault = 1 writes 1 and then 1,
        // while null writes only 0 and no value follows.
        dest.writeInt(if (isDefault != null) 1 else 0)
        isDefault?.let {
            dest.writeInt(it)
        }
        dest.writeString(createDate)
    }

    class Creator : Parcelable.Creator<ShippingAddressBean> {
        /**
         * Kotlin evaluates arguments left to right, so the presence flag is read before the
         * optional isDefault value, and a 0 flag leaves the next read for createDate.
         */
        override fun createFromParcel(source: Parcel): ShippingAddressBean {
            // 注意反序列化的字段顺序与序列化的字段顺序保持一致
            return ShippingAddressBean(
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                if (source.readInt() != 0) source.readInt() else null,
                source.readString()
            )
        }

        override fun newArray(size: Int): Array<ShippingAddressBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShippingAddressBean> = Creator()
    }
}
