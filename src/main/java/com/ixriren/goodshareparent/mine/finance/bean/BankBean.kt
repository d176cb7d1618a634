/*
 * Bank entry for a pinyin-indexed list that carries only a name: the name serves as the index
 * target, picks the bank icon and is the one value passed through a Parcel.
 */
package com.ixriren.goodshareparent.mine.finance.bean

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.ixriren.goodshareparent.R
import com.ixriren.goodshareparent.common.constant.Bank
import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean

@SuppressLint("ParcelCreator")
data class BankBean(
    val name: String?,
) : BaseIndexPinyinBean(), Parcelable {

    override fun getTarget(): String? {
        return name
    }

    /** Icon of the first bank whose key occurs in the name, else the default image. */
    fun getBankIcon() = Bank.resMap.entries.firstOrNull {
        // A null name never matches, so it also falls back to the default image; when several keys
        // match, the map's iteration order decides.
        name?.contains(it.key) == true
    }?.value ?: R.mipmap.default_img

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // createFromParcel reads back this single string, so both sides must change together.
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<BankBean> {
        override fun createFromParcel(parcel: Parcel): BankBean {
            return BankBean(parcel.readString())
        }

        override fun newArray(size: Int): Array<BankBean?> {
            return arrayOfNulls(size)
        }
    }

}
