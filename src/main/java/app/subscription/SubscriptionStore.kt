package app.subscription

import android.content.Context
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.drake.net.NetConfig

/**
 * The tracker-list subscriptions, in the table subscribe (id, url, updateDate) of their own
 * database file. The trackers a subscription brought are kept in the trackers table under its id.
 */
class SubscriptionStore private constructor(context: Context) {

    /**
     * One subscription: its id, the url of its tracker list and when that list was last fetched
     * (milliseconds; 0 before the first fetch).
     */
    class Subscription(@JvmField val id: String, @JvmField val url: String, @JvmField val updateDate: Long)

    private class Helper(context: Context) : SQLiteOpenHelper(context, "subscribe.db", null, 1) {
        override fun onCreate(db: SQLiteDatabase) {
            db.execSQL("CREATE TABLE subscribe (id TEXT PRIMARY KEY, url TEXT NOT NULL, updateDate INTEGER NOT NULL)")
        }

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        }
    }

    @JvmField
    val database: SQLiteDatabase = Helper(context).writableDatabase

    fun size(): Int = DatabaseUtils.queryNumEntries(database, "subscribe").toInt()

    fun subscriptions(): List<Subscription> {
        val list = ArrayList<Subscription>()
        database.rawQuery("SELECT id, url, updateDate FROM subscribe", null).use {
            while (it.moveToNext()) {
                list.add(Subscription(it.getString(0), it.getString(1), it.getLong(2)))
            }
        }
        return list
    }

    /**
     * Adds the subscription, or replaces the one with its id.
     */
    fun put(subscription: Subscription) {
        database.execSQL(
            "REPLACE INTO subscribe VALUES(?, ?, ?)",
            arrayOf<Any>(subscription.id, subscription.url, subscription.updateDate)
        )
    }

    companion object {
        val instance: SubscriptionStore by lazy { SubscriptionStore(NetConfig.app) }
    }
}
