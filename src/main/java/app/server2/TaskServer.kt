/*
 * Exposes the download manager over HTTP by registering one SessionHandler per path on the
 * CacheServer base. Each handler reads query parameters from the NanoHTTPD session and answers
 * through the jsonResponse, errorResponse, textResponse or fileResponse helpers. Task routes look
 * tasks up by taskKey in TaskManager.instance.sortedTasks on every request, so no task state is
 * held here. taskToJob builds the per-task JSON shared by /taskList and /taskInfo, and its file
 * links point back at the /file route. Magnet routes resolve a link to a torrent file on the IO
 * dispatcher, and /download turns a torrent path or URL into a new task.
 */
package app.server2

import app.data.AppHolder
import app.decoder.TorrentDecoder
import app.download.TaskDownloader
import fi.iki.elonen.NanoHTTPD
import app.server.CacheServer
import app.subscription.SubscriptionStore
import app.torrent.TorrentUtils
import app.torrent2.DirectoryHelper
import app.torrent2.SessionManager
import app.torrent2.TaskManager
import app.torrent2.TorrentParseTask
import app.ui.util.FormatUtils
import app.utils.FileExtensionUtil
import app.utils.UrlUtils
import app.utils.errorResponse
import app.utils.fileResponse
import app.utils.jsonResponse
import app.utils.openReadableFile
import app.utils.readFully
import app.utils.textResponse
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

/**
 * The 22022 handed to the base class is the same number taskToJob writes into the links it builds,
 * so those links target this server's /file route.
 */
class TaskServer : CacheServer(22022) {

    /**
     * Every route is registered in the constructor, and the last step installs ErrorLogger as the
     * completion callback.
     */
    init {
        addExactHandler("/file", FileRoute())
        addExactHandler("/taskList", object : SessionHandler {
            override fun handle(session: NanoHTTPD.IHTTPSession): NanoHTTPD.Response? {
                // The whole list is sent each time, and taskCount always equals the number of
                // entries in taskInfoList because both come from the same list.
                return session.jsonResponse { json ->
                    val taskList = TaskManager.instance.sortedTasks
                    json.put("code", 200)
                    json.put("taskCount", taskList.size)
                    val array = JSONArray()
                    for (downloader in taskList) {
                        val jobj = this@TaskServer.taskToJob(downloader)
                        array.put(jobj)
                    }
                    json.put("taskInfoList", array)
                }
            }
        })
        addExactHandler("/taskInfo", object : SessionHandler {
            override fun handle(session: NanoHTTPD.IHTTPSession): NanoHTTPD.Response? {
                // A null list makes this handler return null, while a present but empty list gets
                // a 400 response.
                val taskIds = session.getList("taskId")
                if (taskIds != null) {
                    if (!taskIds.isEmpty()) {
                        val taskId = taskIds.first()
                        val taskList = TaskManager.instance.sortedTasks
                        // Only the first taskId is used, matched by exact taskKey equality; if
                        // several tasks share a key, the first in sorted order wins.
                        val founded = taskList.firstOrNull { it.taskKey == taskId }
                        return if (founded != null) {
                            session.jsonResponse { json ->
                                json.put("code", 200)
                                json.put("taskInfo", this@TaskServer.taskToJob(founded))
                            }
                        } else {
                            session.jsonResponse(TaskNotFoundResponse)
                        }
                    } else {
                        return session.errorResponse(NanoHTTPD.Response.Status.BAD_REQUEST, "任务Id并不能为空.")
                    }
                } else {
                    return null
                }
            }
        })
        addExactHandler("/taskPieces", TaskPiecesRoute())
        addExactHandler("/control", ControlRoute())
        addExactHandler("/magnet", MagnetRoute())
        addExactHandler("/parse", MagnetParseRoute())
        addExactHandler("/download", DownloadRoute())
        addExactHandler("/tracker", TrackerRoute())
        addExactHandler("/trackerRaw", TrackerRawRoute())
        addExactHandler("/trackerSubs", SubscriptionsRoute())
        completion = ErrorLogger()
    }

