/*
 * Carries account amounts that Gson fills from snake_case JSON keys, with cash_out_count landing
 * in userNumber. The money getter derives a figure from leftMoney and freezeMoney. writeToParcel
 * and CREATOR.createFromParcel pass the six strings in one fixed order. userNumber follows as a
 * presence flag plus its value.
 */
package com.ixriren.goodshareparent.common.bean

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.ixriren.goodshareparent.common.ext.toTwoDecimals

@SuppressLint("ParcelCreator")
data class FinanceBean(
    val name: String?,
    @SerializedName("card_no")
    val cardNo: String?,
    @SerializedName("total_money")
    val totalMoney: String?,
    @SerializedName("finished_money")
    val finishedMoney: String?,
    @SerializedName("left_money")
    val leftMoney: String?,
    @SerializedName("freeze_money")
    val freezeMoney: String?,
    @SerializedName("cash_out_count")
    val userNumber: Int?
) : ParcelableBean() {

    val money: String
        get() {
            return ((leftMoney?.toDouble() ?: 0.0) - (freezeMoney?.toDouble() ?: 0.0)).toTwoDecimals()
        }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FinanceBean> = object : Parcelable.Creator<FinanceBean> {
            // A leading 0 for userNumber means it was null and no further int follows; any other
            // flag means the next int is the value.
            override fun createFromParcel(source: Parcel): FinanceBean = with(source) {
                FinanceBean(
                    name = readString(),
                    cardNo = readString(),
                    totalMoney = readString(),
                    finishedMoney = readString(),
                    leftMoney = readString(),
                    freezeMoney = readString(),
                    userNumber = if (readInt() != 0) readInt() else null
                )
            }

            override fun newArray(size: Int): Array<FinanceBean?> = arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(name)
            writeString(cardNo)
            writeString(totalMoney)
            writeString(finishedMoney)
            writeString(leftMoney)
            writeString(freezeMoney)
            // Writes 1 then the value, or a lone 0 when null, so the reader knows whether a second
            // int exists.
            userNumber?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
        }
    }
}
