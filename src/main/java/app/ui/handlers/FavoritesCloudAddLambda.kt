/*
 * When called with a file name, shows the activity's loading dialog and launches
 * AddFavoriteCoroutine in a scopeLife scope of the activity's view model, with errors sent to
 * ErrorForwardHandler.
 */
package app.ui.handlers

import android.app.Application
import androidx.lifecycle.scopeLife
import com.jason.downloader.ui.activity.FavoritesActivity
import app.viewmodel.AddFavoriteCoroutine
import app.viewmodel.ErrorForwardHandler

/**
 * value is passed unchanged to AddFavoriteCoroutine with each file name.
 */
class FavoritesCloudAddLambda(private val activity: FavoritesActivity, private val value: String) : Function1<String, Unit> {
    override fun invoke(fileName: String) {
        activity.loadDialog.setMessage("正在添加云收藏..")
        activity.loadDialog.show()
        val viewModel = this@FavoritesCloudAddLambda.activity.viewModel
        val application = viewModel.getApplication<Application>()
        val scope = viewModel.scopeLife(
            block = { AddFavoriteCoroutine(fileName, value, application, viewModel) }
        )
        scope.catchBlock = ErrorForwardHandler(viewModel)
    }
}