    override fun serve(session: NanoHTTPD.IHTTPSession): NanoHTTPD.Response? {
        return super.serve(session)
    }

    fun taskToJob(task: TaskDownloader): JSONObject {
        val localIp = TorrentUtils.getLocalIpAddress() ?: ""
        val json = JSONObject()
        json.put("taskId", task.taskKey)
        json.put("taskName", task.taskName)
        json.put("taskStatus", task.getStatus().name)
        json.put("taskWantSize", FormatUtils.formatFileSize(task.getTotalSize()))
        json.put("taskDownloadSize", FormatUtils.formatFileSize(task.getDownloadedBytes()))
        json.put("taskUploadRate", FormatUtils.formatFileSize(task.getUploadRate()))
        json.put("taskDownloadRate", FormatUtils.formatFileSize(task.getDownloadRate()))
        json.put("taskProgress", task.getProgress())
        json.put("taskDirectory", task.getDownloadFile())
        json.put("taskDownloadURL", task.magnetLink)
        // A new SimpleDateFormat is made on each call, so no formatter instance is shared between
        // request threads, since SimpleDateFormat is not safe to share; the pattern keeps
        // milliseconds.
        json.put(
            "taskDate",
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(Date(task.createdTime))
        )
        // Only tasks started from a local torrent get torrentMetadata, and task.url is then a file
        // path. URLEncoder turns "/sdcard/a b.torrent" into "%2Fsdcard%2Fa+b.torrent", so it
        // travels as one query value, which FileRoute accepts because it equals the task's url.
        if (task.isLocalFile) {
            json.put(
                "torrentMetadata",
                "http://" + localIp + ":22022/file?path=" + URLEncoder.encode(
                    task.url,
                    "utf-8"
                )
            )
        }
        // getFiles is given null here; each entry supplies the file, its size, downloaded bytes,
        // priority and wanted flag used below.
        val files = task.getFiles(null)
        val fileArray = JSONArray()
        for (file in files) {
            val fileJson = JSONObject()
            fileJson.put("fileName", file.file.name)
            fileJson.put("fileWantSize", FormatUtils.formatFileSize(file.fileSize))
            fileJson.put("fileDownloadSize", FormatUtils.formatFileSize(file.downloaded))
            fileJson.put("filePath", file.file.absolutePath)
            // progress carries file.priority and canPreview carries file.wanted; the same priority
            // also helps choose the address below.
            fileJson.put("progress", file.priority)
            fileJson.put("canPreview", file.wanted)
            val fileAddress =
                if (file.fromXunlei && file.priority != 100.0f && FileExtensionUtil.isMediaFile(
                        file.file
                    )
                ) SessionManager.instance.readAddressFile(file.file)?.let {
                    // point the loopback address at the device's address
                    it.replace(
                        "127.0.0.1",
                        localIp
                    )
                } else "http://" + localIp + ":22022/file?path=" + URLEncoder.encode(
                    file.file.getAbsolutePath(),
                    "utf-8"
                )
            fileJson.put("fileAddress", fileAddress)
            fileArray.put(fileJson)
        }
        json.put("taskDownloadFiles", fileArray)
        return json
    }

    /**
     * Serves a file by path only when it belongs to a listed task; a missing path parameter
     * returns null and an empty one gets 400.
     */
    class FileRoute : SessionHandler {
        override fun handle(session: NanoHTTPD.IHTTPSession): NanoHTTPD.Response? {
            val files = session.getList("path")
            return if (files != null) {
                if (!files.isEmpty()) {
                    val fileName = files.first()
                    // canonicalFile resolves ".." segments and symbolic links first, so
                    // "/dl/task/../../etc/x" is compared as "/etc/x" and cannot pass the check by
                    // how it is spelled.
                    val file = File(fileName).canonicalFile
                    // Only what the task list hands out: a task's own files and its torrent file.
                    if (TaskManager.instance.sortedTasks.any { (it.isLocalFile && File(it.url).canonicalFile == file) || file.startsWith(it.getDownloadFile().canonicalFile) }) {
                        session.fileResponse(file)
                    } else {
                        session.errorResponse(NanoHTTPD.Response.Status.FORBIDDEN, "只能读取任务的文件.")
                    }
                } else {
                    session.errorResponse(
                        NanoHTTPD.Response.Status.BAD_REQUEST,
                        "文件路径不能为空."
                    )
                }
            } else {
                null
            }
        }
    }

