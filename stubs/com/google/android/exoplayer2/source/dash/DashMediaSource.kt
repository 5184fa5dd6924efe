// Stand-in for ExoPlayer's DashMediaSource (ExoPlayer is not used): counts the manifest (re)loads it starts.
package com.google.android.exoplayer2.source.dash

class DashMediaSource {
    var manifestLoads = 0
        private set

    /** Starts the manifest (re)load. */
    fun A() {
        manifestLoads++
    }

    companion object {
        @JvmField
        val Q = Any()
    }
}
