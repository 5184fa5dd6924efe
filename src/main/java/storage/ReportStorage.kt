package storage

import java.io.File
import java.io.IOException

/**
 * Keeps the reports that callbacks save. Nothing is written until the app sets [reportDir].
 */
object ReportStorage {
    @JvmStatic
    var reportDir: File? = null

    /** Writes [content] to [fileName] in [reportDir], replacing an older report of that name. */
    @JvmStatic
    fun save(fileName: String, content: String) {
        val dir = reportDir ?: return
        try {
            dir.mkdirs()
            File(dir, fileName).writeText(content)
        } catch (e: IOException) {
            // a report that cannot be written is dropped
        }
    }
}