    /**
     * Reports one task's piece state as a comma-joined string built from the task's piece
     * booleans.
     */
    class TaskPiecesRoute : SessionHandler {
        override fun handle(session: NanoHTTPD.IHTTPSession): NanoHTTPD.Response? {
            val taskIds = session.getList("taskId")
            return if (taskIds != null) {
                if (!taskIds.isEmpty()) {
                    val taskId = taskIds.first()
                    val taskList = TaskManager.instance.sortedTasks
                    val founded = taskList.firstOrNull { it.taskKey == taskId }
                    if (founded != null) {
                        // With no piece info the array is empty, so taskInfo becomes an empty
                        // string rather than an error; each element becomes the string
                        // BooleanStringMapper returns for it, joined by commas.
                        val pieces = founded.getPieceInfo()?.pieces ?: BooleanArray(0)
                        session.jsonResponse { json ->
                            json.put("code", 200)
                            json.put("taskInfo", pieces.joinToString(",", transform = { BooleanStringMapper.INSTANCE.invoke(it) as String }))
                        }
                    } else {
                        // A missing task gets code 0 through TaskMissingResponse, which writes the
                        // same body as TaskNotFoundResponse.
                        session.jsonResponse(TaskMissingResponse)
                    }
                } else {
                    session.errorResponse(
                        NanoHTTPD.Response.Status.BAD_REQUEST,
                        "任务Id并不能为空."
                    )
                }
            } else {
                null
            }
        }
    }

    /**
     * Applies one action to one task. Both ac and taskId must be present and non-empty, or the
     * request gets 400 before any lookup, and only the first value of each is used.
     */
    class ControlRoute : SessionHandler {
        override fun handle(session: NanoHTTPD.IHTTPSession): NanoHTTPD.Response? {
            val acList = session.getList("ac")
            val taskList = session.getList("taskId")
            if (acList == null || acList.isEmpty())
                return session.errorResponse(
                    NanoHTTPD.Response.Status.BAD_REQUEST,
                    "行为不能为空."
                )
            if (taskList == null || taskList.isEmpty())
                return session.errorResponse(
                    NanoHTTPD.Response.Status.BAD_REQUEST,
                    "任务标识不能为空."
                )
            val action = acList.first()
            val taskId = taskList.first()
            // Each branch looks the task up again and calls its action only when the task is
            // found, replying with code 0 via TaskNotFoundResponse when it is absent. An
            // unrecognised action answers 400 without touching any task.
            return when (action) {
                "start" -> {
                    val downloadTask = TaskManager.instance.sortedTasks.firstOrNull { it.taskKey == taskId }
                    downloadTask?.startDownload(false)
                    if (downloadTask == null) session.jsonResponse(TaskNotFoundResponse) else session.jsonResponse(TaskStartedResponse)
                }
                "pause" -> {
                    val downloadTask = TaskManager.instance.sortedTasks.firstOrNull { it.taskKey == taskId }
                    downloadTask?.stop()
                    if (downloadTask == null) session.jsonResponse(TaskNotFoundResponse) else session.jsonResponse(TaskPausedResponse)
                }
                "resume" -> {
                    val downloadTask = TaskManager.instance.sortedTasks.firstOrNull { it.taskKey == taskId }
                    downloadTask?.start2()
                    if (downloadTask == null) session.jsonResponse(TaskNotFoundResponse) else session.jsonResponse(TaskResumedResponse)
                }
                "remove" -> {
                    val downloadTask = TaskManager.instance.sortedTasks.firstOrNull { it.taskKey == taskId }
                    downloadTask?.let {
                        TaskManager.instance.removeTask(
                            it,
                            true
                        )
                    }
                    if (downloadTask == null) session.jsonResponse(TaskNotFoundResponse) else session.jsonResponse(TaskRemovedResponse)
                }
                else -> session.errorResponse(NanoHTTPD.Response.Status.BAD_REQUEST, "不支持的行为.")
            }
        }
    }

