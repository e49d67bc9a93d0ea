/*
 * Fills the POST form for a new article; ArticlePublishPost invokes it once on a fresh
 * BodyRequest. It first sets the converter that ArticlePublishPost reads after the call, then adds
 * form fields, skipping any field whose value is null.
 */
package app.viewmodel

import android.app.Application
import android.os.Build
import app.community.CommunityRepository
import app.net2.ResponseConverter
import app.share.FileIntentKt.getAppSignature

class ArticlePublishForm(
    private val application: Application,
    private val viewModel: ArticlePublishViewModel,
    private val coverUrl: String?
) : (com.drake.net.request.BodyRequest) -> Unit {
    override fun invoke(builder: com.drake.net.request.BodyRequest) {
        builder.converter = ResponseConverter(
            getAppSignature(application)
        )
        builder.formBody.add("ac", "newArticle")
        builder.formBody.add("token", CommunityRepository.getToken())
        viewModel.file?.let { builder.formBody.add("title", it) }
        viewModel.content?.let { builder.formBody.add("summary", it) }
        viewModel.uploadProgress?.let { builder.formBody.add("category", it.toString()) }
        // Each resource is mapped through ResourceKeyMapper.instance and the results are joined
        // with '#', so a and b give a#b.
        val resources = viewModel.resources.joinToString("#") { ResourceKeyMapper.instance.invoke(it) as CharSequence }
        builder.formBody.add("resource", resources)
        Build.MODEL?.let { builder.formBody.add("device", it) }
        // Cover fields are sent only with a non-blank coverUrl, and cover_size also needs summary.
        if (!coverUrl.isNullOrBlank()) {
            builder.formBody.add("cover", coverUrl)
            viewModel.summary?.let { builder.formBody.add("cover_size", it) }
        }
    }
}
