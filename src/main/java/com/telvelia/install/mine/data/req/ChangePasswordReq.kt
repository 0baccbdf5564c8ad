/*
 * Holds the current password alongside the new password to set.
 */
package com.telvelia.install.mine.data.req

data class ChangePasswordReq(
        val oldPassword : String,
        val password : String
)
