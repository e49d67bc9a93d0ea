/*
 * Stand-in for the Xunlei (Thunder) download engine, which is published nowhere and runs on a native
 * library. It downloads the links that a served library can fetch, http and https through OkHttp and ftp
 * through the JDK's URL, to savePath/fileName on a thread of its own, and the chosen files of a torrent
 * through libtorrent4j (a session of its own, on a port of its own; where libtorrent's native can't load,
 * a torrent task can't start). It reports each task's state (XLTaskInfo, and each torrent file's) when
 * asked, and serves the file of a task over http on 127.0.0.1 as far as it has arrived, with Range, so that
 * a player can start before the end (NanoHTTPD). thunder:// links are unwrapped first. ed2k and magnet
 * links are not supported (no served package speaks ed2k): those calls answer -1.
 */
package com.xunlei.downloadlib;

import com.xunlei.downloadlib.parameter.BtSubTaskDetail;
import com.xunlei.downloadlib.parameter.XLTaskInfo;
import com.xunlei.downloadlib.parameter.XLTaskInfoEx;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.RandomAccessFile;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import fi.iki.elonen.NanoHTTPD;

import org.libtorrent4j.Priority;
import org.libtorrent4j.SessionManager;
import org.libtorrent4j.SessionParams;
import org.libtorrent4j.SettingsPack;
import org.libtorrent4j.TorrentFlags;
import org.libtorrent4j.TorrentHandle;
import org.libtorrent4j.TorrentInfo;
import org.libtorrent4j.TorrentStatus;

public final class XLDownloadManager {
    public static final int SUCCESS = 0;
    public static final int NOT_SUPPORTED = -1;

    private static final XLDownloadManager INSTANCE = new XLDownloadManager();

    private final OkHttpClient client = new OkHttpClient();
    private final Map<Long, Job> tasks = new ConcurrentHashMap<>();
    private final AtomicLong nextId = new AtomicLong(1);
    /** The torrent tasks' libtorrent session, started with the first one. */
    private SessionManager torrents;
    /** Serves the tasks' files (findServerUrl), started with the first address asked for. */
    private FileServer server;

    public static XLDownloadManager getInstance() {
        return INSTANCE;
    }

    /**
     * A thunder link is "thunder://" and the base64 of "AA" + url + "ZZ"; the url is returned, or "" when
     * the link is not one. Its text is UTF-8, or GBK where it is not valid UTF-8.
     */
    public String parserThunderUrl(String url) {
        try {
            byte[] bytes = Base64.getDecoder().decode(url.substring(url.indexOf("://") + 3).trim());
            String text;
            try {
                text = StandardCharsets.UTF_8.newDecoder().decode(ByteBuffer.wrap(bytes)).toString();
            } catch (CharacterCodingException e) {
                text = new String(bytes, Charset.forName("GBK"));
            }
            if (text.length() >= 4 && text.startsWith("AA") && text.endsWith("ZZ")) {
                return text.substring(2, text.length() - 2);
            }
        } catch (IllegalArgumentException e) {
            // not base64
        }
        return "";
    }

    /** Starts downloading url to savePath/fileName; returns the task id, or -1 for a link it can't fetch. */
    public long addTask(String url, String savePath, String fileName) {
        if (url.startsWith("thunder://")) {
            url = parserThunderUrl(url);
        }
        String scheme = url.contains(":") ? url.substring(0, url.indexOf(':')).toLowerCase(Locale.ROOT) : "";
        if (!scheme.equals("http") && !scheme.equals("https") && !scheme.equals("ftp")) {
            return -1;
        }
        long id = nextId.getAndIncrement();
        Task task = new Task(url, new File(savePath, fileName));
        tasks.put(id, task);
        Thread thread = new Thread(task::run, "xl-task-" + id);
        thread.setDaemon(true);
        thread.start();
        return id;
    }

