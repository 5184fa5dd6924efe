package com.tools.animation.batterycharging.chargingeffect.dns

import okhttp3.Dns
import java.net.InetAddress
import java.net.UnknownHostException

/**
 * The app's DNS for OkHttp: resolves through the system resolver and tells [logger] of each lookup and its outcome.
 */
class OkHttpDns : Dns {
    var logger: ((String) -> Unit)? = null

    override fun lookup(hostname: String): List<InetAddress> {
        logger?.invoke("lookup: $hostname")
        try {
            val addresses = Dns.SYSTEM.lookup(hostname)
            logger?.invoke("lookup: $hostname -> ${addresses.joinToString { it.hostAddress ?: "" }}")
            return addresses
        } catch (e: UnknownHostException) {
            logger?.invoke("lookup: $hostname failed: ${e.message}")
            throw e
        }
    }

    companion object {
        var instance: OkHttpDns? = null
    }
}
