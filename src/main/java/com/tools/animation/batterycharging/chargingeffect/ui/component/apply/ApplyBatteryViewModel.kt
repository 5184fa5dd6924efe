/*
 * Opens a local SQLite database whose helper creates the table on first open. saveVideo returns at
 * once and does the write on the IO dispatcher inside viewModelScope.
 */
package com.tools.animation.batterycharging.chargingeffect.ui.component.apply

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import data.VideoEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Keeps the themes' videos that were downloaded or played, in the "video" table of videos.db, one row per id. */
class ApplyBatteryViewModel(application: Application) : AndroidViewModel(application) {
    private val database = object : SQLiteOpenHelper(application, "videos.db", null, 1) {
        override fun onCreate(db: SQLiteDatabase) {
            db.execSQL("CREATE TABLE video (id INTEGER PRIMARY KEY, premium INTEGER NOT NULL, path TEXT NOT NULL)")
        }

        // Does nothing, and is only called if the version passed above rises past 1.
        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
    }

    fun saveVideo(entity: VideoEntity) {
        viewModelScope.launch(Dispatchers.IO) {
            // id is the primary key, so saving an id again overwrites its premium and path instead
            // of failing.
            database.writableDatabase.execSQL(
                "INSERT OR REPLACE INTO video (id, premium, path) VALUES (?, ?, ?)",
                arrayOf(entity.id, entity.premium, entity.path),
            )
        }
    }
}
