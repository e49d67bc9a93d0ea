/*
 * Routes clicks from several screens through one listener. The constructor's id picks a branch in
 * onClick, and target is the object that branch acts on, cast to the type the branch expects.
 * Depending on the branch, it closes an activity, opens a popup menu or a dialog wired to a
 * callback, or refills a text field. Other branches reveal and fill a track list inside the video
 * controller, replay live playback, or run a dialog's negative callback before dismissing it. Each
 * instance holds only its fixed id and target and shares no state with other instances.
 */
package app.ui.handlers;

import android.content.Context;
import android.os.Build;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;
import androidx.core.view.ViewKt;

import app.article.ArticleSections;
import app.binding.EditDialogBinding;
import kotlin.collections.CollectionsKt;
import app.dialog.AvatarSheet;
import app.dialog.AvatarUrlHandler;
import app.dialog.TextInputDialog;
import app.dialog.UrlInputDialog;
import app.input.InputTexts;
import app.player.StandardVideoController;
import app.player.cover.LiveControlView;
import app.player.cover.TrackSelectionView;
import app.player.selector.TrackAdapter;
import app.ui.dialog.BottomTextDialog;
import app.viewmodel.ArticlePublishViewModel;
import com.jason.downloader.ui.activity.ArticlePublishActivity;
import com.jason.downloader.ui.activity.FavoritesActivity;
import com.jason.downloader.ui.activity.PersonalActivity;
import com.jason.downloader.ui.activity.TaskDetailActivity;
import com.mankson.reader.R;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.TrackControl;
import xyz.doikki.videoplayer.model.Track;

public final class ActionClickListener2 implements android.view.View.OnClickListener {
    /**
     * Selects the branch in onClick. Values 0 through 7 each have their own case, and any other
     * value falls through to the BottomTextDialog branch.
     */
    public final int id;
    /**
     * The object the selected branch acts on. Its runtime type must match the id, because each
     * branch casts it directly and a mismatch throws ClassCastException.
     */
    public final Object target;

