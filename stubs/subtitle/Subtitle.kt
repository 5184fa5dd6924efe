// Stand-in for the media player's subtitle decoding (the player is not used): decoders for a stored set of MIME types.
package subtitle

import extractor.MediaExtractor
import player.Format

class SubtitleDecoder(val mimeType: String)

class SubtitleDecoders(private val mimeTypes: Set<String>) {
    fun supports(format: Format) = format.sampleMimeType in mimeTypes

    fun create(format: Format): SubtitleDecoder {
        require(supports(format)) { "no decoder for ${format.sampleMimeType}" }
        return SubtitleDecoder(format.sampleMimeType!!)
    }

    companion object {
        @JvmField
        val DEFAULT = SubtitleDecoders(setOf("text/vtt", "application/x-subrip"))
    }
}

class SubtitleFileExtractor(val decoder: SubtitleDecoder, val format: Format) : MediaExtractor
