/*
 * Runs one of five UI actions chosen by kind. It can draw and wire a QR code on
 * AboutAndLicenseActivity, finish TorrentParseActivity, focus the comment box of AddCommentDialog
 * and show the keyboard, dismiss ResourceConfirmDialog, or toggle full screen from a ControlView.
 * Each branch casts target, null-checks it and acts only on that object; the runnable keeps no
 * state beyond kind and target. For the QR content, the QR branch passes the stored download URL,
 * or null, together with fixed text through defaultIfBlank.
 */
package com.google.android.exoplayer2.source.dash;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;

import com.jason.downloader.ui.activity.AboutAndLicenseActivity;
import com.jason.downloader.ui.activity.TorrentParseActivity;
import com.tencent.mmkv.MMKV;

import app.adapter.ActionClickListener2;

import kotlin.jvm.internal.Intrinsics;

import app.model.VersionInfo;

import app.binding.CommentInputBinding;

import org.json.JSONObject;

import kotlin.text.StringsKt;

import app.dialog.ResourceConfirmDialog;

import app.player.cover.ControlView;

import app.util2.AppUtilsKt;

import app.util.TorrentUtils;

import app.binding.MainAppBarBinding;

import app.dialog.AddCommentDialog;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.util.PlayerUtils;

/**
 * Kind picks the action and fixes target's type: 1 AboutAndLicenseActivity, 2
 * TorrentParseActivity, 3 AddCommentDialog, 4 ResourceConfirmDialog, anything else ControlView. A
 * mismatch throws ClassCastException in run.
 */
public final class ActivityActionRunnable implements Runnable {

    /** Selects which action {@link #run()} performs. */
    public final int kind;

    public final Object target;

    public ActivityActionRunnable(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        // str stays null unless a VersionInfo is parsed, and in that case null is what
        // defaultIfBlank receives.
        String str = null;
        switch (i) {
            case 1:
                AboutAndLicenseActivity aboutAndLicenseActivity = (AboutAndLicenseActivity) this.target;
                Intrinsics.checkNotNullParameter(aboutAndLicenseActivity, "this$0");
                // The QR foreground color is colorTextMain, resolved with this activity as the
                // context.
                int color = ContextCompat.getColor(aboutAndLicenseActivity, com.mankson.reader.R.color.colorTextMain);
                // This reads the key version-entity from the MMKV instance with ID version, and
                // the result may be null.
                String versionJson = MMKV.mmkvWithID("version").decodeString("version-entity");
                VersionInfo versionInfo = null;
                // Stored JSON that is null or matches StringsKt.isBlank is not parsed, which leaves
                // versionInfo null.
                if (!(versionJson == null || StringsKt.isBlank(versionJson))) {
                    try {
                        // Any exception while parsing, including malformed JSON, is swallowed and
                        // leaves versionInfo null.
                        versionInfo = VersionInfo.VersionInfoParser.parse(new JSONObject(versionJson));
                    } catch (Exception unused) {
                    }
                }
                if (versionInfo != null) {
                    str = versionInfo.downloadUrl;
                }
                String qrContent = AppUtilsKt.defaultIfBlank(str, "\u4f60\u5f52\u6765\u662f\u8bd7\uff0c\u79bb\u53bb\u6210\u8bcd\u3002");
                // The bitmap is sized to qrCodeView's width and height as they are at the moment
                // this runs, and the same qrContent is later handed to the click listener.
                Bitmap qrBitmap = TorrentUtils.generateQrCode(qrContent, ((MainAppBarBinding) aboutAndLicenseActivity.getBinding()).qrCodeView.getWidth(), ((MainAppBarBinding) aboutAndLicenseActivity.getBinding()).qrCodeView.getHeight(), color);
                ((MainAppBarBinding) aboutAndLicenseActivity.getBinding()).qrCodeView.setImageBitmap(qrBitmap);
                ((MainAppBarBinding) aboutAndLicenseActivity.getBinding()).qrCodeView.setOnClickListener(new ActionClickListener2(aboutAndLicenseActivity, qrContent, 1));
                return;
            case 2:
                TorrentParseActivity torrentParseActivity = (TorrentParseActivity) this.target;
                Intrinsics.checkNotNullParameter(torrentParseActivity, "this$0");
                torrentParseActivity.finish();
                return;
            case 3:
                AddCommentDialog addCommentDialog = (AddCommentDialog) this.target;
                Intrinsics.checkNotNullParameter(addCommentDialog, "this$0");
                ((CommentInputBinding) addCommentDialog.getBinding()).editComment.setFocusable(true);
                ((CommentInputBinding) addCommentDialog.getBinding()).editComment.setFocusableInTouchMode(true);
                ((CommentInputBinding) addCommentDialog.getBinding()).editComment.requestFocus();
                // requireContext throws if the dialog is no longer attached. If no
                // InputMethodManager is returned, focus still moves but no keyboard is requested.
                InputMethodManager systemService = ContextCompat.getSystemService(addCommentDialog.requireContext(), InputMethodManager.class);
                if (systemService != null) {
                    // Flag 0 passes no extra show options.
                    systemService.showSoftInput(((CommentInputBinding) addCommentDialog.getBinding()).editComment, 0);
                }
                return;
            case 4:
                ResourceConfirmDialog resourceConfirmDialog = (ResourceConfirmDialog) this.target;
                Intrinsics.checkNotNullParameter(resourceConfirmDialog, "this$0");
                resourceConfirmDialog.dismiss();
                return;
            default:
                ControlView controlView = (ControlView) this.target;
                Intrinsics.checkNotNullParameter(controlView, "this$0");
                // The hosting Activity is looked up from the view's context. When none is found,
                // the branch returns without toggling.
                Activity scanForActivity = PlayerUtils.scanForActivity(controlView.getContext());
                if (scanForActivity != null) {
                    ControlWrapper controlWrapper = controlView.wrapper;
                    // If the lateinit wrapper was never set,
                    // throwUninitializedPropertyAccessException throws, and the throw null is not
                    // reached.
                    if (controlWrapper == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("wrapper");
                        throw null;
                    }
                    controlWrapper.toggleFullScreen(scanForActivity);
                    return;
                }
                return;
        }
    }
}
