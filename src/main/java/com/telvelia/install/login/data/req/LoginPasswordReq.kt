/*
 * Pairs a phone number with a password for password login.
 */
package com.telvelia.install.login.data.req

data class LoginPasswordReq (val phoneNumber: String, val password: String)
