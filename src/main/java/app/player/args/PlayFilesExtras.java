package app.player.args;

import android.content.Intent;
import android.os.Bundle;

import java.io.File;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The extras of VideoPlayActivity for a list of local files: "fileData" and the "index" to start
 * at, with further options (enableLoop, dismissWhenComplete ...) when given.
 */
public final class PlayFilesExtras extends Lambda<Unit> implements Function1<Intent, Unit> {
    public final ArrayList<File> files;
    public final int index;
    public final Bundle options;

    public PlayFilesExtras(ArrayList<File> files, int index, Bundle options) {
        super(1);
        this.files = files;
        this.index = index;
        this.options = options;
    }

    @Override
    public Unit invoke(Intent intent) {
        intent.putExtra("fileData", files);
        intent.putExtra("index", index);
        if (options != null) {
            intent.putExtras(options);
        }
        return Unit.INSTANCE;
    }
}
