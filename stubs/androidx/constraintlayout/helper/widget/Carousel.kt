// Stand-in for ConstraintLayout's Carousel (ConstraintLayout is not used): counts its posted updates.
package androidx.constraintlayout.helper.widget

class Carousel {
    var updateCount = 0
        private set

    companion object {
        /** Runs the carousel's posted update once. */
        @JvmStatic
        fun a(c: Carousel) {
            c.updateCount++
        }
    }
}
