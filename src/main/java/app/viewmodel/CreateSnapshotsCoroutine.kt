/*
 * Builds up to ten preview frames for each media file of the task whose key equals fileName,
 * caches each frame as a JPEG and publishes the whole list to the view model. run finds the task,
 * keeps only its media files and, for each of ten indices, either reuses a cached JPEG or calls
 * extractFrame and then saveFrame. extractFrame picks a time at i tenths of the duration, scales
 * the frame and stamps that time on it. The list is posted once, after every file is processed,
 * and postValue lets run work off the main thread.
 */
package app.viewmodel

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.MediaMetadataRetriever
import app.matrix.ClickThrottle
import app.media.FrameStamper
import app.share.ImageShareUtil
import app.torrent2.TaskManager
import app.ui.util.FormatUtils
import app.utils.FileExtensionUtil
import kotlinx.coroutines.coroutineScope
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

class CreateSnapshotsCoroutine(
    private val viewModel: NavigationViewModel,
    private val fileName: String
) {

    suspend fun run() {
        coroutineScope {
            val thumbDir = ClickThrottle.getDirectory(viewModel.getApplication<Application>(), "Image")
            val results = ArrayList<NavigationViewModel.NavigationItem>()

            // If no task matches or getFiles returns null, the chain stops and an empty list is
            // still posted.
            TaskManager.instance.getSortedTasks().find { it.taskKey == fileName }?.getFiles(null)
                ?.filter { FileExtensionUtil.isMediaFile(it.file) }
                ?.forEach { file ->
                    for (i in 0 until 10) {
                        // The index in the name gives each of the ten frames its own cache file;
                        // only the bare file name is used, so same-named files in different
                        // folders share entries.
                        val imageName = file.file.name + "_preview_${i}"
                        val thumbFile = File(thumbDir, "$imageName.jpeg")
                        if (thumbFile.exists()) {
                            // 检查文件是否存在，存在则直接使用，不再生成
                            FileInputStream(thumbFile).use {
                                // A cached frame is decoded only to read its width and height for
                                // the item.
                                BitmapFactory.decodeStream(it).run {
                                    results.add(
                                        NavigationViewModel.NavigationItem(
                                            file.file.name,
                                            thumbFile.absolutePath,
                                            Pair(width.toInt(), height.toInt())
                                        )
                                    )
                                    // The decoded bitmap is not kept, so it is recycled as soon as
                                    // its size is read.
                                    recycle()
                                }
                            }
                        } else {
                            val bitmap = extractFrame(file.file, i)
                            if (bitmap != null) {
                                val size = Pair(bitmap.width.toInt(), bitmap.height.toInt())
                                val savedFile = saveFrame(bitmap, thumbDir, imageName)
                                // A frame that fails to save is dropped, so a file can yield fewer
                                // than ten items.
                                if (savedFile != null) {
                                    results.add(
                                        NavigationViewModel.NavigationItem(
                                            file.file.name,
                                            savedFile.absolutePath,
                                            size
                                        )
                                    )
                                }
                            }
                        }
                    }
                }

            // postValue hands the list to the main thread, so observers see one update rather than
            // one per frame.
            viewModel.navigations.postValue(results)
        }
    }
    private fun extractFrame(srcFile: File, i: Int): Bitmap? {
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(srcFile.absolutePath)
        } catch (e: Exception) {
            e.printStackTrace()
            retriever.close()
            return null
        }
        return try {
            // The duration metadata is in milliseconds; missing metadata becomes 0, and then no
            // frame is returned.
            val duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong() ?: 0L
            return if (duration > 0) {
                val timeUs = if (i <= 10) {
                    // For a 60000 ms video and i = 3 this gives 6000 × 3 = 18000 ms; i = 0 takes
                    // the first frame.
                    val time = (duration / 10).toFloat() * i
                    time.toLong()
                } else {
                    1000L
                }
                val text = FormatUtils.formatDuration(timeUs)
                // getFrameAtTime expects microseconds, hence the ×1000; if no frame is found the
                // result is null.
                retriever.getFrameAtTime(timeUs * 1000)?.let { frame ->
                    retriever.close()
                    val frame1920 = ImageShareUtil.scaleBitmap(frame, 1920)
                    FrameStamper.stamp(frame1920, text, Color.parseColor("#DFDFDF"))
                }
            } else null
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } finally {
            // The finally block closes the retriever on every path once setDataSource has
            // succeeded.
            retriever.close()
        }
    }

    /**
     * 保存图像帧到文件
     */
    private fun saveFrame(bitmap: Bitmap, dir: File, name: String): File? {
        // Any I/O error is printed and turned into null, so run simply skips that frame.
        return try {
            val file = File(dir, "$name.jpeg")
            // The JPEG is written at quality 100; the file is returned only when compress reports
            // success.
            FileOutputStream(file).use { out ->
                if (bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) file else null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
