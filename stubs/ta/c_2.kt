// Stand-in for the Fetch download library's download manager (Fetch is not served): downloads on worker threads and reports on the main thread.
package ta

import android.os.Handler
import android.os.Looper
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import java.io.File
import java.io.IOException
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/**
 * Runs each enqueued request on up to concurrentLimit daemon threads: the body goes to a temporary file, which is then
 * renamed onto the request's file, so that a partial download never stands under the final name. Every callback runs
 * on the main thread; listeners get the events that happen while they are added.
 */
class c_2(private val config: oa.d_2) : oa.c_2 {
    private val listeners = CopyOnWriteArraySet<oa.h_2>()
    private val mainHandler = Handler(Looper.getMainLooper())
    private val ids = AtomicInteger()
    private val workers =
        ThreadPoolExecutor(config.concurrentLimit, config.concurrentLimit, 30, TimeUnit.SECONDS, LinkedBlockingQueue()) { job ->
            Thread(job, config.namespace).apply { isDaemon = true }
        }.apply { allowCoreThreadTimeOut(true) }

    override fun a(listener: oa.h_2) {
        listeners.add(listener)
    }

    override fun b(listener: oa.h_2) {
        listeners.remove(listener)
    }

    override fun c(request: oa.l_2, func: ya.l_2<oa.l_2>?, func2: ya.l_2<oa.b>?) {
        val url = request.url.toHttpUrlOrNull()
        if (url == null) {
            mainHandler.post { func2?.a(oa.b.INVALID_URL) }
            return
        }
        mainHandler.post { func?.a(request) }
        val download = pa.h_2(ids.incrementAndGet(), request.url, request.file)
        workers.execute {
            val target = File(request.file)
            val tempDir = File(config.storageResolver.tempDir).apply { mkdirs() }
            var temp: File? = null
            try {
                target.parentFile?.mkdirs()
                temp = File.createTempFile("download", ".part", tempDir)
                config.httpDownloader.download(url, temp)
                moveOnto(temp, target)
                config.logger.d("downloaded ${request.url} to ${request.file}")
                report { it.x(download) }
            } catch (e: Throwable) {
                temp?.delete()
                config.logger.d("download of ${request.url} failed: $e")
                val error = if (e is ab.a_2.HttpError) oa.b.HTTP_ERROR else oa.b.IO_ERROR
                report { it.o(download, error, e) }
            }
        }
    }

    /** Renames [temp] onto [target]; across file systems it is copied beside the target first, then renamed. */
    private fun moveOnto(temp: File, target: File) {
        if (temp.renameTo(target)) {
            return
        }
        val beside = File(target.parentFile, target.name + ".part")
        try {
            temp.copyTo(beside, overwrite = true)
            if (!beside.renameTo(target)) {
                throw IOException("cannot rename $beside to $target")
            }
        } finally {
            temp.delete()
            beside.delete()
        }
    }

    private fun report(event: (oa.h_2) -> Unit) {
        mainHandler.post { listeners.forEach(event) }
    }
}
