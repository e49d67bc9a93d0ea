/*
 * Wraps one download task that runs either in a libtorrent4j session (a local .torrent file whose
 * metadata loaded) or as an xlTask, and answers status queries from whichever engine is active.
 * Construction picks the path: an existing local file fills torrentInfo, infoHash, downloadFile,
 * resumeFile and IGNORE priorities, while a non-local url switches to xlTask. Query methods fetch
 * the session handle again through findHandle for each check instead of keeping it. startDownload
 * or start2 add or resume the task; startTaskListener then polls progress into taskDao every 3 s,
 * and startTaskChanger can hand a stalled local xlTask over to libtorrent through finishTask.
 */
package app.download

import android.os.Handler
import android.os.Looper
import androidx.core.util.Pair
import com.xunlei.downloadlib.parameter.BtSubTaskDetail
import com.xunlei.downloadlib.parameter.XLTaskInfoEx
import app.util2.AppUtilsKt
import app.data.AppHolder
import ext.isPaused
import helpers.createPriorities
import org.libtorrent4j.Priority
import org.libtorrent4j.SessionHandle
import org.libtorrent4j.Sha1Hash
import org.libtorrent4j.TorrentFlags
import org.libtorrent4j.TorrentHandle
import org.libtorrent4j.TorrentInfo
import java.io.File
import java.net.URLEncoder
import kotlin.math.ceil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.async.handoff.LooperHolder
import app.async.handoff.Handoff
import app.async.handoff.LooperRunnable
import app.torrent2.SessionManager
import app.torrent2.TaskManager
import torrent.PieceCounts
import torrent.TorrentFile
import torrent.TorrentStatus
import org.libtorrent4j.swig.add_torrent_params
import org.libtorrent4j.swig.announce_entry
import org.libtorrent4j.swig.bitfield
import org.libtorrent4j.swig.byte_vector
import org.libtorrent4j.swig.error_code
import org.libtorrent4j.swig.info_hash_t
import org.libtorrent4j.swig.libtorrent_jni
import org.libtorrent4j.swig.sha1_hash
import org.libtorrent4j.swig.torrent_flags_t
import org.libtorrent4j.swig.torrent_handle
import org.libtorrent4j.swig.torrent_status
import app.utils.FileExtensionUtil
import kotlin.concurrent.thread

/**
 * session may be null: findHandle then returns null and the query methods fall back to their zero
 * results, but addTorrent and remove dereference it with !!, so adding or removing a torrent needs
 * a live session. isXunleiTask is a var because init and finishTask change it after construction.
 */
