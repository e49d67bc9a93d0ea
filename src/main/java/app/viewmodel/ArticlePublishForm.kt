package app.viewmodel

import android.app.Application
import android.os.Build
import app.community.CommunityRepository
import app.net2.ResponseConverter
import app.share.getAppSignature

class ArticlePublishForm(
    private val application: Application,
    private val viewModel: ArticlePublishViewModel,
    private val coverUrl: String?
) : (o0.b_2) -> Unit {
    override fun invoke(builder: o0.b_2) {
        builder.b = ResponseConverter(
            encryptionKey = getAppSignature(application)
        )
        builder.g.add("ac", "newArticle")
        builder.g.add("token", CommunityRepository.token())
        viewModel.file?.let { builder.g.add("title", it) }
        viewModel.content?.let { builder.g.add("summary", it) }
        viewModel.uploadProgress?.let { builder.g.add("category", it.toString()) }
        val resources = viewModel.resources.joinToString("#", transform = ResourceKeyMapper.instance)
        builder.g.add("resource", resources)
        Build.MODEL?.let { builder.g.add("device", it) }
        if (!coverUrl.isNullOrBlank()) {
            builder.g.add("cover", coverUrl)
            viewModel.summary?.let { builder.g.add("cover_size", it) }
        }
    }
}
