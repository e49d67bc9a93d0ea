/*
 * Passes the URI from an image-pick result to ProcessCoverCoroutine for cover processing; a null
 * URI does nothing.
 */
package app.ui.handlers

import contract.PickImageContract
import com.jason.downloader.ui.activity.ArticlePublishActivity

class ArticleUriCoroutine(
    private val attachment: PickImageContract.Result,
    private val activity: ArticlePublishActivity
) {

    suspend fun run() {
        attachment.uri?.let {
            ProcessCoverCoroutine(activity, it).process()
        }
    }
}
