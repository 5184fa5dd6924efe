/*
 * Holds typed references to the apply screen's views and to the native-ad layout nested in it.
 * Each bind looks up every view by id once, so a missing view fails at bind time and not at first
 * use.
 */
package databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.exoplayer2.ui.PlayerView
import com.tools.animation.batterycharging.chargingeffect.R

/** The views of activity_apply_battery. */
class ActivityApplyBatteryBinding(
    val root: View,
    val playerView: PlayerView,
    val viewImageEmpty: ImageView,
    val viewOverlay: View,
    val ivClose: ImageView,
    val ivResize: ImageView,
    val ivColor: ImageView,
    val ivPreview: ImageView,
    val tvPercent: TextView,
    val tvApply: TextView,
    val frAds: FrameLayout,
    val layoutNative: ItemAdsNativeFullBinding,
) {
    /**
     * bind is JvmStatic so that bindingOf's reflective getMethod("bind", View) finds it as a
     * static method of the binding class and can invoke it with a null receiver.
     */
    companion object {
        /**
         * View.requireViewById throws IllegalArgumentException when an id is absent, and it needs
         * API 28 or later.
         */
        @JvmStatic
        fun bind(view: View): ActivityApplyBatteryBinding = ActivityApplyBatteryBinding(
            view,
            view.requireViewById<PlayerView>(R.id.player_view),
            view.requireViewById<ImageView>(R.id.view_image_empty),
            view.requireViewById<View>(R.id.view_overlay),
            view.requireViewById<ImageView>(R.id.iv_close),
            view.requireViewById<ImageView>(R.id.iv_resize),
            view.requireViewById<ImageView>(R.id.iv_color),
            view.requireViewById<ImageView>(R.id.iv_preview),
            view.requireViewById<TextView>(R.id.tv_percent),
            view.requireViewById<TextView>(R.id.tv_apply),
            view.requireViewById<FrameLayout>(R.id.fr_ads),
            ItemAdsNativeFullBinding.bind(view.requireViewById<View>(R.id.layout_native)),
        )
    }
}

/** The views of item_ads_native_full, the native ad's place, with its loading placeholder. */
class ItemAdsNativeFullBinding(val root: View, val shimmerContainerNative: ShimmerFrameLayout) {
    companion object {
        /**
         * The nested binding is bound from the layout_native view, so shimmer_container is
         * searched for only inside that subtree.
         */
        @JvmStatic
        fun bind(view: View): ItemAdsNativeFullBinding =
            ItemAdsNativeFullBinding(view, view.requireViewById<ShimmerFrameLayout>(R.id.shimmer_container_native))
    }
}
