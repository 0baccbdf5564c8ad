/*
 * Gathers an order number, image strings, three Double measurements and many string and integer
 * fields into one data class.
 */
package com.telvelia.install.task.data.req

/**
 * Both the imageList list and the separate images string are stored, and the generated equals,
 * hashCode and copy cover every constructor property, including the Double values.
 */
data class MeasureCompleteReq(
    val orderNo: String,
    val imageList: MutableList<String>,
    val openingTail: Double,
    val openingWide: Double,
    val wallThick: Double,
    val doorOrientation: String,
    val doorOpenWay: String,
    val images: String,
    val needTear: Int,
    val hasCover: Int,
    val hasElevator: Int,
    val floor: Int,
    val needCut: Int,
    val needBeatWall: Int,
    val needRendering: Int,
    val needCustomizationCover: Int,
    val isBattery: Int,
    val isOpenLine: Int,
    val hasPower: Int,

    val remark: String,
    val installType: String,
    val model: String,
    val orientation: String,
    val extra: Int,
    val hasSocket: Int,
    val hole: Int,
    val pvc: Int,
    val measureResult: Int,
)
