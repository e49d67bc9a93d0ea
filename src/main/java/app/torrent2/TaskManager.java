/*
 * Keeps the list of TaskDownloader tasks behind a ReentrantLock, with one libtorrent
 * SessionManager handed to every task it builds. Tasks arrive from the taskDao on the first
 * loadTasks call, or through addTask and insertTask, which write the task row and a history row
 * before putting the task at the head of the list. removeTask takes a task out of the list, stops
 * it, and deletes its row. Lookups and start or pause of all tasks walk the list under the lock,
 * while getSortedTasks sorts a copy outside it. A single shared instance is built lazily through
 * TaskManagerFactory.
 */
package app.torrent2;

import app.download.TaskDownloader;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.data.AppHolder;
import app.store.dao.HistoryDao;
import app.ui.util.FormatUtils;
import app.util2.AppUtilsKt;

import kotlin.collections.CollectionsKt;

import com.jason.libtorrent.room.data.HistoryEntity;
import com.jason.libtorrent.room.data.TaskEntity;

import kotlin.Lazy;

import kotlin.LazyKt;

import kotlinx.coroutines.flow.FlowKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.libtorrent4j.SessionManager;

import kotlin.text.StringsKt;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

public final class TaskManager {
    /**
     * Kotlin's default lazy is synchronized, so TaskManagerFactory runs once. This field is
     * declared before instance because static initializers run in text order and instance reads
     * it.
     */
    public static final Lazy lazyInstance = LazyKt.lazy(TaskManagerFactory.INSTANCE);
    /**
     * The shared manager (TaskManagerFactory builds it on first use).
     */
    public static final TaskManager instance = InstanceHolder.getInstance();
    /**
     * Must be assigned before getDownloadDirectory is called, or that call throws.
     */
    public File downloadDirectory;
    /**
     * Set before any loading starts, so loadTasks loads from the database only once, even when
     * rows fail.
     */
    public boolean initialized;
    /**
     * Can be null when the native library fails to load; every new TaskDownloader receives it as
     * it is.
     */
    public SessionManager session = createSession();
    /**
     * Used by createTask and createTorrentTask; tasks restored in loadTasks use each row's stored
     * flag instead.
     */
    public boolean xlEnabled = true;
    /**
     * Read and changed only while holding lock; added tasks go to index 0.
     */
    public final ArrayList<TaskDownloader> tasks = new ArrayList<>();
    public final ReentrantLock lock = new ReentrantLock();
    public boolean resumeEnabled = true;
    /**
     * Built on first access from a TaskFlowBlock bound to this manager.
     */
    public final Lazy tasksFlow;
    public final HashMap<String, Boolean> tagStates;

    /**
     * Unlike insertTask, the download is started, with false, before the rows are written and the
     * task is listed.
     */
    public final void addTask(TaskDownloader task) {
        TaskManager manager = this;
        task.startDownload(false);
        AppHolder.Companion.getInstance().taskDao().insert(task);
        HistoryDao historyDao = AppHolder.Companion.getInstance().historyDao();
        String taskName = task.taskName;
        String magnetLink = task.getMagnetLink();
        historyDao.insert(HistoryEntity.Companion.create(taskName, magnetLink));
        manager.lock.lock();
        manager.tasks.add(0, task);
        manager.lock.unlock();
    }

    /**
     * Same persistence and list insertion as addTask, but the task is not started.
     */
    public final void insertTask(TaskDownloader task) {
        TaskManager manager = this;
        AppHolder.Companion.getInstance().taskDao().insert(task);
        HistoryDao historyDao = AppHolder.Companion.getInstance().historyDao();
        String taskName = task.taskName;
        String magnetLink = task.getMagnetLink();
        historyDao.insert(HistoryEntity.Companion.create(taskName, magnetLink));
        manager.lock.lock();
        manager.tasks.add(0, task);
        manager.lock.unlock();
    }

    // bit 1 of mask: autoStart defaults to false; bit 2: no progress reporter
    public final void loadTasks(boolean autoStart, Function2<Integer, Integer, Unit> progress, int mask) {
        // Example: mask 1 with autoStart true starts nothing but keeps the reporter; mask 3 also
        // drops the reporter.
        TaskManager manager = this;
        int index = 0;
        boolean start = (mask & 1) != 0 ? false : autoStart;
        Function2<Integer, Integer, Unit> reporter;
        if ((mask & 2) != 0) {
            reporter = null;
        } else {
            reporter = progress;
        }
        // Later calls return without doing anything, whatever arguments they pass.
        if (!manager.initialized) {
            manager.initialized = true;
            manager.tasks.clear();
            // Descending date order, so the list matches the head-first order that addTask and
            // insertTask keep.
            List list = CollectionsKt.sortedWith(AppHolder.Companion.getInstance().taskDao().getTasks(), new EntityDateComparator<>());
            for (TaskEntity entity : (List<TaskEntity>) list) {
                index++;
                try {
                    // A torrent row whose stored file is gone is deleted and skipped; index still
                    // advances, so with three rows and the second missing, the reporter sees (1,
                    // 3) then (3, 3).
                    if (entity.isTorrent() && !new File(entity.getTaskUrl()).exists()) {
                        AppHolder.Companion.getInstance().taskDao().remove(entity.getTaskTag());
                        entity.getTaskName();
                    } else {
                        long startMs = System.currentTimeMillis();
                        TaskDownloader downloader = new TaskDownloader(manager.session, entity.getTaskUrl(), entity.getTaskName(),
                                entity.isTorrent(), entity.getXlEnabled());
                        // Restoring the stored date keeps getSortedTasks' order after a restart.
                        downloader.createdTime = entity.getTaskDate();
                        // Reapplies the file indices saved with the row.
                        downloader.selectFiles(entity.getIndexs());
                        downloader.startDownload(start);
                        manager.lock.lock();
                        manager.tasks.add(downloader);
                        manager.lock.unlock();
                        if (reporter != null) {
                            reporter.invoke(index, list.size());
                        }
                        FormatUtils.formatDuration(System.currentTimeMillis() - startMs);
                    }
                } catch (Exception e) {
                    // Catching per row lets one bad row fail without stopping the rest of the
                    // load.
                    AppUtilsKt.stackTraceToString(e);
                }
            }
        }
    }

