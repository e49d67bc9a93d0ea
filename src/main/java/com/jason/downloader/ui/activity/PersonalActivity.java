package com.jason.downloader.ui.activity;

import app.binding.ProfileFragmentBaseBinding;
import app.viewmodel.AppInfoViewModel;

import com.jason.uikit_binding.BaseBindActivity;
import com.mankson.reader.R;
import com.nmmedit.protect.NativeUtil;

public final class PersonalActivity extends BaseBindActivity<ProfileFragmentBaseBinding> {
    public static final int STABLE;
    public AppInfoViewModel viewModel;

    static {
        STABLE = 0;
        // Binds the native method implementations of this class.
        NativeUtil.classesInit0(18);
    }

    public PersonalActivity() {
        super(R.layout.activity_personal_info);
    }

    /**
     * Static accessor that lets outside code reach the binding. It returns whatever getBinding
     * yields at the moment of the call.
     */
    public static final ProfileFragmentBaseBinding returnBinding(PersonalActivity personalActivity) {
        return personalActivity.getBinding();
    }

    @Override
    public final native void initView();
}
