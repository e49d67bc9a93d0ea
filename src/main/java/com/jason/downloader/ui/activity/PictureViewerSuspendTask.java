package com.jason.downloader.ui.activity;

import com.nmmedit.protect.NativeUtil;
import app.utils.FileExtensionUtil;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.jason.downloader.ui.activity.PictureViewerActivity$initView$5$1", f = "PictureViewerActivity.kt", l = 111, m = "invokeSuspend")
public final class PictureViewerSuspendTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * 0 before the first run, 1 once withContext has been entered.
     */
    public int label;
    public final String path;
    public final PictureViewerActivity activity;

    static {
        NativeUtil.classesInit0(36);
    }

    public PictureViewerSuspendTask(String path, PictureViewerActivity activity,
            kotlin.coroutines.Continuation<? super PictureViewerSuspendTask> completion) {
        super(2, (kotlin.coroutines.Continuation) completion);
        this.path = path;
        this.activity = activity;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        return (kotlin.coroutines.Continuation) new PictureViewerSuspendTask(path, activity, (kotlin.coroutines.Continuation) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((PictureViewerSuspendTask) (Object) create(p1, (kotlin.coroutines.Continuation<?>) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    /** The images in the folder of path, by name, then the pager on them at path (on main). */
    @Override
    public final Object invokeSuspend(Object result) {
        switch (label) {
            case 0:
                kotlin.ResultKt.throwOnFailure(result);
                File file = new File(path);
                // A path without a parent gives null, as does an unreadable folder; then only the
                // file itself is checked.
                File[] files = file.getParentFile() == null ? null : file.getParentFile().listFiles();
                ArrayList<File> images = new ArrayList<>();
                for (File child : files == null ? new File[]{file} : files) {
                    // Keeps regular files of type 2 (images); if the opened file isn't one, it
                    // isn't listed and the index stays 0.
                    if (child.isFile() && FileExtensionUtil.getFileType(child.getName()) == 2) {
                        images.add(child);
                    }
                }
                // Files compare by path, so within one folder this is name order, e.g. a.jpg,
                // b.png, c.jpg.
                Collections.sort(images);
                ArrayList<String> list = new ArrayList<>();
                kotlin.jvm.internal.Ref.IntRef index = new kotlin.jvm.internal.Ref.IntRef();
                for (File image : images) {
                    if (image.getAbsolutePath().equals(file.getAbsolutePath())) {
                        // The list size before adding, e.g. the third image gets 2.
                        index.element = list.size();
                    }
                    list.add((String) PictureViewerMapFunction.INSTANCE.invoke(image));
                }
                label = 1;
                Object done = BuildersKt.withContext(Dispatchers.getMain(), new PictureViewerSuspendSubtask(activity, list, index, null), this);
                // When withContext suspended, the marker goes back up and the coroutine later
                // resumes in case 1.
                if (done == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return done;
                }
                return kotlin.Unit.INSTANCE;
            case 1:
                kotlin.ResultKt.throwOnFailure(result);
                return kotlin.Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
