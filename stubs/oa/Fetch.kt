// Stand-in for the Fetch download library's public types (Fetch is not served): requests, settings, listener and the download manager's interface.
package oa

/** A download, as handed to every listener callback. */
interface a_2

/** What went wrong with a download. */
enum class b { INVALID_URL, HTTP_ERROR, IO_ERROR }

/** Which networks downloads may use; stored, not enforced. */
enum class e { ALL, WIFI_ONLY, UNMETERED }

/** The order of queued downloads; the stand-in runs them in the order they are enqueued. */
enum class k_2 { ASC, DESC }

/** A request: the URL and the absolute path of the file to write. */
class l_2(val url: String, val file: String)

/** The download manager's settings. */
class d_2(
    val context: android.content.Context,
    val namespace: String,
    val concurrentLimit: Int,
    val progressIntervalMs: Long,
    val httpDownloader: ab.a_2,
    val networkTypeCode: Int,
    val logger: ya.g_2,
    val autoStart: Boolean,
    val retryOnNetworkGain: Boolean,
    val defaultType: e,
    val fileExistChecks: Boolean,
    val storageResolver: ya.b,
    val prioritySort: k_2,
    val activeDownloadsCheckIntervalMs: Long,
    val createFileOnEnqueue: Boolean,
    val maxAutoRetryAttempts: Int,
    val preAllocateFile: Boolean,
)

/** Download events: [x] on completion, [o] on error; the others report progress and states. */
interface h_2 {
    fun b(download: pa.h_2, downloadBlock: ya.c_2, count: Int)
    fun o(download: a_2, error: b, throwable: Throwable?)
    fun e(download: a_2)
    fun m(download: a_2)
    fun k(download: a_2)
    fun t(download: a_2, etaMs: Long, bytesPerSec: Long)
    fun n(download: a_2)
    fun u(download: a_2)
    fun w(download: a_2, waitingOnNetwork: Boolean)
    fun j(download: a_2, downloadBlocks: List<ya.c_2>, totalBlocks: Int)
    fun i(download: a_2)
    fun x(download: a_2)
}

/** The download manager: [a] adds a listener, [b] removes it, [c] enqueues a request. */
interface c_2 {
    fun a(listener: h_2)
    fun b(listener: h_2)
    fun c(request: l_2, func: ya.l_2<l_2>?, func2: ya.l_2<b>?)

    object a_2 {
        /** A new download manager with the given settings. */
        @JvmStatic
        fun a(config: d_2): ta.c_2 = ta.c_2(config)
    }
}
