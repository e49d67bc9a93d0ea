/*
 * The profile screen for the signed-in account. initView gets PersonalInfoViewModel and wires the
 * toolbar, avatar head, other button and sign-out button. It then observes the view model's title,
 * subtitle, url and errorMessage live data and the shared user info from CommunityRepository.
 * Last, it asks the repository to refresh, so the screen fills in from those observers.
 */
package com.jason.downloader.ui.activity;

import app.binding.ProfileFragmentBaseBinding;
import app.viewmodel.AppInfoViewModel;

import com.jason.uikit_binding.BaseBindActivity;
import com.mankson.reader.R;
import com.nmmedit.protect.NativeUtil;
import app.community.CommunityRepository;
import app.matrix.ClickThrottle;
import app.ui.handlers.ActionClickListener;
import app.ui.handlers.ActionClickListener2;
import app.ui.handlers.ActionObserver;
import app.ui.handlers.ActivityUpdateObserver;
import app.ui.handlers.DialogClickRouter;
import app.ui.handlers.ListUpdateObserver;
import app.ui.handlers.TorrentParseObserver;
import app.viewmodel.PersonalInfoViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class PersonalActivity extends BaseBindActivity<ProfileFragmentBaseBinding> {
    public static final int STABLE;
    public static final int DEFAULT_INDEX = 0;
    /**
     * Set in initView before any observer is registered on it.
     */
    public PersonalInfoViewModel viewModel;

    static {
        STABLE = 0;
        // Binds the native method implementations of this class.
        NativeUtil.classesInit0(18);
    }

    public PersonalActivity() {
        super(R.layout.activity_personal_info);
    }

    /**
     * A static accessor to the binding, for code that holds only the activity reference.
     */
    public static final ProfileFragmentBaseBinding returnBinding(PersonalActivity personalActivity) {
        return personalActivity.getBinding();
    }

    /**
     * The signed-in account: the avatar head (tap: AvatarSheet), the rows of PersonalAction1, the
     * redeem-code button and the sign-out button.
     */
    @Override
    public final void initView() {
        // The provider is scoped to this activity, so a configuration change returns the same view
        // model.
        viewModel = new ViewModelProvider(this).get(PersonalInfoViewModel.class);
        ProfileFragmentBaseBinding binding = getBinding();
        binding.toolbar.setNavigationOnClickListener(new DialogClickRouter(1, this));
        binding.headView.setOnClickListener(new ActionClickListener2(2, this));
        binding.btnOther.setOnClickListener(new ActionClickListener(2, this));
        // The sign-out handler is attached through ClickThrottle.throttleClick rather than a plain
        // click listener.
        ClickThrottle.throttleClick(binding.btnSign, new PersonalClickAction(this));
        // Each of the four live data fields has its own observer that writes into this screen; all
        // of them use this activity as lifecycle owner.
        viewModel.title.observe(this, new ActionObserver(0, this));
        viewModel.subtitle.observe(this, new ListUpdateObserver(0, this));
        viewModel.url.observe(this, new ActivityUpdateObserver(this, 1));
        viewModel.errorMessage.observe(this, new TorrentParseObserver(0, this));
        // PersonalAction1 receives the shared user info and fills the account rows.
        CommunityRepository.observeUserInfo(this, new PersonalAction1(this));
        // Called last, after every observer is attached.
        CommunityRepository.update();
    }
}
