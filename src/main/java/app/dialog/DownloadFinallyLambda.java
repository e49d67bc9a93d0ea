package app.dialog;

import app.utils.ThreadUtils;

import com.drake.net.scope.a_2;

import h6.Function2;

import i6.Intrinsics;
import i6.Lambda;
import i6.ObjectRef;

import v5.Unit;

/**
 * Handler in the "$this$finally" slot of the icon-loading scope. It restores the content and the
 * save click on the UI thread, however loading ended.
 */
public final class DownloadFinallyLambda extends Lambda implements Function2 {
    public final AddWebNavigationDialog dialog;
    public final ObjectRef<String> icon;
    public final String url;

    public DownloadFinallyLambda(AddWebNavigationDialog dialog, ObjectRef<String> icon, String url) {
        super(2);
        this.dialog = dialog;
        this.icon = icon;
        this.url = url;
    }

    @Override
    public final Object invoke(Object scope, Object throwable) {
        Intrinsics.e((a_2) scope, "$this$finally");
        ThreadUtils.runOnUiThread(new ViewClickBinder(this.dialog, this.icon, this.url));
        return Unit.INSTANCE;
    }
}
