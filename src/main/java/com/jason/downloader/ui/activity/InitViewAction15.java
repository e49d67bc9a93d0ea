/*
 * Builds the row for the per-task peer list limit. It shows the stored number, and a tap goes to
 * DownloadSetSupplier4.
 */
package com.jason.downloader.ui.activity;

import app.settings.item.ContentItem;
import com.tencent.mmkv.MMKV;
import com.nmmedit.protect.NativeUtil;

import kotlin.Unit;

public final class InitViewAction15 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final DownloadSetActivity activity;

    static {
        NativeUtil.classesInit0(55);
    }

    public InitViewAction15(DownloadSetActivity activity) {
        super(1);
        this.activity = activity;
    }

    /**
     * The peer list size row; its input is PeerMaxSizeSetter.
     */
    @Override
    public final Object invoke(Object value) {
        ContentItem item = (ContentItem) value;
        // Code that edits the value looks this row up again by this tag.
        item.tag = "peer-maxsize";
        item.title = "节点列表上限";
        item.subtitle = "每个任务记住的节点数，0 为不限";
        // A key that is not set shows "0", which the subtitle presents as no limit.
        item.endText = String.valueOf(MMKV.mmkvWithID("downloader").decodeInt("peerMaxsize", 0));
        item.cornerVisible = true;
        // The tap handler gets the activity so that it can reach this row and the stored value.
        item.onClick = new DownloadSetSupplier4(activity);
        return Unit.INSTANCE;
    }
}
