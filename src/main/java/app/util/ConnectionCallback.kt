package app.util

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import java.io.IOException
import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentHashMap
import ki.AppLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Callback registered by ConnectionLiveData. A network counts as connected only after its
 * capabilities report internet and a test socket connects through it.
 */
class ConnectionCallback(
    private val liveData: ConnectionLiveData,
) : ConnectivityManager.NetworkCallback() {
    /** Networks whose socket check is still running; onLost takes one out, so its check adds it no more. */
    private val checking = ConcurrentHashMap.newKeySet<Network>()

    override fun onAvailable(
        network: Network
    ) {
        AppLog.logger.log("onAvailable: $network")
        val connectivityManager = liveData.connectivityManager
        val capabilities = connectivityManager.getNetworkCapabilities(network)
        val hasConnection = capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        AppLog.logger.log("onAvailable: $network, $hasConnection")
        // hasConnection is null when no capabilities are returned, so only an explicit true starts
        // the check.
        if (hasConnection == true) {
            checking.add(network)
            CoroutineScope(context = Dispatchers.IO).launch {
                // Confirms real reachability by opening a socket to the probe address (by default a
                // public DNS server) over this network
                val socketFactory = network.socketFactory
                val connected =
                    try {
                        AppLog.logger.log("PINGING google.")
                        val socket = socketFactory.createSocket() ?: throw IOException("Socket is null.")
                        // Times out after 1500 ms. On failure the network is never
                        // added.
                        socket.use { it.connect(probeAddress(), 1500) }
                        AppLog.logger.log("PING success.")
                        true
                    } catch (e: IOException) {
                        AppLog.logger.log("No internet connection. $e")
                        // Leaves the coroutine, so connected is only ever true below.
                        return@launch
                    }
                if (connected) {
                    // Adds run on the main thread, only for a network not lost meanwhile, and the
                    // value posted is true while any network remains.
                    withContext(Dispatchers.Main) {
                        AppLog.logger.log("onAvailable: adding network. $network")
                        if (checking.remove(network)) liveData.activeNetworks.add(network)
                        liveData.postValue(liveData.activeNetworks.size > 0)
                    }
                }
            }
        }
    }

    override fun onLost(
        network: Network
    ) {
        AppLog.logger.log("onLost: $network")
        // Removing an unknown network does nothing. False is posted once the set is empty.
        checking.remove(network)
        liveData.activeNetworks.remove(network)
        liveData.postValue(liveData.activeNetworks.size > 0)
    }

    companion object {
        /** The reachability probe: "host:port" from the system property connection.probe, 8.8.8.8:53 by default. */
        fun probeAddress(): InetSocketAddress {
            val probe = System.getProperty("connection.probe") ?: "8.8.8.8:53"
            return InetSocketAddress(probe.substringBeforeLast(':'), probe.substringAfterLast(':').toInt())
        }
    }
}
