package app.network

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sits on the shared OkHttpClient (TorrentUtils.addDefaultInterceptor). The code names its server
 * by fixed addresses (203.0.113.x, *.example); a request to one of them goes to the server that
 * the system property app.server names (scheme://host:port, default http://127.0.0.1:8016), with
 * its path and query kept. Code that sends without that client passes its URL through [rewrite].
 */
object DefaultInterceptor : Interceptor {

    /** The configured server, without a trailing slash. */
    @JvmStatic
    val server: String
        get() = System.getProperty("app.server", "http://127.0.0.1:8016").trimEnd('/')

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = rewrite(request.url)
        return chain.proceed(if (url == request.url) request else request.newBuilder().url(url).build())
    }

    @JvmStatic
    fun rewrite(url: String): String {
        val httpUrl = url.toHttpUrlOrNull() ?: return url
        return rewrite(httpUrl).toString()
    }

    @JvmStatic
    fun rewrite(url: HttpUrl): HttpUrl {
        if (!url.host.startsWith("203.0.113.") && !url.host.endsWith(".example")) return url
        val target = server.toHttpUrl()
        return url.newBuilder().scheme(target.scheme).host(target.host).port(target.port).build()
    }
}
