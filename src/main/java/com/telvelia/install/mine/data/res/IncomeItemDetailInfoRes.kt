/*
 * Carries one fee name and its amount across a Parcel. writeToParcel writes the two strings, and
 * the Parcel constructor reads them back in the same order.
 */
package com.telvelia.install.mine.data.res

import android.os.Parcel
import android.os.Parcelable

/**
 * One fee line of a bill; it travels inside IncomeDetailInfoRes's parcel.
 */
data class IncomeItemDetailInfoRes(
        //费用名称
        val detailName: String,
        //金额
        val money: String
) : Parcelable {
    /**
     * A null read from the parcel becomes an empty string, so neither field is null after
     * unparcelling.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString() ?: "",
            parcel.readString() ?: ""
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(detailName)
        parcel.writeString(money)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IncomeItemDetailInfoRes> {
        override fun createFromParcel(parcel: Parcel): IncomeItemDetailInfoRes {
            return IncomeItemDetailInfoRes(parcel)
        }

        override fun newArray(size: Int): Array<IncomeItemDetailInfoRes?> {
            return arrayOfNulls(size)
        }
    }
}
