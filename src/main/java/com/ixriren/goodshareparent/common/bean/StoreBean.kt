/*
 * StoreBean holds one store record as Gson fills it, where @SerializedName maps the snake_case
 * JSON keys onto the camelCase properties. It turns the raw fields into display values: distance
 * text, rounded score, open or closed label and colour, and the list item type. It also
 * round-trips through an Android Parcel. The secondary constructor must read fields in exactly the
 * order writeToParcel writes them, which is also the order of the primary constructor's
 * parameters. Adding, removing or reordering a field therefore means changing all three places
 * together, or every later field is read from the wrong bytes.
 */
package com.ixriren.goodshareparent.common.bean

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.SerializedName
import com.ixriren.goodshareparent.common.MyApp
import com.ixriren.goodshareparent.common.ext.toOneDecimals
import com.ixriren.goodshareparent.common.ext.toTwoDecimals

/**
 * Every property is nullable and defaults to null, so a JSON object with missing keys still
 * builds. Each derived getter below has to choose a fallback for null.
 */
data class StoreBean(
    var id: Long? = null,
    var uid: Long? = null,
    var name: String? = null,
    @SerializedName("sub_name")
    var subName: String? = null,
    var address: String? = null,
    var location: LocBean? = null,
    var banners: List<String>? = null,
    var bedNumber: Int? = null,
    var businessLicence: String? = null,
    var checkDate: String? = null,
    var checkStatus: Int? = null,
    var doorToDoor: Int? = null,
    var idCardBack: String? = null,
    var idCardFront: String? = null,
    var mainImg: String? = null,
    var nurseNumber: Int? = null,
    var openTime: String? = null,
    var otherLicence: String? = null,
    var ownerIdentityNumber: String? = null,
    var ownerName: String? = null,
    var phone: String? = null,
    var startTime: String? = null,
    var storeDetail: String? = null,
    var storeType: Long? = null,
    @SerializedName("store_state")
    var storeState: Int? = null,
    @SerializedName("store_score")
    var storeScore: Float? = null,
    @SerializedName("sell_number")
    var sellNumber: Int? = null,
    @SerializedName("closed_reason")
    var closedReason: String? = null,
    //关联标签
    var storeTags: List<StoreTagRelationBean?>? = null,
    //基础标签
    var storeTagBases: List<StoreTagBean?>? = null,
    var userInfo: UserBean? = null,

    var storeTypeName: String? = null,

    @SerializedName("distant")
    var distance: Float? = null,

    ) : ParcelableBean(), MultiItemEntity {

    /**
     * A null distance gives fixed text. Otherwise the value is divided by 1000.0 and passed
     * through toTwoDecimals with "km" appended. For example, 1530 becomes 1.53 before formatting.
     */
    val distanceStr: String
        get() = if (distance == null) "未知距离" else {
            "${(distance!! / 1000.0).toTwoDecimals()}km"
        }

    /**
     * A null storeScore yields 0F. Otherwise the score is rounded through toOneDecimals and
     * converted back with toFloat.
     */
    val score: Float
        get() = storeScore?.toOneDecimals()?.toFloat() ?: 0F


    /**
     * Evaluated on each read, so it follows the current storeType. It is 0 when details are shown
     * and 1 when they are not.
     */
    override val itemType: Int get() = if (showDetail()) 0 else 1

    /**
     * Only storeState 2 counts as open. Any other value, including null, is treated as closed.
     */
    val isOpen: Boolean get() = storeState == 2

    /**
     * This returns a colour resource id, not a colour value, so callers must resolve it against
     * resources before use.
     */
    val storeStateColor: Int get() = if (isOpen) com.ixriren.goodshareparent.R.color.store_opening else com.ixriren.goodshareparent.R.color.color_alert

    /**
     * The label uses the same isOpen test as the colour, so the two always agree.
     */
    val storeStateStr: String get() = if (isOpen) "营业中" else "停业中"

    /**
     * Only storeType exactly 1L matches. A null storeType gives false.
     */
    val isOldHome: Boolean get() = storeType == 1L

    /**
     * Chat is always hidden when details are hidden. Otherwise it is shown unless the store's uid
     * equals the logged-in user's id. With no user, user?.id is null, so chat shows for any
     * non-null uid and stays hidden only when uid is also null.
     */
    fun showChat(): Boolean = if (showDetail()) uid != MyApp.instance.user?.id else false

    //类型为 5、6 时不展示详情
    fun showDetail(): Boolean = storeType == null || (storeType != 5L && storeType != 6L)

    /**
     * Each "readInt() != 0" consumes the presence flag that writeToParcel put before a nullable
     * scalar or nested bean. The value is read only when the flag is 1, so a null field takes
     * exactly one int in the parcel.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) parcel.readLong() else null,
        if (parcel.readInt() != 0) parcel.readLong() else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
        ,
        if (parcel.readInt() != 0) LocBean.CREATOR.createFromParcel(parcel) else null,
        parcel.createStringArrayList(),
        if (parcel.readInt() != 0) parcel.readInt() else null
        ,
        parcel.readString()
        ,
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null
        ,
        if (parcel.readInt() != 0) parcel.readInt() else null
        ,
        parcel.readString()
        ,
        parcel.readString()
        ,
        parcel.readString()
        ,
        if (parcel.readInt() != 0) parcel.readInt() else null
        ,
        parcel.readString()
        ,
        parcel.readString(),
        parcel.readString()
        ,
        parcel.readString()
        ,
        parcel.readString()
        ,
        parcel.readString()
        ,
        parcel.readString()
        ,
        if (parcel.readInt() != 0) parcel.readLong() else null
        ,
        if (parcel.readInt() != 0) parcel.readInt() else null
        ,
        if (parcel.readInt() != 0) parcel.readFloat() else null
        ,
        if (parcel.readInt() != 0) parcel.readInt() else null
        ,

        parcel.readString(),
        //关联标签
        if (parcel.readInt() != 0) {
            // The element count follows the list's presence flag. It is read before any element so
            // the ArrayList can be sized up front.
            val size = parcel.readInt()
            ArrayList<StoreTagRelationBean?>(size).apply {
                repeat(size) {
                    // Each element carries its own flag, so null entries inside the list come back
                    // as null at the same position.
                    add(if (parcel.readInt() != 0) StoreTagRelationBean.CREATOR.createFromParcel(parcel) else null)
                }
            }
        } else null,
        //基础标签
        if (parcel.readInt() != 0) {
            val size = parcel.readInt()
            ArrayList<StoreTagBean?>(size).apply {
                repeat(size) {
                    // The base-tag list is decoded the same way as the relation-tag list above,
                    // but with StoreTagBean.CREATOR.
                    add(if (parcel.readInt() != 0) StoreTagBean.CREATOR.createFromParcel(parcel) else null)
                }
            }
        } else null,
        if (parcel.readInt() != 0) UserBean.CREATOR.createFromParcel(parcel) else null,
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readFloat() else null
        ) {

    }

    /**
     * The incoming flags are not forwarded. Nested beans are written with flags 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {

        // The pattern writes 1 then the value, or just 0 when null. The constructor relies on this
        // to tell a null from a stored value, since a bare writeLong cannot express null.
        if(id!=null){
            parcel.writeInt(1)
            parcel.writeLong(id!!)
        }else{
            parcel.writeInt(0)
        }

        if(uid!=null){
            parcel.writeInt(1)
            parcel.writeLong(uid!!)
        }else{
            parcel.writeInt(0)
        }

        parcel.writeString(name)

        parcel.writeString(subName)

        parcel.writeString(address)

        if(location!=null){
            parcel.writeInt(1)
            location!!.writeToParcel(parcel,0)
        }else{
            parcel.writeInt(0)
        }

        // Unlike the other fields, banners gets no presence flag here. Null handling is left to
        // writeStringList and its reader createStringArrayList.
        parcel.writeStringList(banners)

        if(bedNumber!=null){
            parcel.writeInt(1)
            parcel.writeInt(bedNumber!!)
        }else{
            parcel.writeInt(0)
        }

        parcel.writeString(businessLicence)

        parcel.writeString(checkDate)

        if(checkStatus!=null){
            parcel.writeInt(1)
            parcel.writeInt(checkStatus!!)
        }else{
            parcel.writeInt(0)
        }

        if(doorToDoor!=null){
            parcel.writeInt(1)
            parcel.writeInt(doorToDoor!!)
        }else{
            parcel.writeInt(0)
        }

        parcel.writeString(idCardBack)

        parcel.writeString(idCardFront)

        parcel.writeString(mainImg)

        if(nurseNumber!=null){
            parcel.writeInt(1)
            parcel.writeInt(nurseNumber!!)
        }else{
            parcel.writeInt(0)
        }

        parcel.writeString(openTime)

        parcel.writeString(otherLicence)

        parcel.writeString(ownerIdentityNumber)

        parcel.writeString(ownerName)

        parcel.writeString(phone)

        parcel.writeString(startTime)

        parcel.writeString(storeDetail)

        if(storeType!=null){
            parcel.writeInt(1)
            parcel.writeLong(storeType!!)
        }else{
            parcel.writeInt(0)
        }

        if(storeState!=null){
            parcel.writeInt(1)
            parcel.writeInt(storeState!!)
        }else{
            parcel.writeInt(0)
        }

        if(storeScore!=null){
            parcel.writeInt(1)
            parcel.writeFloat(storeScore!!)
        }else{
            parcel.writeInt(0)
        }

        if(sellNumber!=null){
            parcel.writeInt(1)
            parcel.writeInt(sellNumber!!)
        }else{
            parcel.writeInt(0)
        }

        parcel.writeString(closedReason)

        //关联标签
        if(storeTags!=null){
            parcel.writeInt(1)
            // The size must come right after the flag of 1 and before the elements, matching the
            // read at construction. A list of size 0 writes 1 followed by 0 and comes back as an
            // empty list, not null.
            parcel.writeInt(storeTags!!.size)
            storeTags!!.forEach {storeTag->
                if(storeTag!=null){
                    parcel.writeInt(1)
                    storeTag.writeToParcel(parcel,0)
                }else{
                    parcel.writeInt(0)
                }
            }
        }else{
            parcel.writeInt(0)
        }
        //基础标签
        if(storeTagBases!=null){
            parcel.writeInt(1)
            parcel.writeInt(storeTagBases!!.size)
            // Elements are written through their own writeToParcel. Their layout must match what
            // StoreTagBean.CREATOR reads.
            storeTagBases!!.forEach {storeTag->
                if(storeTag!=null){
                    parcel.writeInt(1)
                    storeTag.writeToParcel(parcel,0)
                }else{
                    parcel.writeInt(0)
                }
            }
        }else{
            parcel.writeInt(0)
        }

        if(userInfo!=null){
            parcel.writeInt(1)
            userInfo!!.writeToParcel(parcel,0)
        }else{
            parcel.writeInt(0)
        }

        parcel.writeString(storeTypeName)

        // distance is written last, so it is also the last value the constructor reads.
        if(distance!=null){
            parcel.writeInt(1)
            parcel.writeFloat(distance!!)
        }else{
            parcel.writeInt(0)
        }

    }

    /**
     * Android looks up a static CREATOR field to rebuild Parcelables, and the named companion
     * object provides it. newArray returns an array filled with nulls for the framework to
     * populate.
     */
    companion object CREATOR : Parcelable.Creator<StoreBean> {
        override fun createFromParcel(parcel: Parcel): StoreBean {
            return StoreBean(parcel)
        }

        override fun newArray(size: Int): Array<StoreBean?> {
            return arrayOfNulls(size)
        }
    }
}
