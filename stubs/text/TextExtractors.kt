// Stand-in for the media player's text extractors (the player is not used): the one for formats with no decoder.
package text

import extractor.MediaExtractor
import player.Format

class TextExtractors {
    class Fallback(val format: Format) : MediaExtractor
}
