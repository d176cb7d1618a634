/*
 * Holds one activity record that Gson fills from JSON, turns its raw fields into display strings
 * and color resource ids, and carries it across Parcel boundaries. writeToParcel and
 * CREATOR.createFromParcel must visit the fields in exactly the same order. Each nullable number
 * is preceded by an int flag (1 present, 0 null), strings are written directly, and the task list
 * is a flag, a count and each MoveTaskBean's own parcel form. Adding or reordering a field means
 * changing both methods together, or every later read is misaligned.
 */
package com.ixriren.goodshareparent.common.bean

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.ixriren.goodshareparent.R

/**
 * Gson matches constructor fields to the snake_case JSON keys named in SerializedName. Fields
 * without the annotation use their own names as keys.
 */
@SuppressLint("ParcelCreator")
data class MoveBean(val id: Long?,
                    val uid: Long?,
                    @SerializedName(value = "activity_name")  val activityName: String?,
                    @SerializedName(value = "cover_pic")  var coverPic: String?,
                    @SerializedName(value = "pay_mode")  val payMode: Int?,//0免费，1付费
                    val charge: Double?,
                    @SerializedName(value = "activity_mode")  val activityMode: Int?,
                    @SerializedName(value = "start_time") val startTime: String?,
                    @SerializedName(value = "end_time") val endTime: String?,
                    val introduce: String?,
                    @SerializedName(value = "shut_restrict") val shutRestrict: Int?,
                    var activityTasks: List<MoveTaskBean>? = null,
                    @SerializedName(value = "check_mode") val checkMode: Int? = null,
                    val stat: Int? = null,
                    @SerializedName(value = "join_count") val joinCount: Int? = null,
                    @SerializedName(value = "clock_in_count") val clockInCount: Int? = null,
                    @SerializedName(value = "activity_state") val activityState: Int? = null,//0未开始，1进行中，2已结束
                    @SerializedName(value = "address") val mAddress: String?,
                    val marked: Int? = null,
                    @SerializedName(value = "activity_review") val reviewState: Int? = null,
                    @SerializedName(value = "review_message") val reviewMsg: String? = null,
                    @SerializedName(value = "activity_tag") var mLable: String? = null,
                    @SerializedName(value = "num_limit")  var joinNumLimit: Int? = null,
                    @SerializedName(value = "")  var joinMode: Int? = null
) : ParcelableBean() {
    fun getShowAddress(): String? {
        // A null or empty address falls back to a fixed label. Any other value is non-empty, so
        // the result is never null or empty despite the nullable return type.
        return if (mAddress.isNullOrEmpty()) "\u7ebf\u4e0a\u6d3b\u52a8" else mAddress
    }

    // A null limit and 0 both mean unlimited
    fun getLimitJoinText(): String {
        // A missing joinCount shows as 0. For example, joinCount 5 with limit 20 gives the count
        // text followed by a slash and 20 with its suffix. A limit of 0 drops the slash part
        // entirely.
        return if (joinNumLimit != null && joinNumLimit != 0) "${joinCount ?: 0}\u4eba\u53c2\u4e0e/${joinNumLimit}\u4eba"
        else "${joinCount ?: 0}\u4eba\u53c2\u4e0e"
    }

    // Gives the same text as the unlimited branch of getLimitJoinText, ignoring joinNumLimit.
    fun getCountText(): String = "${joinCount ?: 0}\u4eba\u53c2\u4e0e"

    // Unlike getCountText, a null joinCount is not replaced by 0, so string interpolation prints
    // "null".
    fun getManageJoinText(): String = "\u53c2\u52a0\u4eba\u6570$joinCount"

    // A null start or end time likewise appears as "null" in the text.
    fun getTimeText(): String = "$startTime \u81f3 $endTime"

    // Only payMode 1 shows a price. Null, 0 or any other value yields the fixed free label. Charge
    // 9.9 prints as the currency sign plus "9.9", 10.0 keeps its ".0", and a null charge prints
    // "null".
    fun getPriceText(): String = if (payMode == null || payMode != 1) "\u514d\u8d39\u53c2\u52a0"
    else "\u00a5$charge"

    // Uses the same payMode test as getPriceText, so color and price text always agree. It returns
    // a color resource id, not a resolved color value.
    fun getPriceColor() = if (payMode == null || payMode != 1) R.color.color_fd813b else R.color.color_fd3b3b
    fun getGreenPriceColor() = if (payMode == null || payMode != 1) R.color.store_opening else R.color.color_alert

    // States 0, 1 and 2 map to three fixed labels. Null or any other value falls to the else
    // label.
    fun getStateText(): String = when (activityState) {
        0 -> "\u672a\u5f00\u59cb"
        1 -> "\u8fdb\u884c\u4e2d"
        2 -> "\u5df2\u7ed3\u675f"
        else -> "\u672a\u77e5"
    }

    // Only state 1 gets the primary color. Null, 0, 2 and unknown states all share the text color.
    fun getStateColor() = if (activityState == 1) R.color.colorPrimary else R.color.color_text

    // The flags argument is ignored, and nested tasks are written with flags 0.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence-flag pattern: 1 followed by the value, or just 0. The reader checks this flag
        // to decide whether a value follows.
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeLong(id!!)
        } else parcel.writeInt(0)
        if (uid != null) {
            parcel.writeInt(1)
            parcel.writeLong(uid!!)
        } else parcel.writeInt(0)
        // Strings need no flag because Parcel.writeString accepts null and readString returns it
        // as null.
        parcel.writeString(activityName)
        parcel.writeString(coverPic)
        if (payMode != null) {
            parcel.writeInt(1)
            parcel.writeInt(payMode!!)
        } else parcel.writeInt(0)
        if (charge != null) {
            parcel.writeInt(1)
            parcel.writeDouble(charge!!)
        } else parcel.writeInt(0)
        if (activityMode != null) {
            parcel.writeInt(1)
            parcel.writeInt(activityMode!!)
        } else parcel.writeInt(0)
        parcel.writeString(startTime)
        parcel.writeString(endTime)
        parcel.writeString(introduce)
        if (shutRestrict != null) {
            parcel.writeInt(1)
            parcel.writeInt(shutRestrict!!)
        } else parcel.writeInt(0)
        // An empty list writes flag 1 and size 0, so it reads back as an empty list rather than
        // null.
        if (activityTasks != null) {
            parcel.writeInt(1)
            parcel.writeInt(activityTasks!!.size)
            activityTasks!!.forEach {
                // Each task is written inline into the same parcel. MoveTaskBean's creator must
                // therefore consume exactly what its writeToParcel produced, or the fields after
                // the list shift.
                it.writeToParcel(parcel, 0)
            }
        } else parcel.writeInt(0)
        if (checkMode != null) {
            parcel.writeInt(1)
            parcel.writeInt(checkMode!!)
        } else parcel.writeInt(0)
        if (stat != null) {
            parcel.writeInt(1)
            parcel.writeInt(stat!!)
        } else parcel.writeInt(0)
        if (joinCount != null) {
            parcel.writeInt(1)
            parcel.writeInt(joinCount!!)
        } else parcel.writeInt(0)
        if (clockInCount != null) {
            parcel.writeInt(1)
            parcel.writeInt(clockInCount!!)
        } else parcel.writeInt(0)
        if (activityState != null) {
            parcel.writeInt(1)
            parcel.writeInt(activityState!!)
        } else parcel.writeInt(0)
        parcel.writeString(mAddress)
        if (marked != null) {
            parcel.writeInt(1)
            parcel.writeInt(marked!!)
        } else parcel.writeInt(0)
        if (reviewState != null) {
            parcel.writeInt(1)
            parcel.writeInt(reviewState!!)
        } else parcel.writeInt(0)
        parcel.writeString(reviewMsg)
        parcel.writeString(mLable)
        if (joinNumLimit != null) {
            parcel.writeInt(1)
            parcel.writeInt(joinNumLimit!!)
        } else parcel.writeInt(0)
        if (joinMode != null) {
            parcel.writeInt(1)
            parcel.writeInt(joinMode!!)
        } else parcel.writeInt(0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MoveBean> = object : Parcelable.Creator<MoveBean> {
            override fun createFromParcel(parcel: Parcel): MoveBean {
                // Kotlin evaluates constructor arguments left to right, so reading each flag and
                // value in this sequence lines up with the write order. Named arguments in a
                // different order would still be evaluated as written.
                return MoveBean(if (parcel.readInt() != 0) parcel.readLong() else null,
                    if (parcel.readInt() != 0) parcel.readLong() else null,
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    if (parcel.readInt() != 0) parcel.readDouble() else null,
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    if (parcel.readInt() != 0) {
                        val size = parcel.readInt()
                        val list = ArrayList<MoveTaskBean>(size)
                        // The loop counts down from size and adds one task per pass. A size of 0
                        // skips it and leaves an empty list.
                        var i = size
                        while (i != 0) {
                            list.add(MoveTaskBean.CREATOR.createFromParcel(parcel))
                            i--
                        }
                        list
                    } else null,
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    if (parcel.readInt() != 0) parcel.readInt() else null
                )
            }

            override fun newArray(size: Int): Array<MoveBean?> {
                // Returns an array of nulls of the requested length for Parcelable array reads to
                // fill.
                return arrayOfNulls(size)
            }
        }
    }
}
