/*
 * Routes a link string to the right handler: either the add-task dialog or TorrentParseActivity,
 * to which the link is passed as an Intent extra. Some inputs are first rewritten and fed back
 * into the same method. thunder links are parsed, torr64 payloads are Base64 decoded, and free
 * text is searched for an embedded magnet link. The return value is true when a dialog or activity
 * was started, and false when the input could not be turned into a supported link, after the
 * unsupported-URL toast. The add-task dialog launches AddDownloadTaskJob on the IO dispatcher,
 * which reads the context back through getContext for its toasts.
 */
package app.downloader.coroutine2;

import android.content.Context;
import android.util.Base64;

import androidx.fragment.app.FragmentManager;

import app.dialog.TorrentResourceDialog;
import app.torrent.ToastUtilsKt;
import app.ui.util.ActivityLauncher;
import app.utils.UrlUtils;
import com.jason.downloader.ui.activity.TorrentParseActivity;
import com.mankson.reader.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import java.util.Iterator;

import java.util.ArrayList;

public final class UrlOpener {

    public final Context context;
    public final FragmentManager fragmentManager;

    public final boolean openUrl(String str) {
        Intrinsics.checkNotNullParameter(str, "url");
        // ftp and ed2k links skip parsing and go straight to the add-task dialog.
        boolean startsWith = StringsKt.startsWith(str, "ftp", false);
        if (startsWith) {
            showAddTaskDialog(str);
            return true;
        }
        if (StringsKt.startsWith(str, "ed2k", false)) {
            showAddTaskDialog(str);
            return true;
        }
        // The decoded thunder address is routed again; for example, a thunder link wrapping an
        // http URL ends in the http branch.
        if (StringsKt.startsWith(str, "thunder", false)) {
            String parsedUrl = com.xunlei.downloadlib.XLDownloadManager.getInstance().parserThunderUrl(str);
            Intrinsics.checkNotNullExpressionValue(parsedUrl, "getInstance().parserThunderUrl(url)");
            return openUrl(parsedUrl);
        }
        Context launchContext;
        kotlin.reflect.KClass activityClass;
        Function1 intentSetup;
        // Only http links ending in .torrent open the parse screen. Other http links, which
        // include https because of the prefix match, fall to the next branch and the add-task
        // dialog.
        if (StringsKt.startsWith(str, "http", false) && StringsKt.endsWith(str, ".torrent", false)) {
            launchContext = this.context;
            activityClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(TorrentParseActivity.class);
            intentSetup = new TorrentLinkExtra(str);
        } else if (StringsKt.startsWith(str, "http", false) && !StringsKt.endsWith(str, ".torrent", false)) {
            showAddTaskDialog(str);
            return true;
        } else {
            if (StringsKt.startsWith(str, "magnet", false)) {
                launchContext = this.context;
                activityClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(TorrentParseActivity.class);
                intentSetup = new MagnetLinkExtra(str);
            } else if (StringsKt.startsWith(str, "torr64", false)) {
                // The torr64 payload is Base64 decoded with DEFAULT flags and reopened as a link.
                // Malformed Base64 makes Base64.decode throw IllegalArgumentException, which ends
                // here with the un_support_url toast and false.
                byte[] decoded;
                try {
                    decoded = Base64.decode(StringsKt.trim(StringsKt.removePrefix(str, "torr64://")).toString(), 0);
                } catch (IllegalArgumentException e) {
                    ToastUtilsKt.showContextToastResource(this.context, R.string.un_support_url);
                    return false;
                }
                Intrinsics.checkNotNullExpressionValue(decoded, "decode(base64, Base64.DEFAULT)");
                return openUrl(new String(decoded, kotlin.text.Charsets.UTF_8));
            } else if (StringsKt.startsWith(str, "file://", false)) {
                launchContext = this.context;
                activityClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(TorrentParseActivity.class);
                intentSetup = new FileExtra(str);
            } else if (StringsKt.startsWith(str, "content://", true)) {
                launchContext = this.context;
                activityClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(TorrentParseActivity.class);
                intentSetup = new ContentExtra(str);
            } else if (!UrlUtils.isInfoHash(str)) {
                // Reached for text that matched no prefix and is not an info hash. It collects
                // distinct btih magnet links with 32 to 40 letters or digits, keeping the order in
                // which they are found, and uses the first.
                kotlin.text.Regex regex = new kotlin.text.Regex(".*?(magnet:\\?xt=urn:btih:[a-zA-Z0-9]{32,40}).*?");
                ArrayList arrayList = new ArrayList();
                kotlin.sequences.Sequence matches = regex.findAll(str, 0);
                Iterator matchIterator = matches.iterator();
                while (matchIterator.hasNext()) {
                    kotlin.text.MatchResult match = (kotlin.text.MatchResult) matchIterator.next();
                    // Group 1 is the magnet link itself; the surrounding lazy wildcards only let
                    // the match start anywhere in the text.
                    if (match.getGroupValues().size() > 1) {
                        String str2 = (String) match.getGroupValues().get(1);
                        if (!arrayList.contains(str2)) {
                            arrayList.add(str2);
                        }
                    }
                }
                if (arrayList.isEmpty()) {
                    // Only when no btih link is found does it fall back to btmh links with the
                    // 1220 prefix followed by 64 characters.
                    kotlin.text.Regex regex2 = new kotlin.text.Regex(".*?(magnet:\\?xt=urn:btmh:1220[A-Za-z0-9]{64}).*?");
                    arrayList = new ArrayList();
                    kotlin.sequences.Sequence matches2 = regex2.findAll(str, 0);
                    Iterator matchIterator2 = matches2.iterator();
                    while (matchIterator2.hasNext()) {
                        kotlin.text.MatchResult match2 = (kotlin.text.MatchResult) matchIterator2.next();
                        if (match2.getGroupValues().size() > 1) {
                            String str3 = (String) match2.getGroupValues().get(1);
                            if (!arrayList.contains(str3)) {
                                arrayList.add(str3);
                            }
                        }
                    }
                    // An empty string marks that nothing was found, which the blank check below
                    // turns into the unsupported toast.
                    str = arrayList.isEmpty() ? "" : (String) kotlin.collections.CollectionsKt.first(arrayList);
                } else {
                    str = (String) kotlin.collections.CollectionsKt.first(arrayList);
                }
                if (StringsKt.isBlank(str)) {
                    ToastUtilsKt.showContextToastResource(this.context, R.string.un_support_url);
                    return false;
                }
                // The extracted link starts with magnet, so this call ends in the magnet branch;
                // for example, "see magnet:?xt=urn:btih:<40 chars> now" opens the parse screen
                // with only the magnet link.
                return openUrl(str);
            } else {
                // A string that UrlUtils.isInfoHash accepts, but that matched no prefix above, is
                // treated as a bare info hash.
                launchContext = this.context;
                activityClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(TorrentParseActivity.class);
                intentSetup = new InfoHashExtra(str);
            }
        }
        // The setup function writes the chosen extra into the Intent that starts the chosen
        // activity.
        ActivityLauncher.startActivity(launchContext, activityClass, intentSetup);
        return true;
    }

    /**
     * Shows the file-name dialog for a link; nothing is downloaded until the dialog returns a
     * name.
     */
    public final void showAddTaskDialog(final String str) {
        TorrentResourceDialog info = new TorrentResourceDialog(str);
        // Starts the download task once the dialog returns a file name.
        final class FileNameCallback extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object o) {
                String fileName = (String) o;
                Intrinsics.checkNotNullParameter(fileName, "fileName");
                // Each result starts a new coroutine in a new IO-dispatcher scope, so the task is
                // created off the main thread and is not tied to this opener's lifetime.
                kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new AddDownloadTaskJob(str, fileName, UrlOpener.this, null));
                return Unit.INSTANCE;
            }

            public FileNameCallback() {
                super(1);
            }
        }
        // The result callback is set before show so that it is in place before the dialog can
        // deliver a name.
        info.onResult = new FileNameCallback();
        info.show(this.fragmentManager, "info");
    }

    public UrlOpener(Context context, FragmentManager fragmentManager) {
        this.context = context;
        this.fragmentManager = fragmentManager;
    }

    /**
     * Read by AddDownloadTaskJob to show its created, duplicate and error toasts.
     */
    public final Context getContext() {
        return this.context;
    }

}
