/*
 * Polls the downloader once per second for the task named by the ViewModel's taskId. It posts a
 * status line of used and total resources plus download speed to statusText until the given scope
 * is cancelled.
 */
package app.viewmodel

import app.torrent2.SessionManager
import app.ui.util.FormatUtils
import com.xunlei.downloadlib.XLDownloadManager
import com.xunlei.downloadlib.parameter.XLTaskInfoEx
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal class DownloadRateCoroutine(
    private val viewModel: PreviewVideoViewModel,
) {
    suspend fun run(scope: CoroutineScope) {
        // Posts the used/total resource count and the download speed once per second
        while (scope.isActive) {
            val task = SessionManager.instance.getTaskInfo(viewModel.taskId)
            val message = StringBuilder().append("资源数：").let {
                val info = XLTaskInfoEx()
                XLDownloadManager.getInstance().getTaskInfoEx(viewModel.taskId, info)
                // Added to mP2sUsedTotal below, this counts all four totals. So 2 used and 3
                // abandoned P2P plus 1 used and 0 abandoned P2S shows 3 / 6.
                val abandonTotal = info.mP2pAbandonTotal + info.mP2pUsedTotal + info.mP2sAbandonTotal
                val usedTotal = info.mP2pUsedTotal + info.mP2sUsedTotal
                it.append("${usedTotal} / ${abandonTotal + info.mP2sUsedTotal}")
            }.append(" | ").let {
                it.append("${FormatUtils.formatFileSize(task.mDownloadSpeed)}/s")
            }
            viewModel.statusText.postValue(message.toString())
            delay(1000)
        }
    }
}
