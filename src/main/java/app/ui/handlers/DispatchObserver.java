/*
 * One LiveData observer class serving six branches: the constructor's kind picks the branch in
 * onChanged, and target and the emitted value are cast to the types that branch expects. Kind 0
 * shows an extracted publish cover, 1 reports a preview playback message, 2 fills the torrent file
 * picker and may load an ad, 3 closes the comment dialog, 4 reloads the task list, and any other
 * kind updates the peer list. Each branch touches only views and view models reached through
 * target, so an observer must be registered with a target matching its kind.
 */
package app.ui.handlers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.Observer;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.jason.downloader.ui.activity.ArticlePublishActivity;
import com.jason.downloader.ui.activity.PreviewActivity;
import com.jason.downloader.ui.activity.TorrentParseActivity;
import com.jason.player.activity.VideoPlayActivity;
import com.jason.uikit.adapter.BaseRvAdapter;
import com.jason.uikit.views.StateLayout;
import com.mankson.reader.R;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.tencent.mmkv.MMKV;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

import org.json.JSONObject;

import app.adapter.MixedClickListener;
import app.adapter.TorrentSelectAdapter;
import app.binding.CommentInputBinding;
import app.binding.EditDetailBinding;
import app.binding.FavoriteSelectBindingBase;
import app.binding.RecyclerStateBinding;
import app.community.CommunityRepository;
import app.dialog.AddCommentDialog;
import app.downloader.coroutine.TasksFragment;
import app.downloader.coroutine.TasksRestoreCoroutine;
import app.downloader.coroutine2.AdManager;
import app.downloader.coroutine2.FullScreenAdListener;
import app.downloader.coroutine2.InterstitialListener;
import app.utils.FileExtensionUtil;
import app.matrix.ClickThrottle;
import app.model.UserInfo;
import app.model.VersionInfo;
import filetree.FileNode;
import app.taskdetail.PeersFragment;
import app.torrent.ToastUtilsKt;
import app.torrent2.TaskManager;
import app.torrent2.DirectoryHelper;
import app.ui.util.FormatUtils;
import app.utils.MediaUtilsKt;
import app.viewmodel.ArticlePublishViewModel;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class DispatchObserver implements Observer {
    /**
     * Branch selector: 0 to 4 choose their own cases and every other value falls to the peer list
     * branch.
     */
    public final int kind;
    /**
     * The activity, fragment or dialog the chosen branch casts and updates; a type other than the
     * branch expects fails with ClassCastException on the first emission.
     */
    public final Object target;

    @Override
    public final void onChanged(Object obj) {
        try {
            switch (kind) {
                case 0: {
                        ArticlePublishActivity activity = (ArticlePublishActivity)target;
                        ArticlePublishViewModel.CoverResult result = (ArticlePublishViewModel.CoverResult)obj;
                        View view;
                        View.OnClickListener listener;
                        // No file: toast, hide the progress bar, show ibRefresh only when
                        // result.failed is set, and give its click to MixedClickListener in mode 1
                        // before returning.
                        if (result.file == null) {
                            ToastUtilsKt.showToastResource(activity, R.string.failed_to_extract_cover_from_media);
                            view = ((EditDetailBinding)activity.getBinding()).progressBar;
                            view.setVisibility(8);
                            view = ((EditDetailBinding)activity.getBinding()).ibRefresh;
                            view.setVisibility(result.failed ? 0 : 8);
                            view = ((EditDetailBinding)activity.getBinding()).ibRefresh;
                            listener = new MixedClickListener(activity, result, 1);
                            view.setOnClickListener(listener);
                            return;
                        }

                        // A missing file throws FileNotFoundException here, which the outer catch
                        // rethrows unchecked through sneakyThrow.
                        FileInputStream coverStream = new FileInputStream(result.file);
                        Bitmap bitmap;
                        try {
                            bitmap = BitmapFactory.decodeStream(coverStream);
                        } finally {
                            try {
                                coverStream.close();
                            } catch (IOException ignored) {
                            }
                        }
                        ((EditDetailBinding)activity.getBinding()).ivCover.setRatio(bitmap.getWidth(), bitmap.getHeight());
                        ((EditDetailBinding)activity.getBinding()).ivCover.setImageBitmap(bitmap);
                        // Builds a caption such as "[ 1280 × 720 size = " followed by the file's
                        // byte length passed through FormatUtils.formatFileSize and a closing
                        // bracket.
                        StringBuilder builder = new StringBuilder();
                        ((EditDetailBinding)activity.getBinding()).tvTitle.setText(builder.append("[ ").append(bitmap.getWidth()).append(" × ").append(bitmap.getHeight()).append(" size = ").append(FormatUtils.formatFileSize(result.file.length())).append(']').toString());
                        ArticlePublishViewModel viewModel = activity.articlePublishViewModel;

                        // The view model keeps the cover file and a width,height summary, e.g.
                        // "1280,720" for a 1280 × 720 image.
                        viewModel.coverFile = result.file;
                        String size = bitmap.getWidth() + "," + bitmap.getHeight();
                        viewModel.summary = size;
                        view = ((EditDetailBinding)activity.getBinding()).progressBar;
                        view.setVisibility(8);
                        view = ((EditDetailBinding)activity.getBinding()).ibRefresh;
                        view.setVisibility(result.failed ? 0 : 8);
                        view = ((EditDetailBinding)activity.getBinding()).ibRefresh;
                        // On success ibRefresh gets PublishClickListener instead of the mode 1
                        // listener used on failure.
                        listener = new PublishClickListener(activity, result);
                        view.setOnClickListener(listener);
                        return;
                    }
                case 1: {
                        // Kind 1: the emitted string is shown as a toast and the player controller
                        // is set to play state -1.
                        VideoPlayActivity activity = (PreviewActivity)target;
                        String it = (String)obj;

                        ToastUtilsKt.showToast(activity, it);
                        activity.getController().setPlayState(-1);
                        return;
                    }
                // Kind 2 fills the torrent picker and enables its controls, then may load an ad
                // unless the user has remaining membership time.
                case 2: {
                        TorrentParseActivity activity = (TorrentParseActivity)target;
                        DirectoryHelper.ParseResult result = (DirectoryHelper.ParseResult)obj;

                        // A null parse result shows an error whose retry action is a new
                        // TorrentFileLoader, which starts the parse again.
                        if (result == null) {
                            ((FavoriteSelectBindingBase)activity.getBinding()).stateLayout.showErrorResource(R.string.torrent_parse_error_click_retry, new TorrentFileLoader(activity));
                            return;
                        }

                        // The adapter's root list is replaced with the parsed files, that same
                        // list object is recorded as expanded, and allItems is rebuilt from
                        // flattenDistinctSorted so the type checks below run over the flattened
                        // files.
                        activity.torrentState.setData(result.files);
                        TorrentSelectAdapter adapter = activity.torrentState;
                        List<FileNode> root = result.files;
                        adapter.children.clear();
                        adapter.children.addAll(root);
                        adapter.expandedFolders.add(adapter.children);
                        adapter.allItems.clear();
                        adapter.allItems.addAll(MediaUtilsKt.flattenDistinctSorted(adapter.children));
                        activity.torrentState.notifyDataSetChanged();
                        activity.torrentState.dataChangedCallback = new SelectionStateUpdater(activity);
                        ((FavoriteSelectBindingBase)activity.getBinding()).checkAudio.setEnabled(activity.torrentState.hasType(1));
                        ((FavoriteSelectBindingBase)activity.getBinding()).checkVideo.setEnabled(activity.torrentState.hasType(3));
                        ((FavoriteSelectBindingBase)activity.getBinding()).checkImage.setEnabled(activity.torrentState.hasType(2));
                        // Checkbox types: audio 1, image 2, video 3. Others is enabled when any
                        // file has another type, found by the scan below.
                        MaterialCheckBox checkOthers = ((FavoriteSelectBindingBase)activity.getBinding()).checkOthers;

                        // Example: files typed 3, 3, 1 run index up to 3 == count and leave others
                        // disabled; a file of any other type stops the scan at that index with
                        // others enabled.
                        TorrentSelectAdapter selectAdapter = activity.torrentState;
                        int count = selectAdapter.allItems.size();
                        int index = 0;
                        boolean hasOtherType;
                        // Enabled when any file is of a type other than 1, 2 or 3
                        while (true) {
                            // The scan stops at the first match. An empty list leaves others
                            // disabled.
                            if (index >= count) {
                                hasOtherType = false;
                                break;
                            }
                            int type = FileExtensionUtil.getFileType(selectAdapter.allItems.get(index).name);
                            if (type != 1 && type != 3 && type != 2) {
                                hasOtherType = true;
                                break;
                            }
                            index++;
                        }
                        checkOthers.setEnabled(hasOtherType);
                        ((FavoriteSelectBindingBase)activity.getBinding()).stateLayout.showContent();
                        // Once content is shown, select-all appears and preview, favorite and send
                        // become active; preview and send go through ClickThrottle, while the
                        // favorite button gets a plain listener in mode 2.
                        View ibSelectAll = ((FavoriteSelectBindingBase)activity.getBinding()).ibSelectAll;
                        ibSelectAll.setVisibility(0);
                        ClickThrottle.throttleClick(((FavoriteSelectBindingBase)activity.getBinding()).btnPreview, new TorrentPreviewAction(activity, result));
                        ((FavoriteSelectBindingBase)activity.getBinding()).btnAddFavorite.setAlpha(1.0F);
                        ((FavoriteSelectBindingBase)activity.getBinding()).btnAddFavorite.setEnabled(true);
                        ((FavoriteSelectBindingBase)activity.getBinding()).btnAddFavorite.setOnClickListener(new MixedClickListener(activity, result, 2));
                        ClickThrottle.throttleClick(((FavoriteSelectBindingBase)activity.getBinding()).btnSend, new CreateTaskAction(activity, result));
                        // A null user counts as 0 remaining; any positive expireDateCount toasts
                        // and returns before the ad code.
                        UserInfo userInfo = CommunityRepository.getUserInfo();
                        if ((userInfo != null ? userInfo.expireDateCount : 0.0) > 0.0) {
                            ToastUtilsKt.showToast(activity, "会员跳过广告展示");
                            return;
                        }

                        // Ads also need the cached version entity's enabledFloatVideo flag. A
                        // missing, blank or unparseable JSON string leaves versionInfo null, which
                        // skips the ad without a message.
                        String versionJson = MMKV.mmkvWithID("version").decodeString("version-entity");
                        VersionInfo versionInfo;
                        if (versionJson != null && !StringsKt.isBlank(versionJson)) {
                            try {
                                versionInfo = VersionInfo.VersionInfoParser.parse(new JSONObject(versionJson));
                            } catch (Exception e) {
                                versionInfo = null;
                            }
                        } else {
                            versionInfo = null;
                        }
                        if (versionInfo != null && versionInfo.enabledFloatVideo) {
                            // AdManager comes from instance.getValue(); its adEnabled flag is a
                            // further gate after enabledFloatVideo, and the member check comes
                            // before both.
                            AdManager adManager = (AdManager)AdManager.instance.getValue();
                            AppCompatActivity context = activity.getContext();
                            if (adManager.adEnabled) {
                                // A stored 0 shows the GDT interstitial, anything else the Pangle full-screen video
                                int lastShowUnionType = MMKV.mmkvWithID("AD_CONFIG").decodeInt("lastShowUnionType", 0);
                                MMKV mmkv = MMKV.mmkvWithID("AD_CONFIG");
                                // The stored value alternates the two networks: after 0 it stores
                                // slotType, so with slotType 1 the next call stores 0 and uses
                                // Pangle, and the one after returns to GDT. A slotType of 0 keeps
                                // choosing GDT.
                                if (lastShowUnionType == 0) {
                                    mmkv.encode("lastShowUnionType", adManager.slotType);
                                    try {
                                        // Any previous interstitial is closed and destroyed before
                                        // the field is replaced, so only one instance is held.
                                        UnifiedInterstitialAD oldAd = adManager.interstitialAd;
                                        if (oldAd != null) {
                                            oldAd.close();
                                        }
                                        UnifiedInterstitialAD previousAd = adManager.interstitialAd;
                                        if (previousAd != null) {
                                            previousAd.destroy();
                                        }
                                        adManager.interstitialAd = new UnifiedInterstitialAD(context, "GDT_INTERSTITIAL_POS_ID",
                                                new InterstitialListener(adManager));
                                        // Video options: auto-play policy 0, muted, with a
                                        // progress bar and detail page; they are applied only
                                        // after the new instance exists.
                                        VideoOption.Builder optionBuilder = new VideoOption.Builder();
                                        optionBuilder.setAutoPlayPolicy(0);
                                        optionBuilder.setAutoPlayMuted(true);
                                        optionBuilder.setNeedProgressBar(true);
                                        optionBuilder.setEnableDetailPage(true);
                                        UnifiedInterstitialAD configuredAd = adManager.interstitialAd;
                                        if (configuredAd != null) {
                                            configuredAd.setVideoOption(optionBuilder.build());
                                        }
                                        UnifiedInterstitialAD newAd = adManager.interstitialAd;
                                        if (newAd != null) {
                                            // Only loading starts here; what happens when the ad
                                            // arrives is left to InterstitialListener.
                                            newAd.loadAD();
                                        }
                                    } catch (Throwable e) {
                                        e.printStackTrace();
                                    }
                                    return;
                                }

                                // Resets the stored value to 0 before requesting a Pangle
                                // full-screen video ad in orientation 1, so the next call goes
                                // back to GDT.
                                mmkv.encode("lastShowUnionType", 0);
                                try {
                                    AdSlot slot = new AdSlot.Builder().setCodeId("PANGLE_FULLSCREEN_CODE_ID")
                                            .setSupportDeepLink(true).setOrientation(1).build();
                                    TTAdSdk.getAdManager().createAdNative(context)
                                            .loadFullScreenVideoAd(slot, new FullScreenAdListener(context));
                                    return;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    return;
                                }
                            }
                        }

                        return;
                    }
                // Kind 3: the emitted message is toasted, the keyboard hidden, and the image
                // button spun one full turn backwards over 300 ms; the dialog is dismissed only in
                // the animation's end action.
                case 3: {
                        AddCommentDialog dialog = (AddCommentDialog)target;
                        String it = (String)obj;

                        Context context = dialog.getContext();
                        ToastUtilsKt.showContextToast(context, it);
                        dialog.hideKeyboard();
                        ((CommentInputBinding)dialog.getBinding()).ibImage.animate().rotationBy(-360.0F).setDuration(300L)
                                .withEndAction(() -> dialog.dismiss());
                        return;

                    }
                // Kind 4: the string value is ignored. Each emission clears the adapter, reloads
                // TaskManager's sorted tasks, refreshes the empty state and launches a new
                // TasksRestoreCoroutine in the fragment's lifecycle scope, so repeated emissions
                // start repeated coroutines.
                case 4: {
                        TasksFragment fragment = (TasksFragment)target;
                        String it = (String)obj;

                        fragment.taskAdapter.clear();
                        BaseRvAdapter taskAdapter = fragment.taskAdapter;
                        taskAdapter.setData(TaskManager.instance.getSortedTasks());
                        fragment.taskAdapter.notifyDataSetChanged();
                        fragment.updateEmptyState();
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TasksRestoreCoroutine(fragment, null));
                        return;

                    }
                // Any other kind: the list replaces the peer adapter data; an empty list shows an
                // error message with no retry action, otherwise the content view.
                default: {
                        PeersFragment fragment = (PeersFragment)target;
                        List peers = (List)obj;

                        BaseRvAdapter peerAdapter = fragment.peerAdapter;
                        peerAdapter.setData(peers);

                        fragment.peerAdapter.notifyDataSetChanged();
                        boolean empty = peers.isEmpty();
                        StateLayout stateLayout = ((RecyclerStateBinding)fragment.getBinding()).stateLayout;
                        if (empty) {
                            stateLayout.showError("当前种子还没有连接到任何用户", null);
                        } else {
                            stateLayout.showContent();
                        }
                        return;

                    }
            }} catch (FileNotFoundException e) {
            // Only the cover FileInputStream in kind 0 raises this; it leaves onChanged unchecked
            // and unwrapped.
            throw sneakyThrow(e);
        }
    }

    public DispatchObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the same exception object is thrown; the RuntimeException
        // return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
