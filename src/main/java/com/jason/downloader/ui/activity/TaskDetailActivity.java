package com.jason.downloader.ui.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.Toolbar;

import app.binding.TabsToolbarBinding;
import picker.PickerRequest;
import app.viewmodel.DownloadStateViewModel;

import com.jason.uikit_binding.BaseBindActivity;
import com.mankson.reader.R;
import com.nmmedit.protect.NativeUtil;

/**
 * Also serves as the toolbar's menu click listener through onMenuItemClick.
 */
public final class TaskDetailActivity extends BaseBindActivity<TabsToolbarBinding> implements Toolbar.OnMenuItemClickListener {
    public static final int STATIC_INIT = 0;
    public static final int Companion = 0;
    public static final int defaultTab;
    /**
     * taskModel, taskUrl and pickerLauncher start null, since none is set in the constructor.
     */
    public DownloadStateViewModel taskModel;
    public String taskUrl;
    /**
     * A launcher like this has to be registered before the activity reaches STARTED.
     */
    public ActivityResultLauncher<PickerRequest> pickerLauncher;

    static {
        defaultTab = 0;
        NativeUtil.classesInit0(98);
    }

    public TaskDetailActivity() {
        super(R.layout.activity_task_detail);
    }

    @Override
    public final native void initView();

    @Override
    public final native void onCreate(Bundle savedInstanceState);

    @Override
    public final native boolean onMenuItemClick(MenuItem item);
}
