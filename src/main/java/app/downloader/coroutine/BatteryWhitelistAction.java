package app.downloader.coroutine;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.PowerManager;

import app.torrent.ToastUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Asks the system to leave the app out of battery optimisation, so downloads keep running in the
 * background. When the app is already let out, a toast says so and nothing opens.
 */
public final class BatteryWhitelistAction extends Lambda implements Function0 {
    public final SettingsFragment fragment;
    public final Context context;

    public BatteryWhitelistAction(SettingsFragment fragment, Context context) {
        super(0);
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        if (powerManager.isIgnoringBatteryOptimizations(context.getPackageName())) {
            ToastUtilsKt.showContextToast(context, "已加入电池优化白名单");
            return Unit.INSTANCE;
        }
        Intent intent = new Intent("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS");
        intent.setData(Uri.parse("package:" + context.getPackageName()));
        fragment.startActivity(intent);
        return Unit.INSTANCE;
    }
}
