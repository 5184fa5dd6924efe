// Stand-in for the media player's segment-index interface (the player library is not used here).
package n4

interface c_2 {
    fun c(positionUs: Long, seekPositionUs: Long): Long
    fun a(positionUs: Long, seekPositionUs: Long): Long
    fun l(positionUs: Long, orgSeekPositionUs: Long): Long
    fun getTimeUs(position_us: Long): Long
    fun h(positionUs: Long): Long
    fun g(positionUs: Long, seekPositionUs: Long): Long
    fun j(): Boolean
    fun e(positionUs: Long): o4.i_2
    fun d(positionUs: Long, orgSeekPositionUs: Long): Long
    fun k(): Long
}
