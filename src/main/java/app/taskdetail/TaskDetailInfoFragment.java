/*
 * Shows a fixed set of detail rows for one download task. initView looks up the task whose key
 * equals the taskId argument. It then appends six rows to the set view in order: name, downloaded
 * and total size, key, storage directory, magnet link and creation date, each followed by a
 * divider. Last, it refreshes the set view's adapter. Each row is a one-argument function that
 * fills in the title and subtitle of the content item it receives, and the link row also sets a
 * click action; if no task matches, nothing is added.
 */
package app.taskdetail;

import android.content.Context;
import android.os.BaseBundle;

import com.jason.uikit.views.set.SetView;
import com.mankson.reader.R;

import java.util.Iterator;

import ui.binding.BaseBindingFragment;
import app.binding.BaseSetBinding;
import app.download.TaskDownloader;
import app.ui.util.FormatUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.torrent2.TaskManager;
import app.settings.item.ContentItem;

public final class TaskDetailInfoFragment extends BaseBindingFragment<BaseSetBinding> {
    public static final int defaultValue = 0;

    /**
     * Subtitle is the task name; checkNotNullParameter throws a NullPointerException if taskName
     * is null, so the subtitle is never set to null here.
     */
    public static final class NameRow extends Lambda implements Function1 {
        public final TaskDownloader task;

        @Override
        public final Object invoke(Object obj) {
            ContentItem contentItem = (ContentItem) obj;
            Intrinsics.checkNotNullParameter(contentItem, "$this$addContentView");
            contentItem.title = "名称";
            String str = this.task.taskName;
            Intrinsics.checkNotNullParameter(str, "<set-?>");
            contentItem.subtitle = str;
            return Unit.INSTANCE;
        }

        public NameRow(TaskDownloader taskDownloader) {
            super(1);
            this.task = taskDownloader;
        }
    }

    /**
     * Subtitle joins two formatted sizes with " / ", downloaded bytes first and total size second,
     * both read from the task when the function runs.
     */
    public static final class FileInfoRow extends Lambda implements Function1 {
        public final TaskDownloader task;

        @Override
        public final Object invoke(Object obj) {
            ContentItem contentItem = (ContentItem) obj;
            Intrinsics.checkNotNullParameter(contentItem, "$this$addContentView");
            contentItem.title = "文件信息";
            String str = FormatUtils.formatFileSize(this.task.getDownloadedBytes()) + " / " + FormatUtils.formatFileSize(this.task.getTotalSize());
            Intrinsics.checkNotNullParameter(str, "<set-?>");
            contentItem.subtitle = str;
            return Unit.INSTANCE;
        }

        public FileInfoRow(TaskDownloader taskDownloader) {
            super(1);
            this.task = taskDownloader;
        }
    }

    /**
     * Subtitle is the raw task key, the same value initView matched against the taskId argument.
     */
    public static final class TaskIdRow extends Lambda implements Function1 {
        public final TaskDownloader task;

        @Override
        public final Object invoke(Object obj) {
            ContentItem contentItem = (ContentItem) obj;
            Intrinsics.checkNotNullParameter(contentItem, "$this$addContentView");
            contentItem.title = "任务标识";
            String str = this.task.taskKey;
            Intrinsics.checkNotNullParameter(str, "<set-?>");
            contentItem.subtitle = str;
            return Unit.INSTANCE;
        }

        public TaskIdRow(TaskDownloader taskDownloader) {
            super(1);
            this.task = taskDownloader;
        }
    }

    /**
     * Subtitle is the absolute path of the task's download file.
     */
    public static final class DirectoryRow extends Lambda implements Function1 {
        public final TaskDownloader task;

        @Override
        public final Object invoke(Object obj) {
            ContentItem contentItem = (ContentItem) obj;
            Intrinsics.checkNotNullParameter(contentItem, "$this$addContentView");
            contentItem.title = "存储目录";
            // getDownloadFile, the task's directory, must return non-null, or this throws before
            // the subtitle is set.
            String absolutePath = this.task.getDownloadFile().getAbsolutePath();
            Intrinsics.checkNotNullExpressionValue(absolutePath, "taskFind.getDirectory().absolutePath");
            contentItem.subtitle = absolutePath;
            return Unit.INSTANCE;
        }

        public DirectoryRow(TaskDownloader taskDownloader) {
            super(1);
            this.task = taskDownloader;
        }
    }

    /**
     * Holds the context as well as the task because the click action needs a context for the
     * clipboard and the toast.
     */
    public static final class LinkRow extends Lambda implements Function1 {
        public final TaskDownloader task;
        public final Context context;

        @Override
        public final Object invoke(Object obj) {
            ContentItem contentItem = (ContentItem) obj;
            Intrinsics.checkNotNullParameter(contentItem, "$this$addContentView");
            contentItem.title = "任务链接";
            String magnetLink = task.getMagnetLink();
            Intrinsics.checkNotNullParameter(magnetLink, "<set-?>");
            contentItem.subtitle = magnetLink;
            // Tapping the row copies the link through CopyLinkAction, which reads the magnet link
            // at tap time rather than reusing this subtitle.
            contentItem.onClick = new CopyLinkAction(context, task);
            return Unit.INSTANCE;
        }

