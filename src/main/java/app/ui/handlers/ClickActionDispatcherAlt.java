/*
 * A second multi-purpose click listener built the same way: kind chooses a branch of onClick, and
 * target is cast to what that branch needs. Branches open a URL input dialog, confirm a download
 * directory and return it to the caller, close dialogs, start the sign coroutine, bring live
 * components forward in a video controller, or run a dialog's positive callback. Kinds outside 0
 * to 6 run target as a Function0.
 */
package app.ui.handlers;

import android.content.Intent;
import android.view.View;

import androidx.core.view.ViewKt;

import app.binding.DetailBaseBinding;
import app.dialog.NewVersionDialog;
import app.dialog.TextInputDialog;
import app.downloader.coroutine.SignCoroutine;
import app.downloader.coroutine.SignErrorHandler;
import app.downloader.coroutine.SettingsFragment;
import app.player.StandardVideoController;
import app.player.cover.LiveComponent;
import app.torrent.ToastUtilsKt;
import app.ui.dialog.BottomTextDialog;

import com.jason.downloader.ui.activity.ArticlePublishActivity;
import com.jason.downloader.ui.activity.PickDirectoryActivity;
import com.jason.uikit.views.StateLayout;
import com.mankson.reader.R;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import xyz.doikki.videoplayer.controller.ControlWrapper;

public final class ClickActionDispatcherAlt implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickActionDispatcherAlt(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        // Fallback used by case 1 when no download directory has been stored.
        String str = "";
        switch (this.kind) {
            case 0:
                ArticlePublishActivity this$0 = (ArticlePublishActivity) this.target;
                int i = ArticlePublishActivity.initMarker;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                TextInputDialog textInputDialog = new TextInputDialog();
                textInputDialog.setTitleRes(this$0.getContext(), R.string.source_urls);
                textInputDialog.setContentHintRes(this$0.getContext(), R.string.please_input_download_url);
                textInputDialog.setCancelableOnTouchOutside(false);
                // The entered URLs go to UrlInputHandler when the edit-now button is pressed, and
                // tapping outside does not close the dialog.
                textInputDialog.setConfirmButton(this$0.getContext(), R.string.edit_now, new UrlInputHandler(this$0));
                textInputDialog.show(this$0.getSupportFragmentManager(), "input");
                return;
            case 1:
                PickDirectoryActivity this$02 = (PickDirectoryActivity) this.target;
                int i2 = PickDirectoryActivity.defaultSortMode;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                File file = this$02.selectedDirectory;
                if (file != null) {
                    String absolutePath = file.getAbsolutePath();
                    // Reads the saved download directory from the downloader MMKV store. If the
                    // user picks that same folder, only a toast is shown and the screen stays
                    // open.
                    String e = MMKV.mmkvWithID("downloader").decodeString("downloadDirectory");
                    if (e != null) {
                        str = e;
                    }
                    if (Intrinsics.areEqual(absolutePath, str)) {
                        ToastUtilsKt.showToast(this$02, "选择的目录与之前相同");
                        return;
                    }
                    Intent intent = new Intent();
                    File file2 = this$02.selectedDirectory;
                    if (file2 != null) {
                        // The returned directory is a CiLiMao folder inside the chosen one, and
                        // mkdirs creates it along with any missing parents.
                        File file3 = new File(file2, "CiLiMao");
                        file3.mkdirs();
                        Unit unit = Unit.INSTANCE;
                        intent.putExtra("dir", file3);
                        // The caller gets the File under the extra dir, with result code 200, and
                        // must check for that code.
                        this$02.setResult(200, intent);
                        this$02.finish();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("currentDir");
                    throw null;
                }
                // Both null paths throw the lateinit error, so a directory must be selected before
                // confirming.
                Intrinsics.throwUninitializedPropertyAccessException("currentDir");
                throw null;
            case 2:
                NewVersionDialog this$03 = (NewVersionDialog) this.target;
                int i3 = NewVersionDialog.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                this$03.dismiss();
                return;
            case 3:
                TextInputDialog this$04 = (TextInputDialog) this.target;
                int i4 = TextInputDialog.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                // Disabling the view stops further taps from starting more spins during the 300 ms
                // animation, and the dialog is dismissed only when the spin ends.
                view.setClickable(false);
                view.setBackgroundColor(0);
                view.animate().rotationBy(-360.0f).setDuration(300L).withEndAction(() -> this$04.dismiss());
                return;
            case 4:
                SettingsFragment this$05 = (SettingsFragment) this.target;
                int i5 = SettingsFragment.placeholderId;
                Intrinsics.checkNotNullParameter(this$05, "this$0");
                ((DetailBaseBinding) this$05.getBinding()).actionButton.setText("签到中..");
                // The button shows a progress label before the network scope starts, and
                // SignErrorHandler becomes that scope's catch block.
                androidx.lifecycle.ScopeKt.scopeNetLife(this$05, null, new SignCoroutine(this$05, null)).catchBlock = new SignErrorHandler(this$05);
                return;
            case 5:
                StandardVideoController this$06 = (StandardVideoController) this.target;
                int i6 = StandardVideoController.defaultMode;
                Intrinsics.checkNotNullParameter(this$06, "this$0");
                this$06.hide();
                this$06.stopFadeOut();
                // Walks the controller and all its descendants. Each LiveComponent hides its own
                // wrapper and stops its fade-out, then becomes visible (0 is View.VISIBLE) and is
                // raised above its siblings.
                for (Iterator<View> iterator = ViewKt.getAllViews(this$06).iterator(); iterator.hasNext();) {
                    View view2 = iterator.next();
                    if (view2 instanceof LiveComponent) {
                        LiveComponent liveComponent = (LiveComponent) view2;
                        ControlWrapper controlWrapper = liveComponent.wrapper;
                        // A LiveComponent whose wrapper was never set throws the lateinit error,
                        // which ends the loop.
                        if (controlWrapper == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("wrapper");
                            throw null;
                        }
                        controlWrapper.hide();
                        ControlWrapper controlWrapper2 = liveComponent.wrapper;
                        if (controlWrapper2 != null) {
                            controlWrapper2.stopFadeOut();
                            liveComponent.setVisibility(0);
                            liveComponent.bringToFront();
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("wrapper");
                            throw null;
                        }
                    }
                }
                return;
            case 6:
                BottomTextDialog this$07 = (BottomTextDialog) this.target;
                int i7 = BottomTextDialog.DEFAULT_THEME3;
                Intrinsics.checkNotNullParameter(this$07, "this$0");
                // Runs the optional positive callback before dismissing.
                Function0 function0 = this$07.positiveCallback;
                if (function0 != null) {
                    function0.invoke();
                }
                this$07.dismiss();
                return;
            default:
                // Any kind outside 0 to 6 lands here, so target must be a Function0.
                Function0 function02 = (Function0) this.target;
                int i8 = StateLayout.errorLayoutId;
                function02.invoke();
        }
    }
}
