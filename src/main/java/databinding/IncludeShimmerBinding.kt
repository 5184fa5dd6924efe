package databinding

import android.view.View
import com.facebook.shimmer.ShimmerFrameLayout
import com.tools.animation.batterycharging.chargingeffect.R

/** The views of include_shimmer, the placeholder shown while a native ad loads. */
class IncludeShimmerBinding(val root: View, val shimmerContainer: ShimmerFrameLayout) {
    companion object {
        @JvmStatic
        fun bind(view: View): IncludeShimmerBinding = IncludeShimmerBinding(view, view.requireViewById<ShimmerFrameLayout>(R.id.shimmer_container))
    }
}
