package app.torrent2

import com.xunlei.downloadlib.XLDownloadManager
import com.xunlei.downloadlib.parameter.TorrentFileInfo
import com.xunlei.downloadlib.parameter.TorrentInfo
import com.xunlei.downloadlib.parameter.XLTaskInfo
import java.io.File

/**
 * The Xunlei engine's side of the downloads: link tasks, the engine's torrent tasks and its
 * play-while-downloading address, handed on to XLDownloadManager.
 */
class SessionManager private constructor() {

    /** Starts a link task that saves to savePath/fileName; -1 when the engine can't fetch the link. */
    fun addTask(url: String, savePath: String, fileName: String): Long =
        XLDownloadManager.getInstance().addTask(url, savePath, fileName)

    /** Starts the engine's torrent task for the given file indexes; -1 when it can't. */
    fun addBtTask(torrentPath: String, savePath: String, fileIndexes: IntArray): Long =
        XLDownloadManager.getInstance().addBtTask(torrentPath, savePath, fileIndexes)

    fun getTaskInfo(taskId: Long): XLTaskInfo = XLDownloadManager.getInstance().getTaskInfo(taskId)

    fun stopTask(taskId: Long) {
        XLDownloadManager.getInstance().stopTask(taskId)
    }

    /**
     * The engine's description of a .torrent file: the base folder of a multi-file torrent and
     * one entry per file, indexed as in the torrent.
     */
    fun getTorrentInfo(torrentPath: String): TorrentInfo {
        val torrent = org.libtorrent4j.TorrentInfo(File(torrentPath))
        val files = torrent.files()
        val info = TorrentInfo()
        info.mMultiFileBaseFolder = if (torrent.numFiles() > 1) torrent.name() else ""
        info.mSubFileInfo = Array(torrent.numFiles()) { index ->
            val fileInfo = TorrentFileInfo()
            fileInfo.mFileIndex = index
            fileInfo.mRealIndex = index
            fileInfo.mFileName = files.fileName(index)
            fileInfo.mSubPath = File(files.filePath(index)).parentFile?.let { parent ->
                if (info.mMultiFileBaseFolder.isEmpty()) parent.path else parent.path.removePrefix(info.mMultiFileBaseFolder).trimStart('/')
            } ?: ""
            fileInfo
        }
        return info
    }

    /** The engine's stream address of a file it is downloading, or null when it serves none. */
    fun readAddressFile(file: File): String? = XLDownloadManager.getInstance().findServerUrl(file)

    companion object {
        @JvmStatic
        val instance: SessionManager by lazy { SessionManager() }
    }
}
