/*
 * Sets REQUEST_THEN_READ as the cache mode of the version check's UrlRequest.
 */
package app.downloader.coroutine2

object VersionRequestConfigurer : (com.drake.net.request.UrlRequest) -> Unit {
    override fun invoke(request: com.drake.net.request.UrlRequest) {
        request.setCacheMode(com.drake.net.cache.CacheMode.REQUEST_THEN_READ)
    }
}
