/*
 * Adds the setNickname action, the current token and, when it is non-null, the nickname as URL
 * query parameters; SetNicknameGet invokes this on its UrlRequest.
 */
package app.viewmodel

import app.community.CommunityRepository

class NicknameQueryBuilder(private val nickname: String?) : (com.drake.net.request.UrlRequest) -> Unit {
    override fun invoke(builder: com.drake.net.request.UrlRequest) {
        builder.httpUrl.setQueryParameter("ac", "setNickname")
        builder.httpUrl.setQueryParameter("token", CommunityRepository.getToken())
        nickname?.let { builder.httpUrl.setQueryParameter("nickname", it) }
    }
}
