/*
 * Holds one measurement record and moves it through a Parcel. writeToParcel writes ten strings,
 * with the int floor after the third, and then the thirteen flags as ints. The Parcel constructor
 * reads the same sequence back, so the two must always change together. Default values let a
 * record be built with any of its fields left out.
 */
package com.telvelia.install.task.data.res

import android.os.Parcel
import android.os.Parcelable

/**
 * The measure data of one goods number, passed to the goods detail page under "measureInfo".
 * images is one bracketed string, e.g. "[a.jpg, b.jpg]".
 */
data class MeasureInfoRes(
    val openingTail: String = "",
    val openingWide: String = "",
    val wallThick: String = "",
    val floor: Int = 0,
    val remark: String = "",
    val orientation: String = "",
    val doorOpenWay: String = "",
    val installType: String = "",
    val model: String = "",
    val doorOrientation: String = "",
    val images: String = "",
    val hasElevator: Boolean = false,
    val extra: Boolean = false,
    val hasSocket: Boolean = false,
    val hole: Boolean = false,
    val pvc: Boolean = false,
    val needTear: Boolean = false,
    val hasCover: Boolean = false,
    val needCut: Boolean = false,
    val needBeatWall: Boolean = false,
    val needRendering: Boolean = false,
    val needCustomizationCover: Boolean = false,
    val isOpenLine: Boolean = false,
    val measureResult: Boolean = false
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them; booleans travel as 1/0 ints.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readInt(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readInt() == 1,
        parcel.readInt() == 1,
        parcel.readInt() == 1,
        parcel.readInt() == 1,
        parcel.readInt() == 1,
        parcel.readInt() == 1,
        parcel.readInt() == 1,
        parcel.readInt() == 1,
        parcel.readInt() == 1,
        parcel.readInt() == 1,
        parcel.readInt() == 1,
        parcel.readInt() == 1,
        parcel.readInt() == 1
    )

    /**
     * This order is the contract with the Parcel constructor: floor goes fourth, between wallThick
     * and remark, and images is the last string.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(openingTail)
        parcel.writeString(openingWide)
        parcel.writeString(wallThick)
        parcel.writeInt(floor)
        parcel.writeString(remark)
        parcel.writeString(orientation)
        parcel.writeString(doorOpenWay)
        parcel.writeString(installType)
        parcel.writeString(model)
        parcel.writeString(doorOrientation)
        parcel.writeString(images)
        // The flags go in declaration order as 1 or 0; the reader treats any value other than 1 as
        // false.
        listOf(
            hasElevator, extra, hasSocket, hole, pvc, needTear, hasCover, needCut, needBeatWall,
            needRendering, needCustomizationCover, isOpenLine, measureResult
        ).forEach { parcel.writeInt(if (it) 1 else 0) }
    }

    /**
     * Zero, since the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so that Java and the platform see the static CREATOR field that Parcelable
     * needs for reading.
     */
    companion object CREATOR : Parcelable.Creator<MeasureInfoRes> {
        /**
         * Delegates to the Parcel constructor, which reads in writeToParcel's order.
         */
        override fun createFromParcel(parcel: Parcel): MeasureInfoRes {
            return MeasureInfoRes(parcel)
        }

        override fun newArray(size: Int): Array<MeasureInfoRes?> {
            return arrayOfNulls(size)
        }
    }
}
