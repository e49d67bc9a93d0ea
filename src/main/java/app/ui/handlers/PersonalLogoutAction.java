/*
 * Logs the user out by storing an empty token in the community repository, then closes the
 * personal screen.
 */
package app.ui.handlers;

import app.community.CommunityRepository;

import com.jason.downloader.ui.activity.PersonalActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PersonalLogoutAction extends Lambda implements Function0 {
    public final PersonalActivity activity;

    public PersonalLogoutAction(PersonalActivity personalActivity) {
        super(0);
        this.activity = personalActivity;
    }

    @Override
    public final Object invoke() {
        CommunityRepository repository = CommunityRepository.INSTANCE;
        // The token is cleared before finish is called.
        CommunityRepository.saveToken("");
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
