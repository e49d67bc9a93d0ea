/*
 * Click listener shared by two dialogs, with the int type choosing what a tap does. Type 0 comes
 * from the AddWebNavigationDialog constructor. It reads the typed site name, saves it with the
 * icon holder's current value and the URL through WebNavigationViewModel, then dismisses. Type 1
 * comes from the TorrentResourceDialog constructor. It opens PreviewActivity with the URL and name
 * through PreviewExtrasFiller, then dismisses. The data and text fields swap roles between the two
 * constructors, so each branch must cast them the way its constructor stored them.
 */
package app.dialog;

import android.content.Context;
import android.text.Editable;
import android.view.View;

import app.binding.InputBarBindingBase;
import app.torrent.ToastUtilsKt;
import app.ui.handlers.PreviewExtrasFiller;
import app.ui.util.ActivityLauncher;
import app.viewmodel.WebNavigationViewModel;

import com.jason.downloader.ui.activity.PreviewActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.jvm.internal.Reflection;

import java.io.Serializable;

import kotlin.text.StringsKt;

import ui.binding.BaseBindingView;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * 0 selects the navigation-save branch; any other value falls to the default branch, which
     * expects a TorrentResourceDialog.
     */
    public final int type;
    public final BaseBindingView dialog;
    /**
     * Holds the url String for type 1 and the icon ObjectRef for type 0; the casts in onClick
     * depend on this pairing.
     */
    public final Serializable data;
    /**
     * Holds the resource name for type 1 and the URL for type 0.
     */
    public final String text;

    public ActionClickListener(TorrentResourceDialog dialog, String name, String url) {
        this.type = 1;
        this.dialog = dialog;
        this.text = name;
        this.data = url;
    }

    /**
     * Keeps the ObjectRef itself, not its element, so whatever is stored in icon.element after
     * construction is what the click saves.
     */
    public ActionClickListener(AddWebNavigationDialog dialog, ObjectRef icon, String url) {
        this.type = 0;
        this.dialog = dialog;
        this.data = icon;
        this.text = url;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                AddWebNavigationDialog navigationDialog = (AddWebNavigationDialog) this.dialog;
                ObjectRef<String> icon = (ObjectRef<String>) this.data;
                String url = this.text;
                int requestId = AddWebNavigationDialog.REQUEST_ID;
                Intrinsics.checkNotNullParameter(navigationDialog, "this$0");
                Intrinsics.checkNotNullParameter(icon, "$icon");
                Intrinsics.checkNotNullParameter(url, "$url");
                // The name is taken from the dialog's binding at click time, so edits made after
                // the listener was attached count.
                Editable editableText = ((InputBarBindingBase) navigationDialog.getBinding()).inputText.getText();
                // A null name, or one matched by StringsKt.isBlank, only shows a toast. The dialog stays
                // open and nothing is saved.
                if (editableText == null || StringsKt.isBlank(editableText)) {
                    ToastUtilsKt.showContextToast(navigationDialog.getContext(), "请输入站点名称");
                    return;
                }
                WebNavigationViewModel viewModel = navigationDialog.viewModel;
                if (viewModel != null) {
                    // The name is read from the input again rather than reused from editableText;
                    // the blank check above has already ruled out null, so String.valueOf gets
                    // real text.
                    WebNavigationViewModel.saveNavigation(icon.element, String.valueOf(((InputBarBindingBase) navigationDialog.getBinding()).inputText.getText()), url);
                    navigationDialog.dismiss();
                    return;
                }
                // Reached only when viewModel was never assigned; AddWebNavigationDialog sets it
                // in onContentViewCreated.
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            default: {
                TorrentResourceDialog resourceDialog = (TorrentResourceDialog) this.dialog;
                String name = this.text;
                String url = (String) this.data;
                int flag = TorrentResourceDialog.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(resourceDialog, "this$0");
                Intrinsics.checkNotNullParameter(name, "$name");
                Intrinsics.checkNotNullParameter(url, "$url");
                int mode = PreviewActivity.defaultMode;
                // requireContext throws if the dialog is no longer attached, so a tap after
                // detachment fails here before any launch.
                Context requireContext = resourceDialog.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                // The url and name go to PreviewActivity as extras, and the dialog is dismissed
                // only after the launch call returns.
                ActivityLauncher.startActivity(requireContext, Reflection.getOrCreateKotlinClass(PreviewActivity.class), new PreviewExtrasFiller(url, name));
                resourceDialog.dismiss();
                return;
            }
        }
    }
}
