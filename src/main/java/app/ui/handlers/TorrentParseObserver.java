/*
 * Delivers LiveData values to one of four screens chosen by kind. Kind 0 toasts a nickname error,
 * 1 finishes a successful login, 2 shows the result of parsing a torrent, and any other kind fills
 * the seeds list. For a parse result it reads the name, total size and, for valid torrent info, a
 * magnet link made with libtorrent4j, then passes all three to the resource dialog.
 */
package app.ui.handlers;

import android.content.Context;

import androidx.lifecycle.Observer;

import com.jason.downloader.ui.activity.PersonalActivity;
import com.jason.uikit.views.StateLayout;
import com.mankson.reader.R;

import java.util.List;

import org.libtorrent4j.swig.libtorrent_jni;
import org.libtorrent4j.swig.torrent_info;

import app.community.CommunityRepository;
import app.dialog.LoginDialog;
import app.dialog.ResourceInfoDialog;
import app.taskdetail.SeedsFragment;
import app.torrent.ToastUtilsKt;
import app.torrent2.DirectoryHelper;

// 按 kind 分派各页面的 LiveData 回调
public final class TorrentParseObserver implements Observer {
    public final int kind;
    public final Object target;

    public TorrentParseObserver(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }
    @Override
    public final void onChanged(Object obj) {
        // Magnet link for kind 2; left null when the torrent info is not valid.
        String makeMagnetUri;

        switch (this.kind) {
            case 0:
                PersonalActivity personalActivity = (PersonalActivity) this.target;
                String picName = (String) obj;
                int i = PersonalActivity.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(personalActivity, "this$0");
                // The error detail is inserted into the nickname error template and shown as a
                // toast.
                String string = personalActivity.getString(R.string.nickname_set_error_template, picName.toString());
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.nickn…_template, it.toString())");
                ToastUtilsKt.showToast(personalActivity, string);
                break;
            case 1:
                LoginDialog loginDialog = (LoginDialog) this.target;
                String str = (String) obj;
                int i2 = LoginDialog.DEFAULT_CODE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(loginDialog, "this$0");
                Context context = loginDialog.getContext();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(str, "it");
                ToastUtilsKt.showContextToast(context, str);
                // After toasting the message, the shared community data is refreshed and then the
                // login dialog is dismissed.
                CommunityRepository.INSTANCE.update();
                loginDialog.dismiss();
                break;
            case 2:
                ResourceInfoDialog resourceInfoDialog = (ResourceInfoDialog) this.target;
                DirectoryHelper.ParseResult parseResult = (DirectoryHelper.ParseResult) obj;
                int i3 = ResourceInfoDialog.unusedCount;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(resourceInfoDialog, "this$0");
                // A null result means parsing failed, which shows the resource_parse_failed error
                // state in place of the info.
                if (parseResult != null) {
                    String name = parseResult.torrentInfo.name();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(name, "it.torrentInfo.name()");
                    torrent_info info = parseResult.torrentInfo.swig();
                    // A magnet link is only built from torrent info that reports itself valid.
                    if (!info.is_valid()) {
                        makeMagnetUri = null;
                    } else {
                        torrent_info other = parseResult.torrentInfo.swig();
                        makeMagnetUri = org.libtorrent4j.swig.libtorrent.make_magnet_uri(other);
                    }
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(makeMagnetUri, "it.torrentInfo.makeMagnetUri()");
                    torrent_info sizeInfo = parseResult.torrentInfo.swig();
                    // Total size comes from the same torrent info and is passed with the name and
                    // magnet link.
                    resourceInfoDialog.showResourceInfo(sizeInfo.total_size(), name, makeMagnetUri);
                } else {
                    StateLayout stateLayout = resourceInfoDialog.getBinding().stateLayout;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(stateLayout, "binding.stateLayout");
                    int state = StateLayout.errorLayoutId;
                    stateLayout.showErrorResource(R.string.resource_parse_failed, null);
                }
                break;
            default:
                SeedsFragment seedsFragment = (SeedsFragment) this.target;
                List list = (List) obj;
                int i4 = SeedsFragment.initialCount;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(seedsFragment, "this$0");
                // Seeds replace the adapter data and are redrawn before the state is chosen; an
                // empty list shows the no_seeds_url message.
                seedsFragment.seedAdapter.setData(list);
                seedsFragment.seedAdapter.notifyDataSetChanged();
                if (list.isEmpty()) {
                    StateLayout stateLayout2 = seedsFragment.getBinding().stateLayout;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(stateLayout2, "binding.stateLayout");
                    StateLayout.switchState(stateLayout2, R.string.no_seeds_url);
                } else {
                    seedsFragment.getBinding().stateLayout.showContent();
                }
                break;
        }
    }
}
