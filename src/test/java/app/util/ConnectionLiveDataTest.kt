/*
 * Drives ConnectionLiveData through its shadowed network callback and checks what it emits. A
 * loopback server socket on a free port is the probe that a network must reach, and the observer
 * records every emitted value in order. Networks are fed in with onAvailable and onLost, and
 * awaitOnMain waits for the results that reach the main thread.
 */
package app.util

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Looper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.net.InetAddress
import java.net.ServerSocket

@RunWith(RobolectricTestRunner::class)
class ConnectionLiveDataTest {
    /**
     * Port 0 lets the system pick a free port, and the "connection.probe" property then carries
     * that port.
     */
    private val probe = ServerSocket(0, 50, InetAddress.getLoopbackAddress())
    private val liveData = ConnectionLiveData(RuntimeEnvironment.getApplication())
    private val values = mutableListOf<Boolean>()

    init {
        System.setProperty("connection.probe", "127.0.0.1:${probe.localPort}")
        liveData.observeForever { values.add(it) }
    }

    @After
    fun close() {
        probe.close()
        System.clearProperty("connection.probe")
    }

    /**
     * Exactly one callback must be registered, because single throws otherwise.
     */
    private val callback: ConnectivityManager.NetworkCallback
        get() = shadowOf(liveData.connectivityManager).networkCallbacks.single()

    private fun networkWithInternet(id: Int): Network {
        val network = ShadowNetwork.newInstance(id)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(liveData.connectivityManager).setNetworkCapabilities(network, capabilities)
        return network
    }

    @Test
    fun trueWhileANetworkThatReachedTheProbeRemainsAndFalseWhenTheLastIsLost() {
        val wifi = networkWithInternet(1)
        val mobile = networkWithInternet(2)
        callback.onAvailable(wifi)
        awaitOnMain { values.takeIf { it == listOf(true) } }
        callback.onAvailable(mobile)
        awaitOnMain { values.takeIf { it.size == 2 } }

        callback.onLost(wifi)
        awaitOnMain { values.takeIf { it.size == 3 } }
        assertEquals(true, liveData.value)
        callback.onLost(mobile)
        awaitOnMain { values.takeIf { it.size == 4 } }
        assertEquals(listOf(true, true, true, false), values)
    }

    @Test
    fun aNetworkThatCannotReachTheProbeLeavesTheValueUnchanged() {
        // With the socket closed the check fails, so the test waits for the "No internet
        // connection." message logged under the AppLog tag rather than for a value.
        probe.close()
        callback.onAvailable(networkWithInternet(3))

        awaitOnMain { ShadowLog.getLogsForTag("AppLog").firstOrNull { it.msg.startsWith("No internet connection.") } }
        assertNull(liveData.value)
        assertEquals(emptySet<Network>(), liveData.activeNetworks)
    }

    @Test
    fun aNetworkLostWhileItsCheckRunsStaysOut() {
        val wifi = networkWithInternet(4)
        callback.onAvailable(wifi)
        val main = shadowOf(Looper.getMainLooper())
        val deadline = System.currentTimeMillis() + 10_000
        // Waits, for at most 10 s, until something is queued on the main looper, so that onLost
        // below is delivered before that pending work runs.
        while (main.isIdle && System.currentTimeMillis() < deadline) Thread.sleep(5)

        callback.onLost(wifi)
        main.idle()
        assertEquals(emptySet<Network>(), liveData.activeNetworks)
        assertEquals(false, liveData.value)
    }
}
