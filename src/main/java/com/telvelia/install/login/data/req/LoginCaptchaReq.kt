/*
 * Pairs a phone number with a verification code for captcha login.
 */
package com.telvelia.install.login.data.req

data class LoginCaptchaReq (val phoneNumber: String,
                            val code: String)
