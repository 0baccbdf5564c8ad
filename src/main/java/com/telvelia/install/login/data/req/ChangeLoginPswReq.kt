/*
 * Holds the phone number, code and new login password for a password change.
 */
package com.telvelia.install.login.data.req

data class ChangeLoginPswReq(
    val phoneNumber: String,
    val code: String,
    val loginPassword: String,
)
