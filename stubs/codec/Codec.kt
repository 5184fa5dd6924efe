// Stand-in for the media player's codec selection (the player is not used): answers from a stored set of MIME types.
package codec

import player.Format

class CodecSelector {
    interface ScoreProvider<T> {
        fun getScore(o: T): Int
    }

    class QueryException(message: String) : Exception(message)
}

class CodecInfo(private val supportedMimeTypes: Set<String>) {
    /** Throws [CodecSelector.QueryException] for a format that names no MIME type to look up. */
    fun isSupported(format: Format): Boolean {
        val mimeType = format.sampleMimeType ?: throw CodecSelector.QueryException("format has no MIME type")
        return mimeType in supportedMimeTypes
    }
}
