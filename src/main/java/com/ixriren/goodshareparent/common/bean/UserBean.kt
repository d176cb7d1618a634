/*
 * Holds one user's profile, which Gson can fill from JSON with the head_portrait key going to
 * headPortrait, and carries it through an Android Parcel. writeToParcel and CREATOR handle the ten
 * fields in one fixed order, so adding or moving a field means changing both together. Each
 * nullable number is written as a flag int, 1 for present and 0 for null, followed by the value
 * only when present.
 */
package com.ixriren.goodshareparent.common.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UserBean(
    val id: Long? = null,
    val phone: String? = null,
    var password: String? = null,
    var account: String? = null,
    var alias: String? = null,
    var sex: Int? = null,
    @SerializedName("head_portrait") var headPortrait: String? = null,
    var introduction: String? = null,
    var birth: String? = null,
    var ctype: Int? = null,
) : ParcelableBean() {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UserBean> {
            override fun createFromParcel(parcel: Parcel): UserBean {
                // Reads are positional and mirror writeToParcel: a null id was written as the
                // single int 0, so this sees 0, yields null and leaves the next read on phone.
                return UserBean(
                    if (parcel.readInt() != 0) parcel.readLong() else null,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                )
            }

            override fun newArray(size: Int): Array<UserBean?> {
                return arrayOfNulls(size)
            }
        }
    }

    val sexName: String
        get() = when (sex) {
            0 -> "男"
            1 -> "女"
            else -> "未知"
        }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeLong(id)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(phone)
        parcel.writeString(password)
        parcel.writeString(account)
        parcel.writeString(alias)
        if (sex != null) {
            parcel.writeInt(1)
            parcel.writeInt(sex!!)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(headPortrait)
        parcel.writeString(introduction)
        parcel.writeString(birth)
        if (ctype != null) {
            parcel.writeInt(1)
            parcel.writeInt(ctype!!)
        } else {
            parcel.writeInt(0)
        }
    }
}
