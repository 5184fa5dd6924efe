// Stand-in for Firebase's JSON reading helpers (Firebase is not used): reads one JSON object into a map.
package u7

import android.util.JsonReader
import android.util.JsonToken

class a_2 {
    /** Reads one value of type [T]. */
    interface a_3<T> {
        fun d(reader: JsonReader): T
    }

    companion object {
        /** Reads the next JSON object into a map of its names to their values (maps, lists, strings, numbers, booleans, nulls). */
        @JvmStatic
        fun b(reader: JsonReader): Any {
            val map = LinkedHashMap<String, Any?>()
            reader.beginObject()
            while (reader.hasNext()) {
                map[reader.nextName()] = value(reader)
            }
            reader.endObject()
            return map
        }

        private fun value(reader: JsonReader): Any? = when (reader.peek()) {
            JsonToken.BEGIN_OBJECT -> b(reader)
            JsonToken.BEGIN_ARRAY -> {
                val list = ArrayList<Any?>()
                reader.beginArray()
                while (reader.hasNext()) list += value(reader)
                reader.endArray()
                list
            }
            JsonToken.BOOLEAN -> reader.nextBoolean()
            JsonToken.NULL -> { reader.nextNull(); null }
            JsonToken.NUMBER -> reader.nextString().let { it.toLongOrNull() ?: it.toDouble() }
            else -> reader.nextString()
        }
    }
}
