package com.jalnedor.app.arc.utils.ext

/**
 * 未初始化标记
 */
internal object UninitializedValue
