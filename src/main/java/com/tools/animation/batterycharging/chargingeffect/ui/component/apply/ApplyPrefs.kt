package com.tools.animation.batterycharging.chargingeffect.ui.component.apply

import prefs.PrefsHelper

/** The applied theme's video file. */
fun saveVideoPath(path: String) = PrefsHelper.instance.edit().putString(PrefsHelper.KEY_VIDEO_PATH, path).apply()

/** The battery level's colour, six hex digits. */
fun saveColor(code: String) = PrefsHelper.instance.edit().putString(PrefsHelper.KEY_COLOR, code).apply()

/** 1 = zoom, 2 = fit. */
fun saveResizeMode(mode: Int) = PrefsHelper.instance.edit().putInt(PrefsHelper.KEY_RESIZE_MODE, mode).apply()
