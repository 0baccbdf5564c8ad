/*
 * Groups uid, phone and authCode into one request object compared by value.
 */
package com.telvelia.install.login.data.req

data class LoginAuthReq (val uid:String, val phone:String, val authCode:String)
