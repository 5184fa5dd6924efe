package com.tools.animation.batterycharging.chargingeffect.models

import java.io.Serializable

/** A charging animation: its id, its file's path (a full URL, or a path under the CDN host) and whether it is premium (1). */
data class PhotoModel(val id: Int, val path: String, val premium: Int) : Serializable
