// Stand-in for the media player (ExoPlayer is not used): it decodes nothing; it checks that the source file exists and reports buffering then ready, or an error.
package j3

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import java.io.File

/** The player's builder; [s] marks it built. */
class v(val a: Context) {
    var c: s_2? = null
    var s: Boolean = false
}

/** The renderers factory; [c] is a recorded flag. */
class m_2(context: Context) {
    var c: Boolean = false
}

class s_2(val factory: m_2)

/** A media item: the source's URI. */
class m0_2(val uri: Uri?) {
    class a_2 {
        var b: Uri? = null

        fun a(): m0_2 = m0_2(b)
    }
}

class n0_2

class n1_2

class y0_2

/** A playback error. */
class o_2(message: String?, cause: Throwable? = null) : Exception(message, cause)

interface z0_2 {
    class a_2

    class c_2

    class e

    /** What the player reports to its listeners. */
    interface d_2 {
        fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int)
        fun W(error: o_2)
        fun z()
        fun T()
        fun b()
        fun r(commands: a_2?)
        fun a(b: Boolean)
        fun b0(b: Boolean)
        fun L(cueGroup: c_2?)
        fun onCues(cues: List<*>?)
        fun e(metadata: b4.a_2?)
        fun q(playbackState: Int)
        fun F(playWhenReady: Boolean)
        fun A(oldPosition: Int, newPosition: Int)
        fun M(reason: Int, oldPosition: e?, newPosition: e?)
        fun h(repeatMode: Int)
        fun O()
        fun I(number: Int, shuffleModeEnabled: Boolean)
        fun S(tracks: n1_2?)
        fun p(mediaItem: m0_2?, reason: Int)
        fun J(speed: Float)
        fun D(group: exoplayer.source.p0_2?, trackSelections: e5.h_2?)
        fun V(mediaMetadata: n0_2?)
        fun m(timeline: y0_2?)
        fun k(reason: Int)
        fun f(videoSize: i5.p_2?)
        fun onPositionDiscontinuity()
        fun onSeekProcessed()
        fun onRepeatModeChanged(repeatMode: Int)
        fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean)
        fun onRenderedFirstFrame()
    }
}

/** The player. Its reports reach the listeners through the main looper, as the real player's do. */
class i1_2(private val builder: v) {
    private val handler = Handler(Looper.getMainLooper())
    private val listeners = ArrayList<z0_2.d_2>()
    private var items: List<m0_2> = emptyList()
    private var playWhenReady = false
    private var repeat = 0

    fun q(items: List<m0_2>) {
        this.items = items
    }

    /** Buffering then ready when the first item's file exists; otherwise an error. */
    fun prepare() {
        val uri = items.firstOrNull()?.uri
        if (uri != null && uri.scheme in listOf(null, "file") && File(uri.path.orEmpty()).exists()) {
            report(2)
            report(3)
        } else {
            handler.post { listeners.forEach { it.W(o_2("Source not found: $uri")) } }
        }
    }

    private fun report(state: Int) {
        handler.post { listeners.forEach { it.onPlayerStateChanged(playWhenReady, state); it.q(state) } }
    }

    /** Play. */
    fun K() {
        playWhenReady = true
    }

    fun setRepeatMode(mode: Int) {
        repeat = mode
    }

    fun setPlayWhenReady(b: Boolean) {
        playWhenReady = b
    }

    fun l(listener: z0_2.d_2) {
        listeners += listener
    }

    /** Stop: pending reports are dropped. */
    fun L() {
        handler.removeCallbacksAndMessages(null)
    }

    /** Release: pending reports, listeners and items are dropped. */
    fun F() {
        L()
        listeners.clear()
        items = emptyList()
    }
}