    /**
     * Starts downloading the files of the .torrent at torrentPath with the given indexes, in order from
     * their start, into savePath: a torrent of several files keeps its folders there but not its own top
     * folder, which the caller has put at the end of savePath. Returns the task id, or -1 when the torrent
     * can't be read or libtorrent can't run here.
     */
    public long addBtTask(String torrentPath, String savePath, int[] fileIndexes) {
        try {
            TorrentInfo torrent = new TorrentInfo(new File(torrentPath));
            if (torrent.numFiles() > 1) {
                for (int i = 0; i < torrent.numFiles(); i++) {
                    String path = torrent.files().filePath(i);
                    torrent.renameFile(i, path.substring(path.indexOf(File.separatorChar) + 1));
                }
            }
            Priority[] priorities = new Priority[torrent.numFiles()];
            Arrays.fill(priorities, Priority.IGNORE);
            for (int index : fileIndexes) {
                priorities[index] = Priority.DEFAULT;
            }
            SessionManager session = torrents();
            // A session holds a torrent once: an earlier task of the same torrent stops.
            for (Job job : tasks.values()) {
                if (job instanceof BtTask && ((BtTask) job).torrent.infoHash().equals(torrent.infoHash())) {
                    job.stop();
                }
            }
            session.download(torrent, new File(savePath), null, priorities, null, TorrentFlags.SEQUENTIAL_DOWNLOAD);
            long id = nextId.getAndIncrement();
            tasks.put(id, new BtTask(torrent, new File(savePath), fileIndexes));
            return id;
        } catch (RuntimeException | LinkageError e) {
            return -1;
        }
    }

    private synchronized SessionManager torrents() {
        if (torrents == null) {
            SettingsPack settings = new SettingsPack();
            // A port of its own, beside the app's session on 6881.
            settings.listenInterfaces("0.0.0.0:0");
            SessionManager session = new SessionManager();
            session.start(new SessionParams(settings));
            torrents = session;
        }
        return torrents;
    }

    /**
     * The address at which the file of a task is served as far as it has arrived, or null when no task
     * downloads that file or its size is not known yet.
     */
    public String findServerUrl(File file) {
        for (Map.Entry<Long, Job> task : tasks.entrySet()) {
            int index = task.getValue().indexOf(file);
            if (index >= 0 && task.getValue().size(index) >= 0) {
                try {
                    return "http://127.0.0.1:" + server().getListeningPort() + "/" + task.getKey() + "/" + index + "/"
                            + URLEncoder.encode(file.getName(), "UTF-8").replace("+", "%20");
                } catch (IOException e) {
                    return null;
                }
            }
        }
        return null;
    }

    private synchronized FileServer server() throws IOException {
        if (server == null) {
            server = new FileServer();
            server.start(NanoHTTPD.SOCKET_READ_TIMEOUT, true);
        }
        return server;
    }

    /** A task that is not known (or was released) reads as connecting with nothing downloaded. */
    public XLTaskInfo getTaskInfo(long taskId) {
        XLTaskInfo info = new XLTaskInfo();
        Job task = tasks.get(taskId);
        if (task != null) {
            task.fill(info);
        }
        return info;
    }

    /** A link task has one source, its server, which is in use while the task downloads; a torrent task its peers. */
    public int getTaskInfoEx(long taskId, XLTaskInfoEx info) {
        Job task = tasks.get(taskId);
        info.mP2sUsedTotal = task instanceof Task && ((Task) task).status == 1 ? 1 : 0;
        TorrentHandle handle = task instanceof BtTask ? ((BtTask) task).handle() : null;
        info.mP2pUsedTotal = handle != null ? handle.status().numPeers() : 0;
        return SUCCESS;
    }

    /** The state of one file (its index in the torrent) of a torrent task; a link task has no such files. */
    public int getBtSubTaskInfo(long taskId, int fileIndex, BtSubTaskDetail detail) {
        Job task = tasks.get(taskId);
        if (!(task instanceof BtTask)) {
            return NOT_SUPPORTED;
        }
        ((BtTask) task).fill(fileIndex, detail.mTaskInfo);
        return SUCCESS;
    }

    /** Stops the download; its info stays readable until releaseTask. */
    public void stopTask(long taskId) {
        Job task = tasks.get(taskId);
        if (task != null) {
            task.stop();
        }
    }

    public void releaseTask(long taskId) {
        stopTask(taskId);
        tasks.remove(taskId);
    }

    /** A task as the engine reports and serves it: its state, and how far each of its files has arrived. */
    private interface Job {
        void fill(XLTaskInfo info);

        void stop();

        /** The index of the file among the task's files, or -1. */
        int indexOf(File file);

        File file(int index);

        /** The file's full size, -1 while not known. */
        long size(int index);

        /** The bytes of the file that have arrived, from its start on. */
        long arrived(int index);

        /** Stopped or failed: no more bytes will arrive. */
        boolean ended();
    }

    private final class Task implements Job {
        final String url;
        final File file;
        volatile int status;
        volatile long fileSize = -1;
        volatile long downloaded;
        volatile long speed;
        volatile boolean stopped;
        volatile Call call;

        Task(String url, File file) {
            this.url = url;
            this.file = file;
        }

