/*
 * Turns the exception of a failed request into the text the user sees, by picking one of the net_*
 * string resources according to the exception's type.
 */
package app.net2

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetConnectException
import com.drake.net.exception.NetException
import com.drake.net.exception.NetSocketTimeoutException
import com.drake.net.exception.ServerResponseException
import com.drake.net.exception.URLParseException
import com.mankson.reader.R
import java.net.UnknownHostException

/** The text shown for a failed request: what went wrong, in the words of the net_* strings. */
fun getErrorMessage(e: Throwable): String {
    val app = NetConfig.app
    // `when` takes the first branch whose type matches. Any of the specific types that is also a
    // NetException would get the general net_error text if it were moved below that branch.
    // Anything unlisted, such as a plain IOException, gets net_other_error.
    return when (e) {
        is UnknownHostException -> app.getString(R.string.net_host_error)
        is URLParseException -> app.getString(R.string.net_url_error)
        is NetConnectException -> app.getString(R.string.net_connect_error)
        is NetSocketTimeoutException -> app.getString(R.string.net_connect_timeout_error, e.message)
        is ConvertException -> app.getString(R.string.net_parse_error)
        is ServerResponseException -> app.getString(R.string.net_server_error)
        is NetException -> app.getString(R.string.net_error)
        else -> app.getString(R.string.net_other_error)
    }
}
