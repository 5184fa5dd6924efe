package prefs

import android.content.SharedPreferences

/** The app's settings store (the default preferences, set when the app starts) and the keys the apply screen writes. */
object PrefsHelper {
    const val KEY_VIDEO_PATH = "KEY_VIDEO_PATH"
    const val KEY_COLOR = "KEY_COLOR"
    const val KEY_RESIZE_MODE = "KEY_RESIZE_MODE"

    lateinit var instance: SharedPreferences

    /** The ids of the premium themes unlocked so far. */
    fun getPremiumIds(): Set<String> = instance.getStringSet("DATA_PREMIUM", emptySet())!!
}
