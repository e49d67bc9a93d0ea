/*
 * Runs the share sheet. It shows the app version and a QR code of the share text, and offers three
 * buttons. The share text is the download URL from the version info stored in MMKV, or a fixed
 * fallback text when that URL is missing, blank or unparseable. The QR code is drawn by a show
 * listener once the views are laid out. The second button shares a bitmap rendered from the share
 * layout.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.mankson.reader.R;
import com.tencent.mmkv.MMKV;

import app.adapter.ActionClickListener;
import app.binding.ShareDialogBinding;
import app.share.FileIntentKt;
import app.model.VersionInfo;
import kotlin.text.StringsKt;
import ui.binding.BaseBindingView;
import app.ui.handlers.PublishPageClickRouter;
import app.util2.AppUtilsKt;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class ShareDialog extends BaseBindingView<ShareDialogBinding> {
    public static final int unusedCode = 0;

    public ShareDialog() {
        super(R.layout.layout_share_software_dialog);
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public void onContentViewCreated(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onContentViewCreated(view);
        setCancelable(true);
        setDraggable(true);
        // The handle is optional in this layout. Only when it is found is it made visible and
        // linked to the slide listener.
        View handle = view.findViewById(R.id.ivHandler);
        if (handle != null) {
            handle.setVisibility(View.VISIBLE);
            getBehavior().addBottomSheetCallback(new HandleSlideListener(handle));
        }
        ((ShareDialogBinding) getBinding()).versionText.setText("当前版本：v" + FileIntentKt.getVersionName(requireContext()));
        // Cached version info is a JSON string stored in the "version" MMKV instance under
        // "version-entity".
        String versionStr = MMKV.mmkvWithID("version").decodeString("version-entity");
        VersionInfo version = null;
        // A null, blank or malformed entry leaves version as null, so the share text falls back to
        // the fixed text.
        if (versionStr != null && !StringsKt.isBlank(versionStr)) {
            try {
                version = VersionInfo.VersionInfoParser.parse(new JSONObject(versionStr));
            } catch (Exception e) {
                version = null;
            }
        }
        final String share = AppUtilsKt.defaultIfBlank(version != null ? version.downloadUrl : null, "你归来是诗，离去成词。");
        QrShowListener qrShowListener = new QrShowListener(this, share);
        // The QR code is built on show and not here, because the QR view has no size until layout.
        showListeners.add(qrShowListener);
        ((ShareDialogBinding) getBinding()).button1.setOnClickListener(new PublishPageClickRouter(6, this));
        ((ShareDialogBinding) getBinding()).button2.setOnClickListener(v -> app.share.ImageShareUtil.shareBitmap(captureLayoutBitmap(((ShareDialogBinding) getBinding()).shareLayout), requireContext()));
        ((ShareDialogBinding) getBinding()).button3.setOnClickListener(new ActionClickListener(this, share, 3));
    }

    /**
     * Renders the given layout into a bitmap the size of the view. createBitmap throws if either
     * dimension is 0, so the layout must already be laid out.
     */
    public final Bitmap captureLayoutBitmap(FrameLayout frameLayout) {
        Bitmap bitmap = Bitmap.createBitmap(frameLayout.getWidth(), frameLayout.getHeight(), Bitmap.Config.RGB_565);
        Intrinsics.checkNotNullExpressionValue(bitmap, "createBitmap(v.width, v.…t, Bitmap.Config.RGB_565)");
        Canvas canvas = new Canvas(bitmap);
        // RGB_565 has no alpha channel, so the background is first filled with the dialog
        // background color, and transparent areas come out in that color and not black.
        canvas.drawColor(ContextCompat.getColor(requireContext(), R.color.colorDialogBackground));
        // Shifting by the negative scroll offset keeps the visible part of the layout at the
        // bitmap's origin.
        canvas.translate((float) (-frameLayout.getScrollX()), (float) (-frameLayout.getScrollY()));
        frameLayout.draw(canvas);
        return bitmap;
    }
}
