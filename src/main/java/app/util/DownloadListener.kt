/*
 * Turns the outcome of a download into two plain callbacks. o, which receives an error and a
 * throwable, calls onError, and x calls onCompleted. Each then passes this same listener to
 * fetch.b, and every other override has an empty body.
 */
package app.util

class DownloadListener(
    private val onCompleted: () -> Unit,
    private val fetch: oa.c_2,
    private val onError: () -> Unit,
) : oa.h_2 {
    override fun o(
        download: oa.a_2,
        error: oa.b,
        throwable: Throwable?
    ) {
        // The caller's callback runs first, and only then is this listener handed to fetch.b.
        onError()
        fetch.b(this)
    }

    override fun x(download: oa.a_2) {
        // Same order as in o: onCompleted, then fetch.b with this listener.
        onCompleted()
        fetch.b(this)
    }

    override fun i(download: oa.a_2) {
    }

    override fun e(download: oa.a_2) {
    }

    override fun j(
        download: oa.a_2,
        downloadBlocks: List<ya.c_2>,
        totalBlocks: Int
    ) {
    }

    override fun w(download: oa.a_2, waitingOnNetwork: Boolean) {
    }

    override fun k(download: oa.a_2) {
    }

    override fun n(download: oa.a_2) {
    }

    override fun t(
        download: oa.a_2,
        etaInMilliSeconds: Long,
        downloadedBytesPerSecond: Long
    ) {
    }

    override fun u(download: oa.a_2) {
    }

    override fun b(
        download: pa.h_2,
        downloadBlock: ya.c_2,
        totalBlocks: Int
    ) {
    }

    override fun m(download: oa.a_2) {
    }
}
