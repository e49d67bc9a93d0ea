package contract;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.contract.ActivityResultContract;

/**
 * Opens the system gallery (ACTION_PICK, image/*). The result holds the result code and the
 * picked image's Uri (null when none was picked). The input is not read.
 */
public final class PickImageContract extends ActivityResultContract<Object, PickImageContract.Result> {

    @Override
    public Intent createIntent(Context context, Object input) {
        return new Intent(Intent.ACTION_PICK).setType("image/*");
    }

    @Override
    public Result parseResult(int resultCode, Intent intent) {
        return new Result(resultCode, intent != null ? intent.getData() : null);
    }

    public static final class Result {
        public final int resultCode;
        public final Uri uri;

        public Result(int resultCode, Uri uri) {
            this.resultCode = resultCode;
            this.uri = uri;
        }
    }
}
