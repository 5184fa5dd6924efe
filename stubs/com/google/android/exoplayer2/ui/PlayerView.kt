// Stand-in for ExoPlayer's PlayerView (ExoPlayer is not used): it holds the player and the resize mode and draws nothing.
package com.google.android.exoplayer2.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class PlayerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private var shown: j3.i1_2? = null
    private var resize = 4

    fun setPlayer(player: j3.i1_2?) {
        shown = player
    }

    /** 0 = fit, 4 = zoom. */
    fun setResizeMode(mode: Int) {
        resize = mode
        requestLayout()
    }

    fun getResizeMode(): Int = resize
}
