/*
 * Carries a phone number and a type string for a captcha request.
 */
package com.telvelia.install.login.data.req

data class GetCaptchaReq(val phoneNumber: String,
                         val type:String)
