/*
 * Pairs one evaluation image string with the order number it belongs to.
 */
package com.telvelia.install.task.data.req

data class UploadEvaluationImgReq(
    val evaluationImg : String,
    val orderNo : String,
)
