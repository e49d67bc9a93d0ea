package app.downloader.coroutine2

object VersionRequestConfigurer : (o0.d_2) -> Unit {
    override fun invoke(request: o0.d_2) {
        request.b(g0.a_2.REQUEST_THEN_READ)
    }
}