    /**
     * Resolves a magnet link or bare info-hash to a torrent file and lists its contents. The
     * returned file path and indexes have the form /download accepts as its torrent and index
     * parameters.
     */
    class MagnetRoute : SessionHandler {
        override fun handle(session: NanoHTTPD.IHTTPSession): NanoHTTPD.Response? {
            val urls = session.getList("url")
            if (urls == null || urls.isEmpty())
                return session.errorResponse(
                    NanoHTTPD.Response.Status.BAD_REQUEST,
                    "磁力链接不能为空."
                )
            var url = urls.first()
            // Unlike /parse, a blank first value is rejected here with the same 400 message as a
            // missing one.
            if (url.isBlank()) {
                return session.errorResponse(
                    NanoHTTPD.Response.Status.BAD_REQUEST,
                    "磁力链接不能为空."
                )
            } else {
                // A value that UrlUtils.isBtihHash accepts becomes "magnet:?xt=urn:btih:" followed
                // by that value, and the btmh check then runs on the result.
                if (UrlUtils.isBtihHash(url)) {
                    url = "magnet:?xt=urn:btih:$url"
                }
                if (UrlUtils.isBtmhHash(url)) {
                    url = "magnet:?xt=urn:btmh:$url"
                }
                // runBlocking holds the request thread until the parse finishes, while the parse
                // itself runs on Dispatchers.IO with a fresh DirectoryHelper. A null result
                // answers 500.
                val parseResult: DirectoryHelper.ParseResult? = runBlocking {
                    val directoryHelper = DirectoryHelper()
                    withContext(Dispatchers.IO) { TorrentParseTask(directoryHelper, url).parse() }
                }
                return if (parseResult != null) {
                    session.jsonResponse { json ->
                        json.put("code", 200)
                        json.put("file", parseResult.file.absolutePath)
                        json.put("name", parseResult.torrentInfo.name())
                        json.put("info", "磁力解析成功!")
                        val fileIndexes = JSONArray()
                        // There is one entry per file index from 0 until numFiles, so a torrent
                        // with three files yields indexes 0, 1 and 2, each with its name and
                        // formatted size.
                        for (index in 0 until parseResult.torrentInfo.numFiles()) {
                            val indexJson = JSONObject()
                            indexJson.put("index", index)
                            indexJson.put(
                                "fileName",
                                parseResult.torrentInfo.files().fileName(index)
                            )
                            indexJson.put(
                                "fileSize",
                                FormatUtils.formatFileSize(parseResult.torrentInfo.files().fileSize(index))
                            )
                            fileIndexes.put(indexJson)
                        }
                        json.put("fileIndexes", fileIndexes)
                    }
                } else {
                    session.errorResponse(NanoHTTPD.Response.Status.INTERNAL_ERROR, "磁力解析失败.")
                }
            }
        }
    }

    /**
     * Resolves the link the same way as /magnet but streams the torrent file itself. A blank url
     * is not rejected up front and goes straight to the parser, and a failure answers code 0
     * rather than an HTTP error status.
     */
    class MagnetParseRoute : SessionHandler {
        override fun handle(session: NanoHTTPD.IHTTPSession): NanoHTTPD.Response? {
            val urls = session.getList("url")
            return if (urls != null) {
                if (urls.isEmpty()) {
                    session.errorResponse(
                        NanoHTTPD.Response.Status.BAD_REQUEST,
                        "磁力链接不能为空."
                    )
                } else {
                    var url = urls.first()
                    if (UrlUtils.isBtihHash(url)) {
                        url = "magnet:?xt=urn:btih:$url"
                    }
                    if (UrlUtils.isBtmhHash(url)) {
                        url = "magnet:?xt=urn:btmh:$url"
                    }
                    val parseResult: DirectoryHelper.ParseResult? = runBlocking {
                        val directoryHelper = DirectoryHelper()
                        withContext(Dispatchers.IO) { TorrentParseTask(directoryHelper, url).parse() }
                    }
                    if (parseResult == null) {
                        session.jsonResponse(MagnetParseFailedResponse)
                    } else {
                        session.fileResponse(parseResult.file)
                    }
                }
            } else {
                null
            }
        }
    }

