/*
 * Reads and writes Thumbnail as a JSON object with the keys ext, id and url through Moshi.
 * fromJson tracks the keys it finds in a bit mask. When all three came in, it calls the primary
 * constructor; otherwise it calls a reflected default-argument constructor, cached after first
 * use, so absent keys keep their defaults. A key present with a JSON null throws instead of
 * defaulting.
 */
package com.tools.animation.batterycharging.chargingeffect.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ThumbnailJsonAdapter(moshi: Moshi) : JsonAdapter<Thumbnail>() {
    /**
     * selectName returns the index of the key in this list, from 0 to 2, or -1 for a key not in
     * it.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("ext", "id", "url")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "ext"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType,
        emptySet(),
        "id"
    )

    @Volatile
    private var constructorRef: Constructor<Thumbnail>? = null

    private fun createConstructor(): Constructor<Thumbnail> {
        val localConstructor = constructorRef
        if (localConstructor == null) {
            // The constructor is looked up only while the cache is empty. The fifth parameter type
            // is the marker Kotlin adds so this constructor cannot clash with the primary one.
            val constructor: Constructor<Thumbnail> = Thumbnail::class.java.getDeclaredConstructor(
                String::class.java, Int::class.javaPrimitiveType,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            this.constructorRef = constructor
            return constructor
        }else{
            return localConstructor
        }
    }

    override fun toString(): String {
        // 31 is the exact length of GeneratedJsonAdapter(Thumbnail).
        val sb = StringBuilder(31)
        sb.append("GeneratedJsonAdapter")
        sb.append('(')
        sb.append("Thumbnail")
        sb.append(')')
        return sb.toString()
    }

    override fun toJson(writer: JsonWriter, value: Thumbnail?) {
        if (value == null) {
            // A null value is refused rather than written as JSON null.
            throw java.lang.NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ext")
        this.stringAdapter.toJson(writer, value.ext)
        writer.name("id")
        this.intAdapter.toJson(writer, value.id)
        writer.name("url")
        this.stringAdapter.toJson(writer, value.url)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): Thumbnail? {
        var ext: String? = null
        var id = 0
        var url: String? = null
        // -1 has every bit set. Clearing bits 0, 1 and 2 as the keys arrive leaves -8 once all
        // three have been read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    ext = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("ext", "ext", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    id = this.intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    url = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("url", "url", reader)
                    mask0 = mask0 and 4.inv()
                }
            }
        }
        reader.endObject()
        // -0x8 equals 0xfffffff8. With ext and url both read, the casts cannot fail, because a
        // null value already threw above.
        if (mask0 == -0x8) {

            // All parameters have default values, call using primary constructor!
            return Thumbnail(
                ext = ext as String,
                id = id,
                url = url as String)
        }

        val localConstructor = this.constructorRef ?: this.createConstructor()

        // For example, if only id is present, mask0 is 0xfffffffd with bits 0 and 2 still set. So
        // ext and url take their defaults, and the nulls passed in for them are ignored.
        return localConstructor.newInstance(
           *arrayOf(
                ext, id, url, mask0, null)
        )
    }
}