        void run() {
            Response response = null;
            try {
                InputStream in;
                // Bytes a paused or restored task left on disk: asked for again only past them.
                long have = file.length();
                if (url.toLowerCase(Locale.ROOT).startsWith("ftp")) {
                    URLConnection connection = new URL(url).openConnection();
                    in = connection.getInputStream();
                    fileSize = connection.getContentLengthLong();
                    have = 0;
                } else {
                    Request.Builder request = new Request.Builder().url(url);
                    if (have > 0) {
                        request.header("Range", "bytes=" + have + "-");
                    }
                    call = client.newCall(request.build());
                    response = call.execute();
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    in = response.body().byteStream();
                    if (response.code() != 206) {
                        have = 0;
                    }
                    long rest = response.body().contentLength();
                    fileSize = rest < 0 ? -1 : have + rest;
                }
                file.getParentFile().mkdirs();
                downloaded = have;
                status = 1;
                try (InputStream input = in; OutputStream out = new FileOutputStream(file, have > 0)) {
                    byte[] buffer = new byte[64 * 1024];
                    long windowStart = System.currentTimeMillis();
                    long windowBytes = 0;
                    int n;
                    while ((n = input.read(buffer)) != -1) {
                        // No byte is written once stop() has returned: a resumed task goes on from the file's length.
                        synchronized (this) {
                            if (stopped) {
                                break;
                            }
                            out.write(buffer, 0, n);
                        }
                        downloaded += n;
                        windowBytes += n;
                        long elapsed = System.currentTimeMillis() - windowStart;
                        if (elapsed >= 1000) {
                            speed = windowBytes * 1000 / elapsed;
                            windowStart += elapsed;
                            windowBytes = 0;
                        }
                    }
                }
                if (!stopped) {
                    fileSize = downloaded;
                    status = 2;
                }
            } catch (IOException | RuntimeException e) {
                if (!stopped) {
                    status = 3;
                }
            } finally {
                speed = 0;
                if (response != null) {
                    response.close();
                }
            }
        }

        public void stop() {
            synchronized (this) {
                stopped = true;
            }
            Call current = call;
            if (current != null) {
                current.cancel();
            }
        }

        public void fill(XLTaskInfo info) {
            info.mTaskStatus = status;
            info.mFileSize = fileSize;
            info.mDownloadSize = downloaded;
            info.mDownloadSpeed = speed;
        }

        public int indexOf(File other) {
            return file.getAbsoluteFile().equals(other.getAbsoluteFile()) ? 0 : -1;
        }

        public File file(int index) {
            return file;
        }

        public long size(int index) {
            return fileSize;
        }

        public long arrived(int index) {
            return downloaded;
        }

        public boolean ended() {
            return stopped || status == 3;
        }
    }

    /** The chosen files of a torrent, in the torrents session while the task runs; stopping removes it. */
    private final class BtTask implements Job {
        final TorrentInfo torrent;
        final File savePath;
        final int[] indexes;
        /** What was last read of the task, which is what a stopped task reports. */
        final XLTaskInfo last = new XLTaskInfo();
        long[] progress;
        volatile boolean stopped;

        BtTask(TorrentInfo torrent, File savePath, int[] indexes) {
            this.torrent = torrent;
            this.savePath = savePath;
            this.indexes = indexes;
            progress = new long[torrent.numFiles()];
            for (int index : indexes) {
                last.mFileSize += torrent.files().fileSize(index);
            }
        }

        /** The torrent's handle while the session holds it (it is added asynchronously), else null. */
        TorrentHandle handle() {
            if (stopped) {
                return null;
            }
            TorrentHandle handle = torrents.find(torrent.infoHash());
            return handle != null && handle.isValid() ? handle : null;
        }

        /** Reads the task's state and its files' progress while the session holds it. */
        synchronized void refresh() {
            TorrentHandle handle = handle();
            if (handle != null) {
                TorrentStatus status = handle.status();
                last.mFileSize = status.totalWanted();
                last.mDownloadSize = status.totalWantedDone();
                last.mDownloadSpeed = status.downloadPayloadRate();
                last.mTaskStatus = status.errorCode().isError() ? 3 : status.isFinished() ? 2 : 1;
                progress = handle.fileProgress();
            } else if (stopped) {
                last.mDownloadSpeed = 0;
            }
        }

        public synchronized void fill(XLTaskInfo info) {
            refresh();
            info.mTaskStatus = last.mTaskStatus;
            info.mFileSize = last.mFileSize;
            info.mDownloadSize = last.mDownloadSize;
            info.mDownloadSpeed = last.mDownloadSpeed;
        }

