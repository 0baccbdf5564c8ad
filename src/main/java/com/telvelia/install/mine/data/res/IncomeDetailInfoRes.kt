/*
 * Holds one order's income details, including nested item entries, and makes it passable through
 * an Android Parcel. The Parcel constructor reads fields in exactly the order writeToParcel writes
 * them, and CREATOR hands that constructor to the framework. Reordering one side without the other
 * misaligns every later field.
 */
package com.telvelia.install.mine.data.res

import android.os.Parcel
import android.os.Parcelable

data class IncomeDetailInfoRes(
        //订单编号
        val orderNo: String,

        val userName: String,

        //用户手机号码
        val userTel: String,

        //省
        val province: String,

        //市
        val city: String,

        //区
        val district: String,

        //用户地址
        val address: String,

        val orderType: Int = -1,

        //订单备注
        val remarks: String,

        //实际金额
        val realMoney: String,

        //原始价格
        val originalMoney: String,

        //订单状态
        val orderStatus: Int,

        val listOrderIncomeDetail: List<IncomeItemDetailInfoRes>,

        //计算的日期
        val calculateDate: String,

        //审核时间
        val checkTime: String,
) : Parcelable {
    /**
     * Null strings or a null item list read back become empty values, keeping every property
     * non-null; orderType takes the written int, not its -1 default.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readInt(),
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readInt(),
            parcel.createTypedArrayList(IncomeItemDetailInfoRes.CREATOR) ?: ArrayList(),
            parcel.readString() ?: "",
            parcel.readString() ?: ""
    ) {
    }

    /**
     * Writes 15 values in declaration order, each matching the read at the same position in the
     * Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderNo)
        parcel.writeString(userName)
        parcel.writeString(userTel)
        parcel.writeString(province)
        parcel.writeString(city)
        parcel.writeString(district)
        parcel.writeString(address)
        parcel.writeInt(orderType)
        parcel.writeString(remarks)
        parcel.writeString(realMoney)
        parcel.writeString(originalMoney)
        parcel.writeInt(orderStatus)
        // A typed list, so createTypedArrayList with the item CREATOR can rebuild it.
        parcel.writeTypedList(listOrderIncomeDetail)
        parcel.writeString(calculateDate)
        parcel.writeString(checkTime)
    }

    /**
     * Zero, because no special contents such as file descriptors are flagged.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android's Parcelable lookup finds the field it requires.
     */
    companion object CREATOR : Parcelable.Creator<IncomeDetailInfoRes> {
        override fun createFromParcel(parcel: Parcel): IncomeDetailInfoRes {
            return IncomeDetailInfoRes(parcel)
        }

        /**
         * Returns a null-filled array of the requested size.
         */
        override fun newArray(size: Int): Array<IncomeDetailInfoRes?> {
            return arrayOfNulls(size)
        }
    }
}
