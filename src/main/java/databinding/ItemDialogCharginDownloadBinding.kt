/*
 * Binds the download dialog's close button, ad slot, status text and two state views. The shimmer
 * placeholder gets its own IncludeShimmerBinding, made from the include_shimmer view.
 */
package databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.tools.animation.batterycharging.chargingeffect.R

/** The views of item_dialog_chargin_download. */
class ItemDialogCharginDownloadBinding(
    val root: View,
    val ivClose: ImageView,
    val adContainer: FrameLayout,
    val includeShimmer: IncludeShimmerBinding,
    val tvStatus: TextView,
    val imgAnimLoading: View,
    val ivDownloaded: ImageView,
) {
    companion object {
        /**
         * shimmer_container is looked up only under the include_shimmer view, not in the whole
         * dialog, and a missing id throws here.
         */
        @JvmStatic
        fun bind(view: View): ItemDialogCharginDownloadBinding = ItemDialogCharginDownloadBinding(
            view,
            view.requireViewById<ImageView>(R.id.iv_close),
            view.requireViewById<FrameLayout>(R.id.ad_container),
            IncludeShimmerBinding.bind(view.requireViewById<View>(R.id.include_shimmer)),
            view.requireViewById<TextView>(R.id.tv_status),
            view.requireViewById<View>(R.id.img_anim_loading),
            view.requireViewById<ImageView>(R.id.iv_downloaded),
        )
    }
}
