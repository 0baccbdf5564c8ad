/*
 * Holds one task awaiting acceptance and implements Parcelable so it can travel through a Parcel.
 * The secondary constructor reads fields in exactly the order writeToParcel writes them, and
 * CREATOR rebuilds instances through that constructor.
 */
package com.telvelia.install.task.data.res

import android.os.Parcel
import android.os.Parcelable

/**
 * Every field has a default, so an instance can be built without passing any argument.
 */
data class TaskWaitAcceptedItemRes(
    val id: Int = -1,
    val orderNo: String = "",
    val sourceNo: String = "",
    val orderStatus: Int = -1,
    val orderType: Int = -1,
    val province: String = "",
    val city: String = "",
    val district: String = "",
    val address: String = "",
    val appointmentDate: String = "",
    val userName: String = "",
    val userTel: String = "",
    val productName: String = "",
    val orderIncome: String = "",
    val remark: String = ""
) : Parcelable {
    /**
     * Reads must mirror writeToParcel one for one: ints at positions 1, 4 and 5 and strings
     * elsewhere. Reordering either side shifts every later field. A null string read in becomes an
     * empty string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(orderNo)
        parcel.writeString(sourceNo)
        parcel.writeInt(orderStatus)
        parcel.writeInt(orderType)
        parcel.writeString(province)
        parcel.writeString(city)
        parcel.writeString(district)
        parcel.writeString(address)
        parcel.writeString(appointmentDate)
        parcel.writeString(userName)
        parcel.writeString(userTel)
        parcel.writeString(productName)
        parcel.writeString(orderIncome)
        parcel.writeString(remark)
    }

    /**
     * Zero, because the object carries no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the platform's Parcelable lookup finds it; newArray returns an array of
     * nulls for the caller to fill.
     */
    companion object CREATOR : Parcelable.Creator<TaskWaitAcceptedItemRes> {
        override fun createFromParcel(parcel: Parcel): TaskWaitAcceptedItemRes {
            return TaskWaitAcceptedItemRes(parcel)
        }

        override fun newArray(size: Int): Array<TaskWaitAcceptedItemRes?> {
            return arrayOfNulls(size)
        }
    }
}
