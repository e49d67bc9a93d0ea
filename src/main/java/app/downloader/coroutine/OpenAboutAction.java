/*
 * Opens the about-and-license screen from the settings fragment through ActivityLauncher, passing
 * the activity's Kotlin class.
 */
package app.downloader.coroutine;

import app.ui.util.ActivityLauncher;
import com.jason.downloader.ui.activity.AboutAndLicenseActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class OpenAboutAction extends Lambda implements Function0 {
    public final SettingsFragment owner;

    @Override
    public final Object invoke() {
        // The null third argument means no extras or intent setup are passed.
        ActivityLauncher.startActivity(owner, Reflection.getOrCreateKotlinClass(AboutAndLicenseActivity.class), null);
        return Unit.INSTANCE;
    }

    public OpenAboutAction(SettingsFragment owner) {
        super(0);
        this.owner = owner;
    }
}
