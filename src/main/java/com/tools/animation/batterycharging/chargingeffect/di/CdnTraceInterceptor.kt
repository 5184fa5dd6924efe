/*
 * Wraps each OkHttp call in a Firebase Performance trace. The trace is tagged with whether the
 * response carried an X-CDN header, that header's value, and the X-Cache value, with Na recorded
 * when a header is absent.
 */
package com.tools.animation.batterycharging.chargingeffect.di

import android.util.Log
import com.google.firebase.perf.metrics.Trace
import okhttp3.Interceptor
import okhttp3.Response
import perf.TraceFactory
import startup.StartupMarker

class CdnTraceInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {

        StartupMarker.markStart()

        val trace: Trace = TraceFactory.createTrace()
        // The trace starts before proceed, so its duration covers the whole exchange below this
        // interceptor.
        trace.start()
        val response = chain.proceed(chain.request())

        var isUseCdn = false
        var cacheStatus = "Na"
        var cdnName = "Na"

        val headers = response.headers
        // Names compare in any case, so "x-cache" matches too. Repeated headers keep their
        // last value.
        headers.map {
            if (it.first.equals("X-Cache", ignoreCase = true)) {
                cacheStatus = it.second
            }

            if (it.first.equals("X-CDN", ignoreCase = true)) {
                isUseCdn = true

                cdnName = it.second
            }
        }

        // is_use_cdn is true only when an X-CDN header was present, even if its value is empty.
        trace.putAttribute("is_use_cdn", isUseCdn.toString())
        trace.putAttribute("cache_status", cacheStatus)
        trace.putAttribute("cdn_name", cdnName)

        trace.stop()

        Log.d("OkHttpDns", "GlideModuleOkHttp -> registerComponents: isUseCdn: $isUseCdn, cacheStatus: $cacheStatus, cdnName: $cdnName")

        return response
    }
}