    /**
     * Matches on taskKey, not object identity, so a separate TaskDownloader with the same key
     * counts as present.
     */
    public final boolean containsTask(TaskDownloader task) {
        lock.lock();
        TaskDownloader match = null;
        for (TaskDownloader item : tasks) {
            if (Intrinsics.areEqual(item.taskKey, task.taskKey)) {
                match = item;
                break;
            }
        }
        lock.unlock();
        return match != null;
    }

    /**
     * The tag is compared against each task's taskKey.
     */
    public final boolean containsTag(String taskTag) {
        Intrinsics.checkNotNullParameter(taskTag, "taskTag");
        lock.lock();
        TaskDownloader match = null;
        for (TaskDownloader item : tasks) {
            if (Intrinsics.areEqual(item.taskKey, taskTag)) {
                match = item;
                break;
            }
        }
        lock.unlock();
        return match != null;
    }

    /**
     * The task leaves the list first, so readers stop seeing it, then it is stopped and removed
     * (with its files if deleteFiles is set), and finally its row is deleted by taskKey.
     */
    public final void removeTask(TaskDownloader task, boolean deleteFiles) {
        Intrinsics.checkNotNullParameter(task, "task");
        this.lock.lock();
        this.tasks.remove(task);
        this.lock.unlock();
        task.stop();
        task.remove(deleteFiles);
        AppHolder.Companion.getInstance().taskDao().remove(task.taskKey);
    }

    public TaskManager() {
        final class TasksFlowFactory extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                TaskFlowBlock block = new TaskFlowBlock(TaskManager.this, null);
                return FlowKt.flow(block);
            }

            public TasksFlowFactory() {
                super(0);
            }
        }
        // flow builds a cold flow, so the block runs again for each collector.
        tasksFlow = LazyKt.lazy(new TasksFlowFactory());
        tagStates = new HashMap<>();
    }

    public final TaskDownloader createTask(String url, String fileName) {
        TaskManager manager = this;
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        // A blank name, such as an empty string or only spaces, is replaced by a name taken from
        // the url.
        if (StringsKt.isBlank(fileName)) {
            UrlHelper.Holder.getInstance();
            fileName = UrlHelper.fileNameFromUrl(url);
        }
        // false marks a link task; initFileSelection sets up its default file choice.
        TaskDownloader task = new TaskDownloader(manager.session, url, fileName, false, manager.xlEnabled);
        task.initFileSelection();
        return task;
    }

    public final TaskDownloader createTorrentTask(String url, String fileName, List indexes) {
        TaskManager manager = this;
        Intrinsics.checkNotNullParameter(indexes, "indexes");
        TaskDownloader task = new TaskDownloader(manager.session, url, fileName, true, manager.xlEnabled);
        // An empty index list means default selection; otherwise only the given file indices are
        // selected.
        if (indexes.isEmpty()) {
            task.initFileSelection();
        } else {
            task.selectFiles(indexes);
        }
        return task;
    }

    public final ArrayList<TaskDownloader> getSortedTasks() {
        this.lock.lock();
        // Copying under the lock and sorting outside keeps the lock held only for the copy; the
        // result is in descending createdTime order.
        ArrayList<TaskDownloader> sortedTasks = new ArrayList<>(this.tasks);
        this.lock.unlock();
        if (sortedTasks.size() > 1) {
            TaskDateComparator<TaskDownloader> comparator = new TaskDateComparator<>();
            if (sortedTasks.size() > 1) {
                Collections.sort(sortedTasks, comparator);
            }
        }
        return sortedTasks;
    }

    public final File getDownloadDirectory() {
        File directory = this.downloadDirectory;
        // An unset directory throws UninitializedPropertyAccessException naming downloadDirectory.
        if (directory == null) {
            Intrinsics.throwUninitializedPropertyAccessException("downloadDirectory");
            throw null;
        }
        return directory;
    }

    public final void pauseAll() {
        this.lock.lock();
        // try/finally releases the lock even if a task's stop throws partway through the loop.
        try {
            Iterator<TaskDownloader> it = this.tasks.iterator();
            while (it.hasNext()) {
                it.next().stop();
            }
        } finally {
            this.lock.unlock();
        }
    }

    public final void startAll() {
        this.lock.lock();
        // Each task is resumed through start2 while the lock is held.
        try {
            Iterator<TaskDownloader> it = this.tasks.iterator();
            while (it.hasNext()) {
                it.next().start2();
            }
        } finally {
            this.lock.unlock();
        }
    }

    /**
     * The torrent session, started once with the stored settings. libtorrent's native library loads
     * on x86_64 only: elsewhere there is no session (null), and only link tasks run.
     */
    private static SessionManager createSession() {
        try {
            SessionManager session = new SessionManager();
            session.start(app.torrent.TorrentUtils.buildSessionSettings());
            return session;
        } catch (LinkageError e) {
            return null;
        }
    }

    public static final class InstanceHolder {
        /**
         * Every call returns the same lazily built manager.
         */
        public static TaskManager getInstance() {
            return (TaskManager) TaskManager.lazyInstance.getValue();
        }
    }
}
