/*
 * Hands the URI of the first picked image to ProcessCoverCoroutine so it is processed as the
 * article cover.
 */
package app.ui.handlers

import android.net.Uri
import app.model.PictureEntity
import com.jason.downloader.ui.activity.ArticlePublishActivity

class ArticleImagesCoroutine(
    private val activity: ArticlePublishActivity,
    private val images: List<PictureEntity>

) {

    suspend fun run() {
        // Only the first picture is used, and first() throws if images is empty.
        val imageUri = Uri.parse(images.first().uri)
        ProcessCoverCoroutine(activity, imageUri).process()
    }
}
