// Stand-in for ExoPlayer's DashMediaSource (ExoPlayer is not used): its manifest (re)load does nothing.
package com.google.android.exoplayer2.source.dash

class DashMediaSource {
    /** Starts the manifest (re)load. */
    fun A() {
    }

    companion object {
        @JvmField
        val Q = Any()
    }
}