class TaskDownloader(
    val session: org.libtorrent4j.SessionManager?, @JvmField val url: String,
    @JvmField val taskName: String, @JvmField val isLocalFile: Boolean, @JvmField var isXunleiTask: Boolean
) {
    private val logTag = "TorrentDownloader"
    @JvmField
    val taskKey = AppUtilsKt.md5Hex(url).uppercase()
    /**
     * Handles of the coroutines started by startTaskChanger and startTaskListener. Each starter
     * cancels its previous job before launching, and stop and remove cancel both, so an instance
     * runs at most one of each at a time.
     */
    @JvmField var changerJob: Job? = null
    @JvmField var listenerJob: Job? = null
    @JvmField var createdTime = System.currentTimeMillis()
    /**
     * Built in init for every task, local torrents included. The status methods read it only while
     * isXunleiTask is true, but initFileSelection and selectFiles also fill its index lists when
     * it reports isTorrent.
     */
    @JvmField var xlTask: DownloadTask
    /**
     * True only when the local file existed at construction. Most methods begin with an
     * isLocalFile && !metadataLoaded check and return a zero, null or no-op result, because the
     * lateinit fields below would otherwise be read unset.
     */
    @JvmField var metadataLoaded = false

    /**
     * One entry per file position in torrentInfo. Entries left at IGNORE are hidden by getFiles
     * and skipped by the piece boosts and the changer's file check; the whole list goes to
     * addTorrent, which rejects it if its size differs from the file count.
     */
    @JvmField
    var filePriorities: ArrayList<Priority> = arrayListOf()
    /**
     * These four are set only in init's branch for an existing local file. findHandle reads
     * torrentInfo, so any method reaching it on another path throws
     * UninitializedPropertyAccessException.
     */
    lateinit var torrentInfo: TorrentInfo
    lateinit var infoHash: Sha1Hash
    private lateinit var downloadFile: File
    private lateinit var resumeFile: File

    /**
     * Holds the last resume-save time per infoHash.toHex() for the 5000 ms throttle.
     */
    private var lastSaveTimes: HashMap<String, Long> = hashMapOf()

    /**
     * Picks the engine. An existing local path loads the torrent; a missing one leaves
     * metadataLoaded false, so most methods bail out; a non-local url forces isXunleiTask to true
     * whatever the caller passed. A local file keeps the passed isXunleiTask.
     */
    init {
        xlTask = DownloadTask(url, taskName, isLocalFile)
        if (isLocalFile) {
            val file = File(url)
            if (file.exists()) {
                metadataLoaded = true
                // The whole .torrent file is read into memory and parsed in one step; the info
                // hash below comes from this parse.
                torrentInfo = TorrentInfo(file.readBytes())
                infoHash = torrentInfo.infoHash()
                // Each torrent gets a directory named by infoHash.toHex() upper-cased, which also
                // holds its .dat resume file.
                downloadFile = File(TaskManager.instance.downloadDirectory, infoHash.toHex().uppercase())
                resumeFile = File(downloadFile, "${infoHash.toHex()}.dat")
                // Every file starts at IGNORE, so nothing is wanted until initFileSelection or
                // selectFiles raise priorities.
                filePriorities = createPriorities(torrentInfo, Priority.IGNORE)
            } else {
                metadataLoaded = false
            }
        } else {
            this.isXunleiTask = true
        }
    }

    /**
     * Calls getStatus twice, and each call repeats the handle lookups. LOST_METADATA, PAUSED and
     * UNKNOWN all count as not finished.
     */
    fun isFinished() = getStatus() == TorrentStatus.State.FINISHED || getStatus() == TorrentStatus.State.SEEDING

    fun addTrackers() {
        // One announce_entry per distinct URL from trackerDao; the handle is looked up again for
        // each URL, and with no handle in the session the loop adds nothing.
        for (trackerUrl in AppHolder.instance.trackerDao().getDistinctTrackers()) {
            val handle = findHandle()
            if (handle != null) {
                val entry = announce_entry(trackerUrl)
                val torrentHandle = handle.swig() as torrent_handle
                torrentHandle.add_tracker(entry)
            }
        }
    }

    /**
     * Hands a torrent to the libtorrent session. Both the torrent_info and its file storage must
     * report exactly priorities.size files. If the session already holds this info hash, only the
     * file priorities are replaced and the flags, save path and resume data are ignored. Otherwise
     * the add is asynchronous: async_add_torrent returns before the handle exists, which is why
     * startDownload polls findHandle afterwards.
     */
    fun addTorrent(
        info: TorrentInfo, saveDir: File, resumeData: File?,
        priorities: Array<Priority>, torrentFlags: torrent_flags_t
    ) {
        val ti = info.swig()
        if (ti.num_files() != priorities.size) {
            throw IllegalArgumentException("priorities count should be equals to the number of files")
        }

        val storage = info.files().swig()
        if (storage.num_files() != priorities.size) {
            throw IllegalArgumentException("Priorities count should be equals to the number of files")
        }
        val e1 = session!!.swig()
        val hashInfo = info.swig()
        val torrentHandle1 = e1.find_torrent(hashInfo.info_hash())
        if (torrentHandle1.is_valid()) {
            val byteVector = byte_vector()
            for (priority in priorities) {
                byteVector.add(priority.swig())
            }
            torrentHandle1.prioritize_files_ex(
                byteVector
            )
            return
        }

        var addTorrentParams: add_torrent_params? = null
        if (resumeData != null) {
            // Any failure while reading the resume file, including the error-code check below, is
            // caught and only printed, so the add always goes on, with fresh params whenever none
            // were produced.
            try {
                val errorCode = error_code()
                val bytes = resumeData.readBytes()
                val byteVector = byte_vector()
                // Each byte is copied one at a time into a native byte_vector, which
                // read_resume_data_ex takes as input.
                for (byte in bytes) {
                    byteVector.add(byte)
                }
                addTorrentParams = org.libtorrent4j.swig.libtorrent.read_resume_data_ex(
                        byteVector,
                        errorCode
                )
                if (errorCode.value() != 0) {
                    val message = errorCode.message()
                    throw IllegalArgumentException("Unable to read the resume data: $message")
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }

        if (addTorrentParams == null) {
            addTorrentParams = add_torrent_params()
        }

        // OR keeps any flags restored from resume data and adds the caller's; getFlags is expected
        // non-null here.
        val currentFlags = addTorrentParams.getFlags()
        val torrentFlags3 = currentFlags!!.or_(torrentFlags)
        addTorrentParams.setFlags(
            torrentFlags3
        )
        val torrentInfoSwig = info.swig()
        // The torrent info, save path and file priorities set here override whatever the resume
        // data held, so the current filePriorities win over saved ones.
        addTorrentParams.set_ti(
            torrentInfoSwig
        )
        val absolutePath = saveDir.absolutePath
        addTorrentParams.setSave_path(
            absolutePath
        )
        val byteVector = byte_vector()
        for (priority in priorities) {
            byteVector.add(priority.swig())
        }
        addTorrentParams.set_file_priorities(
            byteVector
        )
        val e2 = session!!.swig()
        e2.async_add_torrent(
            addTorrentParams
        )
    }

    /**
     * Asks libtorrent to re-hash the downloaded data. Only the local torrent path does anything;
     * xlTask tasks return without effect.
     */
    fun forceRecheck() {
        if (isLocalFile && !isXunleiTask) {
            if (isLocalFile && !metadataLoaded) return
            val handle = findHandle()
            // Only a present handle whose isValid() is false returns early. With no handle, the lookup
            // below is null and nothing is sent.
            if (handle != null && !handle.isValid()) return
            val current = findHandle()
            if (current != null) {
                val torrentHandle = current.swig() as torrent_handle
                torrentHandle.force_recheck()
            }
        }
    }

    fun forceReannounce() {
        // Same guards as forceRecheck, but the trackers stored in trackerDao are added first so
        // the reannounce includes them.
        if (isLocalFile && !isXunleiTask) {
            if (isLocalFile && !metadataLoaded) return
            val handle = findHandle()
            if (handle != null && !handle.isValid()) return
            addTrackers()
            val current = findHandle()
            if (current != null) {
                val torrentHandle = current.swig() as torrent_handle
                torrentHandle.force_reannounce()
            }
        }
    }

    /**
     * Returns the xlTask folder on that path, otherwise the per-infoHash directory from init; the
     * latter is unset when the local file was missing, so reading it then throws.
     */
    fun getDownloadFile(): File {
        return if (isXunleiTask) {
            xlTask.downloadFile
        } else {
            downloadFile
        }
    }

    /**
     * Builds TorrentFile entries from whichever engine runs the task. filter receives a file name
     * and drops the file when it returns false; null keeps all.
     */
    fun getFiles(filter: ((String) -> Boolean)?): List<TorrentFile> {
        if (isXunleiTask) {
            val task = xlTask
            val files = ArrayList<TorrentFile>()
            // For a torrent run through xlTask, only selectedIndices are listed, each with its
            // sub-task detail fetched from XLDownloadManager.
            if (task.isTorrent) {
                var basePath = task.downloadFile.absolutePath
                if (!task.xlTorrentInfo.mMultiFileBaseFolder.isBlank()) {
                    basePath = basePath + File.separator + task.xlTorrentInfo.mMultiFileBaseFolder
                }
                for (index in task.selectedIndices) {
                    SessionManager.instance
                    val btSubTaskDetail = BtSubTaskDetail()
                    com.xunlei.downloadlib.XLDownloadManager.getInstance().getBtSubTaskInfo(
                        task.taskId,
                        index,
                        btSubTaskDetail
                    )
                    // Each selected index, which selectFiles and initFileSelection take from
                    // mFileIndex, is also used as the position in mSubFileInfo.
                    val btFileInfo = task.xlTorrentInfo.mSubFileInfo[index]
                    val btFile =
                        File(basePath, btFileInfo.mSubPath + File.separator + btFileInfo.mFileName)
                    if (filter != null && !filter.invoke(btFile.name)) {
                        continue
                    }
                    val torrentFile: TorrentFile
                    // A finished task reports 100 percent and completed whatever the sub-task
                    // numbers say, and stays playable whenever the file is a media file.
                    if (task.finished) {
                        val playable = FileExtensionUtil.isMediaFile(btFile)
                        torrentFile = TorrentFile(btFile, playable, 100.0f)
                        torrentFile.fileSize = btSubTaskDetail.mTaskInfo.mFileSize
                        torrentFile.downloaded = btSubTaskDetail.mTaskInfo.mDownloadSize
                        torrentFile.completed = true
                        torrentFile.fromXunlei = true
                        files.add(torrentFile)
                    } else {
                        // Float division: 30 MB of 120 MB gives 25.0. A zero mFileSize yields NaN
                        // or Infinity instead of an exception.
                        val progress =
                            btSubTaskDetail.mTaskInfo.mDownloadSize.toFloat() / btSubTaskDetail.mTaskInfo.mFileSize * 100.0f
                        val playable =
                            FileExtensionUtil.isMediaFile(btFile) && (btSubTaskDetail.mTaskInfo.mDownloadSize > 0L || task.finished)
                        torrentFile = TorrentFile(btFile, playable, progress)
                        torrentFile.fileSize = btSubTaskDetail.mTaskInfo.mFileSize
                        torrentFile.downloaded = btSubTaskDetail.mTaskInfo.mDownloadSize
                        torrentFile.completed = btSubTaskDetail.mTaskInfo.mTaskStatus == 2
                        torrentFile.fromXunlei = true
                        files.add(torrentFile)
                    }
                }
            } else if (filter == null || filter.invoke(task.fileName)) {
                val file = File(task.downloadFile, task.fileName)
                val xlTaskInfo = SessionManager.instance.getTaskInfo(task.taskId)
                val progress = xlTaskInfo.mDownloadSize.toFloat() / xlTaskInfo.mFileSize * 100.0f
                val playable =
                    FileExtensionUtil.isMediaName(task.fileName) && (xlTaskInfo.mDownloadSize > 0L || task.finished)
                val torrentFile: TorrentFile
                if (task.finished) {
                    torrentFile = TorrentFile(file, playable, 100.0f)
                    torrentFile.fileSize = xlTaskInfo.mFileSize
                    torrentFile.downloaded = xlTaskInfo.mDownloadSize
                    torrentFile.completed = true
                } else {
                    torrentFile = TorrentFile(file, playable, progress)
                    torrentFile.fileSize = xlTaskInfo.mFileSize
                    torrentFile.downloaded = xlTaskInfo.mDownloadSize
                    torrentFile.completed = xlTaskInfo.mTaskStatus == 2
                }
                torrentFile.fromXunlei = true
                files.add(torrentFile)
            }
            return files
        } else {
            // libtorrent path: one entry per file whose priority is not IGNORE, with sizes from
            // torrentInfo and progress from the handle.
            val handle = findHandle()
            // With no handle, files are still listed with 0 downloaded. A handle whose isValid() is
            // false gives an empty list.
            if (handle == null || handle.isValid()) {
                val files: MutableList<TorrentFile> = ArrayList()
                val fileStorage = torrentInfo.files()
                for ((index, priority) in filePriorities.withIndex()) {
                    if (priority != Priority.IGNORE) {
                        val nameStorage = fileStorage.swig()
                        val fileName = nameStorage.file_name_ex(index)
                        if (filter != null && !filter.invoke(fileName)) {
                            continue
                        }
                        val fileSize: Long = fileStorage.fileSize(index)
                        val pathStorage = fileStorage.swig()
                        val filePath = pathStorage.file_path(index)
                        val file = File(downloadFile, filePath)
                        val current = findHandle()
                        // fileProgress is indexed by file position, the same index filePriorities
                        // uses.
                        val downloaded = if (current != null) current.fileProgress()[index] else 0L

                        // Example: 50 MiB done of a 200 MiB file gives 25.0, so canPlay is true
                        // for a media name; completed needs downloaded to equal fileSize exactly.
                        val progress = downloaded.toFloat() / fileSize * 100
                        val canPlay = FileExtensionUtil.isMediaName(fileName) && progress > 0f

                        val torrentFile = TorrentFile(file, canPlay, progress)
                        val latest = findHandle()
                        // Size, downloaded and completed are filled only when a handle with a
                        // status exists; otherwise TorrentFile keeps whatever its constructor
                        // sets.
                        if (latest != null && latest.status() != null) {
                            torrentFile.fileSize = fileSize
                            torrentFile.downloaded = downloaded
                            torrentFile.completed = fileSize == downloaded
                        }
                        files.add(torrentFile)
                    }
                }
                return files
            } else {
                return emptyList()
            }
        }
    }

    /**
     * Checks run in order: missing metadata, xlTask speed, finished or seeding, invalid handle,
     * paused, then libtorrent's download_rate in bytes per second. A finished or seeding torrent
     * reports 0 even if libtorrent still shows traffic.
     */
    fun getDownloadRate(): Long {
        if (isLocalFile && !metadataLoaded) {
            return 0L
        }
        if (isXunleiTask) {
            return xlTask.getSpeed()
        }
        val state = getStatus()
        if (state == TorrentStatus.State.FINISHED || state == TorrentStatus.State.SEEDING) {
            return 0L
        }
        val handle = findHandle()
        if (handle != null && !handle.isValid()) return 0L
        val pausedHandle = findHandle()
        if (pausedHandle != null && pausedHandle.isPaused()) {
            return 0L
        }
        val current = findHandle()
        val status = current?.status() ?: return 0L
        val torrentStatus = status.swig()
        return torrentStatus.getDownload_rate().toLong()
    }

    /**
     * For libtorrent this is total_wanted_done, the bytes downloaded across files not set to
     * IGNORE.
     */
    fun getDownloadedBytes(): Long {
        if (isLocalFile && !metadataLoaded) {
            return 0L
        }
        if (isXunleiTask) {
            return xlTask.getDownloadedSize()
        }
        val handle = findHandle()
        if (handle != null && !handle.isValid()) return 0L
        val current = findHandle()
        val status = current?.status() ?: return 0L
        val torrentStatus = status.swig()
        return torrentStatus.getTotal_wanted_done()
    }

    /**
     * Returns "connected / total". On the xlTask path this is used P2P plus P2S sources over used
     * plus abandoned ones; 3 and 1 used with 2 and 0 abandoned gives "4 / 6". A finished xlTask
     * shows "0 / 0".
     */
    fun getPeerInfo(): String {
        if (isLocalFile && !metadataLoaded) {
            return "0 / 0"
        }
        if (isXunleiTask) {
            val task = xlTask
            if (!task.finished) {
                SessionManager.instance
                val xlTaskInfoEx = XLTaskInfoEx()
                com.xunlei.downloadlib.XLDownloadManager.getInstance().getTaskInfoEx(
                    task.taskId,
                    xlTaskInfoEx
                )
                return "${xlTaskInfoEx.mP2pUsedTotal + xlTaskInfoEx.mP2sUsedTotal} / ${xlTaskInfoEx.mP2pAbandonTotal + xlTaskInfoEx.mP2pUsedTotal + xlTaskInfoEx.mP2sAbandonTotal + xlTaskInfoEx.mP2sUsedTotal}"
            }
            return "0 / 0"
        }
        val handle = findHandle()
        // "? / ?" marks a handle whose isValid() is false.
        if (handle != null && !handle.isValid()) return "? / ?"
        // num_peers counts connected peers and list_peers the peers libtorrent knows about; each
        // is looked up through its own handle fetch.
        val peersHandle = findHandle()
        val peersStatus = peersHandle?.status()
        val connected = if (peersStatus != null) {
            val torrentStatus = peersStatus.swig()
            torrentStatus.getNum_peers()
        } else {
            0
        }
        val listHandle = findHandle()
        val listStatus = listHandle?.status()
        val total = if (listStatus != null) {
            val torrentStatus = listStatus.swig()
            torrentStatus.getList_peers()
        } else {
            0
        }
        return "$connected / $total"
    }

    /**
     * Only the local libtorrent path produces counts. With no handle the PieceCounts is returned
     * with its default values. info.active receives the piece length in bytes, not a piece count.
     */
    fun getPieceInfo(): PieceCounts? {
        if (isLocalFile && !isXunleiTask) {
            if (isLocalFile && !metadataLoaded) return null
            val handle = findHandle()
            if (handle != null && !handle.isValid()) return null
            val info = PieceCounts()
            val extendedHandle = findHandle()
            if (extendedHandle != null) {
                val piecesInfo = torrentInfo.swig()
                info.total = piecesInfo.num_pieces()
                val torrentStatus = extendedHandle.status().swig()
                info.completed = torrentStatus.getNum_pieces()
                val lengthInfo = torrentInfo.swig()
                info.active = lengthInfo.piece_length()

                // A second status query with QUERY_PIECES fills the pieces bitfield, which is
                // copied into one Boolean per piece, true where the piece is downloaded.
                val status = (extendedHandle.swig() as torrent_handle).status(TorrentHandle.QUERY_PIECES)
                val bitfield = status.get_pieces()
                val array = BooleanArray(bitfield.size())
                info.pieces = array
                val size = bitfield.size()
                for (i in 0 until size) {
                    array[i] = bitfield.get_bit(i)
                }
            }
            return info
        }
        return null
    }

    /**
     * Returns a percentage from 0 to 100.
     */
    fun getProgress(): Float {
        if (isLocalFile && !metadataLoaded) return 0f
        if (isXunleiTask) {
            val task = xlTask
            if (!task.finished) {
                // A paused xlTask returns the last value cached in progressRatio, so no engine
                // query happens while paused.
                if (task.paused) {
                    return task.progressRatio
                }
                val info = SessionManager.instance.getTaskInfo(task.taskId)
                // An mFileSize of -1 or zero downloaded bytes returns 0 without touching the
                // caches; when mTaskStatus equals 2 control falls through to 100.
                if (info.mTaskStatus != 2) {
                    val fileSize = info.mFileSize
                    if (fileSize == -1L) {
                        return 0f
                    }
                    val downloadSize = info.mDownloadSize
                    if (downloadSize == 0L) {
                        return 0f
                    }
                    if (fileSize != -1L) {
                        task.fileSize = fileSize
                    }
                    // Example: 40 MB of 160 MB gives 25.0, stored in progressRatio for later
                    // paused calls; fileSize is cached too and reused by getTotalSize.
                    val progress = downloadSize.toFloat() / task.fileSize * 100
                    task.progressRatio = progress
                    return progress
                }
            }
            return 100f
        }
        val handle = findHandle()
        if (handle != null && !handle.isValid()) return 0f
        val current = findHandle()
        val status = current?.status()
        return if (status != null) {
            val torrentStatus = status.swig()
            // libtorrent reports progress as a fraction from 0 to 1, so 0.25 becomes 25.
            100 * torrentStatus.getProgress()
        } else {
            0f
        }
    }

    /**
     * For a local torrent, builds a magnet URI from the v1 info hash as hex; other tasks return
     * the url they were created with. Needs torrentInfo, so a local task whose file was missing
     * throws here.
     */
    val magnetLink: String
        get() {
            if (isLocalFile) {
                val info = torrentInfo.swig()
                val hashes = info.info_hashes()
                val v1Pointer = hashes.getV1()
                val infoHashV1 = Sha1Hash(v1Pointer)
                val name = infoHashV1.toHex()
                val magnet = StringBuilder("magnet:?xt=urn:btih:$name")
                if (!"".isBlank()) {
                    magnet.append("&dn=")
                    magnet.append(URLEncoder.encode("", "utf-8"))
                }
                return magnet.toString()
            } else {
                return url
            }
        }

    /**
     * Priority order: LOST_METADATA for a missing local file, the xlTask state, UNKNOWN for an
     * invalid handle, PAUSED, then libtorrent's state. With no handle at all, status is null and
     * UNKNOWN is returned.
     */
    fun getStatus(): TorrentStatus.State {
        var state = TorrentStatus.State.UNKNOWN
        if (isLocalFile && !metadataLoaded) {
            return TorrentStatus.State.LOST_METADATA
        }
        if (isXunleiTask) {
            return xlTask.getState()
        }
        val handle = findHandle()
        if (handle != null && !handle.isValid()) return state
        val pausedHandle = findHandle()
        if (pausedHandle != null && pausedHandle.isPaused()) {
            return TorrentStatus.State.PAUSED
        }
        val current = findHandle()
        val status = current?.status()
        val torrentState: org.libtorrent4j.TorrentStatus.State? = if (status != null) {
            val torrentStatus = status.swig()
            val nativeState = torrentStatus.getState().swigValue()
            // Resolve the native state to the swig enum, then to the wrapper's state
            val swigState = torrent_status.state_t.swigToEnum(nativeState)
            val stateValue = swigState.swigValue()
            // A native value without a matching wrapper state maps to UNKNOWN, and any libtorrent
            // state without a branch below also stays UNKNOWN.
            org.libtorrent4j.TorrentStatus.State.values().firstOrNull { it.swig() == stateValue } ?: org.libtorrent4j.TorrentStatus.State.UNKNOWN
        } else {
            null
        }
        when (torrentState) {
            org.libtorrent4j.TorrentStatus.State.SEEDING -> {
                state = TorrentStatus.State.SEEDING
            }

            org.libtorrent4j.TorrentStatus.State.FINISHED -> {
                state = TorrentStatus.State.FINISHED
            }

            org.libtorrent4j.TorrentStatus.State.CHECKING_RESUME_DATA -> {
                state = TorrentStatus.State.CHECKING_RESUME_DATA
            }

            org.libtorrent4j.TorrentStatus.State.CHECKING_FILES -> {
                state = TorrentStatus.State.CHECKING_FILES
            }

            org.libtorrent4j.TorrentStatus.State.DOWNLOADING -> {
                state = TorrentStatus.State.DOWNLOADING
            }

            org.libtorrent4j.TorrentStatus.State.DOWNLOADING_METADATA -> {
                state = TorrentStatus.State.DOWNLOADING_METADATA
            }

            else -> {}
        }
        return state
    }

    /**
     * The xlTask path always reports 0; the libtorrent path follows the same guard order as
     * getDownloadRate, without the finished check.
     */
    fun getUploadRate(): Long {
        if (isLocalFile && !metadataLoaded) {
            return 0L
        }
        if (isXunleiTask) {
            return 0L
        }
        val handle = findHandle()
        if (handle != null && !handle.isValid()) return 0L
        val pausedHandle = findHandle()
        if (pausedHandle != null && pausedHandle.isPaused()) {
            return 0L
        }
        val current = findHandle()
        val status = current?.status() ?: return 0L
        val torrentStatus = status.swig()
        return torrentStatus.getUpload_rate().toLong()
    }

    /**
     * On the xlTask path, finished and paused tasks return the cached fileSize; a running task
     * queries the engine and caches the result for those later calls. The libtorrent path returns
     * total_wanted, the summed size of files not set to IGNORE.
     */
    fun getTotalSize(): Long {
        if (isLocalFile && !metadataLoaded) {
            return 0L
        }
        if (isXunleiTask) {
            val task = xlTask
            if (task.finished) {
                return task.fileSize
            } else if (task.paused) {
                return task.fileSize
            } else {
                val size = SessionManager.instance.getTaskInfo(task.taskId).mFileSize
                task.fileSize = size
                return size
            }
        } else {
            val handle = findHandle()
            if (handle != null && !handle.isValid()) return 0L

            val current = findHandle()
            val status = current?.status() ?: return 0L
            val torrentStatus = status.swig()
            return torrentStatus.getTotal_wanted()
        }
    }

    /**
     * Looks the torrent up fresh from the session on each call, using the hash from torrentInfo.
     * torrentInfo must be set, which init does only for an existing local file. Returns null when
     * session.swig() is null or is_valid() on the lookup result is false.
     */
    fun findHandle(): TorrentHandle? {
        val s = session ?: return null
        val hash = torrentInfo.infoHash()
        var handle: TorrentHandle? = null
        if (s.swig() != null) {
            val torrentHandle = s.swig().find_torrent(hash.swig() as sha1_hash)
            if (torrentHandle.is_valid()) {
                handle = TorrentHandle(torrentHandle)
            }
        }
        return handle
    }

    /**
     * Resume data is requested before pausing. AUTO_MANAGED is unset here, and start2 unsets it again
     * before resuming.
     */
    fun stop() {
        if (isLocalFile && !metadataLoaded) return
        // Both polling jobs are cancelled first, so the listener stops writing progress to taskDao
        // and the changer cannot restart an xlTask after it is paused.
        changerJob?.cancel(null)
        listenerJob?.cancel(null)
        if (isXunleiTask) {
            xlTask.pause()
        } else {
            val handle = findHandle()
            if (handle != null && handle.isValid()) {
                // The save runs on its own thread and is throttled, so within 5000 ms of the last
                // save for this hash no request is made.
                saveResumeData(false, infoHash)
                val current = findHandle()
                if (current != null) {
                    // With AUTO_MANAGED cleared, libtorrent's queueing does not resume the paused
                    // torrent on its own.
                    val flags = TorrentFlags.AUTO_MANAGED
                    val torrentHandle = current.swig() as torrent_handle
                    torrentHandle.unset_flags(flags)
                    val pauseHandle = current.swig() as torrent_handle
                    pauseHandle.pause()
                }
            }
        }
    }

    /**
     * Removes the task from its engine, optionally with its files. Both jobs are cancelled first.
     * With deleteFiles false, downloaded data and the resume file stay on disk.
     */
    fun remove(deleteFiles: Boolean) {
        if (isLocalFile && !metadataLoaded) return
        changerJob?.cancel(null)
        listenerJob?.cancel(null)
        if (isXunleiTask) {
            val task = xlTask
            if (deleteFiles) {
                val filePath = task.downloadFile.absolutePath
                // The Xunlei task is stopped before its download path is deleted.
                SessionManager.instance.stopTask(task.taskId)
                // Lazily starts one shared looper thread: the looper is checked outside the lock
                // and the thread inside it, and Handoff.take blocks until LooperRunnable hands its
                // Looper over. If a thread exists but no looper was stored, the main looper is
                // used.
                if (LooperHolder.looper == null) {
                    synchronized(LooperHolder::class.java) {
                        if (LooperHolder.thread == null) {
                            val result = Handoff<Looper>()
                            val thread = Thread(LooperRunnable(result), "daemon")
                            LooperHolder.thread = thread
                            thread.start()
                            try {
                                LooperHolder.looper = result.take()
                            } catch (e: InterruptedException) {
                                // interrupted while waiting; the main looper is used instead
                            }
                        }
                    }
                }
                val looper = LooperHolder.looper ?: Looper.getMainLooper()
                // The download folder is deleted on the daemon looper.
                val runnable1 = Runnable {
                    val file = File(filePath)
                    file.deleteRecursively()
                }
                // Deletion runs after remove returns, on the daemon looper or, as fallback, the
                // main looper.
                Handler(looper).post(runnable1)
            } else {
                SessionManager.instance.stopTask(task.taskId)
            }
        } else {
            val handle = findHandle()
            if (handle != null && handle.isValid()) {
                val current = findHandle()
                if (current != null) {
                    // With deleteFiles, the torrent is removed with the DELETE_FILES flags and then the
                    // whole downloadFile directory is deleted recursively.
                    if (deleteFiles) {
                        val s = session!!
                        val flags = SessionHandle.DELETE_FILES
                        if (s.swig() != null && current.isValid()) {
                            val sessionHandle = s.swig()
                            val torrentHandle = current.swig() as torrent_handle
                            sessionHandle.remove_torrent(
                                torrentHandle,
                                flags
                            )
                        }
                        downloadFile.deleteRecursively()
                    } else {
                        val s = session!!
                        if (s.swig() != null && current.isValid()) {
                            s.swig().remove_torrent(current.swig() as torrent_handle)
                        }
                    }
                }
            }
        }
    }

    /**
     * Resumes a task that was already added. The xlTask path restarts the engine task and both
     * jobs; the libtorrent path does nothing unless the session still holds a valid handle, so a
     * torrent never added needs startDownload instead.
     */
    fun start2() {
        if (isLocalFile && !metadataLoaded) return
        if (isXunleiTask) {
            xlTask.startTask()
            startTaskChanger()
            startTaskListener()
        } else {
            val handle = findHandle()
            if (handle != null && handle.isValid()) {
                // Resume data is requested before resuming, under the same 5000 ms throttle as in
                // stop.
                saveResumeData(false, infoHash)
                val flagsHandle = findHandle()
                if (flagsHandle != null) {
                    val flags = TorrentFlags.AUTO_MANAGED
                    val torrentHandle = flagsHandle.swig() as torrent_handle
                    torrentHandle.unset_flags(flags)
                }
                val resumeHandle = findHandle()
                if (resumeHandle != null) {
                    val torrentHandle = resumeHandle.swig() as torrent_handle
                    torrentHandle.resume()
                }
                startTaskListener()
            }
        }
    }

    /**
     * Each call spawns a new thread and does nothing when resumeEnabled is off or no valid handle
     * exists. Non-forced calls within 5000 ms of the last save for the same hash are dropped: a
     * save at 10 000 ms makes a call at 13 000 ms a no-op, while one at 16 000 ms saves and
     * records 16 000. force skips the check. SAVE_INFO_DICT asks libtorrent to include the torrent
     * metadata in the resume data.
     */
    fun saveResumeData(force: Boolean, hash: Sha1Hash) {
        if (!TaskManager.instance.resumeEnabled) return
        thread {
            val h = findHandle()
            if ((h != null) && h.isValid()) {
                val time = System.currentTimeMillis()
                var lastSaveTime: Long = 0
                if (lastSaveTimes[hash.toHex()] != null) lastSaveTime = lastSaveTimes[hash.toHex()]!!
                val tcd = findHandle()
                if (tcd != null) {
                    if (!force && time - lastSaveTime < 5000L) {
                        tcd.getName()
                        hash.toHex()
                    } else {
                        // The time is stored even when the isValid() check below skips the save.
                        lastSaveTimes[hash.toHex()] = time
                        if (tcd.isValid()) {
                            val flags = TorrentHandle.SAVE_INFO_DICT
                            val torrentHandle = tcd.swig() as torrent_handle
                            torrentHandle.save_resume_data(
                                flags
                            )
                            tcd.getName()
                            hash.toHex()
                        }
                    }
                }
            }
        }
    }

    /**
     * Selects every file: on a torrent xlTask each sub-file's mFileIndex and mRealIndex are added
     * to the task's lists, and filePriorities is rebuilt at DEFAULT. Non-local tasks and missing
     * local files are left unchanged.
     */
    fun initFileSelection() {
        if (!isLocalFile) {
            return
        }
        if (isLocalFile && !metadataLoaded) {
            return
        }
        val task = xlTask
        if (task.isTorrent) {
            val infos = task.xlTorrentInfo.mSubFileInfo
            for (btFileInfo in infos) {
                task.selectedIndices.add(btFileInfo.mFileIndex)
                task.fileIndices.add(btFileInfo.mRealIndex)
            }
        }
        filePriorities = createPriorities(
            torrentInfo,
            Priority.DEFAULT
        )
    }

    /**
     * indexs are file positions: each one selects the xlTask sub-files whose mRealIndex matches
     * and raises filePriorities at that position to DEFAULT. An index past the end of
     * filePriorities throws IndexOutOfBoundsException. Nothing here lowers a priority back to
     * IGNORE.
     */
    fun selectFiles(indexs: List<Int>) {
        if (!isLocalFile) {
            return
        }
        if (isLocalFile && !metadataLoaded) {
            return
        }
        val task = xlTask
        if (task.isTorrent) {
            for (index in indexs) {
                for (btFileInfo in task.xlTorrentInfo.mSubFileInfo) {
                    if (btFileInfo.mRealIndex == index) {
                        task.selectedIndices.add(btFileInfo.mFileIndex)
                        task.fileIndices.add(btFileInfo.mRealIndex)
                    }
                }
            }
        }
        for (index in indexs) {
            filePriorities[index] = Priority.DEFAULT
        }
    }

    /**
     * Starts a task for the first time. On the xlTask path the engine task is added once, guarded
     * by started, then both jobs start. On the libtorrent path the torrent is added with or
     * without resume data, and a background thread finishes setup once the session has a handle.
     */
    fun startDownload(deleteResume: Boolean) {
        if (isLocalFile && !metadataLoaded) return
        if (isXunleiTask) {
            val task = xlTask
            if (!task.finished && !task.started) {
                val taskId: Long
                if (!task.isTorrent) {
                    val absolutePath = task.downloadFile.absolutePath
                    taskId = SessionManager.instance.addTask(task.url, absolutePath, task.fileName)
                } else {
                    var downloadPath = task.downloadFile.absolutePath
                    if (!task.xlTorrentInfo.mMultiFileBaseFolder.isBlank()) {
                        downloadPath = downloadPath + File.separator + task.xlTorrentInfo.mMultiFileBaseFolder
                    }
                    taskId = SessionManager.instance.addBtTask(
                        task.url,
                        downloadPath,
                        task.selectedIndices.toIntArray()
                    )
                }

                // With taskId stored and started set, a later call skips the add and only restarts
                // the jobs.
                task.taskId = taskId
                task.started = true
            }

            startTaskChanger()
            startTaskListener()
            return
        }

        // Combines SEQUENTIAL_DOWNLOAD and NEED_SAVE_RESUME with the inverses of AUTO_MANAGED and PAUSED. The result goes to both
        // addTorrent calls below.
        val baseFlags = TorrentFlags.SEQUENTIAL_DOWNLOAD.or_(TorrentFlags.NEED_SAVE_RESUME)
        val autoFlag = TorrentFlags.AUTO_MANAGED
        val withoutAuto = baseFlags.and_(autoFlag.inv())
        val otherFlag = TorrentFlags.PAUSED
        val flags = withoutAuto.and_(otherFlag.inv())

        // With deleteResume, the .dat file is removed before the existence check, so the add below
        // goes without resume data; finishTask relies on this.
        if (deleteResume) resumeFile.delete()
        var added = false
        // Resume data is used only when the file exists and resumeEnabled is on; otherwise a
        // single add without it follows.
        if (resumeFile.exists()) {
            if (TaskManager.instance.resumeEnabled) {
                addTorrent(
                    torrentInfo, downloadFile, resumeFile, filePriorities.toTypedArray(), flags
                )
                added = true
            }
        }
        if (!added) addTorrent(
            torrentInfo, downloadFile, null, filePriorities.toTypedArray(), flags
        )
        thread {
            // Wait until the session knows the torrent
            while (true) {
                val handle = findHandle()
                if (handle != null && handle.isValid()) {
                    break
                }
            }

            addTrackers()
            startTaskListener()

            // Update the pieces priorities
            if (!isXunleiTask && (!isLocalFile || metadataLoaded)) {
                val h = findHandle()
                if (h != null) {
                    val cft = torrentInfo.files()
                    // The full piece-priority vector is read back for each selected file, so
                    // boosts from earlier files are kept when later ones are applied.
                    for ((index, priority) in filePriorities.withIndex()) {
                        if (priority != Priority.IGNORE) {
                            val piecesHandle = h.swig() as torrent_handle
                            val piecePriorities = piecesHandle.get_piece_priorities_ex()
                            val size = piecePriorities.size
                            val priorities = Array(size) { i ->
                                val value = piecePriorities.get(i)
                                // An unknown native priority value throws, which ends this
                                // background thread.
                                Priority.values().firstOrNull { it.swig() == value }
                                    ?: throw IllegalArgumentException("Invalid native value")
                            }
                            val fileStorage = torrentInfo.files()
                            val fileSize = fileStorage.fileSize(index)
                            val offsetStorage = fileStorage.swig()
                            val fileOffset = offsetStorage.file_offset(index)
                            val firstInfo = torrentInfo.swig()
                            val lastInfo = torrentInfo.swig()
                            // First and last piece covering the file. Example: piece length 1 MiB,
                            // offset 3 MiB and size 10 MiB give first 3 and last (13 MiB - 1) / 1
                            // MiB = 12.
                            val filePieces = Pair(
                                (fileOffset / firstInfo.piece_length()).toInt(),
                                ((fileOffset + fileSize - 1L) / lastInfo.piece_length()).toInt()
                            )
                            val fileLength = cft.fileSize(index)
                            val lengthInfo = torrentInfo.swig()
                            // fileLength / piece_length is integer division before scaling. A
                            // 10-piece file gives 10 × 0.01 = 0.1, ceil 1, so pieces 3 and 12 get
                            // TOP_PRIORITY; a 500-piece file boosts 5 at each end; a file shorter
                            // than one piece gives 0 and no boost.
                            val piecesPerCluster = ceil(
                                (fileLength / lengthInfo.piece_length()) * 0.01
                            )

                            var i = 0
                            while (i < piecesPerCluster) {
                                // The head and tail pieces of each selected file are raised to
                                // TOP_PRIORITY, on top of the SEQUENTIAL_DOWNLOAD flag.
                                priorities[filePieces.first + i] = Priority.TOP_PRIORITY
                                priorities[filePieces.second - i] = Priority.TOP_PRIORITY
                                i++
                            }
                            val targetHandle = h.swig() as torrent_handle
                            val byteVector = byte_vector()
                            for (j in 0 until size) {
                                byteVector.add(priorities[j].swig())
                            }
                            targetHandle.prioritize_pieces_ex(
                                byteVector
                            )
                        }
                    }
                }
            }
            // scrape_tracker asks the trackers for swarm counts once setup is done.
            val scrapeHandle = findHandle()
            if (scrapeHandle != null) {
                val torrentHandle = scrapeHandle.swig() as torrent_handle
                torrentHandle.scrape_tracker()
            }
        }
    }


    /**
     * Watchdog for a local torrent run through xlTask; on any other task it does nothing. After a
     * 10 s start delay it checks once a second. FINISHED hands over only if every selected file
     * exists under downloadFile, and ends the loop either way; FAILED hands over and ends.
     */
    fun startTaskChanger() {
        if (isLocalFile && isXunleiTask) {
            changerJob?.cancel(null)
            changerJob = CoroutineScope(Dispatchers.IO).launch {
                delay(10000L)
                var lastCheckTime = System.currentTimeMillis()
                var lastSpeed = 0L
                // isXunleiTask is read again on each pass, so after finishTask clears it from the
                // stall branch below, the loop ends at its next check.
                while (isXunleiTask && isActive) {
                    delay(1000L)
                    val status = xlTask.getState()
                    if (status == TorrentStatus.State.FINISHED) {
                        var filesComplete = true
                        for ((index, priority) in filePriorities.withIndex()) {
                            if (priority != Priority.IGNORE) {
                                val storage = torrentInfo.files().swig()
                                val file = File(
                                    downloadFile,
                                    storage.file_path(index)
                                )
                                if (!file.exists()) {
                                    filesComplete = false
                                }
                            }
                        }
                        if (filesComplete) {
                            finishTask(this@TaskDownloader)
                        }
                        break
                    } else if (status == TorrentStatus.State.FAILED) {
                        finishTask(this@TaskDownloader)
                        break
                    } else {
                        // Stall handling. A positive speed records the time and speed. With zero
                        // speed, 60 s since the last positive reading or restart hands the task
                        // over; before that, if bytes were downloaded and the previous reading was
                        // positive, the task is paused and restarted once, the timer reset and
                        // lastSpeed cleared, so later zero readings wait out the full 60 s instead
                        // of restarting again.
                        val currentSpeed = xlTask.getSpeed()
                        if (currentSpeed > 0L) {
                            lastCheckTime = System.currentTimeMillis()
                            lastSpeed = currentSpeed
                        } else {
                            val duration = System.currentTimeMillis() - lastCheckTime
                            if (duration > 60000L) {
                                finishTask(this@TaskDownloader)
                            } else if (xlTask.getDownloadedSize() > 0L && lastSpeed > 0L) {
                                val task = xlTask
                                if (!task.finished) {
                                    task.pause()
                                    task.startTask()
                                }
                                lastCheckTime = System.currentTimeMillis()
                                lastSpeed = 0L
                                delay(5000L)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Polls every 3 s until the state is FINISHED or SEEDING; other states such as PAUSED keep it
     * looping without writes, so only cancellation stops it early. While DOWNLOADING it writes
     * progress and sizes to taskDao, and each time the whole percent changes (41.7 to 42.0) the
     * libtorrent path requests a throttled resume save.
     */
    fun startTaskListener() {
        listenerJob?.cancel(null)
        listenerJob = CoroutineScope(Dispatchers.IO).launch {
            var lastProgress = getProgress().toInt()
            if (!isActive) {
                return@launch
            }
            var status = getStatus()
            while (status != TorrentStatus.State.FINISHED && status != TorrentStatus.State.SEEDING) {
                delay(3000L)
                // The status tested here was read before the 3 s delay, not after it.
                if (status == TorrentStatus.State.DOWNLOADING) {
                    val progress = getProgress()
                    // NaN, as from a 0/0 Float division, is never written to taskDao.
                    if (!progress.isNaN()) {
                        AppHolder.instance.taskDao().setProgress(taskKey, progress)
                        AppHolder.instance.taskDao()
                            .updateSize(getDownloadedBytes(), getTotalSize(), taskKey)
                        val progressInt = progress.toInt()
                        if (progressInt != lastProgress) {
                            if (isLocalFile && !isXunleiTask) {
                                saveResumeData(false, infoHash)
                            }
                            lastProgress = progressInt
                        }
                    }
                }
                if (!isActive) {
                    return@launch
                }
                status = getStatus()
            }

            // Reached only on FINISHED or SEEDING, since a cancel returns earlier. Progress is
            // pinned to 100, and the forced save bypasses the 5000 ms throttle.
            // The size is stored too: a task that finishes within one poll has none yet.
            AppHolder.instance.taskDao()
                .updateSize(getDownloadedBytes(), getTotalSize(), taskKey)
            AppHolder.instance.taskDao().setFinished(taskKey)
            AppHolder.instance.taskDao().setProgress(taskKey, 100.0f)
            if (isLocalFile && !isXunleiTask) {
                saveResumeData(true, infoHash)
            }
        }
    }

    /**
     * Hands a task over from xlTask to libtorrent. isXunleiTask is cleared first so startDownload
     * takes the torrent path, and deleteResume true makes it add without resume data.
     * startDownload's setup thread later restarts the listener job.
     */
    private fun finishTask(downloader: TaskDownloader) {
        downloader.isXunleiTask = false
        downloader.xlTask.pause()
        downloader.startDownload(true)
        downloader.torrentInfo.files()
        AppHolder.instance.taskDao().setXlEnabled(downloader.taskKey)
    }
}
