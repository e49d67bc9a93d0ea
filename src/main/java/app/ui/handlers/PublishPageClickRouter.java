/*
 * Dispatches clicks across thirteen branches, casting owner to a different type in each. The
 * longest branch checks an article held in ArticlePublishViewModel and shows the publish dialog.
 * It then copies the resource list from the edit view into the view model and starts one of two
 * jobs on the IO dispatcher, chosen by whether a cover file is set, with a catch handler attached
 * to each. Other branches start activities, return a picked directory through setResult, save a
 * captured share image to the gallery, post a login toast to the main thread, or invoke stored
 * callbacks.
 */
package app.ui.handlers;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.core.view.ViewKt;
import androidx.lifecycle.ScopeKt;

import com.jason.downloader.ui.activity.ArticlePublishActivity;
import com.jason.downloader.ui.activity.FavoritesActivity;
import com.jason.downloader.ui.activity.PersonalActivity;
import com.jason.downloader.ui.activity.PickDirectoryActivity;
import com.jason.uikit.views.StateLayout;
import com.mankson.reader.R;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.util.Iterator;
import java.util.Objects;

import app.binding.DownloadFormBindingBase;
import app.binding.EditDetailBinding;
import app.binding.ShareDialogBinding;
import app.dialog.CommentChildrenDialog;
import app.dialog.LoginDialog;
import app.dialog.NewVersionDialog;
import app.dialog.ResourceConfirmDialog;
import app.dialog.ShareDialog;
import app.dialog.TextInputDialog;
import app.downloader.coroutine.SettingsFragment;
import app.matrix.ClickThrottle;
import app.player.StandardVideoController;
import app.player.cover.VodComponent;
import app.share.ImageShareUtil;
import app.taskdetail.CommentsFragment;
import app.torrent.FragmentLoginToast;
import app.torrent.ToastUtilsKt;
import app.ui.dialog.BottomTextDialog;
import app.ui.util.ActivityLauncher;
import app.viewmodel.ArticlePublishJobKt;
import app.viewmodel.ArticlePublishViewModel;
import app.viewmodel.PublishContinuation;
import app.viewmodel.PublishErrorHandler;
import app.viewmodel.PublishScopeErrorHandler;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import xyz.doikki.videoplayer.controller.ControlWrapper;

public final class PublishPageClickRouter implements View.OnClickListener {
    /**
     * 0 to 11 choose the named branches; any other value, such as 12, runs the default branch,
     * which treats owner as a Function0.
     */
    public final int action;
    public final Object owner;

