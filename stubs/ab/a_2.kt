// Stand-in for the Fetch download library's OkHttp downloader (Fetch is not served): a GET through the given client, the body copied to a file.
package ab

import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException

class a_2(val client: OkHttpClient) {
    /** Writes the body of a GET of [url] to [file]; a response other than 2xx throws [HttpError]. */
    fun download(url: HttpUrl, file: File) {
        client.newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (!response.isSuccessful) {
                throw HttpError(response.code)
            }
            response.body!!.byteStream().use { input -> file.outputStream().use { input.copyTo(it) } }
        }
    }

    class HttpError(val code: Int) : IOException("HTTP $code")
}