    /**
     * Creates a task from a url parameter or, when url is absent, from a torrent path, so url
     * takes precedence when both are given. Each branch builds a candidate task, replies code 0
     * with its taskId and taskName when TaskManager already contains an equal task, and otherwise
     * adds it and replies 200.
     */
    class DownloadRoute : SessionHandler {
        override fun handle(session: NanoHTTPD.IHTTPSession): NanoHTTPD.Response? {
            val urls = session.getList("url")
            if (urls == null) {
                val torrents = session.getList("torrent")
                if (torrents != null) {
                    if (torrents.isEmpty()) {
                        return session.errorResponse(
                            NanoHTTPD.Response.Status.BAD_REQUEST,
                            "种子路径不能为空."
                        )
                    } else {
                        val torrent = torrents.first()
                        val torrentFile = File(torrent)
                        // The torrent must exist on disk before anything else is read; a missing
                        // file answers code 0, not an HTTP error.
                        if (!torrentFile.exists()) {
                            return session.jsonResponse(TorrentMissingResponse)
                        }
                        // Each index value may hold a comma list, and values accumulate across
                        // repeats, so index=0,2&index=5 gives [0, 2, 5]. Blank pieces, like the
                        // trailing one in "1,", are skipped, but a non-numeric piece makes toInt
                        // throw NumberFormatException. With no index values the list stays empty.
                        val index = session.getList("index")
                        val fileIndexes = ArrayList<Int>()
                        if (index != null) {
                            for (item in index) {
                                val indexes = item.split(",")
                                for (i in indexes) {
                                    if (!i.isBlank()) {
                                        fileIndexes.add(i.toInt())
                                    }
                                }
                            }
                        }
                        val dn = session.getList("dn")
                        var taskName = ""
                        if (dn != null && !dn.isEmpty()) {
                            taskName = dn.first()
                        }
                        // Without a usable dn, the name comes from the torrent: the whole file is
                        // read, the stream is closed even when reading fails, and the data is
                        // decoded to take its name.
                        if (taskName.isBlank()) {
                            taskName = try {
                                var stream: FileInputStream? = null
                                val data = try {
                                    stream = torrentFile.openReadableFile()
                                    stream.readFully(torrentFile.length())
                                } finally {
                                    try {
                                        stream?.close()
                                    } catch (e: IOException) {
                                        // the stream is closed quietly
                                    }
                                }
                                TorrentDecoder.decode(data).name()
                            } catch (e: IOException) {
                                // A read or decode IOException is rethrown as an
                                // IllegalArgumentException that names the file, so it leaves this
                                // handler.
                                throw IllegalArgumentException("Can't decode data from file: $torrentFile", e)
                            }
                        }
                        // The candidate is built before the duplicate check, so containsTask
                        // compares a fresh object against the stored tasks, and it is added only
                        // when not contained.
                        val torrentTask = TaskManager.instance.createTorrentTask(torrent,taskName,fileIndexes)
                        if (TaskManager.instance.containsTask(torrentTask)) {
                            return session.jsonResponse {
                                it.put("code", 0)
                                it.put("taskId", torrentTask.taskKey)
                                it.put("taskName", torrentTask.taskName)
                                it.put("info", "已存在相同任务!")
                            }
                        } else {
                            TaskManager.instance.addTask(torrentTask)
                            return session.jsonResponse {
                                it.put("code", 200)
                                it.put("taskId", torrentTask.taskKey)
                                it.put("taskName", torrentTask.taskName)
                                it.put("info", "已添加下载任务!")
                            }
                        }
                    }
                } else {
                    return session.errorResponse(
                        NanoHTTPD.Response.Status.BAD_REQUEST,
                        "不支持的任务类型"
                    )
                }
            } else {
                // An empty url list gets UnsupportedSourceResponse. Otherwise only the first url
                // and first dn are used, and taskName stays empty when dn is absent.
                return if (urls.isEmpty()) {
                    session.jsonResponse(UnsupportedSourceResponse)
                } else {
                    val url = urls.first()
                    val dn = session.getList("dn")
                    var taskName = ""
                    if (dn != null && !dn.isEmpty()) {
                        taskName = dn.first()
                    }
                    if (url.startsWith("http") && !url.endsWith(".torrent")) {
                        val downloadTask = TaskManager.instance.createTask(url,taskName)
                        return if (TaskManager.instance.containsTask(downloadTask)) {
                            session.jsonResponse {
                                it.put("code", 0)
                                it.put("taskId", downloadTask.taskKey)
                                it.put("taskName", downloadTask.taskName)
                                it.put("info", "已存在相同任务!")
                            }
                        } else {
                            TaskManager.instance.addTask(downloadTask)
                            session.jsonResponse {
                                it.put("code", 200)
                                it.put("taskId", downloadTask.taskKey)
                                it.put("taskName", downloadTask.taskName)
                                it.put("info", "已添加下载任务!")
                            }
                        }
                    } else if (url.startsWith("ftp") || url.startsWith("ed2k") || url.startsWith("thunder")) {
                        val downloadTask = TaskManager.instance.createTask(url,taskName)
                        return if (TaskManager.instance.containsTask(downloadTask)) {
                            session.jsonResponse {
                                it.put("code", 0)
                                it.put("taskId", downloadTask.taskKey)
                                it.put("taskName", downloadTask.taskName)
                                it.put("info", "已存在相同任务!")
                            }
                        } else {
                            TaskManager.instance.addTask(downloadTask)
                            session.jsonResponse {
                                it.put("code", 200)
                                it.put("taskId", downloadTask.taskKey)
                                it.put("taskName", downloadTask.taskName)
                                it.put("info", "已添加下载任务!")
                            }
                        }
                    } else {
                        // Anything else, magnet links included, answers code 0 via
                        // UnsupportedResourceResponse.
                        session.jsonResponse(UnsupportedResourceResponse)
                    }
                }
            }
        }
    }

