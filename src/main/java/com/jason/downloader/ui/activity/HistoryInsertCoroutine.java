package com.jason.downloader.ui.activity;

import com.jason.libtorrent.room.data.HistoryEntity;
import com.nmmedit.protect.NativeUtil;

import java.util.List;

@b6.e_2(c = "com.jason.downloader.ui.activity.HistoryActivity$launchHistories$1$1$1", f = "HistoryActivity.kt", l = {}, m = "invokeSuspend")
public final class HistoryInsertCoroutine extends b6.i_2 implements h6.p_2 {
    public final HistoryActivity activity;
    // The activity and the entry list are both final. Every run of this coroutine therefore works
    // on the list given at construction.
    public final List<HistoryEntity> histories;

    static {
        NativeUtil.classesInit0(179);
    }

    public HistoryInsertCoroutine(HistoryActivity activity, List<HistoryEntity> list,
            z5.d_2<? super HistoryInsertCoroutine> continuation) {
        // Arity 2 matches invoke(scope, continuation). The annotation records no suspension points
        // for this body.
        super(2, (z5.d_2) continuation);
        this.activity = activity;
        this.histories = list;
    }

    @Override
    public final native z5.d_2<v5.i_2> create(Object value, z5.d_2<?> completion);

    @Override
    public final native Object invoke(Object scope, Object continuation);

    @Override
    public final native Object invokeSuspend(Object result);
}
