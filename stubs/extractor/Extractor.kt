// Stand-in for the media player's extractors (the player is not used): the type and its factory.
package extractor

import android.net.Uri

interface MediaExtractor

interface ExtractorFactory {
    fun createExtractors(uri: Uri?, map: Map<String, List<String>>?): Array<MediaExtractor>
}