        public LinkRow(Context context, TaskDownloader taskDownloader) {
            super(1);
            this.task = taskDownloader;
            this.context = context;
        }
    }

    /**
     * Subtitle is the task's createdTime formatted by FormatUtils.formatDateSeconds.
     */
    public static final class DateRow extends Lambda implements Function1 {
        public final TaskDownloader task;

        @Override
        public final Object invoke(Object obj) {
            ContentItem contentItem = (ContentItem) obj;
            Intrinsics.checkNotNullParameter(contentItem, "$this$addContentView");
            contentItem.title = "创建日期";
            contentItem.subtitle = FormatUtils.formatDateSeconds(this.task.createdTime);
            return Unit.INSTANCE;
        }

        public DateRow(TaskDownloader taskDownloader) {
            super(1);
            this.task = taskDownloader;
        }
    }

    /**
     * Binds the fragment to its info layout, whose set view holds every row added in initView.
     */
    public TaskDetailInfoFragment() {
        super(R.layout.fragment_task_detail_info);
    }

    @Override
    public final void initView(Context context) {
        // With no arguments the method does nothing. A missing taskId stays null, and since
        // Intrinsics.areEqual compares null-safely, the search then matches only a task whose key
        // is also null.
        BaseBundle arguments = getArguments();
        if (arguments != null) {
            String string = arguments.getString("taskId");
            // Linear search over the sorted task list; the first task with an equal key is used,
            // and later duplicates are ignored.
            Iterator<TaskDownloader> it = TaskManager.InstanceHolder.getInstance().getSortedTasks().iterator();
            TaskDownloader taskDownloader;
            while (true) {
                if (it.hasNext()) {
                    taskDownloader = it.next();
                    if (Intrinsics.areEqual(taskDownloader.taskKey, string)) {
                        break;
                    }
                } else {
                    taskDownloader = null;
                    break;
                }
            }
            if (taskDownloader != null) {
                SetView containerView = ((BaseSetBinding) getBinding()).setView;
                Intrinsics.checkNotNullExpressionValue(containerView, "binding.setView");
                // Rows and dividers are appended in call order, which is the order shown on
                // screen; every row, including the last, is followed by a divider.
                containerView.addContentView(new NameRow(taskDownloader), false);
                SetView containerView2 = ((BaseSetBinding) getBinding()).setView;
                Intrinsics.checkNotNullExpressionValue(containerView2, "binding.setView");
                containerView2.addDivideView(false);
                SetView containerView3 = ((BaseSetBinding) getBinding()).setView;
                Intrinsics.checkNotNullExpressionValue(containerView3, "binding.setView");
                containerView3.addContentView(new FileInfoRow(taskDownloader), false);
                SetView containerView4 = ((BaseSetBinding) getBinding()).setView;
                Intrinsics.checkNotNullExpressionValue(containerView4, "binding.setView");
                containerView4.addDivideView(false);
                SetView containerView5 = ((BaseSetBinding) getBinding()).setView;
                Intrinsics.checkNotNullExpressionValue(containerView5, "binding.setView");
                containerView5.addContentView(new TaskIdRow(taskDownloader), false);
                SetView containerView6 = ((BaseSetBinding) getBinding()).setView;
                Intrinsics.checkNotNullExpressionValue(containerView6, "binding.setView");
                containerView6.addDivideView(false);
                SetView containerView7 = ((BaseSetBinding) getBinding()).setView;
                Intrinsics.checkNotNullExpressionValue(containerView7, "binding.setView");
                containerView7.addContentView(new DirectoryRow(taskDownloader), false);
                SetView containerView8 = ((BaseSetBinding) getBinding()).setView;
                Intrinsics.checkNotNullExpressionValue(containerView8, "binding.setView");
                containerView8.addDivideView(false);
                SetView containerView9 = ((BaseSetBinding) getBinding()).setView;
                Intrinsics.checkNotNullExpressionValue(containerView9, "binding.setView");
                // The link row is the only row given the context, which it passes on to its click
                // action.
                containerView9.addContentView(new LinkRow(context, taskDownloader), false);
                SetView containerView10 = ((BaseSetBinding) getBinding()).setView;
                Intrinsics.checkNotNullExpressionValue(containerView10, "binding.setView");
                containerView10.addDivideView(false);
                SetView containerView11 = ((BaseSetBinding) getBinding()).setView;
                Intrinsics.checkNotNullExpressionValue(containerView11, "binding.setView");
                containerView11.addContentView(new DateRow(taskDownloader), false);
                SetView containerView12 = ((BaseSetBinding) getBinding()).setView;
                Intrinsics.checkNotNullExpressionValue(containerView12, "binding.setView");
                // After this last divider, the set view's adapter is refreshed a single time to
                // cover all twelve additions.
                containerView12.addDivideView(false);
                ((BaseSetBinding) getBinding()).setView.itemAdapter.notifyDataSetChanged();
            }
        }
    }
}
