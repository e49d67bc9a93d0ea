/*
 * Routes three kinds of UI callbacks into the screens that own them: loading the next page of
 * replies when a refresh layout finishes, handling a cropped avatar or a picked download
 * directory, and reloading a comment thread on pull-to-refresh. One instance serves one owner. The
 * kind field picks a branch only in onActivityResult. The two refresh callbacks ignore kind and
 * always cast owner to their own screen type, so the owner must match the callback it is
 * registered for. Each branch reads a late-initialized property of the owner and throws if it was
 * never set.
 */
package app.ui.handlers;

import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.ScopeKt;

import app.dialog.AvatarSheet;
import contract.CropImageContract;
import app.model.VideoInfo;
import app.refresh.RefreshEndListener;
import app.refresh.RefreshListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import app.taskdetail.CommentsFragment;
import app.torrent.ToastUtilsKt;
import app.torrent2.TaskManager;
import app.ui.dialog.BottomTextDialog;
import app.viewmodel.AppInfoViewModel;
import app.viewmodel.PersonalInfoViewModel;
import app.viewmodel.ReplyViewModel;
import app.viewmodel.UploadAvatarContinuation;
import com.jason.downloader.ui.activity.ArticleDetailActivity;
import com.jason.downloader.ui.activity.DownloadSetActivity;
import com.mankson.reader.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.Objects;

public final class CallbackAdapter implements RefreshEndListener, ActivityResultCallback, RefreshListener
{
    /**
     * Selects the onActivityResult branch: 1 means a download-directory pick, and any other value
     * means an avatar crop result.
     */
    public final int kind;
    /**
     * Screen the callbacks act on; its runtime type must match the branch that runs, or the cast
     * throws ClassCastException.
     */
    public final Object owner;

    public CallbackAdapter(int i, Object obj)
    {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final void onRefreshEnd(RefreshLayout layout) {
        ArticleDetailActivity activity = (ArticleDetailActivity) owner;
        int i = ArticleDetailActivity.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(layout, "it");
        ReplyViewModel reply = activity.commentViewModel;
        if (reply == null) {
            Intrinsics.throwUninitializedPropertyAccessException("commentViewModel");
            throw null;
        }
        VideoInfo community = activity.community;
        if (community == null) {
            Intrinsics.throwUninitializedPropertyAccessException("community");
            throw null;
        }
        // The current item's title is what is passed to loadReplies as the id.
        String str = community.title;
        Intrinsics.checkNotNullParameter(str, "id");
        // The page is advanced before loadReplies so the call fetches the next page; for example,
        // once page 1 is shown, page becomes 2.
        reply.page++;
        reply.loadReplies(str, false, true);
    }

    @Override
    public final void onActivityResult(Object obj) {
        switch (this.kind) {
            default:
                AvatarSheet sheet = (AvatarSheet) this.owner;
                int i = AvatarSheet.unusedIndex;
                Intrinsics.checkNotNullParameter(sheet, "this$0");
                CropImageContract.Result imageResult = (CropImageContract.Result) obj;
                Object resultFile = imageResult.file;
                Objects.toString(resultFile);
                System.out.getClass();
                int resultCode = imageResult.resultCode;
                // -1 is Activity.RESULT_OK and 0 is RESULT_CANCELED; any other code is ignored
                // without a message.
                if (resultCode != -1) {
                    if (resultCode == 0) {
                        ToastUtilsKt.showContextToastResource(sheet.getContext(), R.string.image_edit_canceled);
                    }
                } else {
                    PersonalInfoViewModel viewModel = sheet.viewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    File file = imageResult.file;
                    // A successful crop must carry a file; a null here throws before any upload
                    // starts.
                    Intrinsics.checkNotNull(file);
                    // The upload runs on the IO dispatcher in the view model's network scope, so
                    // it is tied to that view model's lifetime.
                    ScopeKt.scopeNetLife(viewModel, kotlinx.coroutines.Dispatchers.getIO(), new UploadAvatarContinuation(file, viewModel, null));
                }
                return;
            case 1:
                DownloadSetActivity activity = (DownloadSetActivity) this.owner;
                int defaultIndex = DownloadSetActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // A null result means the picker closed without a directory being chosen, and
                // nothing changes.
                boolean hasDirectory = obj != null;
                if (hasDirectory) {
                    kotlin.Lazy lazyManager = TaskManager.lazyInstance;
                    // When tasks exist, the user chooses between moving their files to the new
                    // directory and leaving them in the old one; both buttons receive the chosen
                    // directory.
                    if (!TaskManager.InstanceHolder.getInstance().getSortedTasks().isEmpty()) {
                        BottomTextDialog dialog = new BottomTextDialog();
                        dialog.setTitle("移动任务文件");
                        dialog.setMessage("检测到当前任务列表不为空，建议移动任务文件到新目录，如果忽略则任务文件还会存在于旧下载目录！");
                        dialog.setPositiveButton("立即移动文件", new MoveDirectoryAction(activity, (File) obj));
                        dialog.setNegativeButton("忽略", new MoveFileAction(activity, (File) obj));
                        dialog.showNow(activity.getSupportFragmentManager(), "warning");
                    } else {
                        // With an empty task list there is nothing to move, so the directory is
                        // set directly.
                        activity.setDownloadDirectory((File) obj);
                    }
                }
                return;
        }
    }

    @Override
    public final void onRefresh(SmartRefreshLayout smartRefreshLayout) {
        CommentsFragment fragment = (CommentsFragment) owner;
        int i = CommentsFragment.initialPosition;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(smartRefreshLayout, "it");
        // The list is emptied and redrawn before the reload so stale replies are not shown while
        // new ones load.
        fragment.adapter.clear();
        fragment.adapter.notifyDataSetChanged();
        ReplyViewModel reply = fragment.commentViewModel;
        if (reply == null) {
            Intrinsics.throwUninitializedPropertyAccessException("commentViewModel");
            throw null;
        }
        // parentId names the thread whose replies are reloaded; it must be set before a refresh
        // can fire.
        String str = fragment.parentId;
        if (str == null) {
            Intrinsics.throwUninitializedPropertyAccessException("parentId");
            throw null;
        }
        reply.reload(str);
    }
}
