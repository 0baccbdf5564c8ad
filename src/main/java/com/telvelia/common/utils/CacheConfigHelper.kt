package com.telvelia.common.utils

import android.content.Context
import d.e.a.a.a
import d.e.a.a.b

object CacheConfigHelper {
    fun configure(context: Context, builder: f.d0.b) {
        val ccBuilder = b.a(context)
        ccBuilder.b(a(context))
        // Long.MAX_VALUE is the largest value this parameter can hold.
        ccBuilder.c(Long.MAX_VALUE)
        builder.a(ccBuilder.a())
    }
}
