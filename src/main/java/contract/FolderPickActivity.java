package contract;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import java.io.File;

/**
 * Opens PickDirectoryActivity. The picker returns result code 200 with the chosen directory (a
 * File) under "dir"; the result is that directory, or null when none was picked. The input is not
 * read.
 */
public final class FolderPickActivity<I> extends ActivityResultContract<I, File> {

    @Override
    public Intent createIntent(Context context, I input) {
        return new Intent().setClassName(context, "com.jason.downloader.ui.activity.PickDirectoryActivity");
    }

    @Override
    public File parseResult(int resultCode, Intent intent) {
        return resultCode == 200 && intent != null ? (File) intent.getSerializableExtra("dir") : null;
    }
}
