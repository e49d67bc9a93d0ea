/*
 * Request configurer passed to the rule download; it sets the REQUEST_THEN_READ cache mode.
 */
package adblock

import com.drake.net.cache.CacheMode
import com.drake.net.request.UrlRequest

object ReadPolicyConfigurer : Function1<UrlRequest, Unit> {
    override fun invoke(request: UrlRequest) {
        request.setCacheMode(CacheMode.REQUEST_THEN_READ)
    }
}
