// Stand-in for the media player's state checks (the player library is not used).
package h5

object a_2 {
    @JvmStatic
    fun e(expression: Boolean) = check(expression)
}
