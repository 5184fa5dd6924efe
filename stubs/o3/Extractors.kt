// Stand-in for the media player's extractor types (the player library is not used).
package o3

import android.net.Uri

/** A media container reader. */
interface h_2

/** Makes the extractors for a media URI and its response headers. */
interface l_2 {
    fun b(uri: Uri, map: Map<*, *>): Array<h_2>
}
