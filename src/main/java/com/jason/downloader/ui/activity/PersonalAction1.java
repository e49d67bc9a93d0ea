/*
 * Observer for the user info on the personal page. If the user is null, it closes the activity
 * only when CommunityRepository's token is empty. If the user is present, it loads the avatar and
 * rebuilds the SetView rows: six user rows built by PersonalAction3, 4, 6, 7, 8 and 9, then a
 * divider, then the password, reward-video and coin-exchange rows.
 */
package com.jason.downloader.ui.activity;

import com.nmmedit.protect.NativeUtil;
import app.binding.ProfileFragmentBaseBinding;
import app.community.CommunityRepository;
import app.image.ImageLoader;
import app.model.UserInfo;
import app.ui.handlers.AvatarImageConfigurator;
import com.jason.uikit.views.set.SetView;
import kotlin.Unit;

public final class PersonalAction1 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final PersonalActivity activity;

    static {
        NativeUtil.classesInit0(59);
    }

    public PersonalAction1(PersonalActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    /** Fills the page from the user info; without a user (signed out) the page closes. */
    public final Object invoke(Object object) {
        UserInfo user = (UserInfo) object;
        // A null user while a token is still present leaves the page unchanged.
        if (user == null) {
            if (CommunityRepository.getToken().isEmpty()) {
                activity.finish();
            }
            return Unit.INSTANCE;
        }
        ProfileFragmentBaseBinding binding = activity.getBinding();
        ImageLoader.loadUrl(binding.ivAvatar, user.icon, AvatarImageConfigurator.INSTANCE);
        SetView rows = binding.setView;
        // Clearing first makes each new value replace the rows; without it, every update would
        // append another ten rows and a divider.
        rows.itemList.clear();
        rows.addContentView(new PersonalAction3(activity, user), false);
        rows.addContentView(new PersonalAction4(activity, user), false);
        rows.addContentView(new PersonalAction6(activity, user), false);
        rows.addContentView(new PersonalAction7(activity, user), false);
        rows.addContentView(new PersonalAction8(activity, user), false);
        rows.addContentView(new PersonalAction9(activity, user), false);
        rows.addDivideView(false);
        rows.addContentView(new PersonalAction5(activity), false);
        rows.addContentView(new PersonalAction10(activity), false);
        rows.addContentView(new PersonalAction11(activity), false);
        // A single notify comes after all the rows are added, so the list is redrawn once per
        // value.
        rows.itemAdapter.notifyDataSetChanged();
        return Unit.INSTANCE;
    }
}
