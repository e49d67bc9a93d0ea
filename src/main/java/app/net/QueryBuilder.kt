package app.net

import app.network.ServerPaths
import java.net.URLEncoder

/** Builds a user-API address with its query: ServerPaths.USER, then each appended parameter. */
class QueryBuilder {
    @JvmField
    val builder = StringBuilder(ServerPaths.USER)

    fun append(value: String, name: String) {
        builder.append(if (builder.contains('?')) '&' else '?')
        builder.append(name).append('=').append(URLEncoder.encode(value, "UTF-8"))
    }
}
