/*
 * Opens PreviewActivity for a parsed torrent when its button is pressed. PreviewIntentFiller fills
 * the launch Intent with the torrent file from the parse result and the first checked entry id.
 */
package app.ui.handlers;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.button.MaterialButton;
import com.jason.downloader.ui.activity.PreviewActivity;
import com.jason.downloader.ui.activity.TorrentParseActivity;
import com.jason.uikit_binding.BaseBindActivity;

import java.io.File;

import app.torrent2.DirectoryHelper;
import app.ui.util.ActivityLauncher;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class TorrentPreviewAction extends Lambda implements Function1 {
    public final TorrentParseActivity activity;
    public final DirectoryHelper.ParseResult holder;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((MaterialButton) obj, "it");
        int previewMode = PreviewActivity.defaultMode;
        BaseBindActivity bindActivity = activity;
        int parseMode = TorrentParseActivity.defaultMode;
        AppCompatActivity context = bindActivity.getContext();
        File torrent = holder.file;
        // CollectionsKt.first throws NoSuchElementException on an empty list, so at least one
        // entry must be checked; with ids [3, 7] checked, index is 3.
        int index = ((Number) kotlin.collections.CollectionsKt.first(activity.torrentState.getCheckedIds())).intValue();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(torrent, "torrent");
        // The launch goes through ActivityLauncher with the activity's context, PreviewActivity's
        // Kotlin class and the filler; no other extras are added here.
        ActivityLauncher.startActivity((Context) context, (KClass) Reflection.getOrCreateKotlinClass(PreviewActivity.class),
                (Function1) new PreviewIntentFiller(torrent, index));
        return Unit.INSTANCE;
    }

    public TorrentPreviewAction(TorrentParseActivity activity, DirectoryHelper.ParseResult holder) {
        super(1);
        this.activity = activity;
        this.holder = holder;
    }
}
