// Stand-in for the media player's video size (the player library is not used).
package i5

class p_2(val width: Int, val height: Int, val rotation: Int, val pixelRatio: Float) : j3.h_2 {
    companion object {
        /** The bundle key of field number [field]. */
        @JvmStatic
        fun a(field: Int): String = Integer.toString(field, 36)
    }
}
