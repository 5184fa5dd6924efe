/*
 * Tells observers whether any internet-capable network is usable. While the LiveData has active
 * observers it registers a ConnectionCallback for networks with the internet capability. That
 * callback fills activeNetworks and posts the result, and the callback is unregistered when
 * observers go away.
 */
package app.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.lifecycle.MutableLiveData
import java.util.HashSet

class ConnectionLiveData(
    context: Context,
) : MutableLiveData<Boolean>() {
    val connectivityManager =
        context.getSystemService(
            Context.CONNECTIVITY_SERVICE,
        ) as ConnectivityManager

    /**
     * Shared with ConnectionCallback, which adds networks that passed its socket check and removes
     * lost ones. The posted value is true only while this set is non-empty.
     */
    val activeNetworks = HashSet<Network>()

    private lateinit var networkCallback: ConnectionCallback

    public override fun onActive() {
        networkCallback = ConnectionCallback(this)
        connectivityManager.registerNetworkCallback(
            NetworkRequest
                .Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build(),
            networkCallback,
        )
    }

    override fun onInactive() {
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }

    companion object {
        const val initialValue = 0
    }
}
