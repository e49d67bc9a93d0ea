/*
 * Moves every task's download files from the directory stored in the "downloader" MMKV store to a
 * new directory while a dialog shows progress, then points TaskManager at the new location and
 * reloads its tasks. moveFileToNewDirectory drives the work on an IO coroutine: it counts the old
 * files, stops all tasks under the manager's lock, copies each task's files through moveChildren,
 * and deletes the old directory only if no copy failed. moveChildren recurses through directories,
 * copying files in chunks and deleting each source once it is copied. The counters moved and
 * amount and the failedMoves map carry state between these steps and decide which buttons the
 * finished dialog offers.
 */
package app.dialog

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.adapter.ActionClickListener2
import app.binding.DownloadProgressBinding
import app.matrix.ClickThrottle
import app.torrent2.TaskManager
import app.ui.handlers.ActionClickListener
import app.ui.handlers.ViewClickRouter
import app.ui.util.FormatUtils
import com.mankson.reader.R
import com.tencent.mmkv.MMKV
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ui.binding.BaseBindingView

/**
 * Progress dialog that runs the move; all view updates go through binding on the main thread,
 * while file work stays on Dispatchers.IO.
 */
class TaskMoveDialog : BaseBindingView<DownloadProgressBinding>(R.layout.layout_task_move_dialog) {

    @JvmField
    var onFinished: (() -> Unit)? = null

    /**
     * Maps each source file whose copy threw to the destination it was meant to reach; only plain
     * files are ever added.
     */
    private var failedMoves: HashMap<File,File> = HashMap()

    /**
     * moved counts files handled, failed ones included, and drives the bar whose maximum is
     * amount.
     */
    private var moved: Int = ZERO_VALUE
    private var amount: Int = ZERO_VALUE

    override fun onContentViewCreated(view: View) {
        super.onContentViewCreated(view)
        // The move starts by itself when the arguments carry "newDir"; a value of another type
        // makes the cast throw.
        arguments?.getSerializable("newDir")?.let {
            moveFileToNewDirectory(it as File)
        }
    }

