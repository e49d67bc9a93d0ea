/*
 * Restores saved download tasks and then keeps the service's status notification in step with live
 * torrent state. restoreDownloads posts start, progress and finished messages on LiveEventBus,
 * asks TaskManager to load tasks when the DAO returns any, and then collects TaskManager's tasks
 * flow on the IO dispatcher. Each emitted map of torrent statuses is folded into rate sums and
 * state counts, turned into a multi-line big-text body, and handed to SpeedNotificationJob on the
 * main dispatcher. An empty map hands over StatusNotificationJob instead. RestoreProgressReporter
 * is the progress callback given to the load, and off the main thread it defers its work to a
 * main-thread Handler.
 */
package app.server2

import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.StatFs
import androidx.core.app.NotificationCompat
import app.data.AppHolder
import app.torrent2.TaskManager
import app.torrent.TorrentUtils
import app.ui.util.FormatUtils
import com.jason.downloader.service.TaskService
import com.jason.libtorrent.room.data.TaskEntity
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mankson.reader.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import torrent.TorrentStatus

internal class RestoreDownloadsCoroutine(private val taskService: TaskService) {
    /**
     * Callable that takes the current index as p1 and the total as p2; on the main thread it posts
     * both straight into the TASK_RESTORE_INDEX message, so p1 3 and p2 10 put "3 of 10" in the
     * text.
     */
    internal object RestoreProgressReporter : (Int, Int) -> Unit {
        override operator fun invoke(p1: Int, p2: Int) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                LiveEventBus.get<String>("TASK_RESTORE_INDEX").post("正在恢复任务 " + p1 + " of " + p2 + "..")
                return
            }
            // Any other thread wraps both numbers in a RestoreIndexTask and posts it to a Handler
            // on the main looper, so this call returns before that runnable runs.
            val runnable = RestoreIndexTask(p1, p2)
            Handler(Looper.getMainLooper()).post(runnable)
        }
    }

    suspend fun restoreDownloads() {
        // startTs only measures how long the load took, for the short delay below.
        val startTs = System.currentTimeMillis()
        LiveEventBus.get<String>("TASK_RESTORE_START").post("正在恢复任务..")
        val entities: List<TaskEntity> = AppHolder.instance.taskDao().getTasks()
        if (entities.isNotEmpty()) {
            for (entity in entities) {
                entity.taskName
                entity.xlEnabled
            }
            // The load runs only when the DAO returned at least one entity; with none, the
            // finished message is posted without a load.
            TaskManager.instance.loadTasks(false, RestoreProgressReporter, 0)
        }
        val spendMs = System.currentTimeMillis() - startTs
        // keep the restore message visible for a moment when restoring was quick
        if (spendMs < 1000L) {
            delay(500L)
        }
        LiveEventBus.get<String>("TASK_RESTORE_FINISHED").post("finished.")
        // collect keeps restoreDownloads suspended for as long as the flow keeps emitting, so
        // every later status map redraws the notification.
        withContext(Dispatchers.IO) {
            (TaskManager.instance.tasksFlow.value as Flow<HashMap<String, TorrentStatus>>).collect { torrentStatusMap ->
                if (torrentStatusMap.isEmpty()) {
                    // An empty map runs StatusNotificationJob on the main dispatcher, and
                    // return@collect skips the summary for this emission.
                    coroutineScope {
                        withContext(Dispatchers.Main, StatusNotificationJob(taskService, null) as suspend CoroutineScope.() -> Any?)
                    }
                    return@collect
                }
                var downloadRate = 0L
                var uploadRate = 0L
                var downloading = 0
                var pending = 0
                var completed = 0
                for (status in torrentStatusMap.values) {
                    // These sums use each status's downloaded and uploaded values and are shown as
                    // the two rates.
                    // TaskInfoEmitter keeps the upload rate in downloaded and the download rate in
                    // uploaded, as the task row reads them.
                    downloadRate += status.uploaded
                    uploadRate += status.downloaded
                    // Counts by ordinal: 0 is pending, 3 or 4 is completed, and every other state
                    // is downloading. For example, ordinals 0, 2 and 3 give pending 1, downloading
                    // 1 and completed 1.
                    when (status.state.ordinal) {
                        0 -> pending++
                        3, 4 -> completed++
                        else -> downloading++
                    }
                }
                val notificationStyle = NotificationCompat.BigTextStyle()
                notificationStyle.setBigContentTitle(taskService.getString(R.string.service_task_detail))
                notificationStyle.setSummaryText(
                    taskService.getString(R.string.service_task_size_template, torrentStatusMap.size)
                )
                val text = StringBuilder()
                // Without a session the node count shows 0.
                text.append("节点数量：" + (TaskManager.instance.session?.dhtNodes() ?: 0L))
                text.append('\n')
                text.append(
                    taskService.getString(
                        R.string.service_local_ipv4_template,
                        TorrentUtils.getLocalIpAddress()
                    )
                )
                text.append('\n')
                text.append(
                    taskService.getString(
                        R.string.service_rate_info_template,
                        FormatUtils.formatFileSize(downloadRate),
                        FormatUtils.formatFileSize(uploadRate)
                    )
                )
                text.append('\n')
                val statFs = StatFs(Environment.getExternalStorageDirectory().path)
                // Used space is all blocks minus available blocks, times the block size: 1000
                // blocks with 400 available and 4096-byte blocks give 2,457,600 used of 4,096,000.
                val usedBytes = statFs.blockCountLong * statFs.blockSizeLong -
                        statFs.availableBlocksLong * statFs.blockSizeLong
                val totalStatFs = StatFs(Environment.getExternalStorageDirectory().path)
                val totalBytes = totalStatFs.blockCountLong * totalStatFs.blockSizeLong
                text.append(
                    taskService.getString(
                        R.string.service_storage_info_template,
                        FormatUtils.formatFileSize(usedBytes),
                        FormatUtils.formatFileSize(totalBytes)
                    )
                )
                text.append('\n')
                text.append(
                    taskService.getString(
                        R.string.service_task_status_template,
                        downloading,
                        pending,
                        completed
                    )
                )
                text.append('\n')
                // Seeding and finished tasks are left out of the list. The rest are ordered by
                // SpeedComparator and numbered from 01, so the third line starts with 03.
                torrentStatusMap.values.filter {
                    it.state != TorrentStatus.State.SEEDING && it.state != TorrentStatus.State.FINISHED
                }.sortedWith(SpeedComparator<Any>()).forEachIndexed { index, status ->
                    text.append('\n')
                    text.append(String.format("%02d", index + 1))
                    text.append("、")
                    text.append(status.name)
                }
                notificationStyle.bigText(text)
                coroutineScope {
                    // The downloading count and both sums go in as Ref holders, with the
                    // uploadRate sum passed before the downloadRate sum; the job's parameter order
                    // decides which sum it shows as which.
                    withContext(Dispatchers.Main, SpeedNotificationJob(
                        taskService,
                        notificationStyle,
                        Ref.IntRef().also { it.element = downloading },
                        torrentStatusMap,
                        Ref.LongRef().also { it.element = uploadRate },
                        Ref.LongRef().also { it.element = downloadRate }, null
                    ) as suspend CoroutineScope.() -> Any?)
                }
            }
        }
    }
}
