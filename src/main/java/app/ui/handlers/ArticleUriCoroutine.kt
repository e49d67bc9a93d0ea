package app.ui.handlers

import app.picker.AttachmentPicker
import com.jason.downloader.ui.activity.ArticlePublishActivity

class ArticleUriCoroutine(
    private val attachment: AttachmentPicker.Result,
    private val activity: ArticlePublishActivity
) {

    suspend fun run() {
        attachment.uri?.let {
            ProcessCoverCoroutine(activity, it).process()
        }
    }
}
