/*
 * Holds the phone number, code and login password for registration; equality compares all three.
 */
package com.telvelia.install.login.data.req

data class RegisterReq(
    val phoneNumber: String,
    val code: String,
    val loginPassword: String
)
