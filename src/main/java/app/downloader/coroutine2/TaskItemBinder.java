/*
 * Binds one download task row. bind copies the TorrentStatus fields into the row's text views,
 * picks the icon by task type, sets the progress bar and then wires the two buttons. The secondary
 * button is enabled only while the task is paused, and it opens the video player on either the
 * finished files or the wanted media files served by URL. The primary button's icon, label and
 * click action follow the state's ordinal, using the resume, pause and retry actions from sibling
 * classes.
 */
package app.downloader.coroutine2;

import android.annotation.SuppressLint;
import android.content.Context;

import app.binding.DownloadProgressBindingBase;
import app.matrix.ClickThrottle;
import app.player.args.PlayFilesExtras;
import app.player.args.PlayItemsExtras;
import app.model.SelectItem;
import app.server2.PlayerServer;
import app.torrent.ToastUtilsKt;
import app.torrent2.SessionManager;
import app.ui.util.ActivityLauncher;
import app.ui.util.FormatUtils;
import torrent.TorrentFile;
import torrent.TorrentStatus;
import ui.binding.BaseBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.jason.player.activity.VideoPlayActivity;
import com.mankson.reader.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

public final class TaskItemBinder {

    /**
     * The row's view holder; its binding supplies every view touched, and itemView supplies the
     * context for toasts and activity launches.
     */
    public final BaseBindingAdapter.BindingViewHolder<DownloadProgressBindingBase> holder;

    public TaskItemBinder(BaseBindingAdapter.BindingViewHolder<DownloadProgressBindingBase> holder) {
        this.holder = holder;
    }

