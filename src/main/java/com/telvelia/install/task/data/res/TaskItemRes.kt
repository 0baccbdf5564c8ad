/*
 * Carries one order row as a Parcelable so it can travel inside an Intent or Bundle. writeToParcel
 * and the Parcel constructor work as a pair: both handle the seventeen fields in the same
 * sequence, with two ints after orderNo and one int at the end. CREATOR rebuilds each instance
 * through that constructor. A null string read back becomes an empty string, which matches the
 * property defaults.
 */
package com.telvelia.install.task.data.res

import android.os.Parcel
import android.os.Parcelable

/**
 * One in-progress or finished order, as the tasking and history lists return it; passed on to the
 * detail page under "taskInfo".
 */
data class TaskItemRes(
    val id: String = "",
    val orderNo: String = "",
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
    val remark: String = "",
    val goodsNo: String = "",
    val checkTime: String = "",
    val updateTimeNum: Int = 0
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them.
     */
    constructor(parcel: Parcel) : this(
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
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readInt()
    )

    /**
     * Any field added, removed or reordered here must change the same way in the Parcel
     * constructor. Otherwise every later read lands on the wrong field and type.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(orderNo)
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
        parcel.writeString(goodsNo)
        parcel.writeString(checkTime)
        parcel.writeInt(updateTimeNum)
    }

    /**
     * Returns zero because no field is a file descriptor, so no contents flag is set.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so that it is exposed as the static field the Parcelable
     * contract looks up when unmarshalling.
     */
    companion object CREATOR : Parcelable.Creator<TaskItemRes> {
        override fun createFromParcel(parcel: Parcel): TaskItemRes {
            return TaskItemRes(parcel)
        }

        /**
         * Gives an array of nulls of the requested length for the platform to fill when it reads a
         * typed array.
         */
        override fun newArray(size: Int): Array<TaskItemRes?> {
            return arrayOfNulls(size)
        }
    }
}
