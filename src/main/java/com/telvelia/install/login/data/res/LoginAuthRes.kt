/*
 * Payload of both login endpoints: user identity, session token and verification status.
 */
package com.telvelia.install.login.data.res

data class LoginAuthRes(
    val uid: String,
    val name: String,
    val phoneNumber: String,
    val token: String,
    val verifyStatus: Int
)
