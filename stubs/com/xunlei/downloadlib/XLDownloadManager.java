/*
 * Stand-in for the Xunlei (Thunder) download engine, which is published nowhere and runs on a native
 * library. It downloads the links that a served library can fetch, http and https through OkHttp and ftp
 * through the JDK's URL, to savePath/fileName on a thread of its own, and reports each task's state
 * (XLTaskInfo) when asked. thunder:// links are unwrapped first. ed2k and magnet links, and the engine's
 * own torrent and streaming services, are not supported: those calls answer -1, NOT_SUPPORTED or null.
 */
package com.xunlei.downloadlib;

import com.xunlei.downloadlib.parameter.BtSubTaskDetail;
import com.xunlei.downloadlib.parameter.XLTaskInfo;
import com.xunlei.downloadlib.parameter.XLTaskInfoEx;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class XLDownloadManager {
    public static final int SUCCESS = 0;
    public static final int NOT_SUPPORTED = -1;

    private static final XLDownloadManager INSTANCE = new XLDownloadManager();

    private final OkHttpClient client = new OkHttpClient();
    private final Map<Long, Task> tasks = new ConcurrentHashMap<>();
    private final AtomicLong nextId = new AtomicLong(1);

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

    /** The engine's own torrent download is not supported. */
    public long addBtTask(String torrentPath, String savePath, int[] fileIndexes) {
        return -1;
    }

    /** The engine's own streaming server is not supported: there is no play-while-downloading URL. */
    public String findServerUrl(File file) {
        return null;
    }

    /** A task that is not known (or was released) reads as connecting with nothing downloaded. */
    public XLTaskInfo getTaskInfo(long taskId) {
        XLTaskInfo info = new XLTaskInfo();
        Task task = tasks.get(taskId);
        if (task != null) {
            info.mTaskStatus = task.status;
            info.mFileSize = task.fileSize;
            info.mDownloadSize = task.downloaded;
            info.mDownloadSpeed = task.speed;
        }
        return info;
    }

    /** A link task has one source, its server, which is in use while the task downloads. */
    public int getTaskInfoEx(long taskId, XLTaskInfoEx info) {
        Task task = tasks.get(taskId);
        info.mP2sUsedTotal = task != null && task.status == 1 ? 1 : 0;
        return SUCCESS;
    }

    /** Torrent tasks are not supported, so no task has files: detail stays empty. */
    public int getBtSubTaskInfo(long taskId, int fileIndex, BtSubTaskDetail detail) {
        return NOT_SUPPORTED;
    }

    /** Stops the download; its info stays readable until releaseTask. */
    public void stopTask(long taskId) {
        Task task = tasks.get(taskId);
        if (task != null) {
            task.stop();
        }
    }

    public void releaseTask(long taskId) {
        stopTask(taskId);
        tasks.remove(taskId);
    }

    private final class Task {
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
                if (url.toLowerCase(Locale.ROOT).startsWith("ftp")) {
                    URLConnection connection = new URL(url).openConnection();
                    in = connection.getInputStream();
                    fileSize = connection.getContentLengthLong();
                } else {
                    call = client.newCall(new Request.Builder().url(url).build());
                    response = call.execute();
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    in = response.body().byteStream();
                    fileSize = response.body().contentLength();
                }
                file.getParentFile().mkdirs();
                status = 1;
                try (InputStream input = in; OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[64 * 1024];
                    long windowStart = System.currentTimeMillis();
                    long windowBytes = 0;
                    int n;
                    while (!stopped && (n = input.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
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

        void stop() {
            stopped = true;
            Call current = call;
            if (current != null) {
                current.cancel();
            }
        }
    }
}
