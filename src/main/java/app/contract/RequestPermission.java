package app.contract;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import app.model.PictureEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Opens the in-app picture picker, PictureSelectActivity. The input goes under "singleSelect", the
 * flag PictureSelectAdapter keeps under that name (true keeps one picture checked at a time). The
 * picker returns result code 200 with a map of position to picture under "selectedMap", where
 * unchecked positions map to null; the result is the checked pictures in position order, empty
 * when none.
 */
public final class RequestPermission extends ActivityResultContract<Boolean, List<PictureEntity>> {

    @Override
    public Intent createIntent(Context context, Boolean singleSelect) {
        return new Intent().setClassName(context, "com.jason.downloader.ui.activity.PictureSelectActivity")
                .putExtra("singleSelect", Boolean.TRUE.equals(singleSelect));
    }

    @Override
    public List<PictureEntity> parseResult(int resultCode, Intent intent) {
        List<PictureEntity> pictures = new ArrayList<>();
        if (resultCode == 200 && intent != null && intent.getSerializableExtra("selectedMap") instanceof Map) {
            for (Object picture : new TreeMap<>((Map<?, ?>) intent.getSerializableExtra("selectedMap")).values()) {
                if (picture != null) {
                    pictures.add((PictureEntity) picture);
                }
            }
        }
        return pictures;
    }
}