    /**
     * Returns the tracker list as JSON, written by TrackerListResponse.
     */
    class TrackerRoute : SessionHandler {
        override fun handle(session: NanoHTTPD.IHTTPSession): NanoHTTPD.Response? {
            return session.jsonResponse(TrackerListResponse)
        }
    }

    class TrackerRawRoute : SessionHandler {
        override fun handle(session: NanoHTTPD.IHTTPSession): NanoHTTPD.Response? {
            // Builds a plain-text list: distinct trackers sorted in natural order, joined by a
            // newline, or by the first separator value when one is given. For example, separator=,
            // turns trackers b and a into "a,b".
            val separators = session.getList("separator")
            val mapper = if (separators == null || separators.isEmpty()) {
                AppHolder.instance.trackerDao().distinctTrackers.sortedWith { o1, o2 ->
                    compareValues(
                        o1,
                        o2
                    )
                }.joinToString("\n")
            } else {
                AppHolder.instance.trackerDao().distinctTrackers.sortedWith { o1, o2 ->
                    compareValues(
                        o1,
                        o2
                    )
                }
                    .joinToString(separators.first())
            }
            return session.textResponse(mapper)
        }
    }

    class SubscriptionsRoute : SessionHandler {
        override fun handle(session: NanoHTTPD.IHTTPSession): NanoHTTPD.Response? {
            return session.jsonResponse(SubscriptionListResponse)
        }
    }

    /**
     * Prints a non-null exception's stack trace unless the call marks it quiet; null or quiet
     * exceptions produce no output.
     */
    class ErrorLogger : CompletionCallback {
        override fun complete(ex: Exception?, quiet: Boolean) {
            if (!quiet) {
                ex?.printStackTrace()
            }
        }
    }

