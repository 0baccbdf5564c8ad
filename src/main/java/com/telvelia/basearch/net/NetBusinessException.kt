/*
 * Business-level error with a numeric code and an optional message.
 */
package com.telvelia.basearch.net

class NetBusinessException(val code: Int, val msg: String = "") :
        Throwable("net:${msg}:${code}")
