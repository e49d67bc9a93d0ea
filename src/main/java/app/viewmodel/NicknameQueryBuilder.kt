package app.viewmodel

import app.community.CommunityRepository

class NicknameQueryBuilder(private val nickname: String?) : (o0.d_2) -> Unit {
    override fun invoke(builder: o0.d_2) {
        builder.a.setQueryParameter("ac", "setNickname")
        builder.a.setQueryParameter("token", CommunityRepository.token())
        nickname?.let { builder.a.setQueryParameter("nickname", it) }
    }
}