    /**
     * Each call sets the primary button's listener, either to a throttled action or to null, so an
     * earlier binding's action does not carry over.
     */
    @SuppressLint("SetTextI18n")
    public void bind(TorrentStatus status) {

        holder.binding.tvSpeed.setText(status.name);
        holder.binding.tvStatus.setText(FormatUtils.formatFileSize(status.downloaded) + "/s");
        holder.binding.tvSubtitle.setText(FormatUtils.formatFileSize(status.uploaded) + "/s");
        holder.binding.tvSize.setText(FormatUtils.formatFileSize(status.totalWanted) + " / " + FormatUtils.formatFileSize(status.totalDone));
        holder.binding.tvTitle.setText(status.errorMessage);
        holder.binding.tvProgress.setText(status.currentTracker);

        if (status.handle.isXunleiTask) {
            holder.binding.ivIcon.setImageResource(R.drawable.ic_baseline_electric_bolt_14);
        } else {
            holder.binding.ivIcon.setImageResource(R.drawable.ic_baseline_person_14);
        }

        // Seeding and finished tasks show the full value of 1000 whatever their progress. Other
        // states scale progress by ten, so 42.5 becomes 425.
        if (status.state == TorrentStatus.State.SEEDING || status.state == TorrentStatus.State.FINISHED) {
            holder.binding.progressIndicator.setProgressCompat(1000, true);
        } else {
            holder.binding.progressIndicator.setProgressCompat((int) (status.progress * 10), true);
        }

        // A running task gets a dimmed, disabled secondary button and no new listener. A paused
        // task gets the button back at full opacity with the play action.
        if (!status.paused) {
            holder.binding.btnSecondary.setAlpha(0.5f);
            holder.binding.btnSecondary.setEnabled(false);
        } else {
            holder.binding.btnSecondary.setAlpha(1.0f);
            holder.binding.btnSecondary.setEnabled(true);
            ClickThrottle.throttleClick(holder.binding.btnSecondary, new Function1<MaterialButton,Unit>(){
                @Override
                public Unit invoke(MaterialButton materialButton) {
                    TorrentStatus t = status;
                    Context context = holder.itemView.getContext();

                    // Finished tasks play every file that passes FileNameMapper straight from
                    // disk. Unfinished tasks play only wanted media files through URLs.
                    if (t.handle.isFinished()) {
                        List<TorrentFile> files = t.handle.getFiles(FileNameMapper.INSTANCE);

                        // The player gets only the File of each TorrentFile, in getFiles order.
                        ArrayList<File> newFiles = new ArrayList<>();
                        for (TorrentFile torrentFile : files) {
                            newFiles.add(torrentFile.file);
                        }

                        // PlayFilesExtras receives the file list, start index 0 and null as its
                        // last argument.
                        ActivityLauncher.startActivity(context, Reflection.getOrCreateKotlinClass(VideoPlayActivity.class), new PlayFilesExtras(newFiles, 0, null));
                    } else {
                        List<TorrentFile> files = t.handle.getFiles(PlayableNameMapper.INSTANCE);

                        List<TorrentFile> needles = new ArrayList<TorrentFile>();
                        for (TorrentFile torrentFile : files) {
                            if (torrentFile.wanted) {
                                needles.add(torrentFile);
                            }
                        }
                        // If no wanted file remains, a toast is shown and the player is not
                        // started.
                        if (needles.isEmpty()) {
                            ToastUtilsKt.showContextToast(holder.itemView.getContext(), "暂无可播放文件");
                            return Unit.INSTANCE;
                        }

                        // One SelectItem is built per wanted file, in the order getFiles returned
                        // them.
                        ArrayList<SelectItem> items = new ArrayList<>();
                        for (TorrentFile torrentFile : needles) {
                            SelectItem item;
                            String serverUrl;

                            // For isXunleiTask tasks, readAddressFile supplies the URL for the
                            // file. If it returns null, the file is handed to the local
                            // PlayerServer and the loopback address is used instead.
                            if (t.handle.isXunleiTask) {
                                SessionManager sessionManager = SessionManager.Companion.getInstance();
                                sessionManager.getClass();
                                String url = sessionManager.readAddressFile(torrentFile.file);
                                if (url == null) {
                                    // Fall back to the local player server
                                    PlayerServer.Companion.getInstance().setFile(torrentFile.file);
                                    serverUrl = "http://127.0.0.1:22023/";
                                } else {
                                    serverUrl = url;
                                }

                                String name = torrentFile.file.getName();

                                item = new SelectItem(name, serverUrl);
                            } else {
                                // Other tasks always go through the local PlayerServer, which is
                                // given this file, at the fixed loopback URL.
                                PlayerServer.Companion.getInstance().setFile(torrentFile.file);
                                String name = torrentFile.file.getName();
                                item = new SelectItem(name, "http://127.0.0.1:22023/");
                            }

                            // Each item also carries the file's absolute path alongside its name
                            // and URL.
                            String absolutePath = torrentFile.file.getAbsolutePath();

                            item.path = absolutePath;
                            items.add(item);
                        }

                        // The player opens with the collected items, starting at index 0.
                        ActivityLauncher.startActivity(context, Reflection.getOrCreateKotlinClass(VideoPlayActivity.class), new PlayItemsExtras(items, 0, null));
                    }


                    return Unit.INSTANCE;
                }
            });
        }

        // The label and action follow the state's ordinal, so reordering the TorrentStatus.State
        // constants changes this mapping.
        switch (status.state.ordinal()) {
            // Ordinal 0 binds ResumeClickAction, ordinals 1 and 5 bind PauseClickAction and
            // ordinal 8 binds RecheckClickAction. Every other ordinal clears the listener, so the
            // button does nothing when tapped.
            case 0:
                holder.binding.progressIndicator.setIndeterminate(false);
                holder.binding.btnPrimary.setIconResource(R.drawable.ic_baseline_play_arrow_24);
                holder.binding.btnPrimary.setText(R.string.task_button_resume);
                ClickThrottle.throttleClick(holder.binding.btnPrimary, new ResumeClickAction(status));
                break;
            case 1:
            case 5:
                holder.binding.progressIndicator.setIndeterminate(false);
                holder.binding.btnPrimary.setIconResource(R.drawable.ic_baseline_pause_14);
                holder.binding.btnPrimary.setText(R.string.task_button_pause);
                ClickThrottle.throttleClick(holder.binding.btnPrimary, new PauseClickAction(status));
                break;
            // Ordinal 2 is the only case with an indeterminate bar; every other case turns it off.
            case 2:
                holder.binding.progressIndicator.setIndeterminate(true);
                holder.binding.btnPrimary.setIconResource(R.drawable.ic_source_connecting_14);
                holder.binding.btnPrimary.setText(R.string.task_button_connecting);
                holder.binding.btnPrimary.setOnClickListener(null);
                break;
            case 3:
                holder.binding.progressIndicator.setIndeterminate(false);
                holder.binding.btnPrimary.setIconResource(R.drawable.ic_baseline_file_download_done_14);
                holder.binding.btnPrimary.setText(R.string.task_button_done);
                holder.binding.btnPrimary.setOnClickListener(null);
                break;
            case 4:
                holder.binding.progressIndicator.setIndeterminate(false);
                holder.binding.btnPrimary.setIconResource(R.drawable.ic_baseline_upload_14);
                holder.binding.btnPrimary.setText(R.string.task_button_seeding);
                holder.binding.btnPrimary.setOnClickListener(null);
                break;
            case 6:
            case 7:
                holder.binding.progressIndicator.setIndeterminate(false);
                holder.binding.btnPrimary.setIconResource(R.drawable.ic_baseline_cloud_sync_14);
                holder.binding.btnPrimary.setText(R.string.task_button_checking);
                holder.binding.btnPrimary.setOnClickListener(null);
                break;
            case 8:
                holder.binding.progressIndicator.setIndeterminate(false);
                holder.binding.btnPrimary.setIconResource(R.drawable.ic_baseline_error_14);
                holder.binding.btnPrimary.setText(R.string.task_button_error);
                holder.binding.btnPrimary.setText(R.string.task_button_retry);
                ClickThrottle.throttleClick(holder.binding.btnPrimary, new RecheckClickAction(status));
                break;
            case 9:
                holder.binding.progressIndicator.setIndeterminate(false);
                holder.binding.btnPrimary.setIconResource(R.drawable.ic_baseline_error_14);
                holder.binding.btnPrimary.setText(R.string.task_button_error);
                holder.binding.btnPrimary.setText(R.string.task_button_lost_metadata);
                holder.binding.btnPrimary.setOnClickListener(null);
                break;
            // Ordinals above 9 fall here and get the unknown label with no action.
            default:
                holder.binding.progressIndicator.setIndeterminate(false);
                holder.binding.btnPrimary.setIconResource(R.drawable.ic_baseline_help_14);
                holder.binding.btnPrimary.setText(R.string.task_button_unknown);
                holder.binding.btnPrimary.setOnClickListener(null);
                break;
        }
    }
}
