/*
 * Shows a non-cancelable dialog on a transparent window whose only content is a looping Lottie
 * animation. LoadingView is built together with the dialog, and onCreate installs it as the
 * content view. Sizes scale with screen width in pixels: on a screen 1080 px wide the padding is
 * 43 px on each side and the animation is 378 by 378 px, centered in a vertical layout.
 */
package charging.ui

import android.animation.ValueAnimator
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.widget.LinearLayout

import com.airbnb.lottie.LottieAnimationView
import com.tools.animation.batterycharging.chargingeffect.R

class LoadingDialog(context: Context) : Dialog(context) {

    val contentView = LoadingView(context)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setCancelable(false)
        setContentView(contentView)
    }

    inner class LoadingView(context: Context) : LinearLayout(context) {
        init {
            val screenWidth = context.resources.displayMetrics.widthPixels
            val lottieAnimationView = LottieAnimationView(context).also {
                it.setAnimation(R.raw.ani_loading_like_ads)
                it.setRepeatCount(ValueAnimator.INFINITE)
                // With INFINITE repeats, REVERSE plays forward and then backward in turn instead
                // of jumping back to the start.
                it.setRepeatMode(ValueAnimator.REVERSE)
                it.playAnimation()

            }
            val paddingSize = (screenWidth * 4) / 100
            this.setPadding(paddingSize,paddingSize,paddingSize,paddingSize)
            this.gravity = Gravity.CENTER
            this.orientation = VERTICAL
            addView(lottieAnimationView, (screenWidth * 35) / 100, (screenWidth * 35) / 100)
        }
    }
}
