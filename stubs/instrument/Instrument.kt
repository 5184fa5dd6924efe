// Stand-in for the Facebook SDK's instrument reports (the Facebook SDK is not used): crash-shield report files.
package instrument

import java.io.File
import java.io.FilenameFilter
import org.json.JSONObject
import social.ApiRequest

object ShieldState {
    @JvmStatic
    var enabled = false
}

object ReportFiles {
    /** The report folder, or null when there is none. */
    var dir: File? = null

    @JvmStatic
    fun getReportDir() = dir
}

/** Accepts analysis_log_<digits>.json. */
class ShieldReportFilter : FilenameFilter {
    override fun accept(dir: File?, name: String) = name.matches(Regex("analysis_log_\\d+\\.json"))
}

/** A report file; valid when its JSON has a timestamp. */
class ShieldReport(val file: File) {
    private val json = runCatching { JSONObject(file.readText()) }.getOrNull()

    fun isValid() = json?.has("timestamp") == true

    override fun toString() = json.toString()
}

/** Deletes the report's file once a response came back. */
class ReportCallback(private val report: ShieldReport) : ApiRequest.Callback {
    override fun onCompleted(response: Any?) {
        if (response != null) report.file.delete()
    }
}
