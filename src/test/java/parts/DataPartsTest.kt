/*
 * Unit tests without Android for small data pieces: Moshi-generated JSON models, a byte-range
 * slice over an in-memory blob, two protobuf-lite ad messages, and CompositeLoader over fake
 * loaders. The private Loader class is a scripted fake: its next position grows by 1000 on each
 * continueLoading until it reaches its limit, and Long.MIN_VALUE marks a finished loader. Each
 * test builds its own inputs, so no state is shared between them.
 */
package parts

import app.ads.AdFormatInfo
import app.ads.ImageSize
import app.blob.BlobSource
import app.slice.SliceSource
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.tools.animation.batterycharging.chargingeffect.data.network.model.PreviewAnimation
import com.tools.animation.batterycharging.chargingeffect.data.network.model.Thumbnail
import k4.CompositeLoader
import k4.i0_2
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class DataPartsTest {
    private val moshi = Moshi.Builder().build()

    @Test
    fun modelsReadAndWriteTheirJson() {
        val thumbnails = moshi.adapter(Thumbnail::class.java)
        val previews = moshi.adapter(PreviewAnimation::class.java)
        assertEquals(Thumbnail("mp4", 7, "a/b"), thumbnails.fromJson("""{"ext":"mp4","id":7,"url":"a/b"}"""))
        // Unknown fields such as "other" are skipped, and missing fields take the constructor
        // defaults of "" and 0.
        assertEquals(PreviewAnimation("", 5, ""), previews.fromJson("""{"id":5,"other":[1,{"x":2}]}"""))
        assertEquals(Thumbnail("", 0, "q"), thumbnails.fromJson("""{"url":"q"}"""))
        assertEquals("""{"ext":"e","id":3,"url":"u"}""", previews.toJson(PreviewAnimation("e", 3, "u")))
        assertEquals("""{"ext":"","id":0,"url":""}""", thumbnails.toJson(Thumbnail()))
        // An explicit null for a non-null field must throw JsonDataException. The AssertionError
        // thrown in try is not caught by that catch, so it still fails the test.
        for (json in listOf("""{"ext":null}""", """{"id":null}""")) {
            try {
                previews.fromJson(json)
                throw AssertionError("null accepted in $json")
            } catch (expected: JsonDataException) {
            }
        }
    }

    @Test
    fun sliceReadsStayInsideTheSliceAndTheSource() {
        // The bytes hold the values 0 to 299 wrapped to Byte, so a byte read back shows the
        // absolute position it came from.
        val source = BlobSource(ByteArray(300) { it.toByte() })
        val slice = SliceSource(source, 100, 100)
        assertEquals(100, slice.length())
        // Offsets are relative to the slice start: 100 + 5 gives bytes 105 and 106.
        assertArrayEquals(byteArrayOf(105, 106), slice.openStream(5, 2).readBytes())
        // A read longer than what remains is cut at the slice end: 100 - 50 leaves 50 bytes.
        assertEquals(50, slice.openStream(50, 500).readBytes().size)
        // An offset past the slice length gives an empty stream instead of an error.
        assertEquals(0, slice.openStream(150, 10).readBytes().size)
        val tail = SliceSource(source, 250, 100)
        // The slice is also cut at the end of the source: 300 - 250 leaves 50 bytes even though
        // 100 were asked for.
        assertEquals(50, tail.length())
        // The last byte is from position 299, which as a Byte wraps to 43.
        assertEquals(299.toByte(), tail.openStream(0, 1000).readBytes().last())
    }

    @Test
    fun adMessagesRoundTrip() {
        val size = ImageSize.newBuilder().build()
        ImageSize.setWidth(size, 3)
        ImageSize.setHeight(size, 300)
        val bytes = size.toByteArray()
        // The expected bytes are the protobuf wire form: a tag byte and a varint for each field. 3
        // fits in one varint byte, while 300 needs two, which makes five bytes in all.
        assertArrayEquals(byteArrayOf(8, 3, 16, 0xac.toByte(), 2), bytes)
        assertEquals(size, ImageSize.getDefaultInstance().parserForType.parseFrom(bytes))
        val format = AdFormatInfo.getDefaultInstance().parserForType.parseFrom(byteArrayOf(8, 5))
        assertArrayEquals(byteArrayOf(8, 5), format.toByteArray())
        // The parsed message differs from the default instance, and its non-default field survives
        // the round trip byte for byte.
        assertFalse(format == AdFormatInfo.getDefaultInstance())
    }

    /**
     * limit defaults to the start position, so such a loader can never advance; only early is
     * given room, from 3000 up to 5000.
     */
    private class Loader(var next: Long, val buffered: Long, val limit: Long = next) : i0_2 {
        var calls = 0
        var reevaluated = -1L
        override fun getBufferedPositionUs() = buffered
        override fun getNextLoadPositionUs() = next
        /**
         * Long.MIN_VALUE marks a finished loader, and such a loader reports that it is not
         * loading.
         */
        override fun isLoading() = next != Long.MIN_VALUE
        override fun reevaluateBuffer(positionUs: Long) { reevaluated = positionUs }
        override fun continueLoading(positionUs: Long): Boolean {
            calls++
            if (next == Long.MIN_VALUE || next >= limit) return false
            next += 1000
            return true
        }
    }

    @Test
    fun compositeLoaderAdvancesTheEarliestAndSkipsFinishedLoaders() {
        val early = Loader(3000, 4000, limit = 5000)
        val late = Loader(8000, 9000)
        val done = Loader(Long.MIN_VALUE, Long.MIN_VALUE)
        val composite = CompositeLoader(arrayOf<i0_2>(early, done, late))
        // The finished loader is left out, so the composite reports the smallest next position
        // (3000) and the smallest buffered position (4000) of the loaders still running.
        assertEquals(3000, composite.nextLoadPositionUs)
        assertEquals(4000, composite.bufferedPositionUs)
        // Asking up to 5000 moves early from 3000 to 5000 in steps of 1000, while late, whose next
        // position 8000 lies beyond it, and done are never called.
        assertTrue(composite.continueLoading(5000))
        assertEquals(5000, early.next)
        assertEquals(0, late.calls)
        assertEquals(0, done.calls)
        assertTrue(composite.isLoading())
        composite.reevaluateBuffer(42)
        // reevaluateBuffer is passed on to the loaders, as late receiving 42 shows.
        assertEquals(42, late.reevaluated)
        val finished = CompositeLoader(arrayOf<i0_2>(done))
        // With only finished loaders, both positions are Long.MIN_VALUE and continueLoading makes
        // no progress.
        assertEquals(Long.MIN_VALUE, finished.nextLoadPositionUs)
        assertEquals(Long.MIN_VALUE, finished.bufferedPositionUs)
        assertFalse(finished.continueLoading(0))
    }
}
