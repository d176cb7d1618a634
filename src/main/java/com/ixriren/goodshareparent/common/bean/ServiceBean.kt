/*
 * Describes a service item that Gson parses and Android passes between components as a Parcelable.
 * Two derived properties give a display price and a sales label. writeToParcel and
 * Creator.createFromParcel must agree on field order. Strings are written directly, while each
 * nullable Int is preceded by a 1/0 presence flag so that null survives the round trip.
 */
package com.ixriren.goodshareparent.common.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ServiceBean(
        val id: String? = null,//	String	ID号
        var name: String? = null,//	String	商品
        @SerializedName("sub_name") var subName: String? = null,//	String	副标题
        var price: String? = null,//	String	商品价格
        var pic: String? = null,//	String	商品图片
        var detail: String? = null,//	String	商品描述
        var state: Int? = null,
        @SerializedName("purchase_notes") var purchaseNotes: String? = null,//	String	采购须知
        var uid: String? = null,//	String		用户ID号（商家）
        @SerializedName("store_id") var storeId: String? = null,//	String	门店ID
        @SerializedName("price_type") var priceType: Int? = null,//	Int	价格类型
        @SerializedName("discount_price") var discountPrice: String? = null,//	String	优惠价格
        @SerializedName("sell_count") var sellCount: Int? = null//	Int	销量
) : ParcelableBean() {
    /**
     * Prefers the discount price, then the list price, else "0"; for example, a null discountPrice
     * and a price of "25" give "25".
     */
    val realPrice: String
        get() = discountPrice ?: price ?: "0"

    /**
     * The label reads 销量：N, and a null count shows as 0.
     */
    val sellNumber: String
        get() = "销量：${sellCount ?: 0}"

    /**
     * The write order here is what Creator reads back, so adding or moving a field means changing
     * both in step.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(subName)
        parcel.writeString(price)
        parcel.writeString(pic)
        parcel.writeString(detail)
        // Writes flag 1 followed by the value, or flag 0 alone when state is null; priceType and
        // sellCount follow the same pattern.
        state?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(purchaseNotes)
        parcel.writeString(uid)
        parcel.writeString(storeId)

        priceType?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)

        parcel.writeString(discountPrice)

        sellCount?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
    }

    /**
     * Reads each value in the exact order writeToParcel wrote it and passes them positionally to
     * the constructor.
     */
    class Creator : Parcelable.Creator<ServiceBean> {
        override fun createFromParcel(parcel: Parcel): ServiceBean {
            return ServiceBean(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readInt() else null)
        }

        override fun newArray(size: Int): Array<ServiceBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ServiceBean> = Creator()
    }

}
