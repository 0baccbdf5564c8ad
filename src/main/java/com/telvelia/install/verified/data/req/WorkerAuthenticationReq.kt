/*
 * Holds the name, ID number and three photo strings for worker authentication.
 */
package com.telvelia.install.verified.data.req

data class WorkerAuthenticationReq(
    val name: String,
    val idCardCode: String,
    val idCardPhotoFront: String,
    val idCardPhotoBack: String,
    val userIdCardPhoto: String
)
