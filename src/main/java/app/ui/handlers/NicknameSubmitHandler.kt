/*
 * Checks a nickname typed in PersonalActivity. When the trimmed text is not blank, it starts a
 * SetNicknameJob in the view model's network scope, with PersonalInfoErrorHandler catching
 * failures. The Boolean result tells the caller whether the text was accepted.
 */
package app.ui.handlers

import androidx.lifecycle.scopeNetLife
import app.torrent.ToastUtilsKt.showToastResource
import app.viewmodel.PersonalInfoErrorHandler
import app.viewmodel.SetNicknameJob
import com.jason.downloader.ui.activity.PersonalActivity
import com.mankson.reader.R

class NicknameSubmitHandler(private val activity: PersonalActivity) : (String) -> Boolean {
    override fun invoke(text: String): Boolean {
        val nicknameTrim = text.trim()
        val isNotEmpty = !nicknameTrim.isBlank()
        if (isNotEmpty) {
            val viewModel = activity.viewModel
            val launchJob = viewModel.scopeNetLife(block = { SetNicknameJob(this, viewModel, nicknameTrim) })
            launchJob.catch(PersonalInfoErrorHandler(viewModel))
            return true
        } else {
            // Blank or whitespace-only input only shows a toast and returns false, so no job is
            // started.
            showToastResource(activity, R.string.please_input_new_nickname)
            return false
        }
    }
}
