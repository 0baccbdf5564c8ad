/*
 * Carries an order number together with a list of image strings.
 */
package com.telvelia.install.task.data.req

data class RepairCompleteReq (
    val orderNo : String,   // 订单id
    val imageList : List<String>,  // 上传的图片
)