        synchronized void fill(int index, XLTaskInfo info) {
            refresh();
            info.mFileSize = torrent.files().fileSize(index);
            info.mDownloadSize = progress[index];
            info.mTaskStatus = info.mDownloadSize == info.mFileSize ? 2 : last.mTaskStatus;
        }

        public synchronized void stop() {
            TorrentHandle handle = handle();
            if (handle != null) {
                refresh();
                torrents.remove(handle);
            }
            stopped = true;
        }

        public int indexOf(File file) {
            for (int index : indexes) {
                if (file(index).equals(file.getAbsoluteFile())) {
                    return index;
                }
            }
            return -1;
        }

        public File file(int index) {
            return new File(savePath, torrent.files().filePath(index)).getAbsoluteFile();
        }

        public long size(int index) {
            return torrent.files().fileSize(index);
        }

        /** The file's bytes up to the first piece that has not arrived. */
        public long arrived(int index) {
            TorrentHandle handle = handle();
            if (handle == null) {
                return progress[index] == size(index) ? size(index) : 0;
            }
            long offset = torrent.files().fileOffset(index);
            int piece = (int) (offset / torrent.pieceLength());
            while (piece < torrent.numPieces() && handle.havePiece(piece)) {
                piece++;
            }
            return Math.max(0, Math.min(size(index), (long) piece * torrent.pieceLength() - offset));
        }

        public boolean ended() {
            return stopped || last.mTaskStatus == 3;
        }
    }

    /**
     * Serves /taskId/fileIndex/name: the file as far as it has arrived, a read past that waiting for the
     * rest (a minute at most without a new byte), whole or the part a Range header asks for.
     */
    private final class FileServer extends NanoHTTPD {
        FileServer() {
            super("127.0.0.1", 0);
        }

        @Override
        public Response serve(IHTTPSession session) {
            String[] parts = session.getUri().split("/");
            Job task = parts.length == 4 ? tasks.get(Long.parseLong(parts[1])) : null;
            if (task == null) {
                return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "no such task");
            }
            int index = Integer.parseInt(parts[2]);
            long size = task.size(index);
            long start = 0;
            long end = size - 1;
            String range = session.getHeaders().get("range");
            if (range != null && range.startsWith("bytes=")) {
                String[] bounds = range.substring(6).split("-", -1);
                if (!bounds[0].isEmpty()) {
                    start = Long.parseLong(bounds[0]);
                    if (!bounds[1].isEmpty()) {
                        end = Math.min(end, Long.parseLong(bounds[1]));
                    }
                } else {
                    start = Math.max(0, size - Long.parseLong(bounds[1]));
                }
                if (start > end) {
                    Response refused = newFixedLengthResponse(Response.Status.RANGE_NOT_SATISFIABLE, MIME_PLAINTEXT, "");
                    refused.addHeader("Content-Range", "bytes */" + size);
                    return refused;
                }
            }
            Response response = newFixedLengthResponse(range != null ? Response.Status.PARTIAL_CONTENT : Response.Status.OK,
                    getMimeTypeForFile(parts[3]), new ArrivingStream(task, index, start), end - start + 1);
            response.addHeader("Accept-Ranges", "bytes");
            if (range != null) {
                response.addHeader("Content-Range", "bytes " + start + "-" + end + "/" + size);
            }
            return response;
        }
    }

    /** Reads a task's file from a position on, waiting for bytes that have not arrived yet. */
    private static final class ArrivingStream extends InputStream {
        final Job task;
        final int index;
        long position;
        /** How far the file had arrived when last asked: the task is asked again only once it is read. */
        long arrived;
        RandomAccessFile file;

        ArrivingStream(Job task, int index, long position) {
            this.task = task;
            this.index = index;
            this.position = position;
        }

        @Override
        public int read() throws IOException {
            byte[] one = new byte[1];
            return read(one, 0, 1) == -1 ? -1 : one[0] & 0xff;
        }

        @Override
        public int read(byte[] buffer, int offset, int length) throws IOException {
            long waitedSince = System.currentTimeMillis();
            while (arrived <= position && (arrived = task.arrived(index)) <= position) {
                if (position >= task.size(index) || task.ended() || System.currentTimeMillis() - waitedSince > 60_000) {
                    return -1;
                }
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    throw new InterruptedIOException();
                }
            }
            if (file == null) {
                file = new RandomAccessFile(task.file(index), "r");
            }
            file.seek(position);
            int read = file.read(buffer, offset, (int) Math.min(length, arrived - position));
            if (read > 0) {
                position += read;
            }
            return read;
        }

        @Override
        public void close() throws IOException {
            if (file != null) {
                file.close();
            }
        }
    }
}
