/*
 * Publishes an article by running ArticlePublishPost on the IO dispatcher, awaiting its JSON reply
 * and posting a PublishState to publishResult with the outcome and the server's msg.
 */
package app.viewmodel

import android.app.Application
import app.matrix.ClickThrottle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

suspend fun ArticlePublishJob(
    scope: CoroutineScope,
    viewModel: ArticlePublishViewModel,
    coverUrl: String?
) {
    val application = viewModel.getApplication<Application>()
    // The added SupervisorJob becomes the parent of this coroutine, which detaches the call from
    // the scope's Job, so cancelling the scope does not cancel it.
    val deferred = scope.async(Dispatchers.IO + kotlinx.coroutines.SupervisorJob()) {
        ArticlePublishPost(
            url = "http://203.0.113.10:8016/community",
            setBody = ArticlePublishForm(application, viewModel, coverUrl)
        )
    }
    val response = com.drake.net.transform.NetDeferred(deferred).await()
    if (response.getInt("code") == 200) {
        viewModel.publishResult.postValue(ArticlePublishViewModel.PublishState(true, response.optString("msg")))
    } else {
        viewModel.publishResult.postValue(ArticlePublishViewModel.PublishState(false, response.optString("msg")))
    }
}
