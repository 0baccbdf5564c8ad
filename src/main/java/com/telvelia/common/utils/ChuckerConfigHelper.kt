/*
 * Attaches a Chucker interceptor, with its own collector, to the OkHttp builder passed in, so
 * calls made by any client built from that builder are recorded by that library.
 */
package com.telvelia.common.utils

import android.content.Context
import com.chuckerteam.chucker.api.ChuckerCollector
import com.chuckerteam.chucker.api.ChuckerInterceptor
import okhttp3.OkHttpClient

object ChuckerConfigHelper {
    fun configure(context: Context, builder: OkHttpClient.Builder) {
        val chuckerBuilder = ChuckerInterceptor.Builder(context)
        chuckerBuilder.collector(ChuckerCollector(context))
        // Long.MAX_VALUE is the largest value this parameter can hold.
        chuckerBuilder.maxContentLength(Long.MAX_VALUE)
        builder.addInterceptor(chuckerBuilder.build())
    }
}
