/*
 * Routes one click to one of five actions, picked by the int type fixed at construction: saving a
 * bitmap to the gallery, copying QR text to the clipboard, moving a file through a dialog,
 * handling back in the player's subtitle control, or toggling a settings item. The untyped fields
 * target and payload are cast on each click to the types the chosen action needs. The creation
 * site must pair the type with matching objects, or onClick throws ClassCastException. Each action
 * reports its result through a toast or through callbacks it reads off its arguments.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;

import com.jason.downloader.ui.activity.AboutAndLicenseActivity;
import com.jason.uikit_binding.BaseBindActivity;
import com.mankson.reader.R;

import java.io.File;

import clipboard.ClipboardUtils;
import app.player.cover.SubtitleControl;
import app.dialog.TaskMoveDialog;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import app.settings.item.ContentDelegate;
import app.settings.item.ContentItem;
import app.share.ImageShareUtil;
import app.torrent.ToastUtilsKt;
import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.util.PlayerUtils;

public final class ActionClickListener2 implements View.OnClickListener {
    public final int type;
    public final Object payload;
    public final Object target;

    @Override
    public final void onClick(View v) {
        // Types 0 to 3 have their own cases. Any other value, not only 4, falls through to the
        // check-toggle action.
        switch (type) {
            case 0:
                saveImage((Bitmap) target, (Context) payload);
                return;
            case 1:
                copyQRCode((AboutAndLicenseActivity) target, (String) payload);
                return;
            case 2:
                moveFile((TaskMoveDialog) target, (File) payload);
                return;
            case 3:
                handleBackPress((Context) payload, (SubtitleControl) target);
                return;
            default:
                handleCheck((ContentItem) target, (ContentDelegate.ContentHolder) payload);
                return;
        }
    }

    private static void saveImage(Bitmap resource, Context context) {
        Intrinsics.checkNotNullParameter(context, "$context");
        Intrinsics.checkNotNullExpressionValue(resource, "resource");
        // The file is named after the current epoch milliseconds, so the name is a run of digits
        // followed by .png.
        String fileName = System.currentTimeMillis() + ".png";
        boolean saved = ImageShareUtil.saveBitmapToGallery(resource, context, fileName);
        // The toast follows the boolean returned by saveBitmapToGallery. No exception path is
        // handled here.
        int resourceId = saved ? R.string.picture_saved_to_album : R.string.failed_to_save_picture_to_album;
        ToastUtilsKt.showContextToastResource(context, resourceId);
    }

    private static void copyQRCode(BaseBindActivity activity, String qrContent) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(qrContent, "$qrContent");
        // The clipboard write uses the activity's context, and the toast for success or failure is
        // shown on the activity itself.
        boolean copied = ClipboardUtils.copyText(activity.getContext(), qrContent);
        int resourceId = copied ? R.string.qrcode_copied : R.string.qrcode_copy_failed;
        ToastUtilsKt.showToastResource(activity, resourceId);
    }

    private static void moveFile(TaskMoveDialog dialog, File destinationDir) {
        // The work is delegated entirely to the dialog; the File in payload is the destination
        // directory.
        dialog.moveFileToNewDirectory(destinationDir);
    }

    private static void handleBackPress(Context context, SubtitleControl controller) {
        Intrinsics.checkNotNullParameter(context, "$context");
        Intrinsics.checkNotNullParameter(controller, "this$0");
        // The hosting Activity is resolved from the context because it is needed both for the
        // orientation change and for finish.
        Activity activity = PlayerUtils.scanForActivity(context);
        ControlWrapper wrapper = controller.wrapper;
        // wrapper is a late-initialized property, so reading it before it is set throws
        // UninitializedPropertyAccessException. Each branch reads it again.
        if (wrapper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("wrapper");
            throw null;
        }
        // In fullscreen, back leaves fullscreen and forces portrait instead of closing the screen.
        if (wrapper.isFullScreen()) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            ControlWrapper fullScreenWrapper = controller.wrapper;
            if (fullScreenWrapper == null) {
                Intrinsics.throwUninitializedPropertyAccessException("wrapper");
                throw null;
            }
            fullScreenWrapper.stopFullScreen();
        } else {
            Intrinsics.checkNotNullExpressionValue(activity, "activity");
            ControlWrapper playingWrapper = controller.wrapper;
            if (playingWrapper == null) {
                Intrinsics.throwUninitializedPropertyAccessException("wrapper");
                throw null;
            }
            // while playing, a second press within two seconds is needed to leave
            if (!playingWrapper.isPlaying() || System.currentTimeMillis() - controller.lastBackPressTime < 2000L) {
                activity.finish();
            } else {
                // Storing the press time opens the window that the next press is checked against.
                controller.lastBackPressTime = System.currentTimeMillis();
                Toast.makeText(controller.getContext(), "\u518d\u6309\u4e00\u6b21\u9000\u51fa\u64ad\u653e", 0).show();
            }
        }
    }

    private static void handleCheck(ContentItem item, ContentDelegate.ContentHolder holder) {
        Intrinsics.checkNotNullParameter(item, "$item");
        Intrinsics.checkNotNullParameter(holder, "$holder");
        // The model is flipped first, so the checkbox, the switch and both callbacks all see the
        // new value.
        item.checked = !item.checked;

        holder.getCheckBox().setChecked(item.checked);
        // switcher is read through getValue. Both the checkbox and the SwitchCompat are set, so
        // whichever one the holder shows matches the item.
        Object switcher = holder.switcher.getValue();
        Intrinsics.checkNotNullExpressionValue(switcher, "<get-switcher>(...)");
        ((SwitchCompat) switcher).setChecked(item.checked);

        // onCheckedChange receives the new state, and then onClick runs. Either may be null, in
        // which case it is skipped.
        Function1 onCheckedChange = item.onCheckedChange;
        if (onCheckedChange != null) {
            onCheckedChange.invoke(item.checked);
        }
        Function0<Unit> onClick = item.onClick;
        if (onClick != null) {
            onClick.invoke();
        }
    }

    /**
     * Arguments are ordered target, payload, type, which is not the order in which the fields are
     * declared.
     */
    public ActionClickListener2(Object target, Object payload, int type) {
        this.type = type;
        this.target = target;
        this.payload = payload;
    }

    public ActionClickListener2(Context context, SubtitleControl controller) {
        // Shortcut for the back-press action: the controller becomes target, the context becomes
        // payload, and the type is 3.
        this((Object) controller, (Object) context, 3);
    }
}
