/*
 * Builds the peer timeout row. It shows the stored number of seconds, and a tap goes to
 * DownloadSetSupplier5.
 */
package com.jason.downloader.ui.activity;

import app.settings.item.ContentItem;
import com.tencent.mmkv.MMKV;
import com.nmmedit.protect.NativeUtil;

import kotlin.Unit;

public final class InitViewAction16 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final DownloadSetActivity activity;

    static {
        NativeUtil.classesInit0(50);
    }

    public InitViewAction16(DownloadSetActivity activity) {
        super(1);
        this.activity = activity;
    }

    /**
     * The peer timeout row; its input is PeerTimeoutSetter.
     */
    @Override
    public final Object invoke(Object value) {
        ContentItem item = (ContentItem) value;
        // Code that edits the value looks this row up again by this tag.
        item.tag = "peer-timeout";
        item.title = "节点超时";
        // A key that is not set gives 120, and the seconds suffix is added here, so the row reads
        // "120 秒". Anything that rewrites this text must add the same suffix.
        item.endText = MMKV.mmkvWithID("downloader").decodeInt("peerTimeout", 120) + " 秒";
        item.cornerVisible = true;
        // The tap handler gets the activity so that it can reach this row.
        item.onClick = new DownloadSetSupplier5(activity);
        return Unit.INSTANCE;
    }
}
