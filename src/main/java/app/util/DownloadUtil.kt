/*
 * Starts one file download and reports its end through plain callbacks. downloadFile builds an
 * oa.d_2 configuration around an HTTP downloader from createHttpClient, picks a target path from
 * the file name's extension, gives a request to fetch.c, and attaches a DownloadListener carrying
 * onCompleted and onError. createHttpClient optionally installs the shared OkHttpDns and adds an
 * interceptor that copies CDN and cache headers into a performance trace. An exception thrown
 * while setting up is caught and printed, so neither callback fires for it.
 */
package app.util

import android.content.Context
import android.os.Environment
import android.util.Log
import config.RemoteConfigHelper
import com.tools.animation.batterycharging.chargingeffect.dns.OkHttpDns
import ki.AppLog
import okhttp3.Response
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import java.io.File

object DownloadUtil {
    /**
     * Returns nothing; the caller learns the outcome only through onCompleted or onError, which
     * DownloadListener invokes.
     */
    fun downloadFile(
        url: String,
        downloadFileName: String,
        context: Context,
        onCompleted: () -> Unit,
        onError: () -> Unit,
    ) {
        try {
            // The library objects get applicationContext, while the .mp4 branch still passes the
            // original context to StoragePaths.
            val appContext = context.applicationContext
            val logger = xa.b.b
            val globalNetworkType = xa.b.a
            val fileTempDir = ya.f_2.k(appContext)
            val storageResolver = ya.b(appContext, fileTempDir)
            val prioritySort = oa.k_2.ASC
            // Each call builds a fresh client, so RemoteConfigHelper.isDnsEnabled is read again
            // for every download.
            val httpDownloader = ab.a_2(createHttpClient())
            // The namespace replaces the logger's default tag
            if (logger is ya.g_2) {
                logger.a = false
                // The tag is replaced only while it still equals "fetch2", so any other tag
                // already on the logger is kept.
                if (logger.b == "fetch2") {
                    logger.b = "LibGlobalFetchLib"
                }
            } else {
                logger.a = false
            }
            // The namespace string here matches the tag written to the logger above, and
            // httpDownloader wraps the client from createHttpClient.
            val fetchConfig =
                oa.d_2(
                    appContext,
                    "LibGlobalFetchLib",
                    3,
                    2000L,
                    httpDownloader,
                    1,
                    logger,
                    true,
                    true,
                    globalNetworkType,
                    true,
                    storageResolver,
                    prioritySort,
                    300000L,
                    true,
                    -1,
                    true,
                )
            val fetch = oa.c_2.a_2.a(fetchConfig)

            AppLog.logger.log("downLoadFileWithFetch: $url ----- $downloadFileName")
            // Matching is case-sensitive. Every name except one ending in .mp4 goes to
            // Pictures/battery_charging, so "a.PNG" lands there through the else branch. The .mp4
            // directory comes from StoragePaths, which creates it.
            val file: File =
                if (downloadFileName.endsWith(".png")) {
                    // The png, jpg, jpeg and fallback branches build the same directory, and
                    // mkdirs runs only when it is missing.
                    val dirPath =
                        "${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)}/battery_charging"
                    val dir = File(dirPath)
                    if (!dir.exists()) {
                        dir.mkdirs()
                    }
                    // Example: "wave.png" gives the path <Pictures>/battery_charging/wave.png.
                    File(dirPath, downloadFileName)
                } else if (downloadFileName.endsWith(".jpg")) {
                    val dirPath =
                        "${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)}/battery_charging"
                    val dir = File(dirPath)
                    if (!dir.exists()) {
                        dir.mkdirs()
                    }
                    File(dirPath, downloadFileName)
                } else if (downloadFileName.endsWith(".jpeg")) {
                    val dirPath =
                        "${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)}/battery_charging"
                    val dir = File(dirPath)
                    if (!dir.exists()) {
                        dir.mkdirs()
                    }
                    File(dirPath, downloadFileName)
                } else if (downloadFileName.endsWith(".mp4")) {
                    val dirPath = storage.StoragePaths.getVideoDirectory(context)
                    File(dirPath, downloadFileName)
                } else {
                    val dirPath =
                        "${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)}/battery_charging"
                    val dir = File(dirPath)
                    if (!dir.exists()) {
                        dir.mkdirs()
                    }
                    File(dirPath, downloadFileName)
                }

            // The request gets the full absolute path of the chosen file, not just its name.
            val fetchRequest = oa.l_2(url, file.path)
            // Both lambdas passed to fetch.c are empty, so the outcome is observed only through
            // the listener attached next.
            fetch.c(
                fetchRequest,
                { },
                { },
            )
            // A new listener is made on each call. It holds fetch so it can pass itself to fetch.b
            // once an outcome arrives.
            val fetchListener = DownloadListener(onCompleted, fetch, onError)
            fetch.a(fetchListener)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Custom DNS is used only when RemoteConfigHelper enables it. One OkHttpDns instance is created
     * lazily and shared across calls, and its logger is reassigned on each call.
     */
    fun createHttpClient(): OkHttpClient =
        with(receiver = OkHttpClient.Builder()) {
            if (RemoteConfigHelper.isDnsEnabled()) {
                if (OkHttpDns.instance == null) {
                    OkHttpDns.instance = OkHttpDns()
                }
                val dns = OkHttpDns.instance as OkHttpDns
                dns.logger = OkHttpLogger
                this.dns(dns)
            }
            // Records CDN and cache headers of every response in a performance trace
            this.interceptors().add(
                object : Interceptor {
                    // Runs for every request made through this client. The trace starts before
                    // proceed and stops after the headers are read, so it spans the whole
                    // exchange.
                    override fun intercept(chain: Interceptor.Chain): Response {
                        startup.StartupMarker.markStart()
                        val trace = perf.TraceFactory.createTrace()
                        trace.start()
                        val response = chain.proceed(chain.request())
                        var isUseCdn = false
                        var cacheStatus = "Na"
                        var cdnName = "Na"
                        // Header names match ignoring case, and a repeated header keeps its last
                        // value. Example: "X-Cache: HIT" and "x-cdn: edge1" give cache_status HIT,
                        // is_use_cdn true and cdn_name edge1. With neither header present, the
                        // values are false, Na and Na.
                        for ((name, value) in response.headers) {
                            if (name.equals("X-Cache", ignoreCase = true)) {
                                cacheStatus = value
                            }
                            if (name.equals("X-CDN", ignoreCase = true)) {
                                isUseCdn = true
                                cdnName = value
                            }
                        }
                        trace.putAttribute("is_use_cdn", isUseCdn.toString())
                        trace.putAttribute("cache_status", cacheStatus)
                        trace.putAttribute("cdn_name", cdnName)
                        trace.stop()
                        Log.d(
                            "OkHttpDns",
                            "ExoPlayer->okhttp -> registerComponents: isUseCdn: $isUseCdn, cacheStatus: $cacheStatus, cdnName: $cdnName",
                        )
                        // The response goes back untouched; the interceptor only reads its
                        // headers.
                        return response
                    }
                },
            )
            this.build()
        }

    /**
     * Set as the OkHttpDns logger. Each message goes to Logcat under the OkHttpDns tag with a
     * "Download->okhttp ->" prefix.
     */
    internal object OkHttpLogger : (String) -> Unit {
        override fun invoke(log: String) {
            Log.d(
                "OkHttpDns",
                "Download->okhttp -> $log",
            )
        }
    }
}
