// Stand-in for a library's upload worker (not an app package): runs its work and gives its result.
package uploads

class UploadWorker(private val work: () -> Any?) {
    fun doWork(): Any? = work()
}
