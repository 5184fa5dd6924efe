// Stand-in for the Facebook SDK's instrument report (the Facebook SDK is not used): a JSON report file's message and timestamp.
package report

import java.io.File
import org.json.JSONObject

class Report(path: String) {
    val fileName: String = File(path).name
    var message: String? = null
        private set
    var timestamp: Long? = null
        private set

    init {
        try {
            val json = JSONObject(File(path).readText())
            message = json.optString("message").takeIf { json.has("message") }
            timestamp = json.optLong("timestamp").takeIf { json.has("timestamp") }
        } catch (e: Exception) {
            // a missing or unreadable file leaves both fields null
        }
    }

    override fun toString(): String = JSONObject().put("message", message).put("timestamp", timestamp).toString()
}
