/*
 * Routes clicks from several unrelated screens through one View.OnClickListener. The constructor
 * stores an owner object, an item object and an integer type, and onClick switches on the type to
 * decide what the two objects are cast to and what happens. Type 0 forwards a comment item to its
 * adapter's listener. Type 1 opens a picture viewer for a navigation URL, type 2 starts an update
 * download or opens the download page, and type 3 shares text through the system chooser. Every
 * other value removes a link from its adapter, and owner and item must match the type because each
 * branch casts them when clicked.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ScopeKt;
import com.jason.downloader.ui.activity.PictureViewerActivity;

import java.io.Serializable;

import kotlinx.coroutines.Dispatchers;
import app.binding.DownloadDialogBindingBase;
import app.dialog.DownloadAndInstallCoroutine;
import app.dialog.ErrorReportLambda;
import app.dialog.NewVersionDialog;
import app.dialog.ShareDialog;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;
import app.model.ArticleItem;
import app.model.Link;
import app.model.VersionInfo;
import app.share.FileIntentKt;
import app.ui.util.ActivityLauncher;
import app.ui.handlers.UrlIntentFunction;
import app.viewmodel.NavigationViewModel;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Item handed to the branch chosen by type; its class depends on that type, e.g. an
     * ArticleItem for 0 or a String for 3.
     */
    public final Object $item;
    /**
     * Owner object for the branch: an adapter, a Context, a VersionInfo or a dialog depending on
     * type; a wrong pairing throws ClassCastException only when the view is clicked.
     */
    public final Object this$0;
    /**
     * Selects the onClick branch; every value other than 0 to 3 falls through to the link-removal
     * branch.
     */
    public final int type;

    public ActionClickListener(Object owner, Object item, int type) {
        this.type = type;
        this.this$0 = owner;
        this.$item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                CommentAdapter commentAdapter = (CommentAdapter) this.this$0;
                ArticleItem articleItem = (ArticleItem) this.$item;
                Intrinsics.checkNotNullParameter(commentAdapter, "this$0");
                Intrinsics.checkNotNullParameter(articleItem, "$item");
                CommentAdapter.ItemListener itemListener = commentAdapter.itemListener;
                // With no listener set, the click is ignored.
                if (itemListener != null) {
                    itemListener.onItemClick(articleItem);
                    return;
                }
                return;
            case 1:
                Context context = (Context) this.this$0;
                NavigationViewModel.NavigationItem navigationItem = (NavigationViewModel.NavigationItem) this.$item;
                Intrinsics.checkNotNullParameter(context, "$context");
                Intrinsics.checkNotNullParameter(navigationItem, "$item");
                String url = navigationItem.url;
                // The URL goes into a UrlIntentFunction passed to the launcher with the activity
                // class; the Context from the owner slot starts the activity.
                ActivityLauncher.startActivity(context, Reflection.getOrCreateKotlinClass(PictureViewerActivity.class), new UrlIntentFunction(url));
                return;
            case 2:
                // Here the owner slot holds the version info and the item slot holds the dialog,
                // the reverse of the other branches.
                Serializable version = (Serializable) this.this$0;
                NewVersionDialog newVersionDialog = (NewVersionDialog) this.$item;
                int defaultType = NewVersionDialog.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(version, "$version");
                Intrinsics.checkNotNullParameter(newVersionDialog, "this$0");
                VersionInfo versionInfo = (VersionInfo) version;
                // A non-blank downloadAbsUrl means the file is fetched in-app; a blank one falls
                // back to opening downloadUrl outside the app.
                if (!StringsKt.isBlank(versionInfo.downloadAbsUrl)) {
                    ((DownloadDialogBindingBase) newVersionDialog.getBinding()).btnUpdate.setEnabled(false);
                    // The update button is disabled first so a second tap cannot start another
                    // download while this one runs; the indicator is then shown with indeterminate
                    // progress.
                    View view2 = ((DownloadDialogBindingBase) newVersionDialog.getBinding()).llDownloadIndicator;
                    Intrinsics.checkNotNullExpressionValue(view2, "binding.llDownloadIndicator");
                    view2.setVisibility(0);
                    ((DownloadDialogBindingBase) newVersionDialog.getBinding()).progressIndicator.setIndeterminate(true);
                    // The download coroutine runs on the IO dispatcher in a scope tied to the
                    // dialog, and ErrorReportLambda, set as catchBlock on the returned scope,
                    // receives its failures.
                    ScopeKt.scopeNetLife(newVersionDialog, Dispatchers.getIO(), new DownloadAndInstallCoroutine(newVersionDialog, versionInfo, null)).catchBlock = new ErrorReportLambda(newVersionDialog);
                    return;
                }
                Context context2 = newVersionDialog.getContext();
                // A dialog with no context skips opening the URL, and nothing else happens.
                if (context2 != null) {
                    FileIntentKt.openUrl(context2, versionInfo.downloadUrl);
                    return;
                }
                return;
            case 3:
                ShareDialog shareDialog = (ShareDialog) this.this$0;
                String str2 = (String) this.$item;
                int shareCode = ShareDialog.unusedCode;
                Intrinsics.checkNotNullParameter(shareDialog, "this$0");
                Intrinsics.checkNotNullParameter(str2, "$share");
                Context shareContext = shareDialog.getContext();
                // Share text is a fixed label with the version name, a tagline line and a download
                // line ending in the share string; e.g. version 2.1 and link L give 'v2.1' in the
                // first line and L at the end.
                String text = "磁力猫：v" + FileIntentKt.getVersionName(shareDialog.requireContext()) + "\n超好用的磁力资源下载器。\n下载地址：" + str2;
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.SUBJECT", "分享");
                intent.putExtra("android.intent.extra.TEXT", text);
                intent.setFlags(268435456);
                if (shareContext != null) {
                    // The chooser starts only if the dialog still has a context, but the dialog is
                    // dismissed either way.
                    shareContext.startActivity(Intent.createChooser(intent, "选择发送到"));
                }
                shareDialog.dismiss();
                return;
            default:
                ResourceUrlAdapter resourceUrlAdapter = (ResourceUrlAdapter) this.this$0;
                Link link = (Link) this.$item;
                Intrinsics.checkNotNullParameter(resourceUrlAdapter, "$this_apply");
                Intrinsics.checkNotNullParameter(link, "$item");
                // Removes the clicked link from items2 and redraws the whole list with
                // notifyDataSetChanged, not a per-item removal notice.
                resourceUrlAdapter.items2.remove(link);
                resourceUrlAdapter.notifyDataSetChanged();
                return;
        }
    }
}
