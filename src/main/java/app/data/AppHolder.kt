/*
 * Lazily built holder for the whole app's Room database, downloader.db. Each DAO getter goes
 * through this one database object.
 */
package app.data

import androidx.room.Room
import app.store.dao.HistoryDao
import app.store.dao.TaskDao
import app.store.dao.TrackerDao
import com.drake.net.NetConfig
import com.jason.libtorrent.room.TaskDatabaseImpl

/**
 * Holds the app's Room database (tasks, trackers, download history) and hands out its DAOs.
 */
class AppHolder private constructor() {
    /**
     * Built on the app context taken from NetConfig. allowMainThreadQueries lets DAO calls run on
     * the UI thread without Room throwing.
     */
    val database: TaskDatabaseImpl = Room.databaseBuilder(NetConfig.app, TaskDatabaseImpl::class.java, DATABASE_NAME)
        .allowMainThreadQueries()
        .build()

    fun taskDao(): TaskDao = database.f()

    fun trackerDao(): TrackerDao = database.g()

    fun historyDao(): HistoryDao = database.e()

    companion object {
        const val DATABASE_NAME = "downloader.db"

        @JvmStatic
        val instance: AppHolder by lazy { AppHolder() }
    }
}
