package config

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * The app's one remote-config holder: the values, whether a fetch has completed, and the flags read from them.
 */
object RemoteConfigHelper {
    /** True once a fetch and activate has completed. */
    @Volatile
    var isFetched: Boolean = false

    val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig().apply {
        setDefaults(mapOf("on_hide_dialog_loading" to 15L))
    }

    /** Starts a fetch and activate without waiting, so that later reads are current. */
    fun beforeDownload() {
        remoteConfig.fetchAndActivate { isFetched = true }
    }

    /** Whether a download goes through the download dialog rather than inline; false until fetched. */
    fun isShowDownloadDialog(): Boolean = isFetched && remoteConfig.c("show_download_dialog")

    /** Whether HTTP clients resolve hosts through OkHttpDns. */
    fun isDnsEnabled(): Boolean = remoteConfig.c("use_okhttp_dns")
}
