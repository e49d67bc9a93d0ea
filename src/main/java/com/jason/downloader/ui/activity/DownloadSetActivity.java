package com.jason.downloader.ui.activity;

import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;

import app.binding.SetLayoutBindingBase;

import com.jason.uikit_binding.BaseBindActivity;
import com.mankson.reader.R;
import com.nmmedit.protect.NativeUtil;

import java.io.File;

/**
 * Screen bound to the activity_download_set layout. Its setup, observers and directory handling
 * are native methods, so their declared signatures must stay exactly as written.
 */
public final class DownloadSetActivity extends BaseBindActivity<SetLayoutBindingBase> {
    public static final int STABLE;
    public ActivityResultLauncher<String> filePickerLauncher;

    static {
        STABLE = 0;
        // Binds the native method implementations of this class.
        NativeUtil.classesInit0(101);
    }

    public DownloadSetActivity() {
        super(R.layout.activity_download_set);
    }

    public static final native void setupObservers(DownloadSetActivity activity);

    /**
     * Static accessor that lets outside code reach the binding. It returns whatever getBinding
     * yields at the moment of the call.
     */
    public static final SetLayoutBindingBase returnBinding(DownloadSetActivity activity) {
        return activity.getBinding();
    }

    @Override
    public final native void initView();

    public final native void setDownloadDirectory(File file);

    @Override
    public final native void onCreate(Bundle savedInstanceState);
}
