/*
 * Carries one bank card record as nullable strings and passes it through an Android Parcel.
 * writeToParcel writes the nine fields in declaration order and Creator reads them back by
 * position, so both must keep one order.
 */
package com.ixriren.goodshareparent.common.bean

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import com.ixriren.goodshareparent.mine.finance.bean.BankBean

@SuppressLint("ParcelCreator")
data class BankCardBean (
    var id: String? = null,
    var uid: String? = null,
    var bankArea: String? = null,
    var bankCardNo: String? = null,
    var bankName: String? = null,
    var idCardNo: String? = null,
    var name: String? = null,
    var phone: String? = null,
    var createTime:String? = null,
): ParcelableBean() {

    /**
     * Reordering a field here without the same change in createFromParcel shifts later values into
     * the wrong properties.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(uid)
        parcel.writeString(bankArea)
        parcel.writeString(bankCardNo)
        parcel.writeString(bankName)
        parcel.writeString(idCardNo)
        parcel.writeString(name)
        parcel.writeString(phone)
        parcel.writeString(createTime)
    }

    class Creator : Parcelable.Creator<BankCardBean> {
        override fun createFromParcel(parcel: Parcel): BankCardBean = BankCardBean(
            parcel.readString(), parcel.readString(), parcel.readString(),
            parcel.readString(), parcel.readString(), parcel.readString(),
            parcel.readString(), parcel.readString(), parcel.readString()
        )

        override fun newArray(size: Int): Array<BankCardBean?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BankCardBean> = Creator()
    }

    /**
     * Builds a BankBean from bankName, null included, and returns its icon value.
     */
    fun getBankIcon(): Int {
        return BankBean(bankName).getBankIcon()
    }
}
