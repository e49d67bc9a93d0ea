package app.network

/**
 * The calls whose paths the code leaves open (their callers are missing) are decided here, on the
 * API host of the other calls; DefaultInterceptor sends them on to the configured server. The
 * answers carry the usual {code, msg} envelope.
 */
object ServerPaths {
    /**
     * The user API. CommunityRepository.update: GET ac=[AC_USER_INFO], token -> user {id, icon,
     * account, userName, expireDate, expireDateCount, lastSignDate, registerDate, beans, hasSigned,
     * continuousTimes, message, favorite}; code 401 when the token is not (or no longer) valid.
     * SetAvatarCoroutine's QueryBuilder starts from it: POST ?ac=set&token=, form avatar -> avatar.
     */
    const val USER = "http://203.0.113.10:8016/user"
    const val AC_USER_INFO = "info"

    /** NavigationGetCoroutine: GET -> list [{name, url, icon}]. */
    const val NAVIGATION = "http://203.0.113.10:8016/navigation"

    /**
     * The community API. SendChildCommentCoroutine: POST ac=[AC_NEW_CHILD_COMMENT], token,
     * parent (the comment replied under), content, toAccount, device -> id.
     */
    const val COMMUNITY = "http://203.0.113.10:8016/community"
    const val AC_NEW_CHILD_COMMENT = "newChildComment"
}
