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
import o6.f_2$a;

import java.util.ArrayList;

/**
 * Routes a link to the add-task dialog or to TorrentParseActivity by its scheme prefix.
 */
public final class UrlOpener {

    public final Context context;
    public final FragmentManager fragmentManager;

    public final boolean openUrl(String str) {
        Intrinsics.checkNotNullParameter(str, "url");
        boolean startsWith = StringsKt.startsWith(str, "ftp", false);
        if (startsWith) {
            showAddTaskDialog(str);
            return true;
        }
        if (StringsKt.startsWith(str, "ed2k", false)) {
            showAddTaskDialog(str);
            return true;
        }
        if (StringsKt.startsWith(str, "thunder", false)) {
            String parsedUrl = com.xunlei.downloadlib.a_2.getInstance().parserThunderUrl(str);
            Intrinsics.checkNotNullExpressionValue(parsedUrl, "getInstance().parserThunderUrl(url)");
            return openUrl(parsedUrl);
        }
        Context launchContext;
        i6.d_2 activityClass;
        Function1 intentSetup;
        // Only http(s) links ending exactly in ".torrent" open the parser. ".TORRENT" or a
        // trailing query string sends the link to the add-task dialog instead.
        if (StringsKt.startsWith(str, "http", false) && StringsKt.endsWith(str, ".torrent", false)) {
            launchContext = this.context;
            activityClass = i6.t_2.a(TorrentParseActivity.class);
            intentSetup = new TorrentLinkExtra(str);
        } else if (StringsKt.startsWith(str, "http", false) && !StringsKt.endsWith(str, ".torrent", false)) {
            showAddTaskDialog(str);
            return true;
        } else {
            if (StringsKt.startsWith(str, "magnet", false)) {
                launchContext = this.context;
                activityClass = i6.t_2.a(TorrentParseActivity.class);
                intentSetup = new MagnetLinkExtra(str);
            } else if (StringsKt.startsWith(str, "torr64", false)) {
                // The torr64 payload is Base64 decoded with DEFAULT flags and reopened as a link.
                // Malformed Base64 makes Base64.decode throw IllegalArgumentException, which this
                // method does not catch.
                byte[] decoded = Base64.decode(p6.r_2.i0(p6.r_2.W("torr64://", str)).toString(), 0);
                Intrinsics.checkNotNullExpressionValue(decoded, "decode(base64, Base64.DEFAULT)");
                return openUrl(new String(decoded, p6.a_2.b));
            } else if (StringsKt.startsWith(str, "file://", false)) {
                launchContext = this.context;
                activityClass = i6.t_2.a(TorrentParseActivity.class);
                intentSetup = new FileExtra(str);
            } else if (StringsKt.startsWith(str, "content://", true)) {
                launchContext = this.context;
                activityClass = i6.t_2.a(TorrentParseActivity.class);
                intentSetup = new ContentExtra(str);
            } else if (!UrlUtils.isUrl(str)) {
                // The hash allows 32 to 40 letters or digits, which covers both 40-character hex
                // and 32-character base32 info hashes.
                p6.h_2 regex = new p6.h_2(".*?(magnet:\\?xt=urn:btih:[a-zA-Z0-9]{32,40}).*?");
                ArrayList arrayList = new ArrayList();
                o6.f_2 matches = p6.h_2.b(regex, str);
                f_2$a matchIterator = new f_2$a(matches);
                while (matchIterator.hasNext()) {
                    p6.d_2 match = (p6.d_2) matchIterator.next();
                    if (match.b().size() > 1) {
                        String str2 = (String) match.b().get(1);
                        if (!arrayList.contains(str2)) {
                            arrayList.add(str2);
                        }
                    }
                }
                if (arrayList.isEmpty()) {
                    // Links with a btmh hash, written as 1220 plus 64 characters, are searched
                    // only when no btih link was found.
                    p6.h_2 regex2 = new p6.h_2(".*?(magnet:\\?xt=urn:btmh:1220[A-Za-z0-9]{64}).*?");
                    arrayList = new ArrayList();
                    o6.f_2 matches2 = p6.h_2.b(regex2, str);
                    f_2$a matchIterator2 = new f_2$a(matches2);
                    while (matchIterator2.hasNext()) {
                        p6.d_2 match2 = (p6.d_2) matchIterator2.next();
                        if (match2.b().size() > 1) {
                            String str3 = (String) match2.b().get(1);
                            if (!arrayList.contains(str3)) {
                                arrayList.add(str3);
                            }
                        }
                    }
                    str = arrayList.isEmpty() ? "" : (String) w5.k_2.y(arrayList);
                } else {
                    str = (String) w5.k_2.y(arrayList);
                }
                // No match leaves str empty, so such text ends here with the un_support_url toast
                // and false.
                if (StringsKt.isBlank(str)) {
                    ToastUtilsKt.showContextToastResource(this.context, R.string.un_support_url);
                    return false;
                }
                // A found link starts with "magnet", so the next call takes the magnet branch and
                // does not come back here.
                return openUrl(str);
            } else {
                // A string that UrlUtils.isUrl accepts, but that matched no prefix above, is
                // treated as a bare info hash.
                launchContext = this.context;
                activityClass = i6.t_2.a(TorrentParseActivity.class);
                intentSetup = new InfoHashExtra(str);
            }
        }
        // Every activity branch ends here, and intentSetup writes the link into the launch Intent.
        ActivityLauncher.startActivity(launchContext, activityClass, intentSetup);
        return true;
    }

    /**
     * Shows TorrentResourceDialog under tag "info". Nothing is downloaded until it returns a file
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
                a2.b_2.j(b3.d_2.c(q6.m0.b), null, 0, new AddDownloadTaskJob(str, fileName, UrlOpener.this, null), 3);
                return Unit.INSTANCE;
            }

            public FileNameCallback() {
                super(1);
            }
        }
        info.onResult = new FileNameCallback();
        info.show(this.fragmentManager, "info");
    }

    public UrlOpener(Context context, FragmentManager fragmentManager) {
        this.context = context;
        this.fragmentManager = fragmentManager;
    }

    public final Context getContext() {
        return this.context;
    }

}
