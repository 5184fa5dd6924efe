// Stand-in for Firebase Performance's Timestamp (Firebase is not used): a wall-clock and an elapsed-realtime value, in microseconds.
package timing

class Timestamp(val wallClockMicros: Long, val elapsedMicros: Long)
