package com.telvelia.basearch.data.res

/**
 * api返回类型根转换
 */
open class RootResponseListDataEntity<T> : RootResponseDataEntity<List<T>?>() {
}
