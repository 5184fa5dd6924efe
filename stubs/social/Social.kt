// Stand-in for the Facebook SDK's settings and Graph API requests (the Facebook SDK is not used): no network, requests are queued.
package social

import android.os.Bundle
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import org.json.JSONObject

object SdkConfig {
    @JvmStatic
    var featureSwitchEnabled = false

    lateinit var appId: String

    /** The log behaviours that are on. */
    val loggingBehaviors = mutableSetOf<LogBehavior>()

    private val executor = Executors.newCachedThreadPool()

    @JvmStatic
    fun getExecutor(): Executor = executor

    @JvmStatic
    fun getApplicationId() = appId

    @JvmStatic
    fun isLoggingEnabled(behavior: LogBehavior) = behavior in loggingBehaviors
}

enum class LogBehavior { APP_EVENTS }

enum class HttpVerb { GET, POST }

/** [defaultsMask] marks the arguments left at their defaults; it is not used. */
class ApiRequest(
    val accessToken: Any?,
    val graphPath: String?,
    val parameters: Bundle?,
    val httpMethod: HttpVerb?,
    val callback: Callback?,
    defaultsMask: Int = 0
) {
    var graphObject: JSONObject? = null

    /** Queues the request in [queued]; there is no network to send it to. */
    fun executeAsync() {
        synchronized(queued) { queued += this }
    }

    interface Callback {
        fun onCompleted(response: Any?)
    }

    object Factory {
        @JvmStatic
        fun newPostRequest(accessToken: Any?, graphPath: String?, graphObject: JSONObject?, callback: Callback?) =
            ApiRequest(accessToken, graphPath, null, HttpVerb.POST, callback).also { it.graphObject = graphObject }
    }

    companion object {
        val queued = mutableListOf<ApiRequest>()
    }
}

class RequestBatch(requests: Collection<ApiRequest>) : ArrayList<ApiRequest>(requests)

class BatchTask(private val batch: RequestBatch) {
    /** Sends each request of the batch from [executor]. */
    fun executeOnExecutor(executor: Executor) {
        executor.execute { batch.forEach { it.executeAsync() } }
    }
}

object UserPrefs {
    var autoLogEnabled = false

    @JvmStatic
    fun isAutoLogEnabled() = autoLogEnabled
}
