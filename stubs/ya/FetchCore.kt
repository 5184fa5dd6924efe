// Stand-in for the Fetch download library's core helpers (Fetch is not served): callback, logger, temp folder, storage resolver.
package ya

import android.content.Context
import android.util.Log

/** A download block (the stand-in downloads in one piece and reports none). */
class c_2

/** A one-method callback. */
fun interface l_2<T> {
    fun a(result: T)
}

/** The download logger: writes debug lines under tag [b] while [a] is true. */
class g_2(var a: Boolean, var b: String) {
    fun d(message: String) {
        if (a) {
            Log.d(b, message)
        }
    }
}

object f_2 {
    /** The folder for partly downloaded files. */
    fun k(context: Context): String = context.filesDir.absolutePath + "/_fetchData/temp"
}

/** Where partly downloaded files are kept: [tempDir], created when first needed. */
class b(val context: Context, val tempDir: String)
