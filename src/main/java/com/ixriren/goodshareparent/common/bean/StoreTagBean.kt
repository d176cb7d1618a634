/*
 * Holds a store tag together with its child tags and the tags currently selected under it. Gson
 * fills it from JSON, reading storeType from the "store_type" key, and Parcel carries it between
 * Android components. writeToParcel writes each nullable Long as a 1/0 presence flag followed by
 * the value. It writes each list as a flag, a count, and then a flag plus a recursive write for
 * every element. createFromParcel reads the fields back in the same order, so the two methods must
 * always change together.
 */
package com.ixriren.goodshareparent.common.bean

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

@SuppressLint("ParcelCreator")
data class StoreTagBean(
    val id: Long? = null,
    val name: String? = null,
    val pid: Long? = null,
    val createdTime: String? = null,

    @SerializedName("store_type")
    val storeType: Long? = null,
    /**
     * 当前标签的子标签
     */
    var childTags: List<StoreTagBean?>? = null,

    /**
     * 当前分组下被选中的标签
     */
    var selectedTags: List<StoreTagBean?>? = null
) : ParcelableBean() {
    /**
     * Joins the names of the selected tags with "、", so [A, B] becomes "A、B". A null list gives
     * "", and a null element or null name appears as the text "null".
     */
    val selectedTagsText:String
        get()=selectedTags?.map { it?.name }?.joinToString("、") ?:""

    /**
     * The field order is id, name, pid, createdTime, storeType, childTags, selectedTags, and it
     * must match the argument order in createFromParcel or every later field is misread.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flag lets a null Long be told apart from a real value, because writeLong has no null
        // form.
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeLong(id)
        } else {
            parcel.writeInt(0)
        }
        // Strings need no flag because writeString accepts null and readString returns it.
        parcel.writeString(name)
        if (pid != null) {
            parcel.writeInt(1)
            parcel.writeLong(pid)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(createdTime)
        if (storeType != null) {
            parcel.writeInt(1)
            parcel.writeLong(storeType)
        } else {
            parcel.writeInt(0)
        }
        // For example, [tagA, null] is written as 1, 2, 1, the fields of tagA, then 0, while a
        // null list is just 0.
        if (childTags != null) {
            parcel.writeInt(1)
            parcel.writeInt(childTags!!.size)
            childTags!!.forEach {
                if (it != null) {
                    parcel.writeInt(1)
                    // The nested tag, including its own child and selected lists, is written
                    // inline, so the parcel grows with the whole tree.
                    it.writeToParcel(parcel, 0)
                } else {
                    parcel.writeInt(0)
                }
            }
        } else {
            parcel.writeInt(0)
        }
        if (selectedTags != null) {
            parcel.writeInt(1)
            parcel.writeInt(selectedTags!!.size)
            selectedTags!!.forEach {
                if (it != null) {
                    parcel.writeInt(1)
                    it.writeToParcel(parcel, 0)
                } else {
                    parcel.writeInt(0)
                }
            }
        } else {
            parcel.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<StoreTagBean> {
        /**
         * The constructor arguments are evaluated left to right, which reproduces the write order
         * field by field.
         */
        override fun createFromParcel(parcel: Parcel): StoreTagBean {
            return StoreTagBean(
                if (parcel.readInt() != 0) {
                    parcel.readLong()
                } else null,
                parcel.readString(),
                if (parcel.readInt() != 0) {
                    parcel.readLong()
                } else null,
                parcel.readString(),
                if (parcel.readInt() != 0) {
                    parcel.readLong()
                } else null,
                if (parcel.readInt() != 0) {
                    val list = ArrayList<StoreTagBean?>()
                    // This count says how many element entries follow, each beginning with its own
                    // presence flag.
                    var size = parcel.readInt()
                    while (size != 0) {
                        if (parcel.readInt() != 0) {
                            // The recursive call consumes every field of the nested tag before the
                            // loop reads the next element's flag.
                            list.add(createFromParcel(parcel))
                        } else {
                            list.add(null)
                        }
                        size--
                    }
                    list
                } else null,
                if (parcel.readInt() != 0) {
                    val list = ArrayList<StoreTagBean?>()
                    var size = parcel.readInt()
                    while (size != 0) {
                        if (parcel.readInt() != 0) {
                            list.add(createFromParcel(parcel))
                        } else {
                            list.add(null)
                        }
                        size--
                    }
                    list
                } else null
            )
        }

        override fun newArray(size: Int): Array<StoreTagBean?> {
            return arrayOfNulls(size)
        }
    }
}