    public PublishPageClickRouter(int action, Object owner) {
        this.action = action;
        this.owner = owner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(final View view) {
        // Action 2 falls back to this when the store holds no saved directory, so the comparison
        // there is made against the empty string.
        String savedDirectory = "";
        switch (this.action) {
            case 0:
                ArticlePublishActivity articlePublishActivity = (ArticlePublishActivity) this.owner;
                int initMarker = ArticlePublishActivity.initMarker;
                Intrinsics.checkNotNullParameter(articlePublishActivity, "this$0");
                ArticlePublishViewModel viewModel = articlePublishActivity.articlePublishViewModel;
                // Each read of articlePublishViewModel in this branch is checked on its own; a
                // null field raises Kotlin's uninitialized-property error for "viewModel".
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // The checks run in order. With uploadProgress 0 publishing stops with a toast;
                // next, the isBlank check on file stops it with the blank-title toast. The dialog
                // and the request start only when both checks pass.
                if (viewModel.uploadProgress == 0) {
                    ToastUtilsKt.showToast(articlePublishActivity, "请选择发布版块");
                    break;
                } else if (kotlin.text.StringsKt.isBlank(viewModel.file)) {
                    ToastUtilsKt.showToastResource(articlePublishActivity, R.string.title_can_not_be_blank);
                    break;
                } else {
                    Dialog dialog = articlePublishActivity.publishDialog;
                    if (dialog == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("publishDialog");
                        throw null;
                    }
                    // The publish dialog is shown before any work starts, and this branch never
                    // dismisses it.
                    dialog.show();
                    ArticlePublishViewModel viewModel2 = articlePublishActivity.articlePublishViewModel;
                    if (viewModel2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // Clearing first makes the view model's list an exact copy of the resource
                    // view. For example, publishing twice with 2 resources shown leaves 2 entries,
                    // not 4.
                    viewModel2.getResources().clear();
                    ArticlePublishViewModel viewModel3 = articlePublishActivity.articlePublishViewModel;
                    if (viewModel3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    viewModel3.getResources().addAll(((EditDetailBinding) articlePublishActivity.getBinding()).resourceView.get());
                    // With no cover file, ArticlePublishJob runs directly with a null third
                    // argument; with one, PublishContinuation runs instead. Both are started
                    // through scopeNetLife on the view model with Dispatchers.IO.
                    final ArticlePublishViewModel viewModel4 = articlePublishActivity.articlePublishViewModel;
                    if (viewModel4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    } else if (viewModel4.coverFile == null) {
                        com.drake.net.scope.AndroidScope publishScope = ScopeKt.scopeNetLife(viewModel4, kotlinx.coroutines.Dispatchers.getIO(), (scope, completion) -> ArticlePublishJobKt.ArticlePublishJob(scope, viewModel4, null, completion));
                        PublishScopeErrorHandler errorHandler = new PublishScopeErrorHandler(viewModel4);
                        Objects.requireNonNull(publishScope);
                        // Failures of the job go to this handler, which is built with the same
                        // view model; it is set right after the scope is created.
                        publishScope.catchBlock = errorHandler;
                        break;
                    } else {
                        com.drake.net.scope.AndroidScope updateScope = ScopeKt.scopeNetLife(viewModel4, kotlinx.coroutines.Dispatchers.getIO(), new PublishContinuation(viewModel4, null));
                        PublishErrorHandler errorHandler2 = new PublishErrorHandler(viewModel4);
                        Objects.requireNonNull(updateScope);
                        updateScope.catchBlock = errorHandler2;
                        break;
                    }
                }
            case 1:
                FavoritesActivity favoritesActivity = (FavoritesActivity) this.owner;
                int favoritesIndex = FavoritesActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(favoritesActivity, "this$0");
                final TextInputDialog inputDialog = new TextInputDialog();
                inputDialog.setTitleRes(favoritesActivity.getContext(), R.string.add_favorite);
                inputDialog.setContentHintRes(favoritesActivity.getContext(), R.string.please_input_download_url);
                // Outside touches do not cancel the input dialog; the confirm button is handled by
                // FavoritesUrlInput for this activity.
                inputDialog.setCancelableOnTouchOutside(false);
                inputDialog.setConfirmButton(favoritesActivity.getContext(), R.string.confirm, new FavoritesUrlInput(favoritesActivity));
                inputDialog.show(favoritesActivity.getSupportFragmentManager(), "input");
                break;
            case 2:
                PickDirectoryActivity activity = (PickDirectoryActivity) this.owner;
                int sortMode = PickDirectoryActivity.defaultSortMode;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The directory handed back is always the internal "download" directory; the saved
                // value only decides whether anything is returned at all.
                File internalDirectory = ClickThrottle.getDirectory(activity, "download");
                String absolutePath = internalDirectory.getAbsolutePath();
                // decodeString returns null when the key was never stored, which leaves
                // savedDirectory as the empty string.
                String decodeString = MMKV.mmkvWithID("downloader").decodeString("downloadDirectory");
                if (decodeString != null) {
                    savedDirectory = decodeString;
                }
                // Choosing the directory already saved shows a toast and keeps the screen open;
                // any other case finishes with result code 200.
                if (Intrinsics.areEqual(absolutePath, savedDirectory)) {
                    ToastUtilsKt.showToast(activity, "选择的目录与之前相同");
                    break;
                } else {
                    Intent intent = new Intent();
                    // File is Serializable, so it travels as a Serializable extra under "dir".
                    intent.putExtra("dir", internalDirectory);
                    activity.setResult(200, intent);
                    activity.finish();
                    break;
                }
            case 3:
                final CommentChildrenDialog commentChildrenDialog = (CommentChildrenDialog) this.owner;
                int commentInitial = CommentChildrenDialog.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(commentChildrenDialog, "this$0");
                // Same spin-then-dismiss sequence: clicks are turned off to block repeat taps
                // during the 300 ms turn, the background goes transparent, and dismiss runs from
                // the end action.
                view.setClickable(false);
                view.setBackgroundColor(0);
                view.animate().rotationBy(-360.0f).setDuration(300L)
                        .withEndAction(() -> commentChildrenDialog.dismiss());
                break;
            case 4:
                final NewVersionDialog newVersionDialog = (NewVersionDialog) this.owner;
                int versionType = NewVersionDialog.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(newVersionDialog, "this$0");
                // Identical spin-then-dismiss sequence for the new-version dialog.
                view.setClickable(false);
                view.setBackgroundColor(0);
                view.animate().rotationBy(-360.0f).setDuration(300L)
                        .withEndAction(() -> newVersionDialog.dismiss());
                break;
            case 5:
                ResourceConfirmDialog resourceConfirmDialog = (ResourceConfirmDialog) this.owner;
                int requestId = ResourceConfirmDialog.REQUEST_ID;
                Intrinsics.checkNotNullParameter(resourceConfirmDialog, "this$0");
                // Closes without invoking onUrlResolved, unlike action 3 of DialogClickRouter,
                // which passes the entered name first.
                resourceConfirmDialog.dismiss();
                break;
            case 6:
                final ShareDialog shareDialog = (ShareDialog) this.owner;
                int shareCode = ShareDialog.unusedCode;
                Intrinsics.checkNotNullParameter(shareDialog, "this$0");
                FrameLayout frameLayout = ((ShareDialogBinding) shareDialog.getBinding()).shareLayout;
                Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.shareLayout");
                // Renders shareLayout into a Bitmap and saves it to the gallery under a fixed
                // name; the Boolean result picks the success or failure toast.
                Bitmap captureLayoutBitmap = shareDialog.captureLayoutBitmap(frameLayout);
                Context requireContext = shareDialog.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                if (ImageShareUtil.saveBitmapToGallery(captureLayoutBitmap, requireContext, "share_cili_cat")) {
                    ToastUtilsKt.showContextToastResource(shareDialog.getContext(), R.string.picture_saved_to_album);
                    shareDialog.dismiss();
                } else {
                    ToastUtilsKt.showContextToastResource(shareDialog.getContext(), R.string.failed_to_save_picture_to_album);
                }
                // The dialog is dismissed after either toast, so a failed save also closes it.
                shareDialog.dismiss();
                break;
            case 7:
                TextInputDialog textInputDialog = (TextInputDialog) this.owner;
                int inputInitial = TextInputDialog.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(textInputDialog, "this$0");
                ((DownloadFormBindingBase) textInputDialog.getBinding()).editContent.setText("");
                break;
            case 8:
                SettingsFragment settingsFragment = (SettingsFragment) this.owner;
                int placeholderId = SettingsFragment.placeholderId;
                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                // Starts PersonalActivity from the fragment's context with a null callback, so no
                // extras are added.
                ActivityLauncher.startActivity(settingsFragment.getContext(), Reflection.getOrCreateKotlinClass(PersonalActivity.class), null);
                break;
            case 9:
                CommentsFragment commentsFragment = (CommentsFragment) this.owner;
                int commentsPosition = CommentsFragment.initialPosition;
                Intrinsics.checkNotNullParameter(commentsFragment, "this$0");
                // A Toast must be shown from the main thread. It is shown directly when already
                // there, and otherwise posted through a Handler on the main looper. The length
                // argument 0 is Toast.LENGTH_SHORT.
                if (Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
                    Toast.makeText(commentsFragment.getContext(), commentsFragment.getResources().getString(R.string.please_login_first), 0).show();
                } else {
                    new Handler(Looper.getMainLooper()).post(new FragmentLoginToast(commentsFragment));
                }
                // The login dialog opens at once in either case, so a posted toast can appear
                // after the dialog.
                new LoginDialog().showNow(commentsFragment.getChildFragmentManager(), "login");
                break;
            case 10:
                final StandardVideoController standardVideoController = (StandardVideoController) this.owner;
                int controllerMode = StandardVideoController.defaultMode;
                Intrinsics.checkNotNullParameter(standardVideoController, "this$0");
                // Hides the controller and stops its fade-out. Then, for each VodComponent in the
                // controller's view tree, it starts that component's own fade-out, makes it
                // visible (0 is View.VISIBLE) and raises it above its siblings.
                standardVideoController.hide();
                standardVideoController.stopFadeOut();
                for (Iterator<View> iterator = ViewKt.getAllViews(standardVideoController).iterator(); iterator.hasNext();) {
                    final View child = iterator.next();
                    if (child instanceof VodComponent) {
                        VodComponent vodComponent = (VodComponent) child;
                        ControlWrapper controlWrapper = vodComponent.wrapper;
                        // A VodComponent with no wrapper raises Kotlin's uninitialized-property
                        // error for "wrapper"; components reached earlier in the walk have already
                        // been shown.
                        if (controlWrapper != null) {
                            controlWrapper.startFadeOut();
                            vodComponent.setVisibility(0);
                            vodComponent.bringToFront();
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("wrapper");
                            throw null;
                        }
                    }
                }
                break;
            case 11:
                final BottomTextDialog bottomTextDialog = (BottomTextDialog) this.owner;
                int textTheme = BottomTextDialog.DEFAULT_THEME3;
                Intrinsics.checkNotNullParameter(bottomTextDialog, "this$0");
                // The negative callback, when set, runs before the dialog is dismissed.
                Function0<Unit> negativeCallback = bottomTextDialog.negativeCallback;
                if (negativeCallback != null) {
                    negativeCallback.invoke();
                }
                bottomTextDialog.dismiss();
                break;
            default:
                // The default branch casts owner to a Function0 and invokes it once per click.
                Function0 retryAction = (Function0) this.owner;
                int errorLayoutId = StateLayout.errorLayoutId;
                retryAction.invoke();
                break;
        }
    }
}
