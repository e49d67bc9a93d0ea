/*
 * Settings-row callback. Each invoke starts FavoritesActivity from the stored context through
 * ActivityLauncher, passing null for extras, and returns Unit.
 */
package app.downloader.coroutine;

import android.content.Context;

import app.ui.util.ActivityLauncher;
import com.jason.downloader.ui.activity.FavoritesActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Opens FavoritesActivity (the cloud favourites) from the settings list, with no extras.
 */
public final class OpenCloudFavoritesAction extends Lambda implements Function0 {
    public final Context context;

    public OpenCloudFavoritesAction(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public final Object invoke() {
        // Reflection.getOrCreateKotlinClass turns the Java class into the KClass that
        // ActivityLauncher takes.
        ActivityLauncher.startActivity(context, Reflection.getOrCreateKotlinClass(FavoritesActivity.class), null);
        return Unit.INSTANCE;
    }
}
