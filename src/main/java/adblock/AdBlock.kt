/*
 * Downloads a rule list on the IO dispatcher and rewrites the rules table: each '#' line picks the
 * current hosts and deletes their stored rules, and each later '$' line is stored once per current
 * host, tagged with its type.
 */
package adblock

import androidx.lifecycle.scopeNet
import com.drake.net.Get
import kotlinx.coroutines.Dispatchers

object AdBlock {

    /**
     * The rules are fetched and stored inside the block passed to scopeNet with Dispatchers.IO.
     */
    fun update() {
        scopeNet(Dispatchers.IO) {
            // Hosts of the latest '#' line; rule lines before any '#' line are stored for no host
            // because the list is still empty.
            val oldRules: MutableList<String> = mutableListOf()
            Get<String>("https://rules.example/ad-block.txt", null, ReadPolicyConfigurer).await().lines().forEach { line ->
                if (!line.isBlank() && !line.startsWith("//")) {
                    // A line starting with '#' names the hosts the following rules apply to.
                    if (line.startsWith("#")) {
                        oldRules.clear()
                        // For "#a.com#b.com" the split gives "", "a.com" and "b.com", and the
                        // filter keeps the two hosts.
                        oldRules.addAll(line.split("#").filter {
                            !it.isBlank()
                        })
                        oldRules.forEach {
                            // Deleting first means a host keeps only the rules listed under its
                            // latest '#' line.
                            RulesDatabase.instance.database.execSQL("DELETE FROM rules WHERE host = ?", arrayOf(it))
                        }
                    }
                    oldRules.forEach {
                        // For host a.com, "$url=/ads" stores a.com, /ads and 'url'; a line with
                        // none of the four prefixes stores nothing.
                        if (line.startsWith("\$url=")) {
                            RulesDatabase.instance.database.execSQL("REPLACE INTO rules VALUES(? , ? ,'url')", arrayOf(it, line.removePrefix("\$url=")))
                        }
                        if (line.startsWith("\$class-id=")) {
                            RulesDatabase.instance.database.execSQL("REPLACE INTO rules VALUES(? , ? ,'class-id')", arrayOf(it, line.removePrefix("\$class-id=")))
                        }
                        if (line.startsWith("\$class-tag=")) {
                            RulesDatabase.instance.database.execSQL("REPLACE INTO rules VALUES(? , ? ,'class-tag')", arrayOf(it, line.removePrefix("\$class-tag=")))
                        }
                        if (line.startsWith("\$class-name=")) {
                            RulesDatabase.instance.database.execSQL("REPLACE INTO rules VALUES(? , ? ,'class-name')", arrayOf(it, line.removePrefix("\$class-name=")))
                        }
                    }
                }
            }
        }
    }
}
