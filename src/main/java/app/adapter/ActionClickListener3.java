/*
 * Handles a click in one of two ways, chosen by kind. Kind 0 shares a captured bitmap through
 * ImageShareUtil. Any other kind opens a text-input dialog on a seeds fragment for adding a mirror
 * source, and an ImageSourceUrlValidator wrapping the downloader handles its confirm button. The
 * two Object fields are cast to different types for each kind, so callers must pass a matching
 * pair.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.BaseBundle;
import android.view.View;

import com.mankson.reader.R;

import app.dialog.TextInputDialog;
import app.download.TaskDownloader;
import app.share.ImageShareUtil;
import app.taskdetail.ImageSourceUrlValidator;
import app.taskdetail.SeedsFragment;
import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener3 implements View.OnClickListener {
    /**
     * 0 selects the share branch and every other value falls to default.
     */
    public final int kind;
    public final Object este;
    public final Object adapter;

    public ActionClickListener3(Object obj, Object obj2, int i7) {
        this.kind = i7;
        this.este = obj;
        this.adapter = obj2;
    }

    @Override
    public final void onClick(View view) {
        Bitmap bitmap;
        Context context;
        // The casts run at click time, so a mismatched pair fails only when tapped; kind 0 needs
        // (Bitmap, Context), as PictureViewerAdapter passes it.
        switch (this.kind) {
            case 0:
                bitmap = (Bitmap) this.este;
                context = (Context) this.adapter;
                Intrinsics.checkNotNullParameter(bitmap, "$resource");
                Intrinsics.checkNotNullParameter(context, "$context");
                ImageShareUtil.shareBitmap(bitmap, context);
                return;
            default:
                SeedsFragment seedsFragment = (SeedsFragment) this.este;
                TaskDownloader taskDownloader = (TaskDownloader) this.adapter;
                int i7 = SeedsFragment.initialCount;
                Intrinsics.checkNotNullParameter(seedsFragment, "this$0");
                Intrinsics.checkNotNullParameter(taskDownloader, "$downloader");
                TextInputDialog textInputDialog = new TextInputDialog();
                textInputDialog.setTitle("添加镜像源");
                // minLines is set only when the dialog already carries an arguments bundle;
                // otherwise the dialog's default stays.
                BaseBundle arguments = textInputDialog.getArguments();
                if (arguments != null) {
                    arguments.putInt("minLines", 6);
                }
                textInputDialog.setContentHint("http://www.xxxx.com/file/[*]\nPS:这应该是一个 HTTP 地址且包含与此种子同名的目录\nPS:[*]`为对应种子根目录\nPS:验证无效的镜像源会被自动移除");
                textInputDialog.setCancelableOnTouchOutside(false);
                Context requireContext = seedsFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                // The fragment's context resolves the confirm label, and the validator built
                // around the downloader receives the confirm action.
                textInputDialog.setConfirmButton(requireContext, R.string.confirm, new ImageSourceUrlValidator(taskDownloader));
                // Showing through the child fragment manager ties the dialog to the seeds
                // fragment, under the tag "input".
                textInputDialog.show(seedsFragment.getChildFragmentManager(), "input");
                return;
        }
    }
}
