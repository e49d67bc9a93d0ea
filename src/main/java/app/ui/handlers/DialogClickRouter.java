/*
 * Dispatches a click by action code to one of seven behaviours: showing a login dialog from the
 * favorites screen, finishing the personal screen, checking every torrent entry, confirming a file
 * name in a resource dialog, opening messages from the articles list, hiding a live overlay, or
 * confirming a text-edit dialog. Each branch casts owner to its own type. Only the resource and
 * text-edit branches read input, and in both, that input decides whether the dialog closes.
 */
package app.ui.handlers;

import android.text.Editable;
import android.view.View;

import com.jason.downloader.ui.activity.FavoritesActivity;
import com.jason.downloader.ui.activity.MessagesActivity;
import com.jason.downloader.ui.activity.PersonalActivity;
import com.jason.downloader.ui.activity.TorrentParseActivity;
import com.mankson.reader.R;

import app.dialog.LoginDialog;
import app.dialog.ResourceConfirmDialog;
import app.downloader.coroutine.ArticlesFragment;
import app.ui.dialog.TextEditDialog;
import app.binding.SearchBindingBase;
import app.player.cover.LiveComponent;
import app.torrent.ToastUtilsKt;
import app.ui.util.ActivityLauncher;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class DialogClickRouter implements View.OnClickListener {
    /**
     * 0 to 5 choose the named branches; any other value, such as 6, reaches the text-edit default
     * branch.
     */
    public final int action;
    public final Object owner;

    public DialogClickRouter(int action, Object owner) {
        this.action = action;
        this.owner = owner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(final View view) {
        // Set to 1 only in the default branch, when the confirm callback returns true; every other
        // branch leaves it at 0.
        int closeFlag = 0;
        switch (this.action) {
            case 0:
                FavoritesActivity favoritesActivity = (FavoritesActivity) this.owner;
                Intrinsics.checkNotNullParameter(favoritesActivity, "this$0");
                // showNow commits the fragment transaction at once under the "login" tag rather
                // than queueing it.
                new LoginDialog().showNow(favoritesActivity.getSupportFragmentManager(), "login");
                break;
            case 1:
                PersonalActivity personalActivity = (PersonalActivity) this.owner;
                int personalIndex = PersonalActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(personalActivity, "this$0");
                personalActivity.finish();
                break;
            case 2:
                TorrentParseActivity torrentParseActivity = (TorrentParseActivity) this.owner;
                int parseMode = TorrentParseActivity.defaultMode;
                Intrinsics.checkNotNullParameter(torrentParseActivity, "this$0");
                // Checks every torrent entry; action 2 of ActivityClickRouter unchecks them all.
                torrentParseActivity.torrentState.setAllChecked(true);
                break;
            case 3:
                final ResourceConfirmDialog resourceConfirmDialog = (ResourceConfirmDialog) this.owner;
                int requestId = ResourceConfirmDialog.REQUEST_ID;
                Intrinsics.checkNotNullParameter(resourceConfirmDialog, "this$0");
                // The input comes from the dialog's binding cast to SearchBindingBase; getText may
                // return null, which the checks below treat like blank text.
                Editable fileName = ((SearchBindingBase) resourceConfirmDialog.getBinding()).etInput.getText();
                if (fileName == null || kotlin.text.StringsKt.isBlank(fileName)) {
                    fileName = ((SearchBindingBase) resourceConfirmDialog.getBinding()).etInput.getText();
                }
                // When the name fails the isBlank check, a toast shows and the dialog stays open.
                // Otherwise the callback, if set, gets the text as a String, and the dialog is
                // dismissed.
                if (fileName == null || kotlin.text.StringsKt.isBlank(fileName)) {
                    ToastUtilsKt.showContextToastResource(resourceConfirmDialog.getContext(), R.string.please_input_file_name);
                    break;
                } else {
                    Function1 onUrlResolved = resourceConfirmDialog.onUrlResolved;
                    if (onUrlResolved != null) {
                        onUrlResolved.invoke(fileName.toString());
                    }
                    resourceConfirmDialog.dismiss();
                    break;
                }
            case 4:
                ArticlesFragment articlesFragment = (ArticlesFragment) this.owner;
                Intrinsics.checkNotNullParameter(articlesFragment, "this$0");
                // Starts MessagesActivity from the fragment with a null callback, so no extras are
                // added to the Intent here.
                ActivityLauncher.startActivity(articlesFragment, Reflection.getOrCreateKotlinClass(MessagesActivity.class), null);
                break;
            case 5:
                final LiveComponent liveComponent = (LiveComponent) this.owner;
                int liveValue = LiveComponent.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(liveComponent, "this$0");
                // 8 is View.GONE, which removes the live component from the layout.
                liveComponent.setVisibility(8);
                break;
            default:
                final TextEditDialog textEditDialog = (TextEditDialog) this.owner;
                int editTheme = TextEditDialog.DEFAULT_THEME;
                Intrinsics.checkNotNullParameter(textEditDialog, "this$0");
                // With no confirm callback, closeFlag stays 0 and the dialog remains open.
                Function1 confirmCallback = textEditDialog.confirmCallback;
                if (confirmCallback != null) {
                    Editable text = textEditDialog.editView.getText();
                    String input;
                    // A null Editable becomes the empty string, so the callback always receives a
                    // non-null String.
                    if (text == null || (input = text.toString()) == null) {
                        input = "";
                    }
                    // The callback's Boolean decides whether the dialog closes: TRUE sets
                    // closeFlag to 1 and dismisses it, FALSE leaves it showing.
                    if ((Boolean) confirmCallback.invoke(input)) {
                        closeFlag = 1;
                    }
                }
                if (closeFlag != 0) {
                    textEditDialog.dismiss();
                    break;
                }
                break;
        }
    }
}
