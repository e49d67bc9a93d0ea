package contract;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.core.content.FileProvider;

import app.matrix.ClickThrottle;

import java.io.File;

/**
 * Opens the system image editor (com.android.camera.action.CROP) on an image. The edited image is
 * written to a new file in the app's "Image" directory; the result holds the result code and, on
 * RESULT_OK, that file.
 */
public final class CropImageContract extends ActivityResultContract<CropImageContract.Input, CropImageContract.Result> {
    /** The file the editor writes to, set by the last createIntent. */
    public File output;

    @Override
    public Intent createIntent(Context context, Input input) {
        output = new File(ClickThrottle.getDirectory(context, "Image"), System.currentTimeMillis() + ".jpg");
        Uri outputUri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", output);
        Intent intent = new Intent("com.android.camera.action.CROP")
                .setDataAndType(input.uri, "image/*")
                .putExtra("crop", "true")
                .putExtra("return-data", false)
                .putExtra("outputFormat", "JPEG")
                .putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        // The editor reads the source and writes the output through these grants.
        intent.setClipData(ClipData.newRawUri("output", outputUri));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        return intent;
    }

    @Override
    public Result parseResult(int resultCode, Intent intent) {
        return new Result(resultCode, resultCode == Activity.RESULT_OK ? output : null);
    }

    public static final class Input {
        public final Uri uri;

        public Input(Uri uri) {
            this.uri = uri;
        }
    }

    public static final class Result {
        public final int resultCode;
        public final File file;

        public Result(int resultCode, File file) {
            this.resultCode = resultCode;
            this.file = file;
        }
    }
}
