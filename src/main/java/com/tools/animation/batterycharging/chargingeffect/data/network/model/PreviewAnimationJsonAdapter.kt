/*
 * Converts PreviewAnimation to and from a JSON object with the keys ext, id and url. fromJson
 * reads the keys in any order and records in a bit mask which ones arrived. If all three arrived,
 * it builds the result with the primary constructor. If any is missing, it uses Kotlin's synthetic
 * default-argument constructor, which is found by reflection and cached. toJson always writes all
 * three keys.
 */
package com.tools.animation.batterycharging.chargingeffect.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PreviewAnimationJsonAdapter(moshi: Moshi) : JsonAdapter<PreviewAnimation>() {

    /**
     * The order of keys here fixes the index that selectName returns: 0 for ext, 1 for id and 2
     * for url.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("ext", "id", "url")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "ext")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "id")

    @Volatile
    private var constructorRef: Constructor<PreviewAnimation>? = null

    private fun createConstructor(): Constructor<PreviewAnimation> {
        var constructor = constructorRef
        return if (constructor == null) {
            // This is the synthetic constructor's signature: the three fields, then an int mask of
            // the parameters to default, then the marker type that tells it apart from the primary
            // constructor.
            constructor = PreviewAnimation::class.java.getDeclaredConstructor(
                String::class.java, Int::class.javaPrimitiveType,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            constructorRef = constructor
            constructor
        } else{
            constructor
        }
    }

    override fun toString(): String {
        // The capacity of 38 is the exact length of GeneratedJsonAdapter(PreviewAnimation).
        return buildString(38) {
            append("GeneratedJsonAdapter")
            append('(')
            append("PreviewAnimation")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): PreviewAnimation? {
        var id: Int = 0
        var ext: String? = null
        var url: String? = null
        // All bits start set, and each key read clears its own bit: ext bit 0, id bit 1 and url
        // bit 2. A repeated key overwrites the earlier value.
        var mask = -1
        reader.beginObject()
         while (reader.hasNext()) {
             when (reader.selectName(options)) {
                 -1 -> {
                     // An unknown key is skipped together with its whole value, whether nested or
                     // not.
                     reader.skipName()
                     reader.skipValue()
                 }
                 0 -> {
                     ext = stringAdapter.fromJson(reader)
                       ?: throw Util.unexpectedNull("ext", "ext", reader)
                     mask = mask and 1.inv()
                 }
                 1 -> {
                     id = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                     mask = mask and 2.inv()
                 }
                 2 -> {
                     url = stringAdapter.fromJson(reader)
                       ?: throw Util.unexpectedNull("url", "url", reader)
                     mask = mask and 4.inv()
                 }

             }
         }
        reader.endObject()
        // 0xfffffff8 means the three low bits are all clear, so every key was read. If url was
        // missing, mask is -1 with only bits 0 and 1 cleared, which is 0xfffffffc, so the other
        // branch runs.
        return if (mask == 0xfffffff8.toInt()) {
// All parameters have default values, call using primary constructor!
            PreviewAnimation(
                ext = ext as String,
                id = id,
                url = url as String,
            )
        } else {
            val localConstructor: Constructor<PreviewAnimation> = this.constructorRef ?:
            createConstructor()


            // For each bit still set, the constructor ignores the value passed in (null or 0) and
            // uses that parameter's default. The trailing null fills the marker slot.
            localConstructor.newInstance(
              *arrayOf(
                  /* p0 = */ ext,
                  /* p1 = */ id,
                  /* p2 = */ url,
                  /* p3 = */ mask,
                  /* p4 = */ null
              )
            )
        }

    }

    override fun toJson(writer: JsonWriter, value: PreviewAnimation?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("ext")
        stringAdapter.toJson(writer, value.ext)

        writer.name("id")
        intAdapter.toJson(writer, value.id)

        writer.name("url")
        stringAdapter.toJson(writer, value.url)

        writer.endObject()

    }

}
