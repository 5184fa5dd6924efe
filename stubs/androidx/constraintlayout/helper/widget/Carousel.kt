// Stand-in for ConstraintLayout's Carousel (ConstraintLayout is not used): its posted update does nothing.
package androidx.constraintlayout.helper.widget

class Carousel {
    companion object {
        /** The carousel's posted update. */
        @JvmStatic
        fun a(c: Carousel) {
        }
    }
}
