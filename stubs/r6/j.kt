// Stand-in for Play Core's review-info request (Play Core is not used): asks the service's connection and completes the task with the answer.
package r6

/** Completes [tcs2]'s task with the review info from [service]'s connection, or with its error. */
class j(
    private val service: w6.h_2,
    private val tcs1: z6.m_2<Any?>,
    private val tcs2: z6.m_2<Any?>,
    private val kind: Int,
) : Runnable {
    override fun run() {
        try {
            val connection = service.a ?: throw w6.a_2()
            tcs2.setResult(connection.requestReviewInfo(service.b))
        } catch (e: Exception) {
            tcs2.setException(e)
        }
    }
}
