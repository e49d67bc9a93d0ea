/*
 * Static helpers around the app's own package info, bundled assets, and outgoing Intents that
 * view, install, open and share files and links. File-based helpers build a content URI through
 * FileProvider under the authority of the package name plus ".provider" on API 24 and later, and a
 * plain file URI before that. Most intent helpers catch failures and report them by toast or stack
 * trace, while shareFile lets them propagate and the package-info readers rethrow them unchecked.
 */
package app.share;

import app.torrent.ToastUtilsKt;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Base64;

import androidx.core.content.FileProvider;

import app.utils.CloseableUtils;
import app.utils.UrlUtils;

import app.util2.AppUtilsKt;

import mime.MimeTypes;

import kotlin.text.Charsets;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public final class FileIntentKt {
    public static final String getAppSignature(Context context) {
        try {
            String signature;
            if (Build.VERSION.SDK_INT >= 28) {
                // Base64-encodes the first signer's certificate bytes, read from signingInfo on
                // API 28+ and from the older signatures array before that, then hashes that Base64
                // text, not the raw bytes, with md5Hex.
                signature = Base64.encodeToString(context.getPackageManager().getPackageInfo(context.getPackageName(), 134217728).signingInfo.getApkContentsSigners()[0].toByteArray(), 0);
            } else {
                signature = Base64.encodeToString(context.getPackageManager().getPackageInfo(context.getPackageName(), 64).signatures[0].toByteArray(), 0);
            }
            return AppUtilsKt.md5Hex(signature);
        } catch (Throwable th) {
            // Checked failures, such as a package that cannot be found, are rethrown unchanged
            // with no throws clause.
            throw sneakyThrow(th);
        }
    }

    public static final String getVersionName(Context context) {
        try {
            String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 1).versionName;
            return versionName;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public static final String readAssetText(Context context, String name) throws IOException {
        // Reads the whole asset as UTF-8 text; the stream is closed on both paths, and on failure
        // the throwable is passed to closeFinally before it is rethrown.
        InputStream open = context.getAssets().open(name);
        String text;
        try {
            text = kotlin.io.TextStreamsKt.readText(new InputStreamReader(open, Charsets.UTF_8));
        } catch (Throwable th) {
            CloseableUtils.closeFinally(open, th);
            throw th;
        }
        CloseableUtils.closeFinally(open, null);
        return text;
    }

    public static final void installApk(Context context, String path) {
        try {
            File file = new File(path);
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setFlags(268435456);
            intent.addFlags(1);
            // On API 24+ the file must lie under a path the FileProvider is configured for, or
            // getUriForFile throws and the exception text appears as a toast.
            intent.setDataAndType(Build.VERSION.SDK_INT >= 24 ? FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file) : Uri.fromFile(file), "application/vnd.android.package-archive");
            context.startActivity(intent);
        } catch (Exception e) {
            ToastUtilsKt.showContextToast(context, e.toString());
        }
    }

    public static final void openUrl(Context context, String url) {
        try {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
            // If no activity can handle the intent, the exception text is shown as a toast instead
            // of being thrown.
            context.startActivity(Intent.createChooser(intent, "选择浏览器打开"));
        } catch (Exception e) {
            ToastUtilsKt.showContextToast(context, e.toString());
        }
    }

    public static final Uri getFileUri(Context context, File file) {
        Uri uriForFile;
        if (Build.VERSION.SDK_INT >= 24) {
            uriForFile = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
        } else {
            uriForFile = Uri.fromFile(file);
        }
        return uriForFile;
    }

    public static final boolean openFile(Context ctx, File file) {
        // Returns true only once startActivity has returned; a null context or any exception gives
        // false.
        if (ctx == null) {
            return false;
        }
        try {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.addFlags(268435456);
            intent.addFlags(1);
            intent.setDataAndType(getFileUri(ctx, file), MimeTypes.getMimeType(file));
            ctx.startActivity(Intent.createChooser(intent, file.getName()));
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static final void openInVideoPlayer(Context context, File file) {
        try {
            // Builds the same intent as openFile, but without a null check or a result; failures
            // are only printed.
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.addFlags(268435456);
            intent.addFlags(1);
            intent.setDataAndType(getFileUri(context, file), MimeTypes.getMimeType(file));
            context.startActivity(Intent.createChooser(intent, "选择第三方播放器"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static final void shareFile(Context context, File file) {
        Uri uri;
        Intent shareIntent = new Intent("android.intent.action.SEND");
        shareIntent.setType(MimeTypes.getMimeType(file));
        if (Build.VERSION.SDK_INT < 24) {
            uri = Uri.fromFile(file);
            shareIntent.putExtra("android.intent.extra.STREAM", uri);
            shareIntent.addFlags(268435456);
        } else {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
            shareIntent.addFlags(1);
            shareIntent.addFlags(64);
            shareIntent.addFlags(128);
            shareIntent.putExtra("android.intent.extra.STREAM", uri);
        }
        // Starts the send intent directly without a chooser, and nothing is caught, so a
        // FileProvider or missing-activity error reaches the caller.
        context.startActivity(shareIntent);
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site and the erased cast does nothing at
        // run time, so the original throwable leaves unchanged; the return type only lets callers
        // write throw sneakyThrow(th).
        throw (T) thrown;
    }
}