    /**
     * Writes size from SubscriptionStore.size() and a list of url and updateDate pairs sorted by
     * ValueComparator. Size and list come from separate store calls rather than one snapshot.
     */
    object SubscriptionListResponse : (JSONObject) -> Unit {
        override fun invoke(json: JSONObject) {
            val it = json
            it.put("size", SubscriptionStore.instance.size())
            val subArray = JSONArray()
            for (subscription in SubscriptionStore.instance.subscriptions().sortedWith(ValueComparator<Any>())) {
                val subObj = JSONObject()
                subObj.put("url", subscription.url)
                subObj.put("updateDate", subscription.updateDate)
                subArray.put(subObj)
            }
            it.put("list", subArray)
        }
    }

    /**
     * Writes size from trackerDao().count() and a list from get() sorted by TrackerComparator,
     * with each entry reduced to its tracker value; count and list are separate calls.
     */
    object TrackerListResponse : (JSONObject) -> Unit {
        override fun invoke(json: JSONObject) {
            val it = json
            it.put("size", AppHolder.instance.trackerDao().count())
            val trackerArray = JSONArray()
            for (tracker in AppHolder.instance.trackerDao().get().sortedWith(TrackerComparator<Any>())) {
                val trackerObj = tracker.tracker
                trackerArray.put(trackerObj)
            }
            it.put("list", trackerArray)
        }
    }

    /**
     * The bodies below are functions applied to the JSON object passed in by jsonResponse; code
     * 200 marks success, and code 0 marks not-found, duplicate or unsupported outcomes.
     */
    object TaskNotFoundResponse : (JSONObject) -> Unit {
        override fun invoke(json: JSONObject) {
            val it = json
            it.put("code", 0)
            it.put("info", "下载任务不存在!")
        }
    }

    object TaskMissingResponse : (JSONObject) -> Unit {
        override fun invoke(json: JSONObject) {
            val it = json
            it.put("code", 0)
            it.put("info", "下载任务不存在!")
        }
    }

    object TaskStartedResponse : (JSONObject) -> Unit {
        override fun invoke(json: JSONObject) {
            val it = json
            it.put("code", 200)
            it.put("info", "任务已开始!")
        }
    }

    object TaskPausedResponse : (JSONObject) -> Unit {
        override fun invoke(json: JSONObject) {
            val it = json
            it.put("code", 200)
            it.put("info", "任务已暂停!")
        }
    }

    object TaskRemovedResponse : (JSONObject) -> Unit {
        override fun invoke(json: JSONObject) {
            val it = json
            it.put("code", 200)
            it.put("info", "任务已删除!")
        }
    }

    object TaskResumedResponse : (JSONObject) -> Unit {
        override fun invoke(json: JSONObject) {
            val it = json
            it.put("code", 200)
            it.put("info", "任务已恢复!")
        }
    }

    /**
     * Used by /parse when TorrentParseTask returns null.
     */
    object MagnetParseFailedResponse : (JSONObject) -> Unit {
        override fun invoke(json: JSONObject) {
            val it = json
            it.put("code", 0)
            it.put("info", "磁力解析失败!")
        }
    }

    /**
     * Used when /download gets a url parameter with no values; UnsupportedResourceResponse writes
     * the same body for a URL with an unsupported prefix.
     */
    object UnsupportedSourceResponse : (JSONObject) -> Unit {
        override fun invoke(json: JSONObject) {
            val it = json
            it.put("code", 0)
            it.put("info", "不支持的资源链接!")
        }
    }

    object UnsupportedResourceResponse : (JSONObject) -> Unit {
        override fun invoke(json: JSONObject) {
            val it = json
            it.put("code", 0)
            it.put("info", "不支持的资源链接!")
        }
    }

    /**
     * Used by /download when the torrent path does not exist on disk.
     */
    object TorrentMissingResponse : (JSONObject) -> Unit {
        override fun invoke(json: JSONObject) {
            val it = json
            it.put("code", 0)
            it.put("info", "种子文件不存在!")
        }
    }

}