    fun moveFileToNewDirectory(newDir: File) {
        // Cleared on every call, so a second run reports only its own failures.
        failedMoves = HashMap()
        binding.progressBar.isIndeterminate = true
        // Both buttons stay unusable until the final main-thread block turns them back on.
        binding.btnNegative.visibility = View.GONE
        binding.btnNegative.isEnabled = false
        binding.actionButton.alpha = 0.5f
        binding.actionButton.isEnabled = false
        binding.actionButton.text = "正在移动文件"
        lifecycleScope.launch(Dispatchers.IO) {
            val oldDir = File(
                MMKV.mmkvWithID("downloader").decodeString("downloadDirectory") ?: ""
            )
            // Sets the progress maximum from the number of entries listFilesRecursive returns for
            // the old directory.
            amount = ClickThrottle.listFilesRecursive(oldDir).size
            withContext(Dispatchers.Main) {
                binding.speedView.text = "正在停止现有任务..."
            }
            // 停止所有任务
            val taskManager = TaskManager.instance
            // The lock is taken around the whole loop and released in finally, so it is freed even
            // if a stop call throws.
            taskManager.lock.lock()
            try {
                for (task in taskManager.tasks) {
                    task.stop()
                    // Only unfinished tasks have their started flag cleared.
                    if (!task.isFinished()) {
                        task.xlTask.started = false
                    }
                }
            } finally {
                taskManager.lock.unlock()
            }
            withContext(Dispatchers.Main) {
                binding.speedView.text = "开始移动任务文件..."
                binding.progressBar.isIndeterminate = false
                binding.progressBar.max = amount
            }
            // Each task's download file moves to a same-named entry under newDir; the Boolean from
            // moveChildren is not used here, so failures reach the end only through failedMoves.
            TaskManager.instance.getSortedTasks().forEach { task ->
                val taskNewDir = File(newDir,task.getDownloadFile().name)
                // 移动子文件
                moveChildren(task.getDownloadFile(),taskNewDir)
            }

            withContext(Dispatchers.Main) {
                binding.speedView.text = "正在清空旧文件..."
            }
            // The old tree is kept whenever any copy failed, so the failed sources still exist for
            // a retry.
            if (failedMoves.isEmpty()) {
                oldDir.deleteRecursively()
            }


            withContext(Dispatchers.Main) {
                binding.speedView.text = "正在重载任务列表..."
            }
            // The new path is stored and set on the manager before loadTasks runs, so the new
            // location is already in place for the reload.
            MMKV.mmkvWithID("downloader").encode("downloadDirectory", newDir.absolutePath)
            TaskManager.instance.downloadDirectory = newDir
            TaskManager.instance.apply {
                initialized = false
                loadTasks(true, null, 2)
            }
            withContext(Dispatchers.Main) {
                binding.progressBar.isIndeterminate = false
                // The bar is filled to its maximum even when some files failed.
                binding.progressBar.setProgressCompat(binding.progressBar.max, true)
                // With no failures the action button finishes; otherwise it retries with the same
                // newDir and the negative button is shown as well.
                if (failedMoves.isEmpty()) {
                    binding.speedView.text = "任务文件移动完毕..."
                    binding.actionButton.text = "完成"
                    binding.actionButton.alpha = 1.0f
                    binding.actionButton.isEnabled = true
                    binding.actionButton.setOnClickListener(ActionClickListener(7, this@TaskMoveDialog))
                } else {
                    binding.speedView.text = "部分文件移动失败..."
                    binding.actionButton.alpha = 1.0f
                    binding.actionButton.text = "重试失败文件"
                    binding.actionButton.isEnabled = true
                    binding.actionButton.setOnClickListener(ActionClickListener2(this@TaskMoveDialog,newDir, 2))
                    binding.btnNegative.visibility = View.VISIBLE
                    binding.btnNegative.isEnabled = true
                    binding.btnNegative.setOnClickListener(ViewClickRouter(2, this@TaskMoveDialog))
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private suspend fun moveChildren(oldDir: File, newDir: File): Boolean {
        var success = true
        newDir.mkdirs()
        val children = oldDir.listFiles() ?: return false
        children.forEach {
            if (it.isDirectory) {
                val files = it.listFiles()
                // Empty directories are deleted without creating a copy, but newFile.mkdirs() has
                // already run for the parent.
                if (files != null && files.isEmpty()) {
                    it.deleteRecursively()
                    it.absolutePath
                    return@forEach
                }
                val newFile = File(newDir,it.name)
                if (moveChildren(it,newFile)) {
                    it.deleteRecursively()
                    it.absolutePath
                } else {
                    success = false
                }
            } else {
                withContext(Dispatchers.Main) {
                    binding.speedView.text = "正在移动文件：${it.name} ..."
                }
                // 复制
                val newFile = File(newDir, it.name)
                var copyState = false
                try {
                    // The source is opened before the old destination is deleted, so a missing or
                    // unreadable source fails without touching an existing target.
                    val fileInputStream = FileInputStream(it)
                    if (newFile.exists()) {
                        newFile.delete()
                    }
                    // use closes both streams even when read or write throws; the exception then
                    // leaves copyState false.
                    fileInputStream.use { inputStream ->
                        FileOutputStream(newFile).use { outputStream ->
                            // 8M一次
                            val buffer = ByteArray(8388608)
                            var tempSize: Long = 0
                            var len = 0
                            var time = System.currentTimeMillis()
                            var lastSize: Long = 0
                            while (inputStream.read(buffer).also { len = it } > 0) {
                                tempSize += len.toLong()
                                lastSize += len.toLong()
                                outputStream.write(buffer, 0, len)
                                // Speed is reported at most about once a second. For example,
                                // 12,000,000 bytes over 1500 ms gives 12,000,000 / 1.5 = 8,000,000
                                // bytes/s, after which lastSize restarts at 0. Files copied within
                                // the first second never report.
                                if (System.currentTimeMillis() - time > 1000) {
                                    val speed =
                                        (lastSize / ((System.currentTimeMillis() - time) / 1000f)).toLong()
                                    updateProgress(tempSize, it.length(), speed)
                                    time = System.currentTimeMillis()
                                    lastSize = 0
                                }
                            }
                        }
                    }
                    copyState = true
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                withContext(Dispatchers.Main) {
                    // Counted whether or not the copy worked; for example, with amount 5 the third
                    // file handled shows "3 / 5".
                    moved++
                    binding.percentView.text = "$moved / $amount"
                    binding.progressBar.setProgressCompat(moved, true)
                }
                if (copyState) {
                    // 删除源文件
                    it.deleteRecursively()
                    it.absolutePath
                } else {
                    // Failed files stay in place and are recorded for the retry button.
                    failedMoves[it] = newFile
                    success = false
                }
            }
        }
        return success
    }

    @SuppressLint("SetTextI18n")
    private fun updateProgress(netBytes: Long, fileSize: Long, size: Long) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            binding.statusView.text =
                "${FormatUtils.formatFileSize(netBytes)} / ${FormatUtils.formatFileSize(fileSize)} | ${
                    FormatUtils.formatFileSize(
                        size
                    )
                }/s"
        } else {
            Handler(Looper.getMainLooper()).post {
                binding.statusView.text =
                    "${FormatUtils.formatFileSize(netBytes)} / ${FormatUtils.formatFileSize(fileSize)} | ${
                        FormatUtils.formatFileSize(
                            size
                        )
                    }/s"
            }
        }
    }

    companion object {
        /**
         * Starting value for the moved and amount counters.
         */
        const val ZERO_VALUE = 0

        /** The dialog's views, for the progress line posted from the copy loop. */
        @JvmStatic
        fun getBindingOf(dialog: TaskMoveDialog): DownloadProgressBinding = dialog.binding
    }
}
