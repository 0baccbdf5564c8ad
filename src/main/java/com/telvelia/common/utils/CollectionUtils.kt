package com.telvelia.common.utils

/**
 * @return 当集合不为空时返回true , 否则返回false
 */
inline val  <T> Collection<T>?.isNotEmpty :Boolean
    get()= !isNullOrEmpty()
