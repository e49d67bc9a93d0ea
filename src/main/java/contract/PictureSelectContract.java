package contract;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import com.jason.downloader.ui.activity.PictureSelectActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.model.PictureEntity;

/**
 * Opens the in-app picture picker (PictureSelectActivity); the input tells whether several
 * pictures may be picked ("multiSelect"). The result is the pictures picked (result code 200,
 * "selectedMap"), none when it was left.
 */
public final class PictureSelectContract extends ActivityResultContract<Boolean, List<PictureEntity>> {

    @Override
    public Intent createIntent(Context context, Boolean multiSelect) {
        return new Intent(context, PictureSelectActivity.class).putExtra("multiSelect", Boolean.TRUE.equals(multiSelect));
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<PictureEntity> parseResult(int resultCode, Intent intent) {
        List<PictureEntity> pictures = new ArrayList<>();
        if (resultCode == 200 && intent != null && intent.getSerializableExtra("selectedMap") instanceof HashMap) {
            for (Object picture : ((HashMap<Integer, PictureEntity>) intent.getSerializableExtra("selectedMap")).values()) {
                if (picture != null) {
                    pictures.add((PictureEntity) picture);
                }
            }
        }
        return pictures;
    }
}
