// Stand-in for ConstraintLayout's easing curves (ConstraintLayout is not used): the interpolator type and named curves.
package androidx.constraintlayout.core.state

interface Interpolator {
    fun getInterpolation(fraction: Float): Float
}

object Transition {
    /** The curve named [curve] ("linear", "accelerate" or "decelerate") at [v]. */
    @JvmStatic
    fun f(v: Float, curve: String): Float = when (curve) {
        "linear" -> v
        "accelerate" -> c(v)
        "decelerate" -> h(v)
        else -> throw IllegalArgumentException("unknown curve $curve")
    }

    /** Accelerate: v². */
    @JvmStatic
    fun c(v: Float) = v * v

    /** Decelerate: 1 - (1 - v)². */
    @JvmStatic
    fun h(v: Float) = 1 - (1 - v) * (1 - v)
}
