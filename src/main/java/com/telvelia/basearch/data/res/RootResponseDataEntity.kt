package com.telvelia.basearch.data.res

/**
 * api返回类型根转换
 */
open class RootResponseDataEntity<T>(
    val data: T? = null
) : RootResponseEntity() {
}
