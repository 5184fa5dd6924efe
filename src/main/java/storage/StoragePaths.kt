package storage

import android.content.Context
import java.io.File

/** Where downloaded charging animations are kept. */
object StoragePaths {
    /** The app's one video folder, created if missing; the path has no trailing '/', callers append "/name.mp4". */
    @JvmStatic
    fun getVideoDirectory(context: Context): String {
        val dir = File(context.filesDir, "video")
        dir.mkdirs()
        return dir.absolutePath
    }
}
