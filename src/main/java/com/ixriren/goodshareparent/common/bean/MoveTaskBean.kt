/*
 * Describes a task that Gson can parse from JSON and that can pass between Android components as a
 * Parcelable. writeToParcel and Creator.createFromParcel form a matched pair: each nullable number
 * is written as a 1/0 presence flag followed by its value, strings are written directly, and both
 * sides keep the same field order, so a change to one side needs the same change to the other.
 * getNoText turns activityNo into a display label.
 */
package com.ixriren.goodshareparent.common.bean

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

@SuppressLint("ParcelCreator")
data class MoveTaskBean(val id: Long?,
                        @SerializedName("activty_no")  val activityNo: Int?,
                        @SerializedName("task_name") var taskName: String?,
                        val aid: Long? = null,
                        @SerializedName("least_pic") val leastPic: Int? = null,
                        @SerializedName("least_word") val leastWord: Int? = null,
                        val stat: Int? = null,
                        @SerializedName("task_details") val taskDetails : String? = null
) : ParcelableBean() {

    /**
     * Treats activityNo as zero-based and returns it one-based, padded to two digits below ten: 0
     * gives "01", 8 gives "09" and 9 gives "10", while null gives an empty string.
     */
    fun getNoText(): String {
        if (activityNo == null){
            return ""
        }
        activityNo?.let {
            if (it < 9)return "0${it + 1}"
            return (it + 1).toString()
        }
        return ""
    }

    /**
     * Each Int or Long field gets a presence flag first because Parcel has no write for nullable
     * primitives, whereas writeString already accepts null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id !=null){
            parcel.writeInt(1)
            parcel.writeLong(id)
        }else{
            parcel.writeInt(0)
        }
        if (activityNo !=null){
            parcel.writeInt(1)
            parcel.writeInt(activityNo)
        }else{
            parcel.writeInt(0)
        }
        parcel.writeString(taskName)
        if (aid !=null){
            parcel.writeInt(1)
            parcel.writeLong(aid)
        }else{
            parcel.writeInt(0)
        }
        if (leastPic !=null){
            parcel.writeInt(1)
            parcel.writeInt(leastPic)
        }else{
            parcel.writeInt(0)
        }
        if (leastWord !=null){
            parcel.writeInt(1)
            parcel.writeInt(leastWord)
        }else{
            parcel.writeInt(0)
        }
        if (stat !=null){
            parcel.writeInt(1)
            parcel.writeInt(stat)
        }else{
            parcel.writeInt(0)
        }
        parcel.writeString(taskDetails)
    }

    class Creator : Parcelable.Creator<MoveTaskBean> {
        /**
         * Kotlin evaluates named arguments in the order they are written, so each flag is read
         * just before its value, in the same sequence writeToParcel used.
         */
        override fun createFromParcel(`in`: Parcel): MoveTaskBean {
            val bean = MoveTaskBean(
                id = if (`in`.readInt() != 0){
                    `in`.readLong()
                }else{
                    null
                },
                activityNo = if (`in`.readInt() != 0){
                    `in`.readInt()
                }else{
                    null
                },
                taskName = `in`.readString(),
                aid = if (`in`.readInt() != 0){
                    `in`.readLong()
                }else{
                    null
                },
                leastPic = if (`in`.readInt() != 0){
                    `in`.readInt()
                }else{
                    null
                },
                leastWord = if (`in`.readInt() != 0){
                    `in`.readInt()
                }else{
                    null
                },
                stat = if (`in`.readInt() != 0){
                    `in`.readInt()
                }else{
                    null
                },
                taskDetails = `in`.readString(),
                )
            return bean
        }

        override fun newArray(size: Int): Array<MoveTaskBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MoveTaskBean> = Creator()
    }
}
