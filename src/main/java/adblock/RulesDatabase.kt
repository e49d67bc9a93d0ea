package adblock

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import com.drake.net.NetConfig

/**
 * The ad-block rules (rules.db): one row a rule, `host` (the site it applies to), `rule` and `type`
 * (url, class-id, class-tag or class-name). AdBlock.update writes them; the browser reads them.
 */
class RulesDatabase {

    lateinit var database: SQLiteDatabase

    companion object {
        @JvmField
        val KEY: Lazy<RulesDatabase> = lazy {
            RulesDatabase().apply {
                database = NetConfig.app.openOrCreateDatabase("rules.db", Context.MODE_PRIVATE, null)
                database.execSQL("CREATE TABLE IF NOT EXISTS rules (host TEXT NOT NULL, rule TEXT NOT NULL, type TEXT NOT NULL, PRIMARY KEY (host, rule, type))")
            }
        }

        val instance: RulesDatabase
            get() = KEY.value
    }
}
