/*
 * Runs a real Glide load through the model loader that the app's Glide module registers for
 * GlideUrl, against a MockWebServer. fetch builds the load data for one URL, starts the fetcher,
 * and blocks on a latch until the data is ready or the load fails. After each fetch the test reads
 * the attributes of the last trace recorded by TraceFactory, and at the end it checks the debug
 * log written by the app's DNS lookup.
 */
package com.tools.animation.batterycharging.chargingeffect.di

import android.util.Log
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.Options
import config.RemoteConfigHelper
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import perf.TraceFactory
import java.io.InputStream
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class GlideModuleOkHttpTest {
    private val server = MockWebServer()

    @After
    fun stop() = server.shutdown()

    private fun fetch(path: String): String {
        val glide = Glide.get(RuntimeEnvironment.getApplication())
        // The host is replaced with "localhost" so the name must go through DNS resolution, which
        // is what the OkHttpDns log line at the end records.
        val url = GlideUrl(server.url(path).newBuilder().host("localhost").build().toString())
        // The first loader registered for GlideUrl is used, so the test goes through whatever the
        // app's module put first in Glide's registry.
        val fetcher = glide.registry.getModelLoaders(url).first().buildLoadData(url, 1, 1, Options())!!.fetcher
        val done = CountDownLatch(1)
        var body = ""
        fetcher.loadData(Priority.NORMAL, object : DataFetcher.DataCallback<Any> {
            override fun onDataReady(data: Any?) {
                // The stream is read inside the callback, before the latch is released, so the
                // body is complete when fetch returns.
                body = (data as InputStream).reader().readText(); done.countDown()
            }
            // A failure also releases the latch, so fetch returns an empty body instead of waiting
            // out the full 10 seconds.
            override fun onLoadFailed(e: Exception) = done.countDown()
        })
        assertTrue(done.await(10, TimeUnit.SECONDS))
        return body
    }

    @Test
    fun glideLoadsThroughTheTracedClientAndTheAppDns() {
        // The remote config default turns on the app DNS, so the lookup log below is written.
        RemoteConfigHelper.remoteConfig.setDefaults(mapOf("use_okhttp_dns" to true))
        // A null stream stops ShadowLog from printing to stdout, while getLogsForTag still sees
        // the entries.
        ShadowLog.stream = null
        // The three responses are served in order, one per fetch.
        server.enqueue(MockResponse().setBody("img").addHeader("X-Cache", "HIT").addHeader("X-CDN", "edge"))
        server.enqueue(MockResponse().setBody("plain"))
        server.enqueue(MockResponse().setBody("h2").addHeader("x-cache", "MISS").addHeader("x-cdn", "edge"))

        assertEquals("img", fetch("/a.png"))
        assertEquals(mapOf("is_use_cdn" to "true", "cache_status" to "HIT", "cdn_name" to "edge"), TraceFactory.lastTrace!!.attributes)
        assertEquals("plain", fetch("/b.png"))
        // Without the cache and CDN headers, is_use_cdn is "false" and the other two attributes
        // fall back to "Na".
        assertEquals(mapOf("is_use_cdn" to "false", "cache_status" to "Na", "cdn_name" to "Na"), TraceFactory.lastTrace!!.attributes)
        fetch("/c.png")
        // Header names are matched without regard to case, so lowercase x-cache and x-cdn give the
        // same attributes as the uppercase ones.
        assertEquals(mapOf("is_use_cdn" to "true", "cache_status" to "MISS", "cdn_name" to "edge"), TraceFactory.lastTrace!!.attributes)
        assertTrue(ShadowLog.getLogsForTag("OkHttpDns").any { it.type == Log.DEBUG && it.msg == "GlideModuleOkHttp -> lookup: localhost" })
    }
}
