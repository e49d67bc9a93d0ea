/*
 * Starts the local videos screen through ActivityLauncher from the context captured at
 * construction, with no extras.
 */
package app.downloader.coroutine;

import android.content.Context;

import app.ui.util.ActivityLauncher;
import com.jason.downloader.ui.activity.LocalVideosActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class OpenLocalVideosAction extends Lambda implements Function0 {
    /**
     * Held for as long as this action is, and used as the launch context.
     */
    public final Context context;

    @Override
    public final Object invoke() {
        ActivityLauncher.startActivity(context, Reflection.getOrCreateKotlinClass(LocalVideosActivity.class), null);
        return Unit.INSTANCE;
    }

    public OpenLocalVideosAction(Context context) {
        super(0);
        this.context = context;
    }
}
