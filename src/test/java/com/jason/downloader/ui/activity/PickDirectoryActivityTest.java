/*
 * setUp prepares Net, MMKV, the all-files app-op and an empty task list. The test then walks the
 * round trip by hand. The settings row starts the picker for a result, and that same Intent is
 * reused to build PickDirectoryActivity. A click on Movies and the confirm button set the picker's
 * result, and receiveResult hands it back to the settings screen. The final checks cover the three
 * places the choice lands: the "downloader" MMKV store, TaskManager's downloadDirectory and the
 * row's subtitle.
 */
package com.jason.downloader.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Process;

import app.settings.item.ContentItem;
import app.torrent2.TaskManager;

import com.drake.net.NetConfig;
import com.tencent.mmkv.MMKV;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * The directory row opens the picker; the folder picked comes back with result 200 under "dir",
 * and it becomes the directory new tasks are saved to.
 */
@RunWith(RobolectricTestRunner.class)
public class PickDirectoryActivityTest {
    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        NetConfig.INSTANCE.setApp(context);
        MMKV.initialize(context);
        AppOpsManager appOps = context.getSystemService(AppOpsManager.class);
        // The op is given by its string name, the same value as
        // AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE.
        shadowOf(appOps).setMode("android:manage_external_storage", Process.myUid(), context.getPackageName(), AppOpsManager.MODE_ALLOWED);
        // With no tasks the picked folder is taken at once; with tasks the screen first asks whether to move them.
        TaskManager.InstanceHolder.getInstance().tasks.clear();
    }

    @Test
    public void pickedFolderComesBackAs200WithDirAndNewTasksGoThere() {
        File movies = new File(Environment.getExternalStorageDirectory(), "Movies");
        // The folder must exist before the picker opens so that it is in the adapter's data;
        // otherwise indexOf would return -1.
        movies.mkdirs();
        DownloadSetActivity settings = Robolectric.buildActivity(DownloadSetActivity.class).setup().get();
        ContentItem directoryRow = settings.getBinding().settingsList.findItem("download-directory");
        directoryRow.onClick.invoke();
        // The request is kept so that the same Intent can go back through receiveResult below, as
        // if the picker had answered that launch.
        Intent request = shadowOf(settings).getNextStartedActivityForResult().intent;
        assertEquals(PickDirectoryActivity.class.getName(), request.getComponent().getClassName());

        PickDirectoryActivity picker = Robolectric.buildActivity(PickDirectoryActivity.class, request).setup().get();
        int position = picker.adapter.getData().indexOf(movies);
        picker.adapter.clickObserver.invoke(position, movies, null);
        picker.getBinding().fabConfirm.performClick();

        ShadowActivity shadowPicker = shadowOf(picker);
        assertEquals(200, shadowPicker.getResultCode());
        File dir = (File) shadowPicker.getResultIntent().getSerializableExtra("dir");
        // The result is a "CiLiMao" folder inside the picked one, not the picked folder itself.
        assertEquals(new File(movies, "CiLiMao"), dir);

        shadowOf(settings).receiveResult(request, 200, shadowPicker.getResultIntent());
        assertEquals(dir.getAbsolutePath(), MMKV.mmkvWithID("downloader").decodeString("downloadDirectory"));
        assertEquals(dir, TaskManager.InstanceHolder.getInstance().downloadDirectory);
        assertEquals(dir.getAbsolutePath(), directoryRow.subtitle.toString());
    }
}
