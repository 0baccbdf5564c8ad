/*
 * Pairs an order number with an appointment date kept as a string.
 */
package com.telvelia.install.task.data.req

data class UpdateAppointmentDateReq(
    val orderNo : String,
    val appointmentDate : String, //预约时间
)