    public ActionClickListener2(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                ArticlePublishActivity publishActivity = (ArticlePublishActivity) this.target;
                int companion = ArticlePublishActivity.Companion;
                // Fails fast if target is null, before any menu is built.
                Intrinsics.checkNotNullParameter(publishActivity, "this$0");
                // The popup is anchored to the clicked view, so it opens beside the control that
                // was tapped.
                PopupMenu popMenu = new PopupMenu(publishActivity.getContext(), view);
                MenuItem item7row = popMenu.getMenu().add(0, 1, 1, "资源共享");
                ArticlePublishViewModel articlePublishViewModel = publishActivity.articlePublishViewModel;
                boolean resourceChecked = false;
                if (articlePublishViewModel != null) {
                    // The first item is checked only when the view model's uploadProgress equals
                    // the number from RESOURCE_SHARE.getFirst(). For example, if that number is 1,
                    // an uploadProgress of 1 shows it checked and 2 shows it unchecked.
                    if (articlePublishViewModel.uploadProgress == ((Number) ArticleSections.RESOURCE_SHARE.getFirst()).intValue()) {
                        resourceChecked = true;
                    }
                    item7row.setChecked(resourceChecked);
                    MenuItem item7row2 = popMenu.getMenu().add(0, 2, 2, "聊天灌水");
                    ArticlePublishViewModel articlePublishViewModel2 = publishActivity.articlePublishViewModel;
                    if (articlePublishViewModel2 != null) {
                        boolean chatChecked = true;
                        // The same comparison is made against CHAT. The two checks are
                        // independent, so each item's check mark depends only on its own getFirst
                        // value.
                        if (articlePublishViewModel2.uploadProgress != ((Number) ArticleSections.CHAT.getFirst()).intValue()) {
                            chatChecked = false;
                        }
                        item7row2.setChecked(chatChecked);
                        // The third item sits alone in group 1. That separate group is what lets
                        // the divider split it from the two section choices in group 0.
                        popMenu.getMenu().add(1, 3, 3, "取消");
                        // Menu.setGroupDividerEnabled exists only from API level 28, so older
                        // devices show the menu without a divider.
                        if (Build.VERSION.SDK_INT >= 28) {
                            popMenu.getMenu().setGroupDividerEnabled(true);
                        }
                        // Selections go to a separate listener that receives both the menu and the
                        // activity.
                        popMenu.setOnMenuItemClickListener(new com.google.android.exoplayer2.analytics.PopupMenuItemListener(popMenu, publishActivity));
                        popMenu.show();
                        return;
                    }
                    // A null view model, read either time, throws
                    // UninitializedPropertyAccessException naming viewModel, so the menu is never
                    // shown.
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            case 1:
                FavoritesActivity favoritesActivity = (FavoritesActivity) this.target;
                int companion2 = FavoritesActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(favoritesActivity, "this$0");
                favoritesActivity.finish();
                return;
            case 2:
                PersonalActivity personalActivity = (PersonalActivity) this.target;
                Intrinsics.checkNotNullParameter(personalActivity, "this$0");
                AvatarSheet imageSelector = new AvatarSheet();
                // The URL callback is set before showNow, so it is already in place when the sheet
                // produces a result.
                imageSelector.onUrlResult = new com.jason.downloader.ui.activity.PersonalAction2(personalActivity);
                // showNow commits the fragment transaction synchronously, under the tag avatar.
                imageSelector.showNow(personalActivity.getSupportFragmentManager(), "avatar");
                return;
            case 3:
                TaskDetailActivity taskDetailActivity = (TaskDetailActivity) this.target;
                int companion4 = TaskDetailActivity.Companion;
                Intrinsics.checkNotNullParameter(taskDetailActivity, "this$0");
                taskDetailActivity.finish();
                return;
            case 4:
                AvatarSheet avatarSheet = (AvatarSheet) this.target;
                int companion5 = AvatarSheet.Companion;
                Intrinsics.checkNotNullParameter(avatarSheet, "this$0");
                TextInputDialog inputDialog = new TextInputDialog();
                inputDialog.setTitle("设置头像地址");
                inputDialog.setContentHint("http://www.xxxx.com/file/avatar.jpg");
                inputDialog.setMultiLine(false);
                // requireContext throws IllegalStateException if the sheet is not attached, so
                // this branch works only while the sheet is showing.
                Context context = avatarSheet.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                // Confirming hands control to AvatarUrlHandler, which is given the sheet rather
                // than the input dialog.
                inputDialog.setConfirmButton(context, R.string.confirm, new AvatarUrlHandler(avatarSheet));
                // Using the child fragment manager ties the input dialog to the sheet's lifecycle
                // rather than the activity's.
                inputDialog.show(avatarSheet.getChildFragmentManager(), "input");
                return;
            case 5:
                UrlInputDialog urlDialog = (UrlInputDialog) this.target;
                int companion6 = UrlInputDialog.Companion;
                // The field's current text is replaced, not appended to, with whatever
                // InputTexts.read returns for this dialog's context.
                Intrinsics.checkNotNullParameter(urlDialog, "this$0");
                ((EditDialogBinding) urlDialog.getBinding()).etInput.setText(InputTexts.read(urlDialog.getContext()));
                return;
            case 6:
                StandardVideoController videoController = (StandardVideoController) this.target;
                int companion7 = StandardVideoController.defaultMode;
                Intrinsics.checkNotNullParameter(videoController, "this$0");
                videoController.hide();
                videoController.stopFadeOut();
                // getAllViews walks the controller and every descendant, so a TrackSelectionView
                // nested at any depth is found. Each one found is shown and refreshed.
                Iterator<View> children = ViewKt.getAllViews(videoController).iterator();
                while (children.hasNext()) {
                    View child = children.next();
                    if (child instanceof TrackSelectionView) {
                        TrackSelectionView trackView = (TrackSelectionView) child;
                        // The view is made visible and raised above its siblings before its data
                        // is loaded.
                        trackView.setVisibility(View.VISIBLE);
                        trackView.bringToFront();
                        ControlWrapper controlWrapper = trackView.controlWrapper;
                        if (controlWrapper != null) {
                            TrackControl.getTracks(controlWrapper).size();
                            TrackAdapter trackAdapter = trackView.adapter;
                            if (trackAdapter == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                throw null;
                            }
                            ControlWrapper controlWrapper2 = trackView.controlWrapper;
                            if (controlWrapper2 != null) {
                                // The adapter is reloaded from the wrapper's current track list on
                                // every click, so the list reflects the player's state at the time
                                // of the tap.
                                List tracks = TrackControl.getTracks(controlWrapper2);
                                Intrinsics.checkNotNullExpressionValue(tracks, "wrapper.tracks");
                                trackAdapter.setData(tracks);
                                TrackAdapter dataAdapter = trackView.adapter;
                                if (dataAdapter != null) {
                                    int position = 0;
                                    for (Object item : dataAdapter.getData()) {
                                        int nextPosition = position + 1;
                                        // Guards the running index. If it ever wrapped past
                                        // Integer.MAX_VALUE into a negative value,
                                        // throwIndexOverflow stops the loop rather than scrolling
                                        // to a bad position.
                                        if (position < 0) {
                                            CollectionsKt.throwIndexOverflow();
                                            throw null;
                                        }
                                        Track track = (Track) item;
                                        TrackAdapter selectionAdapter = trackView.adapter;
                                        if (selectionAdapter != null) {
                                            // Compares track.index, not the list position, with
                                            // the adapter's selectedIndex. For tracks with indexes
                                            // 3, 5 and 7 and a selectedIndex of 5, the list
                                            // scrolls to position 1. If several rows match, the
                                            // last scroll wins.
                                            if (track.index == selectionAdapter.selectedIndex) {
                                                trackView.recyclerView.scrollToPosition(position);
                                            }
                                            position = nextPosition;
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                            throw null;
                                        }
                                    }
                                    TrackAdapter refreshAdapter = trackView.adapter;
                                    if (refreshAdapter != null) {
                                        // Rebinds every row so the list shows the data just set.
                                        refreshAdapter.notifyDataSetChanged();
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("wrapper");
                                throw null;
                            }
                        } else {
                            // A null wrapper, read either time, throws
                            // UninitializedPropertyAccessException naming wrapper. A null adapter
                            // at any of its reads does the same, naming adapter.
                            Intrinsics.throwUninitializedPropertyAccessException("wrapper");
                            throw null;
                        }
                    }
                }
                return;
            case 7:
                LiveControlView liveControlView = (LiveControlView) this.target;
                int companion8 = LiveControlView.Companion;
                Intrinsics.checkNotNullParameter(liveControlView, "this$0");
                // Delegates to the player wrapper's replay(true). A null wrapper throws
                // UninitializedPropertyAccessException instead.
                ControlWrapper controlWrapper3 = liveControlView.wrapper;
                if (controlWrapper3 != null) {
                    controlWrapper3.replay(true);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("wrapper");
                    throw null;
                }
            default:
                // Catch-all for every id outside 0 through 7, so any such id must come with a
                // BottomTextDialog target.
                BottomTextDialog bottomDialog = (BottomTextDialog) this.target;
                int companion9 = BottomTextDialog.Companion;
                Intrinsics.checkNotNullParameter(bottomDialog, "this$0");
                // The negative callback is optional. The dialog is dismissed whether or not a
                // callback is set, and only after the callback has returned.
                Function0<Unit> actionCallback = bottomDialog.negativeCallback;
                if (actionCallback != null) {
                    actionCallback.invoke();
                }
                bottomDialog.dismiss();
                return;
        }
    }
}
