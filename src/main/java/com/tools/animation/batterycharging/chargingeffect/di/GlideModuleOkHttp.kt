/*
 * Makes Glide fetch GlideUrl images through an OkHttp client built here. The client has optional
 * custom DNS, fixed timeouts and the CDN trace interceptor.
 */
package com.tools.animation.batterycharging.chargingeffect.di

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule
import com.tools.animation.batterycharging.chargingeffect.dns.OkHttpDns
import config.RemoteConfigHelper
import okhttp3.OkHttpClient
import java.io.InputStream
import java.util.concurrent.TimeUnit

/**
 * Custom GlideModule using OkHttp
 * */
@GlideModule
class GlideModuleOkHttp : AppGlideModule() {
    override fun registerComponents(
        context: Context,
        glide: Glide,
        registry: Registry
    ) {
        val okHttpClient = OkHttpClient.Builder().apply {
            if (RemoteConfigHelper.isDnsEnabled()) {
                // One shared OkHttpDns is created on first use and then reused, but its logger is
                // set again on every registration.
                if (OkHttpDns.instance == null) {
                    OkHttpDns.instance = OkHttpDns()
                }
                val okHttpDns = OkHttpDns.instance as OkHttpDns
                okHttpDns.logger = GlideLogAction
                dns(okHttpDns)
            }

            // Connect and read each get 15 seconds. The 20-second call timeout caps the entire
            // call, including any redirects and retries.
            connectTimeout(15, TimeUnit.SECONDS)
            readTimeout(15, TimeUnit.SECONDS)
            callTimeout(20, TimeUnit.SECONDS)

            addInterceptor(CdnTraceInterceptor())
        }.build()


        // replace drops Glide's default loaders from GlideUrl to InputStream, so every such load
        // goes through this client.
        registry.replace(
            GlideUrl::class.java,
            InputStream::class.java,
            OkHttpUrlLoader.Factory(okHttpClient)
        )
    }
}
