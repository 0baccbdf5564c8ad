package com.telvelia.basearch.data.res

/**
 * api返回类型根转换
 */
open class RootResponseEntity(
    val code: Int = 0,//返回code
    val msg: String = ""//返回消息
) {
}
