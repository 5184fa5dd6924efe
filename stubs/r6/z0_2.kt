// Stand-in for the ad SDK's network check (the ad SDK is not used): whether the device's active network reaches the internet.
package r6

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

object z0_2 {
    @JvmStatic
    fun F(context: Context): Boolean {
        val manager = context.getSystemService(ConnectivityManager::class.java) ?: return false
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}
