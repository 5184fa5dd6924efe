package com.tools.animation.batterycharging.chargingeffect.ui.component.main.tabs.home

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import java.io.File
import storage.StoragePaths

/**
 * The home screen's content: the downloaded animations.
 */
class HomeViewModel(application: Application) : AndroidViewModel(application) {
    /** The file names in the video folder, sorted. */
    val animations = MutableLiveData<List<String>>()

    fun load() {
        animations.value = File(StoragePaths.getVideoDirectory(getApplication())).list().orEmpty().sorted()
    }
}
